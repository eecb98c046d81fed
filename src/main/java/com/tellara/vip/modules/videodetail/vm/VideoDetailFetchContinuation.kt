/*
 * Wraps the video detail request as a suspend function of a coroutine scope. The scope is unused,
 * and the API response, whose data may be null, is returned unchanged.
 */
package com.tellara.vip.modules.videodetail.vm

import coroutine.DispatcherProvider
import com.tellara.vip.model.common.BaseResponse
import com.tellara.vip.model.videodetailnormal.VideoDetailDataModel
import kotlinx.coroutines.CoroutineScope

internal class VideoDetailFetchContinuation(private val params: Map<String, String>) : suspend (CoroutineScope) -> BaseResponse<VideoDetailDataModel?> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<VideoDetailDataModel?> {
        return DispatcherProvider.vipApi().getVideoDetail(params)
    }
}
