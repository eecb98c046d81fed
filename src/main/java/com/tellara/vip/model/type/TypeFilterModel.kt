package com.tellara.vip.model.type

/**
 * 筛选模型
 * typeFileHeaderColumnModel 头部标题
 * typeFilterDataModel 内容模型
 * */
data class TypeFilterModel(
    val typeFileHeaderColumnModel: TypeFilterHeaderColumnModel,
    val typeFilterDataModel: List<TypeFilterDataModel>
)
