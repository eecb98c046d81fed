/*
 * Shows the splash image chosen by SplashVm and then leaves for the start advert screen or the
 * main screen. initData starts loading through the ViewModel, then observes two LiveData values.
 * The splash model decides whether to load the cached image file or the packaged image, and the
 * finish flag, once true, triggers navigation and closes this activity. When the ViewModel holds
 * an advert, it travels to the next screen as a JSON string extra.
 */
package com.tellara.vip.modules.splash;

import android.content.Intent;
import android.view.View;

import app.base.BaseApplication;
import app.base.SparseHolder;
import binding.SplashBinding;
import app.image.ImageLoadUtils;

import com.google.gson.Gson;
import com.tellara.vip.R;
import com.tellara.vip.model.splash.SplashModel;
import com.tellara.vip.modules.main.MainActivity;
import com.tellara.vip.modules.start.StartAdvertActivity;
import com.tellara.vip.modules.splash.vm.SplashVm;

import java.io.File;
import java.util.Objects;

public final class SplashActivity extends SplashBaseActivity<SplashVm, SplashBinding> {
    public static final int INITIAL_STATE = 0;

    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(R.layout.activity_splash);
    }

    @Override
    public void initData() {
        getViewModel().loadSplash();

        getViewModel().getSplashLiveData().observe(this, model ->
        {
            // The key matches only when SplashVm found the cached file, so the file path here must
            // stay identical to the one SplashVm checks.
            if (Objects.equals(model.getSplashType(), getViewModel().getRemoteCacheKey())) {
                var imgPath = new File(BaseApplication.getBaseApp().getExternalFilesDir("imgs"), "/splash_img.png");

                ImageLoadUtils.loadFile(getBinding().splashImg, imgPath);
            } else {
                getBinding().splashImg.setBackgroundResource(R.mipmap.package_img);
            }

            // 显示
            getBinding().splashImg.setVisibility(View.VISIBLE);
        });

        getViewModel().getFinishLiveData().observe(this, onInitialized -> {
            if (onInitialized) {
                openNext();
                finish();
            }
        });
    }

    // 启动流程结束：有开屏广告时进入广告页，否则进入主页
    private void openNext() {
        Intent intent;
        if (getViewModel().getAdvert() != null) {
            intent = new Intent(this, StartAdvertActivity.class);
            intent.putExtra("advert", new Gson().toJson(getViewModel().getAdvert()));
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
    }
}
