package com.tellara.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.config.UserSession;
import app.database.AppDatabaseHolder;
import app.database.HistoryDao;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tellara.vip.model.history.HistoryEntity;
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The history/collection screen, fed by the video detail page. Waits are on conditions (the stand-in answers
 * on real threads, which a busy machine slows down), with generous bounds.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryCollectionTest {
    /**
     * A null stream: nothing is printed during the tests.
     */
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        AppDriver.server();
        // Starts logged out, so watches stay local unless a test registers.
        UserSession.clear();
        clearLocalHistory();
        StartTest.toMain(app);
    }

    @Test
    public void historyListsNewestFirstAndDeleteRemovesOne() {
        watch(1);
        watch(2);
        openHistoryCollection(null, "星河大海");
        String texts = app.texts();
        // Vod 2 was watched last, so its title must come first.
        assertTrue(texts, texts.indexOf("星河大海") < texts.indexOf("星辰大海"));
        delete("星河大海");
        assertTrue(app.texts(), app.texts().contains("星辰大海"));
        assertEquals(1, dao().getAll().size());                    // logged out: the local record is gone
        // No loading popup may be left on the screen after the delete.
        assertEquals(0, loadingPopups(app.current().getWindow().getDecorView()));
    }

    /** Recreated (a configuration change): the system brings the history and collection pages back, and they still show. */
    @Test
    public void historyPageComesBackAfterRecreation() {
        watch(1);
        openHistoryCollection(null, "星辰大海");
        // The title must show again within 10 s of fake time after recreation.
        app.recreate();
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("星辰大海"), 10000));
    }

    @Test
    public void loggedInWatchIsKeptOnTheServerAndDeletedThere() {
        LoginSettingsTest.register(app, AppDriver.server());
        watch(2);
        assertTrue(Ui.until(app, () -> api("vod_history_list", "pg=1").contains("星河大海"), 10000));   // synced as the detail page closed
        // Emptying the local store means the list can only come from the server.
        clearLocalHistory();
        openHistoryCollection(null, "星河大海");
        delete("星河大海");
        // An empty data array shows the server has dropped the record.
        assertTrue(api("vod_history_list", "pg=1").contains("\"data\":[]"));
    }

    @Test
    public void collectedVideoIsInMyCollection() {
        LoginSettingsTest.register(app, AppDriver.server());
        VideoDetailActivity.Companion.start(app.current(), 1);
        assertTrue(Ui.until(app, () -> app.current() instanceof VideoDetailActivity && Ui.text(Ui.root(app), "收藏") != null, 20000));
        Ui.ok(app, "收藏", 500);
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("已收藏"), 10000));
        app.press("BACK", 500).runUntil(MainActivity.class, 5000);
        openHistoryCollection("我的收藏", "星辰大海");
    }

    @Test
    public void collectionPagesOf20AndDeleteRemovesOne() {
        LoginSettingsTest.register(app, AppDriver.server());
        // Collected straight through the API in id order 1 to 21, so vod 21 is the newest.
        for (int id = 1; id <= 21; id++) api("vod_collection_save", "vod_id=" + id);
        openHistoryCollection("我的收藏", "星辰长夜");                // the newest (vod 21) first
        app.press("DPAD_DOWN", 500);
        assertEquals(5, rows(R.id.grid_view));                      // the stand-in's first page: 20
        for (int i = 0; i < 6; i++) app.press("DPAD_DOWN", 500);
        assertTrue(Ui.until(app, () -> rows(R.id.grid_view) == 7, 30000));          // + the 21st + back-to-top/search
        // Moves back to the top so the newest card is on screen for delete().
        for (int i = 0; i < 7; i++) app.press("DPAD_UP", 300);
        delete("星辰长夜");
        assertFalse(api("vod_collection_list", "pg=1").contains("星辰长夜"));
        assertTrue(app.texts(), app.texts().contains("星空风暴"));
    }

    private static HistoryDao dao() {
        return AppDatabaseHolder.INSTANCE.getDb().historyDao();
    }

    /** The local history store is a process-wide singleton: empty it so each test starts without history. */
    private static void clearLocalHistory() {
        // Deletes by each record's vod id, leaving the store empty.
        for (HistoryEntity h : dao().getAll()) dao().deleteById(h.getVod_id());
    }

    /** Opens the video's detail page, stays until the player has saved it to the local history, then BACK to main. */
    private void watch(int vodId) {
        VideoDetailActivity.Companion.start(app.current(), vodId);
        app.runUntil(VideoDetailActivity.class, 5000);
        // Waits on the player's save rather than a fixed time, for up to 20 s.
        assertTrue(Ui.until(app, () -> dao().findById(vodId) != null, 20000));
        app.press("BACK", 500).runUntil(MainActivity.class, 5000);
    }

    /** From the main screen: the title bar's history/collection button, then the tab (null: the first), until it shows the text. */
    private void openHistoryCollection(String tab, String shows) {
        // A settle of 0 ms, because runUntil does the waiting.
        Ui.ok(app, "历史/收藏", 0).runUntil(HistoryCollectionActivity.class, 5000).run(500);
        if (tab != null) Ui.ok(app, tab, 500);
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains(shows), 30000));
    }

    /** MENU on the card showing the name, "确定" in the confirm dialog, until the reloaded list no longer shows it. */
    private void delete(String name) {
        View card = Ui.text(Ui.root(app), name);
        while (!card.isFocusable()) card = (View) card.getParent();
        card.requestFocus();
        app.press("MENU", 500);
        Ui.ok(app, "确定", 500);
        assertTrue(app.texts(), Ui.until(app, () -> !app.texts().contains(name), 10000));
    }

    /** Rows in the grid (R.id.history_grid_view, or R.id.grid_view: the collection's). */
    private int rows(int grid) {
        // Counts adapter items, including those not on the screen.
        return ((RecyclerView) app.current().findViewById(grid)).getAdapter().getItemCount();
    }

    private static int loadingPopups(View v) {
        int n = v instanceof LoadingPopupView ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += loadingPopups(((ViewGroup) v).getChildAt(i));
        return n;
    }

    /** A call on the stand-in as another client of the logged-in user (the same token). */
    private static String api(String endpoint, String query) {
        try {
            // Uses the same token as the app, so the call acts for the logged-in user. The
            // parameters go in the query of a POST.
            URL url = new URL("http://127.0.0.1:" + AppDriver.server().port() + "/xgtv.php/v1/" + endpoint + "?" + query + "&token=" + UserSession.token());
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("POST");
            // getInputStream throws IOException on an HTTP error status; it is rethrown unchecked.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
