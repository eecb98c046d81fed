/*
 * Forwards lifecycle Observer callbacks to static TypeFragment handlers, choosing the handler by
 * observerType.
 */
package app.type;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ObserverAdapter2 implements Observer {
    public final TypeFragment target;
    public final int observerType;

    public ObserverAdapter2(TypeFragment target, int observerType) {
        this.observerType = observerType;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Type 0 expects a List of loaded videos. Any other type expects a Boolean, and a value of
        // the wrong class throws ClassCastException.
        switch (this.observerType) {
            case 0:
                TypeFragment.onMoreVideosLoaded(this.target, (List) value);
                return;
            default:
                TypeFragment.onLoadMoreChanged(this.target, (Boolean) value);
                return;
        }
    }
}
