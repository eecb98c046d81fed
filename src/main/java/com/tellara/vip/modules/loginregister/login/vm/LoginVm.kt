/*
 * Account/password login. login launches loginRequest in viewModelScope. loginRequest lives in the
 * companion object and is also called by RegVm after a registration succeeds.
 */
package com.tellara.vip.modules.loginregister.login.vm

import androidx.lifecycle.viewModelScope
import app.api.DispatcherProvider
import app.config.UserSession
import app.media.HttpUtils
import app.util2.AppUtils
import com.tellara.vip.lib.base.BaseViewModel
import events.LoginEvents
import kotlinx.coroutines.launch

/**
 * 账号密码登录
 */
class LoginVm : BaseViewModel() {

    fun login(account: String, password: String) {
        viewModelScope.launch { loginRequest(account, password) }
    }

    companion object {
        /** POST login：成功时保存用户和 token 并发出登录事件（登录弹窗随之关闭），失败时提示服务端的 msg */
        suspend fun loginRequest(account: String, password: String): Boolean {
            val response = HttpUtils.requestHttpNoCallback { DispatcherProvider.api().login(account, password) }
            val user = response.data
            // A success flag without user data counts as a failure: the server msg is toasted, and
            // nothing is saved or posted.
            if (!response.isSuccess() || user == null) {
                AppUtils.showToast(response.msg)
                return false
            }
            UserSession.save(user)
            LoginEvents.postLogin(user)
            return true
        }
    }
}
