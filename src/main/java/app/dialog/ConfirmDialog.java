/*
 * Two-button confirmation dialog shown in the centre of the screen, built through
 * DialogLauncher.show$default and wired to the shared click dispatchers. show$default applies a
 * bitmask of defaults, constructs the dialog and shows it on the activity's support fragment
 * manager. setupViews then looks up the title and button views, fills their text, hides the left
 * button in single-button mode, sets focus and attaches the listeners. The left button fires
 * rightListener and the right button fires leftListener, and either click then dismisses the
 * dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.CenterDialogFragment;

import com.tellara.vip.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class ConfirmDialog extends CenterDialogFragment {
    /**
     * Shared launcher instance; Companion refers to the same object.
     */
    public static final DialogLauncher DIALOG_BUILDER = new DialogLauncher(null);
    public static final DialogLauncher Companion = DIALOG_BUILDER;
    private final View.OnClickListener leftListener;
    public TextView leftButtonTextView;
    public LinearLayout leftButtonView;
    private final String leftButtonLabel;
    private final View.OnClickListener rightListener;
    public TextView rightButtonTextView;
    public LinearLayout rightButtonView;
    private final String rightButtonLabel;
    /**
     * When true, the left button is hidden and focus goes to the right button.
     */
    private final boolean singleButton;
    public TextView titleView;
    private final String title;

    public static final class DialogLauncher {
        public DialogLauncher(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Each set mask bit replaces one argument with its default before use: 2 clears the title,
         * 4 forces singleButton to false, 8 clears the right label, 16 clears the confirm text, 32
         * drops the cancel listener and 64 drops the confirm listener. The dialogLauncher argument
         * is not read. For example, mask 36 sets only bits 32 and 4.
         */
        public static void show$default(DialogLauncher dialogLauncher, FragmentActivity fragmentActivity, String title, boolean singleButton, String rightButtonLabel, String confirmButtonText, View.OnClickListener cancelListener, View.OnClickListener confirmListener, int mask) {
            String titleText;
            if ((mask & 2) != 0) {
                titleText = "";
            } else {
                titleText = title;
            }
            boolean single = (mask & 4) != 0 ? false : singleButton;
            String rightLabel = (mask & 8) != 0 ? "" : rightButtonLabel;
            String confirmText;
            if ((mask & 0x10) != 0) {
                confirmText = "";
            } else {
                confirmText = confirmButtonText;
            }
            View.OnClickListener confirmClickListener = (mask & 0x40) != 0 ? null : confirmListener;
            // The activity, and the title and confirm text after defaulting, must be non-null or
            // the call fails here; rightLabel and both listeners are not checked.
            Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
            Intrinsics.checkNotNullParameter(titleText, "title");
            Intrinsics.checkNotNullParameter(confirmText, "confirmButtonText");
            // The cancel listener is not forwarded; the dialog is always built without one.
            new ConfirmDialog(titleText, rightLabel, confirmText, (mask & 0x20) != 0 ? null : cancelListener, confirmClickListener, single).show(fragmentActivity.getSupportFragmentManager(), ConfirmDialog.class.getName());
        }
    }

    /**
     * Calls leftListener if it is set and then dismisses, so a null listener turns the click into
     * a plain dismiss. It is attached to the right button through ClickHandler code 0.
     */
    public static void onLeftClick(ConfirmDialog confirmDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        View.OnClickListener onClickListener = confirmDialog.leftListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        confirmDialog.dismiss();
    }

    /**
     * Works like onLeftClick but with rightListener; it is attached to the left button through
     * ClickRouter code 0.
     */
    public static void onRightClick(ConfirmDialog confirmDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        View.OnClickListener onClickListener = confirmDialog.rightListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        confirmDialog.dismiss();
    }

    /**
     * Must run after the content layout is inflated, because it resolves every view from the given
     * root; the texts come from the constructor fields.
     */
    @Override
    protected void setupViews(FragmentActivity fragmentActivity, View view) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.title)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.left_button);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.left_button)");
        this.leftButtonView = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.left_button_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.left_button_text)");
        this.leftButtonTextView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.right_button);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.right_button)");
        this.rightButtonView = (LinearLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.right_button_text);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.right_button_text)");
        this.rightButtonTextView = (TextView) findViewById5;
        TextView textView = this.titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            throw null;
        }
        textView.setText(this.title);
        TextView textView3 = this.leftButtonTextView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("leftButtonTextView");
            throw null;
        }
        textView3.setText(this.leftButtonLabel);
        TextView textView4 = this.rightButtonTextView;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rightButtonTextView");
            throw null;
        }
        textView4.setText(this.rightButtonLabel);
        LinearLayout linearLayout2;
        // In single-button mode the left button is removed from the layout (8 is View.GONE) and
        // the right button takes focus; otherwise the left button starts focused.
        if (this.singleButton) {
            getLeftButtonView().setVisibility(8);
            linearLayout2 = this.rightButtonView;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rightButtonView");
                throw null;
            }
        } else {
            linearLayout2 = getLeftButtonView();
        }
        linearLayout2.requestFocus();
        // The left button goes through ClickRouter code 0 to onRightClick, and the right button
        // goes through ClickHandler code 0 to onLeftClick, matching how show$default maps the
        // confirm and cancel listeners onto the constructor.
        getLeftButtonView().setOnClickListener(new ClickRouter(this, 0));
        LinearLayout linearLayout4 = this.rightButtonView;
        if (linearLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rightButtonView");
            throw null;
        }
        linearLayout4.setOnClickListener(new ClickHandler(this, 0));
    }

    /**
     * Argument order matters: show$default passes the confirm text as leftButtonLabel, the cancel
     * listener as leftListener and the confirm listener as rightListener.
     */
    public ConfirmDialog(String title, String rightButtonLabel, String leftButtonLabel, View.OnClickListener leftListener, View.OnClickListener rightListener, boolean singleButton) {
        this.title = title;
        this.rightButtonLabel = rightButtonLabel;
        this.leftButtonLabel = leftButtonLabel;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
        this.singleButton = singleButton;
    }

    /**
     * The content size is fixed at 450 by 180 dp, converted to pixels with AutoSizeUtils;
     * requireContext fails if the fragment is not attached.
     */
    @Override
    protected int getContentHeight() {
        return AutoSizeUtils.dp2px(requireContext(), 180.0f);
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492911;
    }

    @Override
    protected int getContentWidth() {
        return AutoSizeUtils.dp2px(requireContext(), 450.0f);
    }

    /**
     * Returns the left button found in setupViews, and throws if setupViews has not yet assigned
     * it.
     */
    public final LinearLayout getLeftButtonView() {
        LinearLayout linearLayout = this.leftButtonView;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("leftButtonView");
        throw null;
    }
}
