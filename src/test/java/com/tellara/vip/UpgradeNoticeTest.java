package com.tellara.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.start.StartAdvertActivity;
import com.tellara.vip.modules.webview.WebViewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 12-13: the upgrade check and the top notice on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeNoticeTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    @After
    public void noUpgrade() {
        AppDriver.server().setOfferedVersion("1.0.0", false);
    }

    private String main() {
        app.launch().runUntil(StartAdvertActivity.class, 5000).press("DPAD_RIGHT", 300).runUntil(MainActivity.class, 3000).run(2500);
        return app.texts();
    }

    @Test
    public void noticeDetailOpensWebView() {
        assertTrue(main().contains("欢迎使用 Tellara"));
        Ui.ok(app, "查看详情", 0).runUntil(WebViewActivity.class, 3000);
        assertTrue(app.current() instanceof WebViewActivity);
    }

    @Test
    public void newVersionShowsUpgradeInsteadOfNotice() {
        AppDriver.server().setOfferedVersion("9.9.9", false);
        String texts = main();
        assertTrue(texts, texts.contains("发现新版本"));
        assertFalse(texts, texts.contains("欢迎使用 Tellara"));
    }

    @Test
    public void forcedUpgradeCannotBeDismissed() {
        AppDriver.server().setOfferedVersion("9.9.9", true);
        main();
        app.press("BACK", 800);
        assertNotNull(app.dialog());
        assertTrue(app.texts(), app.texts().contains("发现新版本"));
    }
}
