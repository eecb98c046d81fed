/*
 * Wraps an OkHttp response body so its bytes are read through a ProgressSource, and progress
 * updates reach a listener on the main thread. The handler is private, but the companion's
 * getHandler extension exposes it to other code. Messages with what 2 carrying a ProgressModel
 * become onProgress calls. Length and type are taken from the wrapped body.
 */
package app.progress

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.listener.ProgressListener
import okio.buffer
import com.tellara.vip.model.common.ProgressModel
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Okio

class ProgressResponseBody(private val responseBody: ResponseBody?, private val progressListener: ProgressListener?) :
    ResponseBody() {
    private val handler: Handler
    private var sourceCache: BufferedSource? = null

    init {
        handler = ProgressHandler(progressListener)
    }

    override fun source(): BufferedSource {
        // The source is built once and cached, so every later call returns the same buffered
        // source instead of wrapping the upstream source again.
        if (sourceCache == null) sourceCache = responseBody?.source()?.let {
            (
                ProgressSource(
                    it, this
                )
            ).buffer()
        }
        return sourceCache!!
    }

    override fun contentLength(): Long {
        // A null wrapped body reports 0.
        return responseBody?.contentLength() ?: 0
    }

    override fun contentType(): MediaType? {
        return responseBody?.contentType()
    }

    /**
     * Bound to the main looper, so onProgress runs on the UI thread whichever thread sends the
     * message.
     */
    class ProgressHandler(private val listener: ProgressListener?) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> {
                    // The cast requires a ProgressModel; any other object sent with what 2 throws
                    // ClassCastException here.
                    val model = msg.obj as ProgressModel
                    listener?.onProgress(
                        model.currentSize, model.totalSize, model.presenter
                    )
                }
            }
        }
    }

    companion object {
        fun ProgressResponseBody.getHandler(): Handler = handler
    }
}
