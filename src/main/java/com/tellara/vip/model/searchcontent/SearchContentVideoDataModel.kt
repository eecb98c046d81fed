package com.tellara.vip.model.searchcontent

data class SearchContentVideoDataModel(
    //视频id
    val vod_id: Int = 0,
    //视频名称
    val vod_name: String,
    //视频封面(图片)
    val vod_pic: String,
    //评论分数
    val vod_score: Float,
    //分类id
    val type_id: Int,
    //分类id
    val type_id_1: Int,
    //英文名
    val vod_en: String,
    //视频发表时间
    val vod_time_add: String,
    //视频备注
    val vod_remarks: String,
    //视频上映年份
    val vod_year: String,
    //视频上映地区
    val vod_area: String,
    //视频演员
    val vod_actor: String,
    //视频导演
    val vod_director: String,
    //视频类别
    val vod_class: String,

)
