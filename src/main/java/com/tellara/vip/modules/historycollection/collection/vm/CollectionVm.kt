/*
 * Pages the user's collection list from the API: refreshCollection puts page 1 in collections, and
 * loadMore puts each later page, on its own, in moreCollections. Both share page and hasMore, so
 * loadMore does nothing until a successful refresh has set hasMore, and a refresh restarts paging
 * at 1.
 */
package com.tellara.vip.modules.historycollection.collection.vm

import app.config.UserSession.isLoggedIn
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.DispatcherProvider.apiService
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.model.collection.CollectionModel
import kotlinx.coroutines.launch
import app.media.HttpUtils.requestHttpNoCallback

class CollectionVm : BaseViewModel() {

    val collections = MutableLiveData<List<CollectionModel>>()
    val moreCollections = MutableLiveData<List<CollectionModel>>()

    val loading = MutableLiveData<Boolean>()
    var page = 1
        private set
    var hasMore = false
    /**
     * 初始加载
     */
    fun loadInitial() {
        // Without a logged-in session nothing is requested and collections keeps its last value.
        if (isLoggedIn()) {
            viewModelScope.launch {
                uiState().loading.value = null
                refreshCollection()
            }
        }
    }

    fun loadMore() {
        // The loading flag blocks a second request while one is in flight, and hasMore stops
        // paging past the last page.
        if (loading.value == true || !hasMore) return
        loading.value = true
        // The page is advanced before the request so the params carry the new number; the failure
        // branch below steps it back.
        page += 1
        viewModelScope.launch {
            val pageSize = 20
            val params = mutableMapOf<String, String>().apply {
                put("pg", "$page")
            }
            val response = requestHttpNoCallback {
                apiService().getVodCollectionList(
                    map = params
                )
            }
            val data = response.data
            if (response.isSuccess && data != null) {
                // A full page means more may follow: 20 items gives true, 19 gives false.
                hasMore = data.size >= pageSize
                loading.value = false
                moreCollections.value = data
            }
            if (!response.isSuccess || data == null) {
                // 失败时去掉"加载中"，允许重新加载这一页
                page -= 1
                loading.value = false
                moreCollections.value = emptyList()
            }
        }
    }

    /**
     * 刷新收藏
     */
    suspend fun refreshCollection() {
        // Resets paging so that a later loadMore asks for page 2.
        page = 1
        val pageSize = 20
        val params = mutableMapOf<String, String>().apply {
            put("pg", "$page")
        }
        val response = requestHttpNoCallback {
            apiService().getVodCollectionList(
                map = params
            )
        }
        val data = response.data
        if (response.isSuccess && data != null) {
            hasMore = data.size >= pageSize
            collections.value = data
        } else {
            uiState().toast.value = "加载失败"
        }
    }
}
