/*
 * Runs the splash startup: preloading on the IO dispatcher, a config refresh and an advert fetch
 * that may set vm.advert, then waits so the splash lasts at least vm.splashDuration from
 * vm.startTime before setting finishLiveData to true.
 */
package com.tellara.vip.modules.splash.vm

import app.config.BusinessConfigHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.HttpUtils
import preload.PreloadManager
import remote.DispatcherProvider

class SplashInitFlow(
    private val vm: SplashVm,
) {

    suspend operator fun invoke() {

        withContext(Dispatchers.IO) {
            PreloadManager.preload()
        }

        BusinessConfigHelper.refreshAppConfig()

        val advertStart = HttpUtils.requestHttpNoCallback {
            DispatcherProvider.api().getAdverts(1)
        }
        // A failed or empty response leaves vm.advert unchanged.
        if (advertStart.isSuccess && !advertStart.data.isNullOrEmpty()) {
            // 随机选一条开屏广告
            vm.advert = advertStart.data!!.random()
        }

        if (System.currentTimeMillis() - vm.startTime < vm.splashDuration) {
            val elapsed = System.currentTimeMillis() - vm.startTime
            // For example, a 3000 ms duration with 1200 ms elapsed waits 1800 ms; if loading
            // already took longer, there is no delay.
            val remaining = vm.splashDuration - elapsed
            if (remaining > 0) delay(remaining)
        }

        vm.finishLiveData.value = true
    }

    /** 在 ViewModel 的协程作用域中运行启动流程 */
    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }
}
