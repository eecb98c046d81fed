package app.dialog;

import changepwd.ChangePwdDialog;
import app.card.CardPresenter;
import app.detail.DetailDialog;
import app.item.ItemPresenter;
import N2.SearchKeyboardPresenter;
import app.notice.NoticeDialog;
import app.presenter.action.PlayerRightActionPresenter;
import app.row.RowPresenter;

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
                ConfirmDialog.onRightClick((ConfirmDialog) this.target, view);
                return;
            case 1:
                ChangePwdDialog.onButtonClick((ChangePwdDialog) this.target, view);
                return;
            case 2:
                CardPresenter.onLeftClick((CardPresenter) this.target, view);
                return;
            case 3:
                ItemPresenter.onItemClick((ItemPresenter) this.target, view);
                return;
            case 4:
                DetailDialog.onLongClick((DetailDialog) this.target, view);
                return;
            case 5:
                NoticeDialog.openNoticeDetail((NoticeDialog) this.target, view);
                return;
            case 6:
                SearchKeyboardPresenter.onClearClicked((SearchKeyboardPresenter) this.target, view);
                return;
            case 7:
                RowPresenter.onRowClick((RowPresenter) this.target, view);
                return;
            case 8:
                DialogFragment upgradeDialog = (UpgradeDialog) this.target;
                int zero = UpgradeDialog.ZERO;
                Intrinsics.checkNotNullParameter(upgradeDialog, "this$0");
                upgradeDialog.D0();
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
