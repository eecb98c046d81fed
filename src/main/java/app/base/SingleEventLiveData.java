/*
 * A MutableLiveData whose observers receive a value only if it was set after the last delivery.
 * setValue raises a shared pending flag, and each wrapped observer clears the flag before calling
 * through. Because the flag is shared, each value reaches only the first observer that runs.
 */
package app.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each newly set value to the observer only once.
public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    /**
     * Shared by every observer registered through observe.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        // The registered observer is a wrapper, so removeObserver called with the original
        // instance does not match it.
        super.observe(owner, t -> dispatchIfPending(this, observer, t));
    }

    @Override
    public void setValue(T value) {
        // Raised before super.setValue dispatches, so the wrapper sees it set; a redelivery on
        // lifecycle restart finds it cleared and drops the value.
        this.pending.set(true);
        super.setValue(value);
    }

    public static void dispatchIfPending(SingleEventLiveData singleEventLiveData,
                                         Observer observer, Object t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleEventLiveData, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "$observer");
        // compareAndSet tests and clears the flag in one step, so only one caller delivers the
        // value.
        if (singleEventLiveData.pending.compareAndSet(true,
                false)) {
            observer.onChanged(t);
        }
    }
}
