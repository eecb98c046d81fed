/*
 * Runs a suspending API call on the IO dispatcher and returns any failure other than cancellation
 * as an error BaseResponse instead of throwing it.
 */
package app.media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import com.tellara.vip.model.common.BaseResponse
import kotlinx.coroutines.withContext

object HttpUtils {


    /**
     * 执行网络请求
     */
    suspend fun <T> requestHttpNoCallback(
        api: suspend CoroutineScope.() -> BaseResponse<T>
    ): BaseResponse<T> {
        return try {
            withContext(Dispatchers.IO) {
                api()
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e   // the caller was cancelled: no error response, it stops
            e.printStackTrace()
            // A failure becomes code -1 with the exception's message, or an empty message if it
            // has none, and null data.
            BaseResponse<T>(-1, e.message ?: "", data = null)
        }
    }
}
