/*
 * LiveData observer for a BaseActivity: kind 0 forwards each change to dismissLoading, and any
 * other kind forwards it to showContent.
 */
package app.base;

import androidx.lifecycle.Observer;

public final class PresenterEventObserver implements Observer {
    public final int kind;
    public final BaseActivity owner;

    public PresenterEventObserver(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // Void has no instances, so both casts pass only for null; any other value throws
        // ClassCastException.
        switch (kind) {
            case 0:
                owner.dismissLoading((Void) obj);
                return;
            default:
                owner.showContent((Void) obj);
        }
    }
}
