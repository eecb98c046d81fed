/*
 * Loads a category's video list page by page, keeping the category id, page number and filter
 * choices as shared state. init seeds each filter with "全部" and publishes the first page through
 * refreshData. selectedFilter restarts at page one and publishes through videoData, while loadMore
 * advances the page and publishes only the new items through loadMoreData. All three fetch through
 * initVideoData, which builds the request from the current tid, page and filters. applyPermission
 * then stamps the response's permission flag on every item.
 */
package com.tellara.vip.modules.type.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.model.common.BaseResponse
import com.tellara.vip.model.main.model.TypeExtendX
import com.tellara.vip.model.type.TypeFilterDataModel
import com.tellara.vip.model.type.TypeRefreshModel
import com.tellara.vip.model.type.TypeVideoListModel
import kotlinx.coroutines.launch
import app.media.HttpUtils
import remote.DispatcherProvider

class TypeVm : BaseViewModel() {

    private var tid: Int = 0
    private var page: Int = 1
    /**
     * Set after each successful fetch to whether that page held at least 30 items; loadMore
     * returns early while it is false.
     */
    var hasMore: Boolean = false
    var total: Int = 0

    /** 筛选状态 map */
    val filters = mutableMapOf<String, String>()

    val refreshData = MutableLiveData<TypeRefreshModel>()
    val videoData = MutableLiveData<List<TypeVideoListModel>>()
    val loadMoreData = MutableLiveData<List<TypeVideoListModel>>()
    val filterLoading = MutableLiveData<Boolean>()
    val loadingMore = MutableLiveData<Boolean>()

    private var typeExtend: TypeExtendX = TypeExtendX()

    fun getExtend(): TypeExtendX = typeExtend

    /** 初始化：填充默认筛选并首次加载 */
    fun init(@Suppress("UNUSED_PARAMETER") siteKey: Int, mCid: Int, extend: TypeExtendX?) {
        tid = mCid
        if (extend != null) typeExtend = extend

        filters["class"] = "全部"
        filters["area"] = "全部"
        filters["lang"] = "全部"
        filters["year"] = "全部"

        viewModelScope.launch {
            uiState.loading.postValue(null)
            val response = initVideoData()
            if (response.isSuccess && response.data != null) {
                val body = response.data!!
                applyPermission(response, body)
                // A page of 30 or more rows is taken to mean another page may follow: 30 rows sets
                // hasMore true, while 29 sets it false.
                hasMore = body.size >= 30
                refreshData.value = TypeRefreshModel(typeExtend, body)
            } else {
                uiState.error.value = "加载失败"
            }
        }
    }

    /** 筛选项变化 */
    fun selectedFilter(item: TypeFilterDataModel) {
        // Resetting to page one makes the new filter result replace the list instead of continuing
        // the old paging.
        page = 1
        filters[item.filterName] = item.filterValue
        filterLoading.value = true
        viewModelScope.launch {
            uiState.loading.postValue(null)
            val response = initVideoData()
            if (response.isSuccess && response.data != null) {
                hasMore = response.data!!.size >= 30
                videoData.value = applyPermission(response, response.data)
            } else {
                uiState.error.value = "加载失败"
            }
        }
    }

    /** 加载更多 */
    fun loadMore() {
        // A call made while a request is in flight, or after the last page, returns without
        // changing page.
        if (loadingMore.value == true || !hasMore) return
        loadingMore.value = true
        // page is advanced before the request so that initVideoData sends the next page number;
        // the failure branch below undoes it.
        page++
        viewModelScope.launch {
            val response = initVideoData()
            if (response.isSuccess && response.data != null) {
                val data = applyPermission(response, response.data!!)
                hasMore = data.size >= 30
                loadingMore.value = false
                loadMoreData.value = data
            }
            if (!response.isSuccess || response.data == null) {
                // 失败时允许重新加载这一页
                page--
                loadingMore.value = false
            }
        }
    }

    fun applyPermission(
        response: BaseResponse<List<TypeVideoListModel>>,
        videoData: List<TypeVideoListModel>,
    ): List<TypeVideoListModel> {
        val permission = response.no_content_permission
        // Changes the passed items in place and returns the same list, so callers can use either
        // the argument or the result.
        videoData.forEach { it.no_content_permission = permission }
        return videoData
    }

    private suspend fun initVideoData(): BaseResponse<List<TypeVideoListModel>> {
        // LinkedHashMap keeps tid and pg first, followed by the filters in their insertion order.
        val params = LinkedHashMap<String, String>()
        params["tid"] = tid.toString()
        params["pg"] = page.toString()
        for ((key, value) in filters) {
            // "全部" means no restriction and is sent as an empty value, but the key is still
            // included, so every seeded filter key appears in the request.
            if (value == "全部") {
                params[key] = ""
            } else {
                params[key] = value
            }
        }
        return HttpUtils.requestHttpNoCallback { DispatcherProvider.api().getVideoList(params) }
    }
}
