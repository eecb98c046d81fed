/*
 * Search screen state. search starts a paged query for one keyword after cancelling the earlier
 * job, and loadMore fetches the next page while hasMore is set and no request runs.
 * isRestartSearch picks the keyword or initials endpoint for every page of that query. Hot
 * keywords come from the server and history from MMKV, and clearSearch returns the screen to them.
 * Results and screen changes are posted to LiveData fields the page observes.
 */
package com.tellara.vip.modules.search.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.DispatcherProvider
import app.media.HttpUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.model.common.BaseResponse
import com.tellara.vip.model.hothistory.SearchHistoryAndHotModel
import com.tellara.vip.model.searchcontent.SearchContentVideoDataModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * 搜索页：键盘输入的首字母/拼音搜索(search_en)、热搜/历史关键字搜索(search_key)、分页、热搜与搜索历史
 */
class SearchViewModel : BaseViewModel() {
    /** 第一页结果 */
    val searchResult = MutableLiveData<List<SearchContentVideoDataModel>>()
    /** 开始加载下一页（显示加载行） */
    val loadMore = MutableLiveData<Boolean>()
    /** 下一页结果 */
    val moreResult = MutableLiveData<List<SearchContentVideoDataModel>>()
    /** 清空输入后重新显示热搜和历史 */
    val showHotHistory = MutableLiveData<Boolean>()
    val focusResult = MutableLiveData<Boolean>()
    val historyAndHot = MutableLiveData<SearchHistoryAndHotModel>()
    val focusHistory = MutableLiveData<Boolean>()
    val backToKeyboard = MutableLiveData<Boolean>()
    private val restartSearch = MutableLiveData<Boolean>()

    /**
     * Both first-page and next-page loads are stored here, so a new search or clearSearch also
     * cancels a page load still in flight.
     */
    private var searchJob: Job? = null
    private var query = ""
    private var isRestartSearch = false
    /**
     * page is the last page loaded successfully, hasMore means the last load returned a full page,
     * and loading blocks overlapping loads.
     */
    private var page = 1
    private var hasMore = false
    private var loading = false

    /**
     * These accessors return the LiveData fields above under the names the page uses, the same
     * objects and not copies.
     */
    fun keyboardEdgeEvent() = focusHistory

    fun focusResultEvent() = focusResult

    fun restartSearchEvent() = restartSearch

    fun leaveContent() = backToKeyboard

    /** 热搜关键字 + 本地搜索历史 */
    fun loadData() {
        viewModelScope.launch {
            val response = HttpUtils.requestHttpNoCallback { DispatcherProvider.api().getSearchHot() }
            // A failed hot-keyword request still posts the history, with null hot data.
            historyAndHot.value = SearchHistoryAndHotModel(if (response.isSuccess()) response.data else null, readHistory())
        }
    }

    fun search(query: String, isRestartSearch: Boolean) {
        // Cancelling first keeps the old job's results from overwriting the new query's list.
        searchJob?.cancel()
        this.query = query
        this.isRestartSearch = isRestartSearch
        page = 1
        hasMore = false
        // loading is set before the launch, so a loadMore arriving before the first page returns
        // is ignored.
        loading = true
        searchJob = viewModelScope.launch {
            val response = request(1)
            // ensureActive throws if this job was cancelled while the request ran, so a superseded
            // search never writes its flags or results.
            ensureActive()
            loading = false
            val list = if (response.isSuccess()) response.data.orEmpty() else emptyList()
            // Only a full page counts as a sign that more exist. With PAGE_SIZE 30, a 30-item page
            // allows loadMore, while a 29-item page ends paging.
            hasMore = list.size >= PAGE_SIZE
            searchResult.value = list
        }
    }

    fun loadMore() {
        // Ignored while any request runs or after a short page, so repeated scroll triggers send
        // one request at a time.
        if (loading || !hasMore) return
        loading = true
        loadMore.value = true
        val next = page + 1
        searchJob = viewModelScope.launch {
            val response = request(next)
            ensureActive()
            loading = false
            val list = if (response.isSuccess()) response.data.orEmpty() else emptyList()
            // A failed page leaves page unchanged and, with an empty list, sets hasMore to false,
            // which ends paging for this query until the next search.
            if (response.isSuccess()) page = next
            hasMore = list.size >= PAGE_SIZE
            moreResult.value = list
        }
    }

    /**
     * Resets paging without a new request and keeps the cached hot keywords. It rereads only the
     * history, which may have grown since loadData.
     */
    fun clearSearch() {
        searchJob?.cancel()
        query = ""
        page = 1
        hasMore = false
        loading = false
        showHotHistory.value = true
        historyAndHot.value = SearchHistoryAndHotModel(historyAndHot.value?.searchHotModel, readHistory())
    }

    private suspend fun request(pg: Int): BaseResponse<List<SearchContentVideoDataModel>> {
        // wd carries the current query and pg the 1-based page number, so the second page sends
        // pg=2.
        val params = mapOf("wd" to query, "pg" to pg.toString())
        return HttpUtils.requestHttpNoCallback {
            if (isRestartSearch) DispatcherProvider.api().searchKey(params)
            else DispatcherProvider.api().searchEnglish(params)
        }
    }

    /** 搜索历史：打开结果时由 SearchItemClickListener 写入 */
    private fun readHistory(): List<String> {
        // History is a JSON string array under search_history. A missing key reads as an empty
        // array, and a stored JSON null also yields an empty list.
        val raw = MMKV.defaultMMKV().getString("search_history", "[]")
        return Gson().fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
