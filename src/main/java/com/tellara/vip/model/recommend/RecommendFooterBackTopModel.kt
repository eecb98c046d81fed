package com.tellara.vip.model.recommend

/**
 *返回顶部
 */
data class RecommendFooterBackTopModel(
    var indexRecommend: IndexRecommendModel
)
