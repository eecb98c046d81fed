/*
 * Holds one video list entry; only no_content_permission can change after construction, and every
 * field defaults to empty, zero or false.
 */
package com.tellara.vip.model.type

data class TypeVideoListModel(
    val vod_id: Int = 0,
    val vod_name: String = "",
    val vod_pic: String = "",
    val vod_score: String = "",
    val vod_type_id: Int = 0,
    val vod_type_id1: Int = 0,
    val vod_en: String = "",
    val vod_time_add:String = "",
    val vod_remarks: String = "",

    var no_content_permission: Boolean = false,
)
