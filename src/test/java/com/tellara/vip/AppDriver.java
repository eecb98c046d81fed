package com.tellara.vip;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.tellara.vip.stub.server.ApiStandIn;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a TV user would, inside a Robolectric test: starts the API stand-in where the app's setting
 * (R.string.api_base_url) points, starts activities as the app asks for them, drops finished ones, passes keys to the
 * current screen (its dialog first) and runs the main looper and fake time. Used by AppLauncher and the tests.
 */
public class AppDriver {
    /**
     * peek() is the current activity. Started activities are pushed, and finishing ones are popped
     * in follow().
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out;

    public AppDriver(PrintStream out) {
        this.out = out;
    }

    /** The API stand-in on the port of the app's base URL. */
    public static ApiStandIn server() {
        Application app = RuntimeEnvironment.getApplication();
        return ApiStandIn.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
    }

    /** Starts the launcher activity, as the TV's launcher does. */
    public AppDriver launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public AppDriver start(Intent intent) {
        // Pauses the old top before the new activity starts, as the system does.
        if (!stack.isEmpty()) stack.peek().pause();
        try {
            // Explicit intents only: getComponent() must be set. follow() logs implicit ones and
            // skips them.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible.
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        print();
        return this;
    }

    /** Runs the main looper and fake time in steps of 100 ms, giving background threads real time between them. */
    public AppDriver run(long ms) {
        // Runs in steps of 100 ms, so run(250) runs 3 steps (300 ms of fake time). It stops early
        // once no activity is left.
        for (long t = 0; t < ms && !stack.isEmpty(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (follow()) print();
        }
        return this;
    }

    /** Runs until the current activity is of the given class, at most ms of fake time. */
    public AppDriver runUntil(Class<? extends Activity> cls, long ms) {
        // Checks the class before each 100 ms step, so ms = 5000 gives at most 50 steps.
        for (long t = 0; t < ms && !(current() != null && cls.isInstance(current())); t += 100) run(100);
        return this;
    }

    /** Presses a key by name (DPAD_RIGHT, BACK, A, 1, ...) on the current screen, then lets it settle. */
    public AppDriver press(String key, long settleMs) {
        // keyCodeFromString needs the KEYCODE_ prefix: "DPAD_RIGHT" becomes KEYCODE_DPAD_RIGHT.
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
        if (code == KeyEvent.KEYCODE_UNKNOWN) throw new IllegalArgumentException("unknown key " + key);
        Dialog dialog = dialog();
        // With no screen the key is dropped and no time runs.
        if (dialog == null && current() == null) return this;
        // A showing dialog sits above the activity, so its window takes the key.
        View root = dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, code);
            boolean handled = dialog != null ? dialog.dispatchKeyEvent(event) : current().dispatchKeyEvent(event);
            int direction = direction(code);
            if (!handled && action == KeyEvent.ACTION_DOWN && direction != 0) {   // what ViewRootImpl does with an unhandled arrow
                // Nothing focused means the arrow moves nothing.
                View focused = root.findFocus();
                View next = focused == null ? null : focused.focusSearch(direction);
                if (next != null) next.requestFocus(direction);
            }
        }
        return run(settleMs);
    }

    private static int direction(int code) {
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN: return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT: return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT: return View.FOCUS_RIGHT;
            default: return 0;
        }
    }

    /** The system recreates the current activity (a configuration change): its fragments come back from the saved state. */
    public AppDriver recreate() {
        // Expects a started activity on the stack.
        stack.peek().recreate();
        print();
        return run(500);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The dialog fragment showing over the current activity, if any. */
    public Dialog dialog() {
        if (!(current() instanceof FragmentActivity)) return null;
        Dialog found = null;
        for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            // If several dialogs are showing, the last one in fragment order wins.
            if (d != null && d.isShowing()) found = d;
        }
        return found;
    }

    /** Starts the activity the current one asked for, and drops finished ones. True when the top changed. */
    private boolean follow() {
        boolean changed = false;
        Intent next;
        // Drains every started intent. Each start() pushes, so the last one started ends up on
        // top.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                if (out != null) out.println("intent " + next);
                continue;
            }
            // start() prints by itself, so this does not set changed.
            start(next);
        }
        // Repeats while each new top is finishing too, resuming the activity below after each pop.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().resume();
            changed = true;
        }
        // Loops over a copy because the stack changes inside the loop. Activities below the top
        // were paused when covered, so they only need stop and destroy.
        for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
            if (c != stack.peek() && c.get().isFinishing()) {
                stack.remove(c);
                c.stop().destroy();
            }
        }
        return changed;
    }

    /** The visible texts of the current screen and its dialog, one a line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        if (current() != null) collect(current().getWindow().getDecorView(), sb);
        if (dialog() != null) collect(dialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!shown(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Prints the current activity and its visible view tree (and its dialog's). */
    public void print() {
        if (out == null) return;
        if (current() == null) {
            out.println("== no activity");
            return;
        }
        out.println("== " + current().getClass().getName());
        dump(current().getWindow().getDecorView(), "");
        if (dialog() != null) {
            out.println("-- dialog");
            dump(dialog().getWindow().getDecorView(), "");
        }
    }

    private void dump(View v, String indent) {
        if (!shown(v)) return;
        // Ids with a zero top byte, such as those from View.generateViewId(), have no resource
        // entry and are left out.
        String id = v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "" : " #" + name(v);
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        out.println(indent + v.getClass().getSimpleName() + id + text + (v.isFocused() ? " [focused]" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /** Visible and, once laid out, on the screen (a pager's other pages are not). */
    private static boolean shown(View v) {
        // A view not laid out yet (0×0) counts as shown. After layout, getGlobalVisibleRect is
        // false for a view that is off the screen.
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 && v.getHeight() == 0 || v.getGlobalVisibleRect(new Rect()));
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // An id with no resource entry prints as hex.
            return Integer.toHexString(v.getId());
        }
    }
}
