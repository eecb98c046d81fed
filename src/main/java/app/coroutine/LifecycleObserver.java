package app.coroutine;

import app.lifecycle.LifecycleListener;
import com.bumptech.glide.request.target.Target;

/** Glide's Target, what LifecycleListenerSet tracks, under the name it imports. */
public interface LifecycleObserver<T> extends Target<T>, LifecycleListener {
}
