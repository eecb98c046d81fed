package events

import com.tellara.vip.model.common.UserInfoModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 登录 / 退出登录事件。
 */
object LoginEvents {
    private val login = MutableSharedFlow<UserInfoModel>(extraBufferCapacity = 1)
    private val logout = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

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
