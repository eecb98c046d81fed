package app.base;

import android.view.View;

import app.backtop.BackTopFragment;
import app.dialog.BaseDialogFragmentY;
import app.pay.PayCompletePresenter;
import app.presenter.action.PlayerRightActionPresenter;
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullNoPermissionView;
import com.tellara.vip.modules.videodetail.normal.widget.PlayerErrorView;
import loginregister.ui.LoginFragment;
import loginregister.ui.RegisterFragment;

public final class ClickDispatcher implements View.OnClickListener {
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
                S3.l_2.e(baseActivity, "this$0");
                baseActivity.onReload();
                return;
            case 1:
                RegisterFragment.onRegisterClick((RegisterFragment) target, view);
                return;
            case 2:
                LoginFragment.onLoginClick((LoginFragment) target, view);
                return;
            case 3:
                final BaseDialogFragmentY dialogFragment = (BaseDialogFragmentY) target;
                S3.l_2.e(dialogFragment, "this$0");
                dialogFragment.D0();
                return;
            case 4:
                BackTopFragment.onBackTopClick((BackTopFragment) target, view);
                return;
            case 5:
                PlayerRightActionPresenter.onActionClick((PlayerRightActionPresenter) target, view);
                return;
            case 6:
                PlayerFullNoPermissionView.onActionClick((PlayerFullNoPermissionView) target, view);
                return;
            case 7:
                final PayCompletePresenter payCompletePresenter = (PayCompletePresenter) target;
                S3.l_2.e(payCompletePresenter, "this$0");
                payCompletePresenter.onConfirm(null);
                return;
            default:
                PlayerErrorView.onSecondaryClick((PlayerErrorView) target, view);
        }
    }
}
