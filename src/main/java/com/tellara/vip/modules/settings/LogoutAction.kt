/*
 * Logs out in order: awaits the server logout request, clears the session store and both cached
 * login entries, calls SessionRepository.logoutRemote, then hides loading and shows a toast.
 */
package com.tellara.vip.modules.settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import account.SessionRepository
import com.tencent.mmkv.MMKV
import app.media.HttpUtils
import remote.DispatcherProvider
import session.SessionStore
import kotlinx.coroutines.launch
import app.util2.AppUtils

class LogoutAction {

    suspend operator fun invoke() {

        // The response is not checked; local clearing runs once the call returns.
        HttpUtils.requestHttpNoCallback { DispatcherProvider.api().logout() }

        SessionStore.instance.clear()
        MMKV.defaultMMKV().remove("last_user_info")
        MMKV.defaultMMKV().remove("last_login_token")

        SessionRepository.logoutRemote()

        AppUtils.dismissLoading()
        AppUtils.showToast("退出登录成功")
    }

    /** 在页面的 lifecycleScope 中执行退出 */
    fun launchIn(owner: LifecycleOwner) = owner.lifecycleScope.launch { invoke() }
}
