/*
 * Fans lifecycle callbacks out to registered observers. The set is backed by a WeakHashMap, so
 * each observer is held only weakly and can drop out once nothing else references it. Registering
 * an equal observer twice keeps a single entry. Each callback walks the list from
 * LifecycleUtils.toList rather than the live set.
 */
package app.lifecycle;

import app.coroutine.LifecycleObserver;
import app.util.LifecycleUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
  private final Set<LifecycleObserver<?>> listeners =
      Collections.newSetFromMap(new WeakHashMap<LifecycleObserver<?>, Boolean>());

  @Override
  public void onStart() {
    // Calls arrive in WeakHashMap iteration order, which is unspecified.
    for (LifecycleObserver<?> lifecycleListener : LifecycleUtils.toList(listeners)) {
      lifecycleListener.onStart();
    }
  }

  @Override
  public void onStop() {
    for (LifecycleObserver<?> lifecycleListener : LifecycleUtils.toList(listeners)) {
      lifecycleListener.onStop();
    }
  }

  /**
   * Removes every observer without notifying any of them; onDestroy is not sent.
   */
  public void clear(){
    this.listeners.clear();
  }



  public List<LifecycleObserver<?>> getListeners() {
    return LifecycleUtils.toList(listeners);
  }

  public void register(LifecycleObserver<?> listener) {
    listeners.add(listener);
  }

  public void unregister(LifecycleObserver<?> listener) {
    listeners.remove(listener);
  }

  @Override
  public void onDestroy() {
    for (LifecycleObserver<?> lifecycleListener : LifecycleUtils.toList(listeners)) {
      lifecycleListener.onDestroy();
    }
  }
}
