/*
 * Drives the app from launch through the splash and start-advert screens to the main screen, using
 * AppDriver key presses and fake time. It checks where each advert key leads, that the main screen
 * shows its tabs, and that back on the main screen asks before exiting. The static toMain helper
 * is the route other test classes use to reach a bare main screen. Whether an advert is shown is a
 * setting on the shared server, so the test that turns it off relies on the @After method to turn
 * it back on.
 */
package com.tellara.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.splash.SplashActivity;
import com.tellara.vip.modules.start.StartAdvertActivity;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Splash, start advert, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        // Gets the shared server before any launch, so the splash screen's requests have something
        // to answer them.
        AppDriver.server();
    }

    @After
    public void advertBack() {
        // Turns the advert back on after each test because the server outlives the test that
        // turned it off.
        AppDriver.server().setStartAdvert(true);
    }

    /** From the launcher to the main screen, past the advert and the notice; used by the other tests. */
    static AppDriver toMain(AppDriver app) {
        // Right on the advert skips straight to the main screen; the final two seconds give the
        // main screen time to load and show any notice.
        app.launch().runUntil(StartAdvertActivity.class, 5000).press("DPAD_RIGHT", 300).runUntil(MainActivity.class, 8000).run(2000);
        // A dialog may or may not be up, depending on the server's notice setting; back closes it
        // so callers start from a bare main screen.
        if (app.dialog() != null) app.press("BACK", 500);
        return app;
    }

    @Test
    public void startReachesMainWithTabs() {
        // No key is pressed, so reaching the main screen here also shows the advert moves on by
        // itself within 15 seconds.
        app.launch().runUntil(MainActivity.class, 15000).run(1500);
        assertTrue(app.current() instanceof MainActivity);
        String texts = app.texts();
        for (String tab : new String[] {"我的", "推荐", "电影", "电视剧"}) assertTrue(tab + " in\n" + texts, texts.contains(tab));
    }

    @Test
    public void rightAtAdvertSkipsToMain() {
        app.launch().runUntil(StartAdvertActivity.class, 5000);
        assertTrue(app.current() instanceof StartAdvertActivity);
        app.press("DPAD_RIGHT", 500);
        // Checked right after the half-second settle, without waiting, so the skip must be
        // immediate.
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void okAtAdvertOpensItsVideo() {
        app.launch().runUntil(StartAdvertActivity.class, 5000).press("DPAD_CENTER", 1000);
        assertEquals(VideoDetailActivity.class, app.current().getClass());
        // The default of 0 makes a missing videoId extra fail the comparison.
        assertEquals(36, app.current().getIntent().getIntExtra("videoId", 0));   // the stand-in's start advert: req_type 1, vod 36
    }

    @Test
    public void noAdvertOpensMainDirectly() {
        AppDriver.server().setStartAdvert(false);
        app.launch();
        // Waits only until the splash has gone, so any screen in between, such as the advert,
        // would fail the next assertion.
        Ui.until(app, () -> !(app.current() instanceof SplashActivity), 6000);
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void backOnRecommendAsksBeforeExit() {
        toMain(app);
        // No dialog may be up before back is pressed, so the dialog found afterwards can only come
        // from the back press.
        assertEquals(null, app.dialog());
        app.press("BACK", 500);
        assertNotNull(app.dialog());
        assertTrue(app.texts(), app.texts().contains("确定要退出"));
    }
}
