/*
 * Base for centered dialogs whose width, height and cancel behavior come from subclasses. onCreate
 * sets a style with no title, onCreateView inflates getContentLayoutId, and onViewCreated calls
 * setupViews. onResume applies the cancel flags, registers the fragment as the dialog's key
 * listener and sizes the window. Because the class is its own Dialog.OnKeyListener, a subclass can
 * override onKey to take keys.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public abstract class CenterDialogFragment 
extends DialogFragment implements Dialog.OnKeyListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 2131886354);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(this.getContentLayoutId(), container);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        // Both back-key cancel and outside-touch cancel follow the same isCancelableByUser answer.
        dialog.setCancelable(this.isCancelableByUser());
        dialog.setCanceledOnTouchOutside(this.isCancelableByUser());
        dialog.setOnKeyListener(this);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = this.getContentWidth();
        // Zero means wrap the content: a getContentHeight() of 0 gives WRAP_CONTENT, while 600
        // gives a fixed window 600 pixels high.
        params.height = this.getContentHeight() == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : this.getContentHeight();
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.setupViews(this.getActivity(), view);
    }

    protected abstract int getContentLayoutId();

    protected abstract int getContentWidth();

    protected abstract int getContentHeight();

    /**
     * Defaults to the fragment's own cancelable flag, so setCancelable(false) on the fragment also
     * blocks the back key and outside touches. Subclasses may override this to decide separately.
     */
    protected boolean isCancelableByUser() {
        return isCancelable();
    }

    protected abstract void setupViews(FragmentActivity activity, View view);
}
