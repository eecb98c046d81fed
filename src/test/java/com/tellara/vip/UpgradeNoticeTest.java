/*
 * Tests the upgrade check and the main screen's notice. Each test sets the offered version and the
 * notice on the shared server, launches to the main screen, and then reads texts, dialogs, toasts
 * and started intents. noUpgrade runs both before and after each test, so every test starts with
 * version 1.0.0 unforced and the notice on, whatever an earlier test changed. Offering a version
 * above the installed 1.0.0 shows the upgrade dialog in place of the notice. The download test
 * follows that dialog to the install intent, and the forced case checks that a second back press
 * exits the process.
 */
package com.tellara.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import app.config.DownloadHelper;
import app.util2.AppUtils;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.start.StartAdvertActivity;
import com.tellara.vip.modules.webview.WebViewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.upgrade.UpgradeDialog;

/** The upgrade check and the top notice on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeNoticeTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    @After
    public void noUpgrade() {
        // 1.0.0 equals the installed version shown on the mine tab, so no upgrade is offered.
        AppDriver.server().setOfferedVersion("1.0.0", false);
        AppDriver.server().setNotice(true);
    }

    private String main() {
        // Same route as StartTest.toMain but leaves any dialog open, so the caller sees whichever
        // of the notice or the upgrade dialog came up; the last 2.5 seconds let the startup checks
        // finish.
        app.launch().runUntil(StartAdvertActivity.class, 5000).press("DPAD_RIGHT", 300).runUntil(MainActivity.class, 3000).run(2500);
        return app.texts();
    }

    @Test
    public void noticeDetailOpensWebView() {
        assertTrue(main().contains("欢迎使用 Tellara"));
        Ui.ok(app, "查看详情", 0).runUntil(WebViewActivity.class, 3000);
        assertTrue(app.current() instanceof WebViewActivity);
        // The expected URL is built from the api_base_url resource, so the assertion holds for
        // whatever base is configured.
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        assertEquals(base + "xgtv.php/v1/notice_detail_view?id=1", app.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void noNoticeShowsNothing() {
        AppDriver.server().setNotice(false);
        main();
        assertNull(app.dialog());
    }

    /** Recreated while the upgrade dialog shows (a configuration change): the system brings it back, with its version. */
    @Test
    public void upgradeDialogComesBackAfterRecreation() {
        AppDriver.server().setOfferedVersion("9.9.9", false);
        main();
        // Recreating the activity while the dialog is up must bring back both the version text and
        // the confirm button.
        app.recreate();
        assertTrue(app.texts(), app.texts().contains("v9.9.9") && app.texts().contains("立即升级"));
    }

    @Test
    public void confirmDownloadsApkAndStartsInstall() throws Exception {
        AppDriver.server().setOfferedVersion("9.9.9", false);
        main();
        Ui.ok(app, "立即升级", 0);
        Application ctx = RuntimeEnvironment.getApplication();
        Intent install = null;
        // Polls for up to 10000 ms of fake time in 100 ms steps. It idles only the main looper,
        // and the real 20 ms sleep gives work on other threads wall-clock time to proceed.
        for (int t = 0; t < 10000 && install == null; t += 100) {   // not app.run(): it would take the install intent away
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // Peek leaves the intent in the started-activity queue instead of taking it.
            install = shadowOf(ctx).peekNextStartedActivity();
        }
        assertNotNull(install);
        File apk = DownloadHelper.INSTANCE.getUpgradeApkFile();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data must be a FileProvider content URI whose authority is the package name,
        // pointing at the upgrade APK file.
        assertEquals(FileProvider.getUriForFile(ctx, ctx.getPackageName(), apk), install.getData());
        // An APK is a zip archive, and zip files start with the bytes P and K; ISO-8859-1 turns
        // each byte into exactly one character.
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), 0, 2, "ISO-8859-1"));
        // The dialog fragment is looked up by its class name, used as its tag.
        UpgradeDialog dialog = (UpgradeDialog) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag(UpgradeDialog.class.getName());
        assertEquals(100, dialog.upgradeProcess.getProgress());
        String[] size = dialog.progressSize.getText().toString().split(" / ");   // set by the last progress report
        // Both halves of the "downloaded / total" text being equal shows that the last progress
        // report covered the whole file.
        assertEquals(size[0], size[1]);
        // 1536 / 1024 = 1.5, so the formatted size must read 1.5K and not be rounded down to 1K.
        assertEquals("1.5K", AppUtils.formatFileSize(1536));   // the sizes it shows keep their fraction
    }

    /** The mine tab's version item checks by hand: a toast when up to date, the upgrade dialog when not. */
    @Test
    public void mineVersionItemChecksByHand() {
        main();
        app.press("BACK", 500);                                          // the notice
        Ui.ok(app, "我的", 0).run(2000);
        // The item is found by its exact text, so a different installed version name would fail
        // here.
        Ui.ok(app, "版本 1.0.0", 1500);                                 // the manifest's versionName
        assertTrue(Ui.toasts(), Ui.toasts().contains("您的软件已经是最新版本"));
        // Changing the offered version without relaunching shows that each press asks the server
        // again.
        AppDriver.server().setOfferedVersion("9.9.9", false);
        Ui.ok(app, "版本 1.0.0", 1500);
        assertTrue(app.texts(), app.dialog() != null && app.texts().contains("发现新版本"));
    }

    @Test
    public void laterLeadsOnToTheNotice() {
        AppDriver.server().setOfferedVersion("9.9.9", false);
        String texts = main();
        assertTrue(texts, texts.contains("发现新版本"));               // the upgrade instead of the notice
        assertFalse(texts, texts.contains("欢迎使用 Tellara"));
        // Dismissing the upgrade dialog must then bring up the notice it had held back.
        Ui.ok(app, "以后再说", 0);
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("欢迎使用 Tellara"), 3000));
    }

    @Test
    public void forcedUpgradeStaysOnBackAndExitsOnSecondBackWithinTwoSeconds() {
        AppDriver.server().setOfferedVersion("9.9.9", true);
        main();
        // With a forced upgrade, the first back leaves the dialog up and only shows the
        // press-again toast.
        app.press("BACK", 800);
        assertNotNull(app.dialog());
        assertTrue(app.texts(), app.texts().contains("发现新版本"));
        assertTrue(Ui.toasts().contains("再按一次退出应用"));
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, including restoring the old manager later, while
        // checkExit turns System.exit into an exception the test can catch.
        System.setSecurityManager(new SecurityManager() {   // System.exit -> SecurityException, so the test's JVM lives on
            @Override public void checkPermission(Permission p) {}
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            // Pressed with no settle time, well within two seconds of the first press.
            app.press("BACK", 0);
            fail("no exit");
        } catch (SecurityException e) {
            // The message carries the exit status, so this checks for a normal exit with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests in the same JVM run without the exit check.
            System.setSecurityManager(before);
        }
    }
}
