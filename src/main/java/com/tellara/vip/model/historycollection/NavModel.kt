/*
 * Holds a type's numeric id and name, which default to 0 and an empty string when not supplied.
 */
package com.tellara.vip.model.historycollection

data class NavModel(
    val type_id: Int = 0,
    val type_name: String = "",
)
