package com.tellara.vip.model.recommend

/**
 * 推荐首页
 */
data class IndexRecommendModel(
    val has_more : Boolean = false,/*是否有更多*/
    val id : Int = 0,
    val more_req_type : Int = 0,
    val more_text : String = "",
    val name : String = "",
    val type_id : Int = 0,/*栏目id*/
    val vlist: List<IndexRecommendVideoModel>
)
