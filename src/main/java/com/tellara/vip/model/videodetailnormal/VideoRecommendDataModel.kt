/*
 * Holds one recommended video entry as read-only values, each defaulting to zero or an empty
 * string.
 */
package com.tellara.vip.model.videodetailnormal

data class VideoRecommendDataModel(
    val vod_id: Int = 0,
    val vod_name: String = "",
    val vod_pic: String = "",
    val vod_score: String = "",
    val type_id: Int = 0,
    val vod_en: String = "",
    val vod_time_add: String = "",
    val vod_remarks: String = "",
)
