package events

import com.tellara.vip.model.common.UserInfoModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 登录 / 退出登录事件。
 */
object LoginEvents {
    // tryEmit never waits: a subscriber that lags (or a page's collector that was never cancelled) must not make
    // the event get lost for the others, so the oldest buffered event gives way
    private val login = MutableSharedFlow<UserInfoModel>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val logout = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @JvmStatic
    fun loginFlow(): SharedFlow<UserInfoModel> = login.asSharedFlow()

    @JvmStatic
    fun logoutFlow(): SharedFlow<Unit> = logout.asSharedFlow()

    /** 登录成功后发出 */
    @JvmStatic
    fun postLogin(user: UserInfoModel) {
        login.tryEmit(user)
    }

    /** 退出登录（或登录失效）后发出 */
    @JvmStatic
    fun postLogout() {
        logout.tryEmit(Unit)
    }

    @JvmStatic
    fun flow(): SharedFlow<UserInfoModel> = loginFlow()

    @JvmStatic
    fun loginState(): SharedFlow<UserInfoModel> = loginFlow()

    @JvmStatic
    fun unloginState(): SharedFlow<Unit> = logoutFlow()

    @JvmStatic
    fun logoutRemote() = postLogout()

    @JvmStatic
    fun logout() = postLogout()
}
