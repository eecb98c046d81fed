/*
 * Groups five module setting strings, each empty unless a value is passed.
 */
package com.tellara.vip.model.common

data class ModulesConfig(
    val find: String = "",
    val rank: String = "",
    val topic: String = "",
    val vip: String = "",
    val weekday: String = ""
)
