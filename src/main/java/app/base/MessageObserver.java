/*
 * LiveData observer for a BaseActivity: with kind 0 it shows each String value as a toast, and
 * with any other kind it calls showError.
 */
package app.base;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver implements Observer {
    public final int kind;
    public final BaseActivity owner;

    public MessageObserver(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                final BaseActivity baseActivity = owner;
                final String message = (String) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // A null message throws NullPointerException here, before the toast call.
                Intrinsics.checkNotNullExpressionValue(message, "it");
                AppUtils.showToast(message);
                return;
            default:
                // The Void cast lets only null through; any other value throws ClassCastException.
                owner.showError((Void) obj);
        }
    }
}
