/*
 * Forwards reads from the wrapped source. After each read that returns data, it posts the running
 * byte total, the content length and the percentage to the body's handler.
 */
package app.progress

import android.os.Message
import app.progress.ProgressResponseBody.Companion.getHandler
import com.tellara.vip.model.common.ProgressModel
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * 统计已读字节数，把进度（what = 2, ProgressModel）发给 ProgressResponseBody 的主线程 Handler。
 */
class ProgressSource(source: Source, private val body: ProgressResponseBody) : ForwardingSource(source) {
    private var totalBytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        if (bytesRead != -1L) {
            totalBytesRead += bytesRead
            val contentLength = body.contentLength()
            // An unknown or zero length gives 0 instead of dividing by zero. For example, 512 of
            // 2048 bytes gives 512*100/2048 = 25.
            val percent = if (contentLength > 0) (totalBytesRead * 100 / contentLength).toInt() else 0
            body.getHandler().sendMessage(
                Message.obtain(null, 2, ProgressModel(totalBytesRead, contentLength, percent))
            )
        }
        return bytesRead
    }
}
