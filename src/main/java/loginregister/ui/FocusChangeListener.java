/*
 * Forwards focus changes to a static handler chosen by kind, passing the stored target as that
 * handler's receiver.
 */
package loginregister.ui;

import android.view.View;

import app.player.presenter.VideoDetailPlayerPresenter;

public final class FocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Kind 0 expects a RegisterFragment, kind 1 a LoginFragment, and any other value a
        // VideoDetailPlayerPresenter; a target of another type makes the cast throw.
        switch (this.kind) {
            case 0:
                RegisterFragment.onAccountFocusChange((RegisterFragment) this.target, view, z);
                return;
            case 1:
                LoginFragment.onAccountFocusChange((LoginFragment) this.target, view, z);
                return;
            default:
                VideoDetailPlayerPresenter.handleFocusChange((VideoDetailPlayerPresenter) this.target, view, z);
                return;
        }
    }
}
