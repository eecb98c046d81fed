package com.tellara.vip.model.history

/**
 * 播放记录的数据模型
 *
 * vod_id: 视频ID
 * vod_name: 视频标题名称
 * last_play_time: 上次播放时间
 * vod_pic: 视频封面
 * video_section_name: 视频选集名称
 * video_section_index: 视频选集下标
 */
data class HistoryEntity(
    val vod_id: Int = 0,
    val vod_name: String = "暂无记录",
    var last_play_time: Long = 0L,
    var watch_time: Long = 0L,
    var total_time: Long = 0L,
    val vod_pic: String = "",
    var video_section_name: String = "",
    var video_section_index: Int = 0,
    var player_code: String = "",
    var create_time: Long = 0L
)
