package com.tellara.vip.model.type

/**
 * 筛选内容已被选择模型
 * name 类型名称
 * value 类型值
 * */
data class TypeFilterSelectedModel(
    val name: String,
    val value: String,
)
