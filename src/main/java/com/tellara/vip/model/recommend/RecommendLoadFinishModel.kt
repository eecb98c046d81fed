package com.tellara.vip.model.recommend

import com.tellara.vip.model.common.AdvertModel
import com.tellara.vip.model.history.HistoryEntity

/**
 * 推荐页面加载完成model
 */
data class RecommendLoadFinishModel(
        /*广告位model*/
        var advertData: List<AdvertModel> = emptyList(),
        /*电影推荐数据*/
        var indexRecommendData : List<IndexRecommendModel> = emptyList(),
        /*最近播放*/
        var historyEntity: HistoryEntity? = null
)
