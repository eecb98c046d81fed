/*
 * initData checks the stored session against the user-info endpoint, wiping local login state if
 * it is rejected, and in parallel loads the three newest history entries; refreshHistory repeats
 * only that load. Both publish through historyCollection, and neither coroutine waits on the
 * other.
 */
package com.tellara.vip.modules.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coroutine.DispatcherProvider
import app.history.helper.HistoryHelper
import login.LoginHelper
import app.media.HttpUtils
import user.UserManager
import com.tencent.mmkv.MMKV
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.model.mine.MineHistoryCollectionLoadFinishModel
import kotlinx.coroutines.launch

class MineVm : BaseViewModel() {

    /**
     * Gets a new model after every load, failed ones included, so observers always hear back.
     */
    val historyCollection = MutableLiveData<MineHistoryCollectionLoadFinishModel>()
    
    fun initData() {
        viewModelScope.launch {
            val response = HttpUtils.requestHttpNoCallback {
                DispatcherProvider.vipApi().getUserInfo()
            }
            // The request itself failed (no network, timeout): that says nothing of the stored session
            if (response.code == -1) return@launch
            // The stored session is no longer valid: drop the cached login state
            if (!response.isSuccess()) {
                // Memory and both persisted keys are cleared before logout, so none keeps the
                // rejected session.
                UserManager.instance.clear()
                MMKV.defaultMMKV().remove("last_user_info")
                MMKV.defaultMMKV().remove("last_login_token")
                LoginHelper.logout()
            }
        }

        viewModelScope.launch {
            val response = HistoryHelper.listWithLimit(3)
            val model = MineHistoryCollectionLoadFinishModel()
            // On failure the model keeps the historyList it was built with, while refreshHistory
            // sets an empty list.
            if (response.isSuccess()) {
                model.historyList = response.getData() ?: listOf()
            }
            historyCollection.value = model
        }
    }

    fun refreshHistory() {
        viewModelScope.launch {
            val response = HistoryHelper.listWithLimit(3)
            val model = MineHistoryCollectionLoadFinishModel()
            model.historyList = if (!response.isSuccess()) {
                listOf()
            } else {
                response.getData() ?: listOf()
            }
            historyCollection.value = model
        }
    }
    
}
