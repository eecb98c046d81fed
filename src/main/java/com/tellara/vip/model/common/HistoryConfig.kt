package com.tellara.vip.model.common

/**
 * @Description: 观看历史配置
 */
data class HistoryConfig(
    val type: String = ""
)
