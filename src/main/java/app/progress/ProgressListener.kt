/*
 * Download callbacks; onProgress carries bytes read, total length and an Int percentage.
 */
package app.progress

import okhttp3.OkHttpClient

/**
 * 下载回调（DownloadHelper）：开始、进度、完成、失败。
 */
interface ProgressListener {
    fun onStart(client: OkHttpClient)

    fun onProgress(bytesRead: Long, contentLength: Long, progress: Int)

    fun onComplete()

    fun onError()
}
