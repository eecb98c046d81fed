package com.tellara.vip;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Finds views on the current screen (its dialog first) by text or id, and focuses and presses them like a remote does. */
final class Ui {
    private Ui() {}

    static View root(AppDriver app) {
        Dialog d = app.dialog();
        // A shown dialog is searched instead of the activity, so its views are found first.
        return d != null ? d.getWindow().getDecorView() : app.current().getWindow().getDecorView();
    }

    /** The texts of the toasts shown so far and of every window on the screen (ToastUtils may use either). */
    static String toasts() {
        StringBuilder sb = new StringBuilder().append(ShadowToast.getTextOfLatestToast()).append('\n');
        // Toasts with their own view have that view's texts collected.
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) if (t.getView() != null) collect(t.getView(), sb);
        android.view.WindowManagerGlobal wm = android.view.WindowManagerGlobal.getInstance();
        // Every root window is read too, so toasts drawn as windows are included.
        for (String name : wm.getViewRootNames()) collect(wm.getRootView(name), sb);
        return sb.toString();
    }

    /** Runs the app until the condition holds, at most ms of fake time; true when it holds. */
    static boolean until(AppDriver app, java.util.function.BooleanSupplier condition, long ms) {
        // The condition is checked before each 100 ms step, so one that already holds costs no
        // time; ms rounds up to a step, e.g. 250 runs 300.
        for (long t = 0; t < ms && !condition.getAsBoolean(); t += 100) app.run(100);
        return condition.getAsBoolean();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** The first shown TextView with exactly this text, else null. */
    static TextView text(View v, String s) {
        // A hidden view hides its whole subtree, children included.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled text still matches exactly.
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return (TextView) v;
        // Depth-first in child order, so the first match in layout order wins.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** Focuses the view showing the text (or its focusable parent) and presses OK on it. */
    static AppDriver ok(AppDriver app, String s, long settleMs) {
        TextView t = text(root(app), s);
        // The failure lists the screen's texts, to show what was there instead.
        if (t == null) throw new AssertionError("no \"" + s + "\" in\n" + app.texts());
        return ok(app, t, settleMs);
    }

    static AppDriver ok(AppDriver app, View v, long settleMs) {
        while (!v.isFocusable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb stops at the top view when no ancestor is focusable, and focus is then asked
        // of that view.
        v.requestFocus();
        // The OK key goes to whatever holds focus, so requestFocus must come first.
        return app.press("DPAD_CENTER", settleMs);
    }
}
