/*
 * Runs the view model's video detail initialisation as a suspend function of a coroutine scope,
 * ignoring the scope.
 */
package com.tellara.vip.modules.videodetail.vm

import kotlinx.coroutines.CoroutineScope

internal class InitVideoDataContinuation(private val vm: VideoDetailVm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.initVideoDetailData()
    }
}
