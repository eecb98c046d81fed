/*
 * Calls PreloadManager.preload again, which re-resolves the API address.
 */
package startup

import preload.PreloadManager

/**
 * 重新初始化（主界面加载失败后重试时）：重新解析接口地址。
 */
object AppInitializer {
    @JvmStatic
    fun start() {
        PreloadManager.preload()
    }
}
