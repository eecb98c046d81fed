/*
 * Opens video detail pages against the shared server and checks the page and its player. It covers
 * playback rules for VIP videos and trials, episode groups and recommendations, the full-screen
 * panels, parse-API fallback, collecting, resuming from history, the error page and reload, and
 * syncing watch history to the server. Each test starts logged out, with the local history table
 * emptied, on the main screen. The helpers reach into the activity's view model and state for the
 * player and the current episode and line. They wait on fake time with Ui.until, and call
 * HistoryHelper's suspend functions through await, which blocks on runBlocking.
 */
package com.tellara.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.config.UserSession;
import app.database.AppDatabaseHolder;
import app.history.helper.HistoryHelper;
import com.aliyun.player.IPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tellara.vip.model.common.BaseResponse;
import com.tellara.vip.model.history.HistoryEntity;
import com.tellara.vip.model.videodetail.ParseModel;
import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm;
import detail.VideoDetailState;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import parser.ParseModelFactory;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import modules.loginregister.LoginRegisterDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video detail page and its player's permission rules. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        AppDriver.server();
        UserSession.clear();
        // Deletes every local history row by its vod id, so an earlier test's playback cannot
        // decide which episode or position a page resumes at.
        for (HistoryEntity h : AppDatabaseHolder.INSTANCE.getDb().historyDao().getAll()) AppDatabaseHolder.INSTANCE.getDb().historyDao().deleteById(h.getVod_id());
        StartTest.toMain(app);
    }

    private VideoDetailVm vm() {
        // The cast holds only while a VideoDetailActivity is the current screen; callers check
        // that first or have just opened one.
        return ((VideoDetailActivity) app.current()).getViewModel();
    }

    private VideoDetailState state() {
        return vm().getState();
    }

    /** The player has opened its source (the stand-in reports a duration only while prepared). */
    private boolean prepared() {
        // The instanceof check comes first, so during a screen change this returns false instead
        // of throwing on the cast.
        return app.current() instanceof VideoDetailActivity && vm().getPlayer() != null && vm().getPlayer().getDuration() > 0;
    }

    /** Opens the video's page from the current screen and waits until its player plays. */
    private AppDriver open(int vodId) {
        VideoDetailActivity.Companion.start(app.current(), vodId);
        // Waits for the page before checking the player, since vm() casts the current activity.
        app.runUntil(VideoDetailActivity.class, 3000);
        assertTrue(app.texts(), Ui.until(app, this::prepared, 8000));
        // One more second of play after the player is ready, before the caller's checks.
        return app.run(1000);
    }

    private String text(int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    /** The player's position as its progress bar shows it, in seconds. */
    private long shownSeconds() {
        String[] p = text(R.id.process_position).split(":");
        // The label reads hours:minutes:seconds, so 00:01:05 gives 0 * 3600 + 1 * 60 + 5 = 65; a
        // label without three colon-separated numbers throws.
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }

    private static <T> T await(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super T>, Object> call) {
        try {
            // Calls a suspend function from Java: runBlocking passes its coroutine's Continuation,
            // which the lambda hands to the call as its last argument, and the result is returned
            // on the calling thread.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
        } catch (InterruptedException e) {
            // runBlocking can throw InterruptedException, which is rethrown unchecked so callers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static List<Integer> serverHistory() {
        // Reads only the first page of the server's history.
        BaseResponse<List<HistoryEntity>> r = await(c -> HistoryHelper.INSTANCE.list(1, c));
        List<Integer> ids = new ArrayList<>();
        // An empty list stands for a response without data, so callers can compare it directly.
        if (r.getData() != null) for (HistoryEntity h : r.getData()) ids.add(h.getVod_id());
        return ids;
    }

    @Test
    public void recommendedVideoShowsDetailAndPlays() {
        Ui.ok(app, "热播剧集", 500).runUntil(VideoDetailActivity.class, 3000).run(4000);
        String texts = app.texts();
        assertTrue(texts, texts.contains("山河人间") && texts.contains("全屏"));
        // The page must play: neither the error text nor the VIP prompt may appear.
        assertFalse(texts, texts.contains("播放出错了") || texts.contains("开通会员观看视频"));
    }

    private String openAsDemo(int vodId) {
        LoginRegisterDialog.show((androidx.fragment.app.FragmentActivity) app.current());
        // Logs in as demo through the login dialog before opening the video, so the page loads
        // with that session.
        LoginSettingsTest.submit(app.run(800), "demo", "123456", null);
        VideoDetailActivity.Companion.start(app.current(), vodId);
        return app.runUntil(VideoDetailActivity.class, 3000).run(4000).texts();
    }

    @Test
    public void vipVideoWithoutTrialDoesNotPlay() {
        String texts = openAsDemo(9);
        assertTrue(texts, texts.contains("开通会员观看视频"));
    }

    @Test
    public void vipUserPlaysVipVideo() {
        // Server state outlives the test, so the VIP flag is reset in finally even if an assertion
        // fails.
        AppDriver.server().setVip("demo", true);
        try {
            String texts = openAsDemo(9);
            assertFalse(texts, texts.contains("开通会员观看视频") || texts.contains("播放出错了"));
        } finally {
            AppDriver.server().setVip("demo", false);
        }
    }

    @Test
    public void seriesShowsEpisodeGroupsAndRecommendationsThatOpen() {
        open(41);
        // The ranges show the episodes grouped eight at a time: 1 to 8, 9 to 16 and 17 to 24.
        for (String s : new String[] {"山河人间", "第1集", "01-08", "09-16", "17-24"}) assertTrue(s, Ui.text(Ui.root(app), s) != null);
        // Takes the first recommendation's title from the view model and presses the view showing
        // that text.
        String other = vm().getRecommendListLiveData().getValue().get(0).getVod_name();
        Ui.ok(app, other, 500);
        // The title view is checked for null first, because it may be missing while the page
        // changes.
        assertTrue(other, Ui.until(app, () -> app.current().findViewById(R.id.video_detail_vod_title) != null && other.equals(text(R.id.video_detail_vod_title)), 5000));
    }

    @Test
    public void trialStopsAtItsEndWithTheNotice() {
        open(3);   // VIP film, 5 minutes' trial; not logged in
        // 5 * 60000 - 1500 = 298500 ms, 1.5 seconds before the five-minute trial ends; the next 3
        // seconds carry playback past it.
        vm().getPlayer().seekTo(5 * 60_000 - 1500, IPlayer.SeekMode.Accurate);
        app.run(3000);
        assertTrue(app.texts(), app.texts().contains("试看结束，登录账号观看视频"));
        // The player no longer reports a duration, which this test takes as stopped.
        assertFalse(prepared());   // stopped
    }

    @Test
    public void collectTogglesOnTheServer() {
        // A fresh registered account, so collecting is done while logged in and starts from an
        // uncollected video.
        LoginSettingsTest.register(app, AppDriver.server());
        open(41);
        Ui.ok(app, "收藏", 500);
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("已收藏"), 3000));
        app.press("BACK", 1500).runUntil(MainActivity.class, 2000);
        open(41);   // the page reads is_collect from the server again
        assertTrue(app.texts(), app.texts().contains("已收藏"));
        Ui.ok(app, "已收藏", 500);
        assertTrue(app.texts(), Ui.until(app, () -> !app.texts().contains("已收藏"), 3000));
        app.press("BACK", 1500).runUntil(MainActivity.class, 2000);
        open(41);
        assertFalse(app.texts(), app.texts().contains("已收藏"));
    }

    @Test
    public void completionPlaysTheNextEpisode() {
        open(41);
        // One second before the end, so completion comes quickly.
        vm().getPlayer().seekTo(vm().getPlayer().getDuration() - 1000, IPlayer.SeekMode.Accurate);
        // Section indexes count from 0, so 1 is the second episode.
        assertTrue(Ui.until(app, () -> state().getSectionIndex() == 1 && prepared(), 5000));
        assertEquals("山河人间 第2集", text(R.id.top_bar_title));
    }

    @Test
    public void fullScreenPanelsChangeEpisodeSpeedAndLine() {
        open(41);
        Ui.ok(app, "全屏", 500).press("DPAD_DOWN", 800);   // the bottom menu, on its episode tab
        Ui.ok(app, "第3集", 500);
        // Index 2 is the third episode, the one pressed in the panel.
        assertTrue(Ui.until(app, () -> state().getSectionIndex() == 2 && prepared(), 5000));
        assertEquals("山河人间 第3集", text(R.id.top_bar_title));
        Ui.ok(app, "倍速", 300);
        Ui.ok(app, "2.0X", 300);
        long from = shownSeconds();
        app.run(4000);
        // At 2.0X, 4 seconds of playback should cover about 8 seconds of video; 7 allows for the
        // label showing whole seconds only.
        assertTrue(from + " -> " + shownSeconds(), shownSeconds() - from >= 7);
        Ui.ok(app, "线路", 300);
        Ui.ok(app, "解析线路", 500);
        // Player index 1 is the second line in the list.
        assertTrue(Ui.until(app, () -> state().getPlayerIndex() == 1 && prepared(), 5000));
        assertTrue(state().getParseModel().isParseUrl());
        assertEquals("解析线路", text(R.id.textPlayerName));
        // Changing the line keeps the current episode.
        assertEquals(2, state().getSectionIndex());
    }

    /** Recreated (a configuration change) while the line list, then the full-screen menu shows: the system brings it back. */
    @Test
    public void playerDialogsComeBackAfterRecreation() {
        open(41);
        Ui.ok(app, app.current().findViewById(R.id.textPlayerName), 500);
        app.recreate();
        assertTrue(app.texts(), Ui.until(app, () -> app.dialog() != null && app.texts().contains("解析线路"), 5000));
        // Closes the restored line dialog and waits for the player to be ready again before
        // opening the full-screen menu.
        app.press("BACK", 500);
        assertTrue(app.texts(), Ui.until(app, this::prepared, 8000));
        Ui.ok(app, "全屏", 500).press("DPAD_DOWN", 800);
        app.recreate();
        assertTrue(app.texts(), Ui.until(app, () -> app.dialog() != null && app.texts().contains("第3集"), 5000));
    }

    @Test
    public void playStartsFromTheHistorysEpisodeAndPosition() {
        open(41);
        Ui.ok(app, "第3集", 500);
        assertTrue(Ui.until(app, () -> state().getSectionIndex() == 2 && prepared(), 5000));
        // Seven seconds of play, so there is a position past 5 seconds to resume at.
        app.run(7000);
        app.press("BACK", 1500).runUntil(MainActivity.class, 2000);
        open(41);
        assertEquals(2, state().getSectionIndex());
        // The reopened page must be on episode 3 and at 5 seconds or later, not at the start.
        assertTrue(String.valueOf(shownSeconds()), shownSeconds() >= 5);
    }

    @Test
    public void parseFallsBackToTheNextApiElseTheErrorView() {
        String base = "http://127.0.0.1:" + AppDriver.server().port(), url = base + "/play/36/2/1.html";
        String bad = base + "/no-parse/?url=", good = base + "/parse/?url=";
        // The parse APIs are given as one newline-separated string. With the failing API first and
        // a third argument of -1, the model falls through to the second API: it gets a parse URL,
        // last index 1 and no next API.
        ParseModel m = ParseModelFactory.create(bad + "\n" + good, url, -1, "subtitle");
        assertTrue(m.toString(), m.isParseUrl() && m.getUrl().endsWith("/media/36/2/1.mp4") && m.getLastParseApiIndex() == 1 && !m.getHasNextParse());
        // With the working API first, the failing one still counts as a next API.
        assertTrue(ParseModelFactory.create(good + "\n" + bad, url, -1, "").getHasNextParse());
        // With 0 as the third argument, the model is not a parse URL.
        assertFalse(ParseModelFactory.create(good + "\n" + bad, url, 0, "").isParseUrl());   // the player failed the first: none left

        open(36);   // a line whose only parse API fails: the page shows the error view
        Gson gson = new Gson();
        List<VodUrlWithPlayer> lines = new ArrayList<>(state().getVodUrlList());
        JsonObject line = gson.toJsonTree(lines.get(1)).getAsJsonObject();
        line.addProperty("parse_api", bad);
        lines.set(1, gson.fromJson(line, VodUrlWithPlayer.class));
        // The state must hold the edited list before changePlayer switches to that line.
        state().setPlayerUrls(lines);
        vm().changePlayer(lines.get(1));
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("播放出错了"), 5000));
        Ui.ok(app, "返回", 500).runUntil(MainActivity.class, 2000);   // the error view's back button leaves the page
        assertTrue(app.current() instanceof MainActivity);
    }

    /** The page's request fails (server down): the view model's error event shows the error page; its reload button loads the page. */
    @Test
    public void failedLoadShowsErrorPageAndReloads() {
        // Stopped before the page opens, so its first request fails.
        AppDriver.server().stop();
        VideoDetailActivity.Companion.start(app.current(), 36);
        app.runUntil(VideoDetailActivity.class, 3000);
        assertTrue(app.texts(), Ui.until(app, () -> Ui.text(Ui.root(app), "重新加载") != null, 8000));
        // Gets the server again, so the reload has something to answer it.
        AppDriver.server();
        Ui.ok(app, "重新加载", 500);
        assertTrue(app.texts(), Ui.until(app, this::prepared, 8000));
    }

    /** The sync as the page closes fails (server down): its records are not marked synced, the next sync uploads them. */
    @Test
    public void failedSyncLeavesTheRecordsForTheNextSync() {
        LoginSettingsTest.register(app, AppDriver.server());
        open(1);
        // Stopped after the video has played, so the sync run when the page closes fails.
        AppDriver.server().stop();
        app.press("BACK", 3000).runUntil(MainActivity.class, 2000);
        // The server got here is a new one without the earlier account, so a new account is
        // registered there.
        LoginSettingsTest.register(app, AppDriver.server());            // a new stand-in: sign up there
        // The explicit sync must still upload record 1, which the failed sync left unmarked.
        await(c -> HistoryHelper.INSTANCE.syncOfflineHistory(c));
        assertEquals(List.of(1), serverHistory());
    }

    @Test
    public void leavingSyncsOnlyTheRecordsSinceTheLastSync() {
        LoginSettingsTest.register(app, AppDriver.server());
        open(1);
        app.press("BACK", 1500).runUntil(MainActivity.class, 2000);
        assertTrue(Ui.until(app, () -> serverHistory().contains(1), 3000));
        // Removes record 1 from the server only; the local record stays.
        await(c -> HistoryHelper.INSTANCE.removeById(1, c));   // on the server only
        open(2);
        app.press("BACK", 1500).runUntil(MainActivity.class, 2000);
        Ui.until(app, () -> serverHistory().contains(2), 3000);
        // Only 2 is on the server: leaving the second page uploaded its new record but did not
        // send record 1 again.
        assertEquals(List.of(2), serverHistory());
    }
}
