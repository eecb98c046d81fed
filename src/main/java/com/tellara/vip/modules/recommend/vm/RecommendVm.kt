/*
 * Loads the recommend screen by starting three requests together (adverts, index videos and the
 * latest history entry) and merging their results into one RecommendLoadFinishModel. Each part is
 * copied only when its response reports success with non-null data, so a failed part leaves that
 * field at its default. The finished model goes to recommendLiveData.
 */
package com.tellara.vip.modules.recommend.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coroutine.DispatcherProvider
import app.history.helper.HistoryHelper
import app.media.HttpUtils
import com.tellara.vip.lib.base.BaseViewModel
import com.tellara.vip.model.recommend.RecommendLoadFinishModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecommendVm : BaseViewModel() {
    
    /**
     * Receives one model per initData call, set even when every request fails.
     */
    val recommendLiveData: MutableLiveData<RecommendLoadFinishModel> = MutableLiveData()
    
    fun initData() {
        viewModelScope.launch {
            loadingLiveData().loadingState.value = null
            // All three async blocks start before the first await, so the requests can overlap;
            // the sequential awaits still wait for the slowest.
            val advertDeferred = async {
                return@async HttpUtils.requestHttpNoCallback {
                    DispatcherProvider.vipApi().getAdverts(2)
                }
            }
            val indexRecmomendDeferred = async {
                return@async HttpUtils.requestHttpNoCallback {
                    DispatcherProvider.vipApi().getIndexVideos()
                }
            }
            val historyDeferred = async {
                return@async HistoryHelper.listWithLimit(1)
            }
            val advertResponse = advertDeferred.await()
            val indexRecommendResponse = indexRecmomendDeferred.await()
            val historyResponse = historyDeferred.await()
            val model = RecommendLoadFinishModel()
            if (advertResponse.isSuccess() && advertResponse.getData() != null) {
                model.advertData = advertResponse.getData()!!
            }
            if (historyResponse.isSuccess() && historyResponse.getData() != null) {
                // Limit 1 returns at most one entry; an empty list leaves historyEntity unset.
                if (historyResponse.getData()!!.isNotEmpty()) {
                    model.historyEntity = historyResponse.getData()!![0]
                }
            }
            if (indexRecommendResponse.isSuccess() && indexRecommendResponse.getData() != null) {
                model.indexRecommendData = indexRecommendResponse.getData()!!
            }
            recommendLiveData.value = model
        }
    }
    
}
