/*
 * Exit-confirm click handler: it finishes the Activity behind the clicked view, together with the
 * activities below it in its task that share its affinity, or ends the process if no Activity is
 * found.
 */
package callback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Confirm button of the main screen's exit dialog (MainNavGridView): closes every activity of the app.
 */
public final class ExitAppCallback implements View.OnClickListener {
    public static final ExitAppCallback INSTANCE = new ExitAppCallback();

    private ExitAppCallback() {
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // A view's context can be a wrapper around the Activity, so unwrap it until an Activity or
        // a non-wrapper context remains.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        } else {
            System.exit(0);
        }
    }
}
