package com.tellara.vip;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.tellara.vip.stub.server.ApiStandIn;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command: starts the API stand-in where the app's setting (R.string.api_base_url) points, runs the launcher activity under Robolectric as a TV would, passes each key name read from
 * standard input (DPAD_UP/DOWN/LEFT/RIGHT, DPAD_CENTER, BACK, letters, digits) to the current activity, lets the main
 * looper and time run until the screen settles, and prints the current activity and its visible view tree (ids, texts)
 * after the start, at each change of activity and after each key.
 *   mvn -q test-compile exec:java < keys.txt
 * Not matched by surefire's includes (no *Test suffix), so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /** Fake time run after each key, and after the input ends. */
    private static final long SETTLE_MS = Long.getLong("app.settle", 1500), END_MS = Long.getLong("app.end", 9000);
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);   // Robolectric leaves non-daemon threads behind
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiStandIn.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String key = line.trim().toUpperCase();
            if (key.isEmpty()) continue;
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
            System.out.println("> " + key);
            if (code == KeyEvent.KEYCODE_UNKNOWN) { System.out.println("unknown key " + key); continue; }
            press(code);
            run(SETTLE_MS);
            print();
        }
        run(END_MS);
    }

    private void start(Intent intent) {
        if (!stack.isEmpty()) stack.peek().pause();
        stack.push(Robolectric.buildActivity(classOf(intent), intent).setup());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and fake time in steps, giving background threads real time; follows activity changes. */
    private void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (follow()) print();
            if (stack.isEmpty()) return;
        }
    }

    /** Starts the activity the current one asked for, and drops finished ones. True when the top changed. */
    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("intent " + next);
                continue;
            }
            start(next);
            changed = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().resume();
            changed = true;
        }
        for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
            if (c != stack.peek() && c.get().isFinishing()) {
                stack.remove(c);
                c.stop().destroy();
            }
        }
        return changed;
    }

    private void press(int code) {
        if (stack.isEmpty()) return;
        Dialog dialog = dialog(stack.peek().get());
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, code);
            if (dialog != null) dialog.dispatchKeyEvent(event);
            else stack.peek().get().dispatchKeyEvent(event);
        }
    }

    private static Dialog dialog(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return null;
        Dialog found = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                found = ((DialogFragment) f).getDialog();
            }
        }
        return found;
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("== no activity");
            return;
        }
        Activity activity = stack.peek().get();
        System.out.println("== " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "");
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            System.out.println("-- dialog");
            dump(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "" : " #" + name(v);
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.isFocused() ? " [focused]" : ""));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
