package app.base;

import androidx.lifecycle.v;

import app.util2.AppUtils;

public final class MessageObserver implements v {
    public final int kind;
    public final BaseActivity owner;

    public MessageObserver(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0:
                final BaseActivity baseActivity = owner;
                final String message = (String) obj;
                S3.l_2.e(baseActivity, "this$0");
                S3.l_2.d(message, "it");
                AppUtils.showToast(message);
                return;
            default:
                BaseActivity.showError(owner, (Void) obj);
        }
    }
}
