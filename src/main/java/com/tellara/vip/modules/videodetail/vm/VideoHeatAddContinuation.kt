/*
 * Wraps the addVodHeat API call as a suspend function of a coroutine scope, passing the parameters
 * through and returning the string response unchanged.
 */
package com.tellara.vip.modules.videodetail.vm

import coroutine.DispatcherProvider
import com.tellara.vip.model.common.BaseResponse
import kotlinx.coroutines.CoroutineScope

internal class VideoHeatAddContinuation(private val params: Map<String, String>) : suspend (CoroutineScope) -> BaseResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse<String> {
        return DispatcherProvider.vipApi().addVodHeat(params)
    }
}
