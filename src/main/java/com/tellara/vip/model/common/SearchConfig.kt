/*
 * Holds a single search type string that stays empty unless one is passed.
 */
package com.tellara.vip.model.common

data class SearchConfig(
    val type: String = ""
)
