package com.tellara.vip.model.recommend

import com.tellara.vip.model.common.AdvertModel
import com.tellara.vip.model.history.HistoryEntity

/**
 * 推荐首页line2,对应的model
 */
data class RecommendLine2Model(
        var vlist: List<AdvertModel>,
        var recordVideoData: HistoryEntity
)
