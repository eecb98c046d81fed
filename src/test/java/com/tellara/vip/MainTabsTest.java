package com.tellara.vip;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.config.UserSession;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4-6: the recommend, type (category) and mine tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        AppDriver.server();
        UserSession.clear();
        StartTest.toMain(app);
    }

    @Test
    public void recommendAdvertCardOpensVideoDetail() {
        Ui.ok(app, "热播剧集", 500).runUntil(VideoDetailActivity.class, 3000);
        assertTrue(app.current() instanceof VideoDetailActivity);
    }

    @Test
    public void typeTabFilterChangesTheGrid() {
        Ui.ok(app, "电影", 0).run(2500);
        String all = app.texts();
        assertTrue(all, all.contains("动作") && all.contains("香港") && all.contains("2025"));
        Ui.ok(app, "香港", 2500);
        assertNotEquals(all, app.texts());
    }

    @Test
    public void mineTabLoggedOutOffersLogin() {
        Ui.ok(app, "我的", 0).run(2000);
        assertTrue(app.texts(), app.texts().contains("未登录"));
        Ui.ok(app, "登录", 1500);
        assertTrue(app.texts(), app.texts().contains("账号密码登录"));
    }
}
