/*
 * Downloads the image at the given URL into the splash image file.
 */
package app.config

/**
 * 启动图下载的协程。
 */
class SplashDownloadCoroutine(private val url: String) {

    suspend fun run() {
        DownloadHelper.downloadToFile(url, DownloadHelper.getSplashImageFile(), null, "splash")
    }
}
