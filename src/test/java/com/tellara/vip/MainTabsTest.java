package com.tellara.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.config.UserSession;
import com.tellara.vip.model.common.UserInfoModel;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import app.recommend.RecommendFragment;
import app.recommend2.RecommendLine2ListRowPresenter;
import com.tellara.vip.model.history.HistoryEntity;
import com.tellara.vip.model.recommend.RecommendLine2Model;
import java.util.ArrayList;
import kotlin.coroutines.CoroutineContext;
import androidx.leanback.widget.Presenter;
import app.mine.user.MineUserInfoPresenter;
import com.tellara.vip.modules.main.MainActivity;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import com.tellara.vip.modules.mine.vm.MineVm;
import org.junit.After;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recommend, type (category) and mine tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        AppDriver.server();
        // The session is stored, so it is cleared on both ends and a login here can't carry over
        // into the next test.
        UserSession.clear();
        StartTest.toMain(app);
    }

    @After
    public void tearDown() {
        UserSession.clear();
    }

    @Test
    public void recommendAdvertCardOpensVideoDetail() {
        // The button is pressed, and then the app runs until the detail screen opens.
        Ui.ok(app, "热播剧集", 500).runUntil(VideoDetailActivity.class, 3000);
        assertTrue(app.current() instanceof VideoDetailActivity);
    }

    /** Recreated (a configuration change): the system brings the tab pages back, and each tab shows once. */
    @Test
    public void recreatedMainScreenShowsEachTabOnce() {
        // The tab count is taken before recreating; a larger count afterwards would mean the
        // restored pages were added a second time.
        int tabs = ((MainActivity) app.current()).getMainNav().getAdapter().getItemCount();
        app.recreate().run(1500);
        assertEquals(tabs, ((MainActivity) app.current()).getMainNav().getAdapter().getItemCount());
        assertTrue(app.texts(), app.texts().contains("热播剧集"));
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
        // Moves down at most 12 rows until a "查看更多" is shown, and stops at the first one.
        for (int i = 0; i < 12 && Ui.text(Ui.root(app), "查看更多") == null; i++) app.press("DPAD_DOWN", 500);
        Ui.ok(app, "查看更多", 2000);                 // the first category row: 热播电影 (type 1)
        // Position 2 must be the tab for type 1, whose filter rows include 动作.
        assertEquals(2, ((MainActivity) app.current()).getMainNav().getSelectedPosition());
        assertTrue(app.texts(), app.texts().contains("动作"));
    }

    /** Category 1 has 40 videos: 4 filter rows + 5 rows of the first 30; past 60% of the rows the next 10 come. */
    @Test
    public void typeTabLoadMoreAddsTheSecondPage() {
        Ui.ok(app, "电影", 0).run(2500);
        app.press("DPAD_DOWN", 500);
        // Starts from the focused view and climbs to the grid itself.
        View grid = Ui.root(app).findFocus();
        while (grid.getId() != R.id.grid_view) grid = (View) grid.getParent();
        RecyclerView.Adapter<?> rows = ((RecyclerView) grid).getAdapter();
        // Four filter rows plus 30 cards at 6 a row (5 rows) makes 9.
        assertEquals(9, rows.getItemCount());
        // Eight presses down go past 60% of the 9 rows (5.4) and trigger the next page.
        for (int i = 0; i < 8; i++) app.press("DPAD_DOWN", 800);
        // The 10 further cards take 2 rows, so 9 + 2 + 1 footer makes 12.
        assertEquals(12, rows.getItemCount());      // + 2 rows + back-to-top/search footer
    }

    /** The user card bound again (its row rebound): the login/logout listeners are this binding's pair only; unbound, none. */
    @Test
    public void reboundUserCardKeepsOneListenerPair() {
        MineUserInfoPresenter presenter = new MineUserInfoPresenter();
        Presenter.ViewHolder card = presenter.onCreateViewHolder(new FrameLayout(app.current()));
        // The second bind must replace the first binding's listeners, not add to them.
        presenter.onBindViewHolder(card, null);
        presenter.onBindViewHolder(card, null);
        // Two means the login and logout listeners of the latest bind only.
        assertEquals(2, listeners(presenter.getCoroutineContext()));
        presenter.onUnbindViewHolder(card);
        assertEquals(0, listeners(presenter.getCoroutineContext()));
    }

    /** The recommend page's "continue watching" row bound again: one history listener for it, not one more each time. */
    @Test
    public void reboundContinueWatchingRowKeepsOneListener() {
        RecommendFragment page = null;
        for (Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) page = (RecommendFragment) f;
        }
        RecommendLine2ListRowPresenter presenter = new RecommendLine2ListRowPresenter(page);
        Presenter.ViewHolder row = presenter.onCreateViewHolder(new FrameLayout(app.current()));
        RecommendLine2Model line = new RecommendLine2Model(new ArrayList<>(), new HistoryEntity());
        CoroutineContext pageScope = LifecycleOwnerKt.getLifecycleScope(page).getCoroutineContext();
        // The page may already have listeners of its own, so only the increase is checked.
        int before = listeners(pageScope);
        presenter.onBindViewHolder(row, line);
        presenter.onBindViewHolder(row, line);
        assertEquals(before + 1, listeners(pageScope));
    }

    /**
     * Counts only the active children of the scope's Job, so cancelled or finished listeners don't
     * count. JobKt.getJob throws if the context has no Job.
     */
    private static int listeners(CoroutineContext scope) {
        int n = 0;
        for (Job j : SequencesKt.asIterable(JobKt.getJob(scope).getChildren())) if (j.isActive()) n++;
        return n;
    }

    /** The user-info request fails (server down): that is no sign of a stale session, the login stays. */
    @Test
    public void failedUserInfoRequestKeepsTheLogin() {
        LoginSettingsTest.register(app, AppDriver.server());
        // The server is stopped after registering, so the user-info request fails while a valid
        // login is stored.
        AppDriver.server().stop();
        MineVm vm = new MineVm();
        vm.initData();                               // what the mine tab runs as it opens
        // A value for the history collection shows that initData's requests have run their course.
        assertTrue(Ui.until(app, () -> vm.getHistoryCollection().getValue() != null, 5000));
        app.run(1000);
        // AppDriver.server() runs again before the assertion, so a failing assert can't skip it.
        AppDriver.server();
        assertTrue(UserSession.isLoggedIn());
    }

    /** A stored session the server no longer knows: user_info fails and the mine tab logs out. */
    @Test
    public void failedUserInfoLogsOut() {
        // The server doesn't know this token, so user_info fails for it.
        UserSession.save(new UserInfoModel("1", "stale-token", "ghost", "", "", "", "", "", "", "", ""));
        StartTest.toMain(app);                       // a new start with that session
        Ui.ok(app, "我的", 0).run(2000);
        assertFalse(UserSession.isLoggedIn());
        // The stored name must be gone from the card too, not only the 未登录 label shown.
        assertTrue(app.texts(), app.texts().contains("未登录") && !app.texts().contains("ghost"));
    }
}
