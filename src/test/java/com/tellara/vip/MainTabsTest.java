package com.tellara.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.config.UserSession;
import com.tellara.vip.model.common.UserInfoModel;
import com.tellara.vip.modules.main.MainActivity;
import org.junit.After;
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

    @After
    public void tearDown() {
        UserSession.clear();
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

    @Test
    public void recommendMoreSelectsThatCategorysTab() {
        for (int i = 0; i < 12 && Ui.text(Ui.root(app), "查看更多") == null; i++) app.press("DPAD_DOWN", 500);
        Ui.ok(app, "查看更多", 2000);                 // the first category row: 热播电影 (type 1)
        assertEquals(2, ((MainActivity) app.current()).getMainNav().getSelectedPosition());
        assertTrue(app.texts(), app.texts().contains("动作"));
    }

    /** Category 1 has 40 videos: 4 filter rows + 5 rows of the first 30; past 60% of the rows the next 10 come. */
    @Test
    public void typeTabLoadMoreAddsTheSecondPage() {
        Ui.ok(app, "电影", 0).run(2500);
        app.press("DPAD_DOWN", 500);
        View grid = Ui.root(app).findFocus();
        while (grid.getId() != R.id.grid_view) grid = (View) grid.getParent();
        RecyclerView.Adapter<?> rows = ((RecyclerView) grid).getAdapter();
        assertEquals(9, rows.getItemCount());
        for (int i = 0; i < 8; i++) app.press("DPAD_DOWN", 800);
        assertEquals(12, rows.getItemCount());      // + 2 rows + back-to-top/search footer
    }

    /** A stored session the server no longer knows: user_info fails and the mine tab logs out. */
    @Test
    public void failedUserInfoLogsOut() {
        UserSession.save(new UserInfoModel("1", "stale-token", "ghost", "", "", "", "", "", "", "", ""));
        StartTest.toMain(app);                       // a new start with that session
        Ui.ok(app, "我的", 0).run(2000);
        assertFalse(UserSession.isLoggedIn());
        assertTrue(app.texts(), app.texts().contains("未登录") && !app.texts().contains("ghost"));
    }
}
