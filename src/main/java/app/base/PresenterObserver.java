/*
 * LiveData observer for a BaseActivity: kind 0 passes the String value to showLoading, and any
 * other kind calls showEmpty with the value cast to Void, so only null works there.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class PresenterObserver implements Observer {
    public final int kind;
    public final BaseActivity owner;

    public PresenterObserver(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.showLoading((String) obj);
                return;
            default:
                this.owner.showEmpty((Void) obj);
        }
    }
}
