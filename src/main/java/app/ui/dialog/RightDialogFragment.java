/*
 * Base for panels that open at the right edge of the screen at full height, with a width the
 * subclass chooses. onCreate sets a style with no title before the dialog is built, onCreateView
 * inflates the subclass layout, and onViewCreated passes the activity and view to setupViews.
 * onResume sets the window gravity and size. Unlike the centered base, it has no key listener and
 * no height hook.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public abstract class RightDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 2131886391);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(this.getContentLayoutId(), container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, once the window exists. The back key and outside touches always
        // dismiss this panel.
        Dialog dialog = this.getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;
        // Passed as is, so a subclass can return pixels or a LayoutParams constant.
        params.width = this.getContentWidth();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.setupViews(this.getActivity(), view);
    }

    protected abstract int getContentLayoutId();

    protected abstract int getContentWidth();

    protected abstract void setupViews(FragmentActivity activity, View view);
}
