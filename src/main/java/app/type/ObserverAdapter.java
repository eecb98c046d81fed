/*
 * Forwards lifecycle Observer callbacks to static TypeFragment handlers; observerType picks the
 * handler, so one class serves two observers.
 */
package app.type;

import androidx.lifecycle.Observer;

import com.tellara.vip.model.type.TypeRefreshModel;

import java.util.List;

public final class ObserverAdapter implements Observer {
    public final TypeFragment target;
    public final int observerType;

    public ObserverAdapter(TypeFragment target, int observerType) {
        this.observerType = observerType;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Type 0 casts the value to TypeRefreshModel. Every other type casts it to List, so a
        // value of the wrong class throws ClassCastException.
        switch (this.observerType) {
            case 0:
                TypeFragment.onRefreshed(this.target, (TypeRefreshModel) value);
                return;
            default:
                TypeFragment.onVideoListChanged(this.target, (List) value);
                return;
        }
    }
}
