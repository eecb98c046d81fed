package com.tellara.vip.modules.videodetail.vm

import coroutine.DispatcherProvider
import kotlinx.coroutines.CoroutineScope

internal class VideoDetailFetchContinuation(private val params: Map<String, String>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return DispatcherProvider.vipApi().getVideoDetail(params)
    }
}
