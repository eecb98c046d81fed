/*
 * Pairs a type's id and name with extra string attributes held in a nested TypeExtendX, which
 * defaults to an all-empty instance.
 */
package com.tellara.vip.model.main.model

data class NavModel(
    val type_id: Int = 0,
    val type_name: String = "",
    val type_extend: TypeExtendX = TypeExtendX(),
)
