/*
 * Downloads a URL into a local file on the IO dispatcher. Bytes are first streamed into a sibling
 * ".temp" file, and that file is renamed over the target only after the full body has been
 * written. Each public entry point funnels into executeDownload. That method builds a fresh OkHttp
 * client whose interceptor wraps the response body, so that reading it reports progress through
 * ProgressCallbackAdapter. Start, completion and error callbacks are invoked on the caller's
 * listener by executeDownload itself.
 */
package app.config

import app.base.BaseApplication
import app.progress.ProgressListener
import app.progress.ProgressResponseBody
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ClientBuilderSetup
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import util.UrlKeyUtil

/**
 * 下载逻辑工具类，职责：
 * - 统一配置 OkHttp 客户端
 * - 负责图片 / APK 的下载 + 临时文件处理
 */
object DownloadHelper {

    /**
     * 通过协程下载文件到指定路径，不回调 listener。
     */
    suspend fun downloadToFile(
        url: String,
        file: File,
        listener: ProgressListener?,
        tag: String
    ) {
        // Passing null here means no adapter forwarding and no start, complete or error callbacks
        // for this path.
        executeDownload(url, file, null, tag)
    }

    /**
     * 升级包下载。
     */
    suspend fun downloadUpgradeApk(
        url: String,
        listener: ProgressListener?
    ) {
        // The target is whichever location getUpgradeApkFile resolves, so the result may land
        // under the database path.
        executeDownload(url, getUpgradeApkFile(), listener, "download")
    }

    /**
     * 统一下载实现：构建 Client -> 写临时文件 -> 重命名为最终文件 -> 回调 listener。
     */
    private suspend fun executeDownload(
        url: String,
        file: File,
        listener: ProgressListener?,
        tag: String
    ) {
        // The adapter forwards only onProgress, so progress and the lifecycle callbacks reach the
        // listener by separate routes.
        val adapter = ProgressCallbackAdapter(listener)
        val client = OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            // In OkHttp a zero read timeout means no limit, so a slow but live transfer is never
            // cut off.
            readTimeout(0, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            proxy(Proxy.NO_PROXY)
            addInterceptor(ProgressInterceptor(adapter))
        }
        withContext(Dispatchers.IO) {
            var out: FileOutputStream? = null
            try {
                // This runs on the builder before build(), so whatever it configures is part of
                // the client actually used.
                ClientBuilderSetup.setup(client)
                val okHttpClient = client.build()
                // Unlike onError and onComplete, onStart runs on the IO thread, not Main.
                listener?.onStart(okHttpClient)
                val request = Request.Builder()
                    .get()
                    .url(url)
                    .tag(Any::class.java, tag)
                    .build()
                val response = okHttpClient.newCall(request).execute()
                response.use {   // closed however the download ends
                    if (response.isSuccessful) {
                        // A null body is reported as an error, and the return skips onComplete
                        // while use still closes the response.
                        val body = response.body ?: run {
                            withContext(Dispatchers.Main) { listener?.onError() }
                            return@withContext
                        }
                        // For a file /d/upgrade.apk this becomes "/d/upgrade" + keyOf(url) +
                        // ".temp", because the name is cut at its first dot.
                        val tempFilePath =
                            "${file.parent}${File.separator}${file.name.substringBefore(".")}${UrlKeyUtil.keyOf(url)}.temp"
                        val inputStream = body.byteStream()
                        out = FileOutputStream(tempFilePath)
                        val buffer = ByteArray(2048)
                        var len: Int
                        // The body being read is the one the interceptor replaced, so each
                        // 2048-byte chunk read here drives progress reports.
                        while (inputStream.read(buffer).also { len = it } != -1) {
                            out.write(buffer, 0, len)
                        }
                        out.flush()
                        // Any old target is removed first, and the temp file is then renamed
                        // within the same directory to the target's name.
                        if (file.exists()) {
                            file.delete()
                        }
                        FileUtils.rename(tempFilePath, file.name)
                    } else {
                        withContext(Dispatchers.Main) { listener?.onError() }
                        return@withContext
                    }
                }
                // This is reached only when the use block ends without an early return.
                withContext(Dispatchers.Main) { listener?.onComplete() }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including a failed connection or a failed write, ends in onError
                // on Main.
                withContext(Dispatchers.Main) { listener?.onError() }
            } finally {
                // The output stream is closed here rather than by use, so it is also released on
                // error paths.
                out?.close()
            }
        }
    }

    /**
     * 闪屏图片文件存放路径。
     */
    fun getSplashImageFile(): File {
        return File(BaseApplication.getBaseApp().getExternalFilesDir("imgs"), "/splash_img.png")
    }

    /**
     * 升级包下载存放路径，优先 externalFilesDir/apk，失败时落到 databasePath。
     */
    fun getUpgradeApkFile(): File {
        return try {
            val file = File(BaseApplication.getBaseApp().getExternalFilesDir("apk"), "/upgrade.apk")
            // When the external directory is missing and mkdirs fails, or when any step throws,
            // the same file name is placed under the database path instead.
            if (!file.parentFile.exists()) {
                val dir = file.parentFile.mkdirs()
                if (!dir)  File(BaseApplication.getBaseApp().getDatabasePath("apk"), "/upgrade.apk")
                else file
            }else{
                file
            }
        } catch (e: Exception) {
            File(BaseApplication.getBaseApp().getDatabasePath("apk"), "/upgrade.apk")
        }
    }

    /**
     * 拦截器，用 ProgressResponseBody 包装响应体，把底层进度转发到 ProgressCallbackAdapter。
     */
    private class ProgressInterceptor(private val adapter: ProgressCallbackAdapter) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val originalResponse = chain.proceed(request)
            // The original body is handed to the wrapper, so the wrapper's stream is what the
            // download loop consumes.
            return originalResponse.newBuilder()
                .body(ProgressResponseBody(originalResponse.body, adapter))
                .build()
        }
    }

    /**
     * 进度回调封装：只转发进度回调，其余回调为空实现。
     */
    private class ProgressCallbackAdapter(private val listener: ProgressListener?) : ProgressListener {
        /**
         * This is left empty because executeDownload calls onStart, onComplete and onError on the
         * real listener directly.
         */
        override fun onStart(client: OkHttpClient) {

        }

        override fun onProgress(bytesRead: Long, contentLength: Long, progress: Int) {
            // This runs on whichever thread reads the body, which is the IO dispatcher during
            // downloads.
            listener?.onProgress(bytesRead, contentLength, progress)
        }
        override fun onComplete() {

        }

        override fun onError() {

        }

    }
}
