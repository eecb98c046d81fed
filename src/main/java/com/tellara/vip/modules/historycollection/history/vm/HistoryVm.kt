/*
 * Pages the viewing history through HistoryHelper.list in the same way as the collection list:
 * refreshHistory fills historyList with page 1, loadMore emits each later page on its own in
 * moreHistory, and both share page and hasMore.
 */
package com.tellara.vip.modules.historycollection.history.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.model.history.HistoryEntity
import app.history.helper.HistoryHelper
import kotlinx.coroutines.launch

class HistoryVm : BaseViewModel() {

    val historyList = MutableLiveData<List<HistoryEntity>>()
    val moreHistory = MutableLiveData<List<HistoryEntity>>()

    val loading = MutableLiveData<Boolean>()
    var page = 1
        private set
    var hasMore = false

    /**
     * 初始加载
     */
    fun loadInitial() {
        // Runs whether or not a user is logged in.
        viewModelScope.launch {
            uiState().loading.value = null
            refreshHistory()
        }
    }

    fun loadMore() {
        if (loading.value == true || !hasMore) return
        loading.value = true
        page += 1
        viewModelScope.launch {
            val response = HistoryHelper.list(page)
            val data = response.data
            if (response.isSuccess && data != null) {
                // Later pages judge hasMore by size, 20 or more items, while refreshHistory takes
                // the has_more flag from the response.
                hasMore = data.size >= 20
                loading.value = false
                moreHistory.value = data
            }
            if (!response.isSuccess || data == null) {
                // 失败时去掉"加载中"，允许重新加载这一页
                page -= 1
                loading.value = false
                moreHistory.value = emptyList()
            }
        }
    }

    /**
     * 刷新历史记录
     */
    suspend fun refreshHistory() {
        page = 1
        // Page 1 is asked for directly; page was just reset, so a later loadMore requests page 2.
        val response = HistoryHelper.list(1)
        val data = response.data
        if (response.isSuccess && data != null) {
            hasMore = response.has_more
            historyList.value = data
        } else {
            uiState().toast.value = "加载失败"
        }
    }
}
