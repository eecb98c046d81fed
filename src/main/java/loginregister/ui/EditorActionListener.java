/*
 * Routes an IME editor action to the password handler of one of two fragments, chosen by the kind
 * code given at construction.
 */
package loginregister.ui;

import app.base.BaseFragment;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * 0 selects RegisterFragment and any other value selects LoginFragment; target must be an
     * instance of the chosen class, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public EditorActionListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return RegisterFragment.onPasswordEditorAction((RegisterFragment) this.target, textView, i, keyEvent);
            default:
                return LoginFragment.onPasswordEditorAction((LoginFragment) this.target, textView, i, keyEvent);
        }
    }
}
