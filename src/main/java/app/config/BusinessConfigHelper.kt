/*
 * Holds the latest server app config in memory for flag checks; a refresh swaps it in and then
 * deletes or re-downloads the cached splash image.
 */
package app.config

import app.base.BaseApplication
import app.dispatcher.DispatcherProvider
import app.media.HttpUtils
import app.util.StringChecks
import com.tellara.vip.model.common.AppConfigModel
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BusinessConfigHelper {
    /**
     * Default model until a refresh succeeds, so earlier checks read its defaults.
     */
    private var config = AppConfigModel()

    fun getConfig(): AppConfigModel {
        return config
    }

    fun isHistoryEnabled(): Boolean {
        // Only the exact string "1" enables this; any other value reads as off.
        return config.history_config.type == "1"
    }

    suspend fun refreshAppConfig() {
        val serverConfig =
            HttpUtils.requestHttpNoCallback { DispatcherProvider.getApiService().getAppConfig() }
        val configModel = serverConfig.data
        // A null payload keeps the previous config.
        if (configModel != null) {
            config = configModel
            // No splash image is configured, so any stored splash_img.png is removed.
            if (StringChecks.isEmpty(configModel.img_config.splash_img)) {
                if (File(
                        BaseApplication.getBaseApp().getExternalFilesDir("imgs"),
                        "/splash_img.png"
                    ).exists()
                ) {
                    File(
                        BaseApplication.getBaseApp().getExternalFilesDir("imgs"),
                        "/splash_img.png"
                    ).delete()
                }
            } else GlobalScope.launch {
                // Not awaited: the refresh returns before the download ends.
                SplashDownloadCoroutine(configModel.img_config.splash_img).run()
            }
        }
    }

    fun isRegistrationActive(): Boolean {
        return config.reg_config.active_reg_status == "1"
    }
}
