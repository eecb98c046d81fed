package com.tellara.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.config.UserSession;
import com.tellara.vip.modules.settings.SettingsActivity;
import com.tellara.vip.stub.server.ApiStandIn;
import modules.loginregister.LoginRegisterDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10-11: the login/register dialog and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingsTest {
    private final AppDriver app = new AppDriver(null);
    private ApiStandIn server;

    @Before
    public void setUp() {
        server = AppDriver.server();
        UserSession.clear();
        StartTest.toMain(app);
    }

    /** Fills the login (or, with a code, the register) page of the open dialog and submits it. */
    static AppDriver submit(AppDriver app, String user, String pwd, String code) {
        View page = Ui.root(app);
        if (code != null) {
            Ui.ok(app, "注册新用户", 800);
            page = Ui.root(app).findViewById(R.id.active_code);
            while (page.findViewById(R.id.submit) == null) page = (View) page.getParent();
            ((EditText) page.findViewById(R.id.active_code)).setText(code);
        }
        ((EditText) page.findViewById(R.id.account)).setText(user);
        ((EditText) page.findViewById(R.id.pwd)).setText(pwd);
        return Ui.ok(app, page.findViewById(R.id.submit), 2500);
    }

    /** Registers (and so logs in) a new user with an unused activation code, from the current screen. */
    static String register(AppDriver app, ApiStandIn server) {
        String user = "u" + System.nanoTime() % 1000000;
        LoginRegisterDialog.show((FragmentActivity) app.current());
        submit(app.run(800), user, "pw1234", server.unusedActivationCodes().get(0));
        Ui.until(app, () -> UserSession.isLoggedIn() && app.dialog() == null, 5000);
        return user;
    }

    @Test
    public void loginFromMineTab() {
        Ui.ok(app, "我的", 1500);
        LoginRegisterDialog.show((FragmentActivity) app.current());   // what OK on the user card calls
        submit(app.run(800), "demo", "123456", null);
        assertTrue(UserSession.isLoggedIn());
        assertNull(app.dialog());
        assertTrue(app.texts(), app.texts().contains("demo"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginRegisterDialog.show((FragmentActivity) app.current());
        submit(app.run(800), "demo", "wrong", null);
        assertFalse(UserSession.isLoggedIn());
        assertTrue(Ui.toasts(), Ui.until(app, () -> Ui.toasts().contains("账号或密码错误"), 5000));
    }

    @Test
    public void registerUsesTheActivationCodeAndLogsIn() {
        String code = server.unusedActivationCodes().get(0);
        register(app, server);
        assertTrue(Ui.until(app, UserSession::isLoggedIn, 5000));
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
}
