/*
 * Centered dialog that shows one notice's title and intro and offers either a single forced button
 * or a cancel and confirm pair. setupViews looks up the views, hides both button containers, then
 * shows one of them based on the notice's content_empty flag and focuses its first button. Cancel
 * dismisses through ClickHandler code 2, confirm goes through ClickRouter code 5 to
 * openNoticeDetail, and the forced button is handed to ClickDispatcher code 3. The detail page is
 * started from the activity passed to the constructor, not the one given to setupViews.
 */
package app.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.ClickDispatcher;
import app.dialog.ClickHandler;
import app.dialog.ClickRouter;
import app.net.ApiClient;
import app.ui.dialog.CenterDialogFragment;

import com.tellara.vip.R;
import com.tellara.vip.model.notice.NoticeModel;
import com.tellara.vip.modules.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class NoticeDialog extends CenterDialogFragment {
    public TextView titleView;
    public TextView contentView;
    public LinearLayout unFocusContainer;
    public LinearLayout cancelButton;
    public LinearLayout confirmButton;
    public LinearLayout forceButtonContainer;
    public LinearLayout forceButton;
    /**
     * Activity that openNoticeDetail uses to start WebViewActivity.
     */
    private final FragmentActivity activity;
    /**
     * Notice whose title, intro, id and content_empty flag drive the dialog; it is never replaced
     * after construction.
     */
    private final NoticeModel notice;
    public static final int DEFAULT_STATE = 0;


    /**
     * Builds the detail URL by appending three parts to the client's base URL string: the API path
     * with its leading slash removed, the notice_detail_view page, and the notice id. It then
     * opens that URL in WebViewActivity and dismisses the dialog. For example, a base URL ending
     * in a slash and id 7 give that base followed by xgtv.php/v1/notice_detail_view?id=7, with no
     * doubled slash.
     */
    public static void openNoticeDetail(NoticeDialog noticeDialog, View view) {
        Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
        WebViewActivity.start(noticeDialog.activity,
                ApiClient.getClient().baseUrl().toString() + kotlin.text.StringsKt.removePrefix(
                        "/xgtv.php/v1",
                        "/"
                ) + "/notice_detail_view?id=" + noticeDialog.notice.getId()
        );
        noticeDialog.dismiss();
    }

    public NoticeDialog(NoticeModel noticeModel, FragmentActivity fragmentActivity) {
        this.notice = noticeModel;
        this.activity = fragmentActivity;
    }

    /**
     * The content layout must contain all seven ids looked up below, because a missing one fails
     * its not-null check right away.
     */
    @Override
    protected void setupViews(FragmentActivity fragmentActivity, View view) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.title)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.content)");
        this.contentView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.un_focus_container);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.un_focus_container)");
        this.unFocusContainer = (LinearLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.cancel_bt);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.cancel_bt)");
        this.cancelButton = (LinearLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.confirm_bt);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.confirm_bt)");
        this.confirmButton = (LinearLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.force_bt_container);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.force_bt_container)");
        this.forceButtonContainer = (LinearLayout) findViewById6;
        View findViewById7 = view.findViewById(R.id.force_bt);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.force_bt)");
        this.forceButton = (LinearLayout) findViewById7;
        // Both containers start hidden (8 is View.GONE), so exactly one is made visible below.
        LinearLayout linearLayout2 = this.forceButtonContainer;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forceBtContainer");
            throw null;
        }
        linearLayout2.setVisibility(8);
        LinearLayout linearLayout3 = this.unFocusContainer;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unFocusContainer");
            throw null;
        }
        linearLayout3.setVisibility(8);
        LinearLayout linearLayout4;
        // A content_empty value of 1 shows only the forced-button container (0 is View.VISIBLE)
        // and focuses its button. Any other value, including 0, shows the cancel and confirm
        // container and focuses cancel.
        if (this.notice.getContent_empty() == 1) {
            LinearLayout linearLayout5 = this.forceButtonContainer;
            if (linearLayout5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("forceBtContainer");
                throw null;
            }
            linearLayout5.setVisibility(0);
            linearLayout4 = this.forceButton;
            if (linearLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("forceBt");
                throw null;
            }
        } else {
            LinearLayout linearLayout7 = this.unFocusContainer;
            if (linearLayout7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("unFocusContainer");
                throw null;
            }
            linearLayout7.setVisibility(0);
            linearLayout4 = this.cancelButton;
            if (linearLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cancelBt");
                throw null;
            }
        }
        linearLayout4.requestFocus();
        TextView textView = this.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        textView.setText(this.notice.getTitle());
        TextView textView2 = this.contentView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("content");
            throw null;
        }
        textView2.setText(this.notice.getIntro());
        // Listeners are attached to all three buttons even though one container stays hidden, so
        // either layout works without rewiring.
        LinearLayout linearLayout8 = this.cancelButton;
        if (linearLayout8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelBt");
            throw null;
        }
        linearLayout8.setOnClickListener(new ClickHandler(this, 2));
        LinearLayout linearLayout9 = this.forceButton;
        if (linearLayout9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("forceBt");
            throw null;
        }
        linearLayout9.setOnClickListener(new ClickDispatcher(this, 3));
        LinearLayout linearLayout10 = this.confirmButton;
        if (linearLayout10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("confirmBt");
            throw null;
        }
        linearLayout10.setOnClickListener(new ClickRouter(this, 5));
    }

    /**
     * Returns a height of 0 instead of a dp-based size, while the width is 365 dp converted to
     * pixels.
     */
    @Override
    protected int getContentHeight() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return 2131493070;
    }

    @Override
    protected int getContentWidth() {
        return AutoSizeUtils.dp2px(requireContext(), 365.0f);
    }
}
