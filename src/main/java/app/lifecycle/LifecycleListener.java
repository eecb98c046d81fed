package app.lifecycle;

/** Glide's LifecycleListener (onStart, onStop, onDestroy) under the name LifecycleListenerSet implements. */
public interface LifecycleListener extends com.bumptech.glide.manager.LifecycleListener {
}
