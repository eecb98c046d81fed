package app.base;

import androidx.lifecycle.v;

public final class PresenterEventObserver implements v {
    public final int kind;
    public final BaseActivity owner;

    public PresenterEventObserver(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0:
                BaseActivity.dismissLoading(owner, (Void) obj);
                return;
            default:
                BaseActivity.showContent(owner, (Void) obj);
        }
    }
}
