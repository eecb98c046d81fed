package app.base;

import androidx.lifecycle.v;

public final class DetailEventObserver implements v {
    public final int kind;
    public final BaseFragment owner;

    public DetailEventObserver(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0:
                BaseFragment.dismissLoading(owner, (Void) obj);
                return;
            default:
                BaseFragment.showContent(owner, (Void) obj);
        }
    }
}
