package com.tellara.vip.model.type

/**
 * 筛选头部模型
 * headerName 标题
 * */
data class TypeFilterHeaderColumnModel(
    val headerName: String = "",
)
