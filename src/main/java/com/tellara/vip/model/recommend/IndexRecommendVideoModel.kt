package com.tellara.vip.model.recommend

/**
 * 推荐首页电影model
 */
data class IndexRecommendVideoModel(
    val type_id: Int = 0,/*栏目id*/
    val vod_id: Int = 0,/*电影id*/
    val vod_name: String = "",/*电影名称*/
    val vod_pic:String = "",/*电影图片*/
    val vod_remarks:String = "",/*电影备注*/
    val vod_time_add: String = ""/*电影添加时间*/
)
