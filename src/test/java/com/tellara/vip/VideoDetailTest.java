package com.tellara.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.UserSession;
import com.tellara.vip.modules.videodetail.VideoDetailActivity;
import modules.loginregister.LoginRegisterDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the video detail page and its player's permission rules. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    private final AppDriver app = new AppDriver(null);

    @Before
    public void setUp() {
        AppDriver.server();
        UserSession.clear();
        StartTest.toMain(app);
    }

    @Test
    public void recommendedVideoShowsDetailAndPlays() {
        Ui.ok(app, "热播剧集", 500).runUntil(VideoDetailActivity.class, 3000).run(4000);
        String texts = app.texts();
        assertTrue(texts, texts.contains("山河人间") && texts.contains("全屏"));
        assertFalse(texts, texts.contains("播放出错了") || texts.contains("开通会员观看视频"));
    }

    private String openAsDemo(int vodId) {
        LoginRegisterDialog.show((androidx.fragment.app.FragmentActivity) app.current());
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
        AppDriver.server().setVip("demo", true);
        try {
            String texts = openAsDemo(9);
            assertFalse(texts, texts.contains("开通会员观看视频") || texts.contains("播放出错了"));
        } finally {
            AppDriver.server().setVip("demo", false);
        }
    }
}
