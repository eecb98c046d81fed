package com.tellara.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.search.SearchActivity;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the main screen's search button. Seed: "X" matches 39 videos by initials (30 per page). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        AppDriver.server();
        StartTest.toMain(app);
        // Waits for the hot keys, but only the first test asserts they arrived.
        Ui.ok(app, "搜索", 0).runUntil(SearchActivity.class, 3000);
        Ui.until(app, () -> app.texts().contains("星辰大海"), 10000);   // the hot keys are in
    }

    @After
    public void tearDown() {
        // The server is shared, so a slow word left set would delay searches in other tests.
        AppDriver.server().slowSearchWord = null;
    }

    /** Rows of the results pane (6 cards a row, plus footer / back-to-top / loading rows), -1 when it isn't shown. */
    private int rows() {
        View grid = app.current().findViewById(R.id.search_content_container);
        // -1 also covers the pane still existing but being detached, as after clearing the query.
        return grid == null || !grid.isAttachedToWindow() ? -1 : ((RecyclerView) grid).getAdapter().getItemCount();
    }

    @Test
    public void keyboardQueryShowsResultsAndOpenedResultIsSavedToHistory() {
        assertTrue(app.texts(), app.texts().contains("星辰大海"));   // hot keys
        Ui.ok(app, "X", 500);
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("搜索结果"), 5000));
        TextView result = app.current().findViewById(R.id.tv_title);
        String name = result.getText().toString();
        Ui.ok(app, result, 500).runUntil(VideoDetailActivity.class, 3000);
        assertTrue(app.current() instanceof VideoDetailActivity);
        // Presses back at most 4 times until the main screen is reached.
        for (int i = 0; i < 4 && !(app.current() instanceof MainActivity); i++) app.press("BACK", 1000);
        Ui.ok(app, "搜索", 0).runUntil(SearchActivity.class, 3000);
        // The opened result must be listed directly under the history heading.
        assertTrue(app.texts(), Ui.until(app, () -> app.texts().contains("搜索历史\n" + name), 10000));
    }

    @Test
    public void deletingALetterSearchesAgainAndClearingBringsBackTheHotKeys() {
        Ui.ok(app, "X", 1000);
        Ui.ok(app, "C", 0);
        // The waits ignore their result; the assertEquals after each gives the failure with the
        // actual count.
        Ui.until(app, () -> rows() == 3, 10000);
        assertEquals(3, rows());                     // 星辰*: 7 cards in 2 rows + the end footer
        // Robolectric's Activity.getCurrentFocus() is always null (ShadowActivity), so ask the window's views
        int above = app.press("DPAD_UP", 300).current().getWindow().getDecorView().findFocus().getId();   // from the keys' top row
        assertTrue(above == R.id.delete_bt || above == R.id.clear_bt);
        Ui.ok(app, "删除", 0);
        Ui.until(app, () -> rows() == 5, 10000);
        // 30 cards at 6 a row give 5 rows.
        assertEquals(5, rows());                     // "X" again: a full first page of 30
        Ui.ok(app, "清空", 0);
        Ui.until(app, () -> rows() == -1, 10000);
        assertEquals(-1, rows());
        // 长夜行动 is a hot key, so seeing it means the hot keys are back.
        assertTrue(app.texts(), app.texts().contains("长夜行动") && !app.texts().contains("搜索结果"));
    }

    /** A hot key searches names (search_key): "长夜行动" has no initials match, the keyboard's search_en finds nothing. */
    @Test
    public void hotKeySearchesByName() {
        Ui.ok(app, "长夜行动", 0);
        // One card row plus the end footer.
        Ui.until(app, () -> rows() == 2, 10000);
        assertEquals("长夜行动", ((TextView) app.current().findViewById(R.id.search_text)).getText().toString());
        assertEquals("长夜行动", ((TextView) app.current().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, rows());
    }

    @Test
    public void movingDownLoadsTheSecondPageAndStopsAtTheLast() {
        Ui.ok(app, "X", 0);
        Ui.until(app, () -> rows() == 5, 10000);
        assertEquals(5, rows());
        View card = app.current().findViewById(R.id.tv_title);
        while (!card.isFocusable()) card = (View) card.getParent();
        card.requestFocus();
        for (int i = 0; i < 4; i++) app.press("DPAD_DOWN", 800);
        Ui.until(app, () -> rows() == 8, 10000);
        // 39 - 30 = 9 cards, so 5 + 2 + 1 makes 8.
        assertEquals(8, rows());                     // + 9 cards in 2 rows + back-to-top
        for (int i = 0; i < 6; i++) app.press("DPAD_DOWN", 800);
        // All 39 are loaded by now, so further presses must not add a loading row.
        assertEquals(8, rows());                     // no third page, no loading row
        assertTrue(app.texts(), app.texts().contains("回到顶部") && !app.texts().contains("加载中"));
    }

    @Test
    public void queryWithNoMatchShowsTheEmptyFooter() {
        Ui.ok(app, "A", 0);
        Ui.until(app, () -> rows() == 1, 10000);
        // Only the empty footer is left.
        assertEquals(1, rows());
        assertTrue(app.texts(), app.texts().contains("没有更多了"));
    }

    @Test
    public void newQueryCancelsTheOneInFlight() {
        // The server holds back its answer for this word, so the "X" search is still in flight
        // when "C" is typed.
        AppDriver.server().slowSearchWord = "x";
        Ui.ok(app, "X", 0);
        Ui.ok(app, "C", 0);
        Ui.until(app, () -> rows() == 3, 10000);
        assertEquals(3, rows());
        app.run(8000);                               // the slow answer for "X" is due by now
        // Five rows now would mean the late "X" answer replaced the "XC" results.
        assertEquals(3, rows());
    }
}
