package app.media

import Z3.H_2
import Z3.y_2
import com.tellara.vip.model.common.BaseResponse
import kotlinx.coroutines.withContext

object HttpUtils {


    /**
     * 执行网络请求
     */
    suspend fun <T> requestHttpNoCallback(
        block: suspend y_2.() -> BaseResponse<T>
    ): BaseResponse<T> {
        return try {
            withContext(H_2.b()) {
                block()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            BaseResponse<T>(-1, e.message ?: "", data = null)
        }
    }
}
