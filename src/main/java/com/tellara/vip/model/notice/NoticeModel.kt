package com.tellara.vip.model.notice

/**
 * 公告 model
 */
data class NoticeModel(
        val id : Int = 0,
        val title : String = "",
        val intro :String = "",
        val create_time : String = "",
        val is_top : Int = 0,
        val content :String = "",
        val content_empty : Int = 0
)
