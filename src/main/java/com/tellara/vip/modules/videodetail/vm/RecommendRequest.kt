package com.tellara.vip.modules.videodetail.vm

import coroutine.DispatcherProvider
import kotlinx.coroutines.CoroutineScope

// Loads the recommended videos for the given request parameters.
internal class RecommendRequest(private val map: Map<String, String>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return DispatcherProvider.vipApi().getVideoPrefer(map)
    }
}
