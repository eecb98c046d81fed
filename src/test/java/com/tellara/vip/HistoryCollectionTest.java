package com.tellara.vip;

import static org.junit.Assert.assertTrue;

import app.config.UserSession;
import app.database.AppDatabaseHolder;
import com.tellara.vip.model.history.HistoryEntity;
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the history/collection screen, fed by the video detail page. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCollectionTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        AppDriver.server();
        UserSession.clear();
        clearLocalHistory();
        StartTest.toMain(app);
    }

    /** The local history store is a process-wide singleton: empty it so each test starts without history. */
    private static void clearLocalHistory() {
        for (HistoryEntity h : AppDatabaseHolder.INSTANCE.getDb().historyDao().getAll()) AppDatabaseHolder.INSTANCE.getDb().historyDao().deleteById(h.getVod_id());
    }

    /** BACK from the detail page (which syncs the local history to the server as it closes), then the screen. */
    private void openHistoryCollection(boolean serverOnly) {
        app.press("BACK", 1500).runUntil(MainActivity.class, 2000);
        if (serverOnly) clearLocalHistory();
        Ui.ok(app, "历史/收藏", 0).runUntil(HistoryCollectionActivity.class, 3000).run(2000);
    }

    @Test
    public void collectedVideoIsInMyCollection() {
        LoginSettingsTest.register(app, AppDriver.server());
        VideoDetailActivity.Companion.start(app.current(), 1);
        app.runUntil(VideoDetailActivity.class, 3000).run(2000);
        Ui.ok(app, "收藏", 1500);
        assertTrue(app.texts(), app.texts().contains("已收藏"));
        openHistoryCollection(false);
        Ui.ok(app, "我的收藏", 2000);
        assertTrue(app.texts(), app.texts().contains("星辰大海"));
    }

    @Test
    public void loggedOutWatchIsKeptInLocalHistory() {
        VideoDetailActivity.Companion.start(app.current(), 1);
        app.runUntil(VideoDetailActivity.class, 3000).run(6000);
        openHistoryCollection(false);
        assertTrue(app.texts(), app.texts().contains("星辰大海"));
    }

    @Test
    public void loggedInWatchIsKeptOnTheServer() {
        LoginSettingsTest.register(app, AppDriver.server());
        VideoDetailActivity.Companion.start(app.current(), 2);
        app.runUntil(VideoDetailActivity.class, 3000).run(6000);
        openHistoryCollection(true);
        assertTrue(app.texts(), app.texts().contains("星河大海"));
    }
}
