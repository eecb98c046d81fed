/*
 * Wraps one reassignable VideoDetailVm reference, which has no default, so every instance must be
 * given one.
 */
package com.tellara.vip.model.videodetailnormal

import com.tellara.vip.modules.videodetail.vm.VideoDetailVm

data class VideoDetailOverviewModel(
    var videoDetailVm: VideoDetailVm
)
