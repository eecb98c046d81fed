package com.tellara.vip;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command: starts the API stand-in and the launcher activity under Robolectric, passes each key name
 * read from standard input (DPAD_UP/DOWN/LEFT/RIGHT, DPAD_CENTER, BACK, letters, digits) to the current screen, lets
 * the main looper and time run until the screen settles, and prints the current activity and its visible view tree
 * (ids, texts) after the start, at each change of activity and after each key.
 *   mvn -q test-compile exec:java < keys.txt
 * Not matched by surefire's includes (no *Test suffix), so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /** Fake time run after each key, and after the input ends. */
    private static final long SETTLE_MS = Long.getLong("app.settle", 1500), END_MS = Long.getLong("app.end", 9000);

    /**
     * Runs the test through JUnitCore, so the start command gets the Robolectric runner outside
     * Maven's test phase.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);   // Robolectric leaves non-daemon threads behind
    }

    @Test
    public void launch() throws Exception {
        AppDriver.server();
        AppDriver app = new AppDriver(System.out).launch();
        app.run(Long.getLong("app.start", 3000));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Trimmed and upper-cased, so "dpad_up" also works. Blank lines are skipped.
            String key = line.trim().toUpperCase();
            if (key.isEmpty()) continue;
            System.out.println("> " + key);
            try {
                app.press(key, SETTLE_MS).print();
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
        app.run(END_MS);
    }
}
