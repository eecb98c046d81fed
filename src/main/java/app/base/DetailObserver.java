/*
 * LiveData observer for a BaseFragment: kind 0 passes the String value to showLoading, and any
 * other kind calls showEmpty with the value cast to Void, which only null survives.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class DetailObserver implements Observer {
    public final int kind;
    public final BaseFragment owner;

    public DetailObserver(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                owner.showLoading((String) obj);
                return;
            default:
                owner.showEmpty((Void) obj);
        }
    }
}
