/*
 * Routes a click to one of several screens by an integer code fixed at construction. Each listener
 * stores a target object and a code, and onClick casts the target to the type that code expects
 * and calls that type's handler. Callers must pair each code with a target of the matching type,
 * or the cast throws ClassCastException. ConfirmDialog uses code 0 for its right button, and
 * NoticeDialog uses code 2 for its cancel button.
 */
package app.dialog;

import app.base.BaseFragment;
import app.config.UserSession;
import N2.SearchKeyboardPresenter;
import app.notice.NoticeDialog;
import app.presenter.action.PlayerRightActionPresenter;
import app.util2.AppUtils;
import app.ui.presenter.SearchFooterPresenter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.tellara.vip.modules.settings.SettingsActionClickListener;
import com.tellara.vip.modules.settings.SettingsActivity;
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullErrorView;
import com.tellara.vip.modules.videodetail.normal.widget.PlayerErrorView;

import ui.upgrade.UpgradeDialog;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 8, including negatives, falls to the
     * default PlayerErrorView branch.
     */
    public final int clickType;
    /**
     * Object the click acts on; its runtime type must match clickType, because it is cast without
     * a type check.
     */
    public final Object target;

    public ClickHandler(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // Runs the dialog's leftListener, which show$default fills with the cancel
                // listener, and then dismisses the dialog.
                ConfirmDialog.onLeftClick((ConfirmDialog) this.target, view);
                return;
            case 1:
                BaseFragment baseFragment = (BaseFragment) this.target;
                int initialFlag = BaseFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.onReload();
                return;
            case 2:
                DialogFragment noticeDialog = (NoticeDialog) this.target;
                int defaultState = NoticeDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                noticeDialog.dismiss();
                return;
            case 3:
                SearchFooterPresenter.onSearchClick((SearchFooterPresenter) this.target, view);
                return;
            case 4:
                SearchKeyboardPresenter.onDeleteClicked((SearchKeyboardPresenter) this.target, view);
                return;
            case 5:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultCode = SettingsActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // A logged-out user only gets a toast, and no dialog is shown.
                if (!UserSession.isLoggedIn()) {
                    AppUtils.showToast("请先登录");
                    return;
                } else {
                    // Mask 36 is 32 + 4, so it forces singleButton to false and drops the cancel
                    // listener, while the title, both labels and the confirm listener passed here
                    // are kept. Only the confirm button runs SettingsActionClickListener with code
                    // 1; the other button just dismisses.
                    ConfirmDialog.DialogLauncher.show$default(ConfirmDialog.DIALOG_BUILDER, settingsActivity, "确定要退出当前登录账号吗", false, "点错了", "确定", null, new SettingsActionClickListener(settingsActivity, 1), 36);
                    return;
                }
            case 6:
                UpgradeDialog upgradeDialog = (UpgradeDialog) this.target;
                int zero = UpgradeDialog.ZERO;
                Intrinsics.checkNotNullParameter(upgradeDialog, "this$0");
                upgradeDialog.upgrade();
                return;
            case 7:
                PlayerFullErrorView.onSecondaryClick((PlayerFullErrorView) this.target, view);
                return;
            case 8:
                PlayerRightActionPresenter.onCollectClick((PlayerRightActionPresenter) this.target, view);
                return;
            default:
                // Reached by code 9 and by every other value not listed above, so the target must
                // be a PlayerErrorView for any such code.
                PlayerErrorView.onPrimaryClick((PlayerErrorView) this.target, view);
                return;
        }
    }
}
