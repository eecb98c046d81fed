/*
 * Shows a start advert passed as JSON from the splash screen, counts down its display time, then
 * opens the main screen. initData parses the advert, loads its image and starts a CountDownTimer
 * that ticks each second. Its onTick shows and decrements its own counter instead of reading the
 * timer's remaining time. Enter or center pauses the countdown and opens the advert, onResume
 * resumes it afterwards, and back or right skips to the main screen.
 */
package com.tellara.vip.modules.start;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import app.base.SparseHolder;
import binding.StartAdvertBinding;
import app.api.DispatcherProvider;
import app.image.ImageLoadUtils;

import com.google.gson.Gson;
import com.tellara.vip.R;
import com.tellara.vip.model.common.AdvertModel;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.start.vm.StartAdvertVm;

public final class StartAdvertActivity extends StartAdvertBaseActivity<StartAdvertVm, StartAdvertBinding> {

    private CountDownTimer countDownTimer;
    private int remainingSeconds = 5;
    private boolean isAdClicked = false; /* 标记是否点击了广告，用于恢复倒计时 */

    public final AdvertModel getAdvertModel() {
        return advertModel;
    }

    public AdvertModel advertModel;

    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(R.layout.start_advert_activity);
    }



    @Override
    public void initData() {
        var json = getIntent().getStringExtra("advert");
        // Without the extra no image loads and no timer starts, so only the keys leave this
        // screen.
        if (json == null) return;
        advertModel = new Gson().fromJson(json, AdvertModel.class);

        ImageLoadUtils.loadUrl(getBinding().img, getAdvertModel().getContent());
        // A time of 0 falls back to 5 seconds; a time of 3 gives a 3000 ms timer ticking every
        // 1000 ms.
        remainingSeconds = getAdvertModel().getTime() == 0 ? 5 : getAdvertModel().getTime();
        getBinding().countdownText.setText(String.valueOf(remainingSeconds));

        // 取消之前的计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;


        // 启动倒计时
        countDownTimer = new CountDownTimer((long) remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that finds the counter already at 0 navigates without waiting for
                // onFinish.
                if (remainingSeconds == 0) {
                    navigateToMain();
                } else {
                    getBinding().countdownText.setText(String.valueOf(remainingSeconds));
                    remainingSeconds--;
                }
            }

            @Override
            public void onFinish() {
                navigateToMain();
            }
        };

        countDownTimer.start();
    }

    // 跳转到主页面
    public final void navigateToMain() {
        // Cancelling first stops later ticks or onFinish from starting the main screen a second
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // 返回键跳转到主页面
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                // 右方向键同样跳转到主页面
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return true;
            }
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                // 确认键：暂停倒计时并打开广告
                isAdClicked = true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                DispatcherProvider.openAdvert(this, getAdvertModel());
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onResume() {
        if (isAdClicked) {
            if (countDownTimer != null) {
                /* 更新UI显示 */
                countDownTimer.onTick(remainingSeconds * 1000L);
            }
            /* 重新开始倒计时 */
            if (countDownTimer != null) {
                // start() reruns the timer over its full original length, so navigation comes when
                // a tick finds the counter at 0 or onFinish fires, whichever is first.
                countDownTimer.start();
            }
            isAdClicked = false;
        }
        super.onResume();
    }
}
