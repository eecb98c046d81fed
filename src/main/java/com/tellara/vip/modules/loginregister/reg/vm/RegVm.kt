/*
 * Registration with an activation code. register sends the account, password and code, and on
 * success toasts, then logs in with the same credentials through LoginVm.loginRequest.
 */
package com.tellara.vip.modules.loginregister.reg.vm

import androidx.lifecycle.viewModelScope
import app.api.DispatcherProvider
import app.media.HttpUtils
import app.util2.AppUtils
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.modules.loginregister.login.vm.LoginVm
import kotlinx.coroutines.launch

/**
 * 注册新用户（激活码）：注册成功后用同一账号登录，登录事件关闭弹窗
 */
class RegVm : BaseViewModel() {

    fun register(account: String, password: String, activeCode: String) {
        viewModelScope.launch {
            val response = HttpUtils.requestHttpNoCallback {
                DispatcherProvider.api().regUsername(account, password, activeCode)
            }
            // On failure the server msg is toasted and no login is attempted.
            if (!response.isSuccess()) {
                AppUtils.showToast(response.msg)
                return@launch
            }
            AppUtils.showToast("注册成功")
            LoginVm.loginRequest(account, password)
        }
    }
}
