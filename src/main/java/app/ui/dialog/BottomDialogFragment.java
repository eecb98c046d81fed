/*
 * Base for dialogs that open at the bottom of the screen, full width, with a height each subclass
 * chooses. The lifecycle drives it: onCreate sets a fixed style with no title, onCreateView
 * inflates the subclass layout, and onViewCreated hands the activity and root view to setupViews.
 * onResume then applies the window gravity, width and height. Subclasses supply only the three
 * abstract methods.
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

public abstract class BottomDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the style to take effect.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 2131886350);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(this.getContentLayoutId(), container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window attributes are set on every resume, once the dialog and its window exist. The
        // back key and a touch outside always close this dialog.
        Dialog dialog = this.getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The subclass value goes in unchanged, so it may be a size in pixels or a LayoutParams
        // constant such as WRAP_CONTENT.
        params.height = this.getContentHeight();
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.setupViews(this.getActivity(), view);
    }

    protected abstract int getContentLayoutId();

    protected abstract int getContentHeight();

    protected abstract void setupViews(FragmentActivity activity, View view);
}
