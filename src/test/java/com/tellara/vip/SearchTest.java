package com.tellara.vip;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.search.SearchActivity;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: search from the main screen's search button. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        AppDriver.server();
        StartTest.toMain(app);
        Ui.ok(app, "搜索", 0).runUntil(SearchActivity.class, 3000).run(1500);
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
        for (int i = 0; i < 4 && !(app.current() instanceof MainActivity); i++) app.press("BACK", 1000);
        Ui.ok(app, "搜索", 0).runUntil(SearchActivity.class, 3000).run(1500);
        assertTrue(app.texts(), app.texts().contains("搜索历史\n" + name));
    }
}
