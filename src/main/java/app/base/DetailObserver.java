package app.base;

import androidx.lifecycle.v;

public final class DetailObserver implements v {
    public final int kind;
    public final BaseFragment owner;

    public DetailObserver(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0:
                BaseFragment.showLoading(owner, (String) obj);
                return;
            default:
                BaseFragment.showEmpty(owner, (Void) obj);
        }
    }
}
