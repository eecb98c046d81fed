/*
 * Resolves a working API address from the configured base URL and installs it on ApiClient.
 */
package preload

import app.media.ApiSniffer
import app.net.ApiClient

/**
 * 启动预加载：从配置的地址（资源 api_base_url）解析可用的接口域名，并以它建立接口客户端。
 */
object PreloadManager {
    @JvmStatic
    fun preload() {
        ApiClient.setBaseUrl(ApiSniffer.resolveBaseApi(ApiClient.getConfiguredBaseUrl()))
    }
}
