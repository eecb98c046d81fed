package com.tellara.vip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.config.UserSession;
import com.tencent.mmkv.MMKV;
import com.tellara.vip.modules.settings.SettingsActivity;
import com.tellara.vip.stub.server.ApiStandIn;
import modules.loginregister.LoginRegisterDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login/register dialog and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingsTest {
    /**
     * A null stream makes the driver print nothing, so only assertion failures reach the output.
     */
    private final AppDriver app = new AppDriver(null);
    private ApiStandIn server;

    @Before
    public void setUp() {
        server = AppDriver.server();
        // Clearing the session means each test starts logged out, whatever an earlier test left
        // behind.
        UserSession.clear();
        StartTest.toMain(app);
    }

    /** Fills the login (or, with a code, the register) page of the open dialog and submits it. */
    static AppDriver submit(AppDriver app, String user, String pwd, String code) {
        View page = Ui.root(app);
        if (code != null) {
            Ui.ok(app, "注册新用户", 800);
            // The register page is found by climbing from its activation-code field to the nearest
            // ancestor that holds a submit button. The account, password and submit views are then
            // looked up there rather than on the login page.
            page = Ui.root(app).findViewById(R.id.active_code);
            while (page.findViewById(R.id.submit) == null) page = (View) page.getParent();
            ((EditText) page.findViewById(R.id.active_code)).setText(code);
        }
        ((EditText) page.findViewById(R.id.account)).setText(user);
        ((EditText) page.findViewById(R.id.pwd)).setText(pwd);
        // Submit is pressed, then 2500 ms of fake time runs so the request can answer before the
        // caller checks.
        return Ui.ok(app, page.findViewById(R.id.submit), 2500);
    }

    /** Registers (and so logs in) a new user with a fresh activation code, from the current screen. */
    static String register(AppDriver app, ApiStandIn server) {
        return register(app, server.newActivationCode());
    }

    static String register(AppDriver app, String code) {
        // The user name is "u" plus the last six digits of nanoTime: a nanoTime of 123456789012
        // gives "u789012".
        String user = "u" + System.nanoTime() % 1000000;
        LoginRegisterDialog.show((FragmentActivity) app.current());
        // The 800 ms run lets the dialog show before its fields are filled.
        submit(app.run(800), user, "pw1234", code);
        // The test waits for both a login and the dialog closing, because the dialog closes only
        // on the login event.
        assertTrue(Ui.until(app, () -> UserSession.isLoggedIn() && app.dialog() == null, 20000));   // the dialog closes on the login event
        return user;
    }

    @Test
    public void loginFromMineTab() {
        Ui.ok(app, "我的", 1500);
        LoginRegisterDialog.show((FragmentActivity) app.current());   // what OK on the user card calls
        submit(app.run(800), "demo", "123456", null);
        assertTrue(Ui.until(app, () -> UserSession.isLoggedIn() && app.dialog() == null, 10000));
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("demo"), 5000));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginRegisterDialog.show((FragmentActivity) app.current());
        submit(app.run(800), "demo", "wrong", null);
        assertTrue(Ui.toasts(), Ui.until(app, () -> Ui.toasts().contains("账号或密码错误"), 10000));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void registerUsesTheActivationCodeAndLogsIn() {
        String code = server.unusedActivationCodes().get(0);
        register(app, code);
        assertFalse(server.unusedActivationCodes().contains(code));
    }

    @Test
    public void loggedOutChangePasswordAsksToLogin() {
        Ui.ok(app, "我的", 1500);
        Ui.ok(app, "功能设置", 1500);
        assertTrue(app.current() instanceof SettingsActivity);
        Ui.ok(app, "修改密码", 800);
        assertTrue(Ui.toasts(), Ui.until(app, () -> Ui.toasts().contains("请先登录"), 5000));
    }

    @Test
    public void usedActivationCodeIsRefused() {
        // The code is used once to register, then offered again after logout with a different "x"
        // user name, so only the code repeats.
        String used = server.newActivationCode();
        register(app, used);
        logOutFromSettings();
        LoginRegisterDialog.show((FragmentActivity) app.current());
        submit(app.run(800), "x" + System.nanoTime() % 1000000, "pw1234", used);
        assertTrue(Ui.toasts(), Ui.until(app, () -> Ui.toasts().contains("激活码无效或已被使用"), 10000));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void emptyAccountAsksForTheUserName() {
        LoginRegisterDialog.show((FragmentActivity) app.current());
        // The toast is checked without a further wait; submit's own 2500 ms run is the only time
        // given.
        submit(app.run(800), "", "123456", null);
        assertTrue(Ui.toasts(), Ui.toasts().contains("请输入用户名"));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void settingsShowsVersionAndClearCacheEmptiesTheCache() throws Exception {
        // One file sits in a subfolder of the cache and one upgrade apk sits in the external "apk"
        // folder, so clearing must empty nested folders too.
        java.io.File cache = app.current().getCacheDir(), apk = new java.io.File(app.current().getExternalFilesDir("apk"), "upgrade.apk");
        assertTrue(new java.io.File(cache, "img/a/b.png").getParentFile().mkdirs());
        assertTrue(new java.io.File(cache, "img/a/b.png").createNewFile() && apk.createNewFile());
        Ui.ok(app, "我的", 1500);
        Ui.ok(app, "功能设置", 1500);
        assertTrue(app.texts(), app.texts().contains("当前版本：v1.0.0"));
        Ui.ok(app, "清除缓存", 800);
        Ui.ok(app, "确定", 1000);
        assertArrayEquals(new String[0], cache.list());
        assertFalse(apk.exists());
        assertTrue(Ui.toasts(), Ui.toasts().contains("清理成功"));
    }

    @Test
    public void changePasswordThenLogOut() {
        String user = register(app, server);
        Ui.ok(app, "我的", 1500);
        Ui.ok(app, "功能设置", 1500);
        Ui.ok(app, "修改密码", 800);
        ((EditText) Ui.root(app).findViewById(R.id.change_pwd_old)).setText("pw1234");
        ((EditText) Ui.root(app).findViewById(R.id.change_pwd_new)).setText("pw5678");
        Ui.ok(app, Ui.root(app).findViewById(R.id.change_pwd_submit), 500);
        assertTrue(Ui.until(app, () -> app.dialog() == null, 10000));
        logOutFromSettings();
        // Logout must leave no stored login token; the "" default means a missing key also passes.
        assertEquals("", MMKV.defaultMMKV().decodeString("last_login_token", ""));
        app.press("BACK", 500);
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("未登录"), 5000));
        LoginRegisterDialog.show((FragmentActivity) app.current());
        // Logging in with the new password shows that the change reached the server.
        submit(app.run(800), user, "pw5678", null);
        assertTrue(Ui.until(app, UserSession::isLoggedIn, 5000));
    }

    /** From the main screen: mine tab, settings, log out, confirm; ends on the settings screen, logged out. */
    private void logOutFromSettings() {
        // Navigation is skipped when already on settings, as it is after a password change.
        if (!(app.current() instanceof SettingsActivity)) {
            Ui.ok(app, "我的", 1500);
            Ui.ok(app, "功能设置", 1500);
        }
        Ui.ok(app, "退出登录", 800);
        Ui.ok(app, "确定", 500);
        assertTrue(Ui.toasts(), Ui.until(app, () -> Ui.toasts().contains("退出登录成功"), 10000));
        assertFalse(UserSession.isLoggedIn());
    }
}
