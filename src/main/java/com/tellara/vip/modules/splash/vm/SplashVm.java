/*
 * Decides which splash image to show and starts the startup flow. loadSplash records the start
 * time and publishes a SplashModel keyed to the cached image when its file exists, or to the
 * packaged image otherwise. It then launches SplashInitFlow in viewModelScope, so the flow is
 * cancelled when this ViewModel is cleared. The start time, the 2000 ms duration and the advert
 * are exposed through getters and setAdvert.
 */
package com.tellara.vip.modules.splash.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.base.BaseApplication;

import com.tellara.vip.lib.base.BaseViewModel;
import com.tellara.vip.model.common.AdvertModel;
import com.tellara.vip.model.splash.SplashModel;

import java.io.File;

public final class SplashVm extends BaseViewModel {
    private final String remoteCacheKey = "remote_cache";
    private final String packageImgKey = "package_img";
    private final int splashDuration = 2000;

    private long startTime;
    private AdvertModel advert;

    private final MutableLiveData<SplashModel> splashLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> finishLiveData = new MutableLiveData<Boolean>();

    /**
     * Uses setValue, so it must run on the main thread; an observer attached after this call still
     * receives the latest value once its lifecycle is active.
     */
    public final void loadSplash() {
        startTime = System.currentTimeMillis();

        var imgPath = new File(BaseApplication.getBaseApp().getExternalFilesDir("imgs"), "/splash_img.png");

        if (imgPath.exists()) {
            splashLiveData.setValue(new SplashModel(remoteCacheKey));
        } else {
            splashLiveData.setValue(new SplashModel(packageImgKey));
        }

        // 在 viewModelScope 中运行 SplashInitFlow
        new SplashInitFlow(this).launchIn(ViewModelKt.getViewModelScope(this));
    }

    public final AdvertModel getAdvert() {
        return advert;
    }

    public final MutableLiveData<Boolean> getFinishLiveData() {
        return finishLiveData;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getSplashDuration() {
        return splashDuration;
    }

    public final MutableLiveData<SplashModel> getSplashLiveData() {
        return splashLiveData;
    }

    public final String getRemoteCacheKey() {
        return remoteCacheKey;
    }

    public final void setAdvert(AdvertModel advert) {
        this.advert = advert;
    }
}
