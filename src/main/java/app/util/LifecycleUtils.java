package app.util;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

/** Glide's Util.getSnapshot under the name LifecycleListenerSet calls: a list copy to iterate while the set changes. */
public final class LifecycleUtils {
    private LifecycleUtils() {
    }

    public static <T> List<T> toList(Collection<T> other) {
        return Util.getSnapshot(other);
    }
}
