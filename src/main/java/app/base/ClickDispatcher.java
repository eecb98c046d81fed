/*
 * Routes a View click to one of several screen objects. The constructor stores a target and an
 * integer kind. onClick casts the target to the type that kind selects and forwards the click to
 * that type's handler. The kind must match the target's real class: each branch casts without
 * checking, so a mismatch throws ClassCastException only when the click happens.
 */
package app.base;

import android.view.View;

import app.ui.presenter.BackTopFooterPresenter;
import androidx.fragment.app.DialogFragment;
import app.presenter.action.PlayerRightActionPresenter;
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullNoPermissionView;
import com.tellara.vip.modules.videodetail.normal.widget.PlayerErrorView;
import loginregister.ui.LoginFragment;
import loginregister.ui.RegisterFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 7 have their own cases, and any other value,
     * negative included, falls to the error-view branch.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final BaseActivity baseActivity = (BaseActivity) target;
                // Throws if target is null, before onReload runs; cases 3 and 7 check the same way
                // before acting.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                baseActivity.onReload();
                return;
            case 1:
                RegisterFragment.onRegisterClick((RegisterFragment) target, view);
                return;
            case 2:
                LoginFragment.onLoginClick((LoginFragment) target, view);
                return;
            case 3:
                final DialogFragment dialogFragment = (DialogFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            case 4:
                BackTopFooterPresenter.onSearchClick((BackTopFooterPresenter) target, view);
                return;
            case 5:
                PlayerRightActionPresenter.onActionClick((PlayerRightActionPresenter) target, view);
                return;
            case 6:
                PlayerFullNoPermissionView.onActionClick((PlayerFullNoPermissionView) target, view);
                return;
            case 7:
                final PlayerRightActionPresenter presenter = (PlayerRightActionPresenter) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Ends in the same handler as case 5, only after the null check. For example, kind
                // 5 and kind 7 with one presenter both reach onActionClick.
                PlayerRightActionPresenter.onActionClick(presenter, view);
                return;
            default:
                PlayerErrorView.onSecondaryClick((PlayerErrorView) target, view);
        }
    }
}
