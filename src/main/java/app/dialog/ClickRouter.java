/*
 * A second code-based click dispatcher with the same pattern as ClickHandler but a different code
 * table: onClick casts the stored target to the type its code expects and calls that type's
 * handler. Codes 2, 3, 4 and 7 return without doing anything, and every code above 11 or below 0
 * reaches PlayerNoPermissionView. ConfirmDialog uses code 0 for its left button, and NoticeDialog
 * uses code 5 for its confirm button.
 */
package app.dialog;

import changepwd.ChangePwdDialog;
import N2.SearchKeyboardPresenter;
import app.notice.NoticeDialog;
import app.presenter.action.PlayerRightActionPresenter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.tellara.vip.modules.videodetail.full.widget.PlayerFullErrorView;
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullNoPermissionView;
import com.tellara.vip.modules.videodetail.normal.widget.PlayerNoPermissionView;

import ui.upgrade.UpgradeDialog;

public final class ClickRouter implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ClickRouter(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // Runs the dialog's rightListener, which show$default fills with the confirm
                // listener, and then dismisses the dialog.
                ConfirmDialog.onRightClick((ConfirmDialog) this.target, view);
                return;
            case 1:
                ChangePwdDialog.onButtonClick((ChangePwdDialog) this.target, view);
                return;
            // These codes neither cast nor touch the target, so any target object is accepted for
            // them.
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                NoticeDialog.openNoticeDetail((NoticeDialog) this.target, view);
                return;
            case 6:
                SearchKeyboardPresenter.onClearClicked((SearchKeyboardPresenter) this.target, view);
                return;
            case 7:
                return;
            case 8:
                // Only dismisses the dialog; unlike ClickHandler code 6, it does not start the
                // upgrade.
                DialogFragment upgradeDialog = (UpgradeDialog) this.target;
                int zero = UpgradeDialog.ZERO;
                Intrinsics.checkNotNullParameter(upgradeDialog, "this$0");
                upgradeDialog.dismiss();
                return;
            case 9:
                PlayerFullErrorView.onPrimaryClick((PlayerFullErrorView) this.target, view);
                return;
            case 10:
                PlayerFullNoPermissionView.onActionClickAgain((PlayerFullNoPermissionView) this.target, view);
                return;
            case 11:
                PlayerRightActionPresenter.onFullScreenClick((PlayerRightActionPresenter) this.target, view);
                return;
            default:
                PlayerNoPermissionView.onActionClick((PlayerNoPermissionView) this.target, view);
                return;
        }
    }
}
