package app.base;

import androidx.lifecycle.v;

import app.util2.AppUtils;

public final class DetailMessageObserver implements v {
    public final int kind;
    public final BaseFragment owner;

    public DetailMessageObserver(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0:
                final BaseFragment baseFragment = owner;
                final String message = (String) obj;
                S3.l_2.e(baseFragment, "this$0");
                S3.l_2.d(message, "it");
                AppUtils.showToast(message);
                return;
            default:
                BaseFragment.showError(owner, (Void) obj);
        }
    }
}
