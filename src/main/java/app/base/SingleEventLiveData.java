package app.base;

import androidx.lifecycle.q_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v;

import java.util.concurrent.atomic.AtomicBoolean;

// Delivers each newly set value to the observer only once.
public final class SingleEventLiveData<T> extends u_2<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(final q_2 owner, final v<? super T> observer) {
        S3.l_2.e(owner, "owner");
        super.f(owner, t -> dispatchIfPending(this, observer, t));
    }

    @Override
    public void l(T value) {
        this.pending.set(true);
        super.l(value);
    }

    public static void dispatchIfPending(SingleEventLiveData singleEventLiveData,
                                         v observer, Object t) {
        S3.l_2.e(singleEventLiveData, "this$0");
        S3.l_2.e(observer, "$observer");
        if (singleEventLiveData.pending.compareAndSet(true,
                false)) {
            observer.b(t);
        }
    }
}
