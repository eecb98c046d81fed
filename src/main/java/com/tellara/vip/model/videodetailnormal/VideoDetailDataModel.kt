/*
 * Holds one video's detail payload (comment count, collect flag, permissions, watch history, video
 * info), with defaults for every field so an empty instance can be built.
 */
package com.tellara.vip.model.videodetailnormal

import com.tellara.vip.model.history.HistoryEntity

data class VideoDetailDataModel(
    val comment_count: Int = 0,
    var is_collect: Int = 0,
    val permission_info: PermissionInfo = PermissionInfo(),
    val vod_history: HistoryEntity = HistoryEntity(),
    val vod_info: VodInfo = VodInfo()
) {
    // 收藏状态的方法形式（右侧操作按钮调用）
    @JvmName("isCollectValue")
    fun is_collect(): Int = is_collect

    /**
     * JvmName avoids a JVM signature clash, since the is_collect property's own setter already
     * compiles to set_collect.
     */
    @JvmName("setCollectValue")
    fun set_collect(value: Int) {
        is_collect = value
    }
}
