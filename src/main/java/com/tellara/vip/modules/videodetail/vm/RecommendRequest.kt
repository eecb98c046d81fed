/*
 * Wraps the recommendation call as a suspend function of a coroutine scope, so it can be passed
 * wherever such a block is expected.
 */
package com.tellara.vip.modules.videodetail.vm

import coroutine.DispatcherProvider
import com.tellara.vip.model.common.BaseResponse
import com.tellara.vip.model.videodetailnormal.VideoRecommendDataModel
import kotlinx.coroutines.CoroutineScope

// Loads the recommended videos for the given request parameters.
internal class RecommendRequest(private val map: Map<String, String>) : suspend (CoroutineScope) -> BaseResponse<List<VideoRecommendDataModel>?> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<List<VideoRecommendDataModel>?> {
        // The scope is unused, the parameter map goes to the API unchanged, and the response is
        // returned as is.
        return DispatcherProvider.vipApi().getVideoPrefer(map)
    }
}
