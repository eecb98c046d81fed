/*
 * Pairs a name and index with a Float value, all mutable and defaulting to empty or zero.
 */
package com.tellara.vip.model.videodetailnormal

data class VideoRateModel(//视频倍速
    var name: String = "",
    var index: Int = 0,
    var value: Float = 0f,
)
