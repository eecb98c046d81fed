package com.tellara.vip.model.recommend

/**
 * 推荐页面底部相关icon
 */
data class RecommendFooterModel(
    var indexRecommend: IndexRecommendModel
)
