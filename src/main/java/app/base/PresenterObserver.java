package app.base;

import androidx.lifecycle.v;

public final class PresenterObserver implements v {
    public final int kind;
    public final BaseActivity owner;

    public PresenterObserver(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                BaseActivity.showLoading(this.owner, (String) obj);
                return;
            default:
                BaseActivity.showEmpty(this.owner, (Void) obj);
        }
    }
}
