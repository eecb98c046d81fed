/*
 * LiveData observer for a BaseFragment: with kind 0 it shows each String value as a toast, and
 * with any other kind it calls showError.
 */
package app.base;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DetailMessageObserver implements Observer {
    public final int kind;
    public final BaseFragment owner;

    public DetailMessageObserver(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                final BaseFragment baseFragment = owner;
                final String message = (String) obj;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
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
