/*
 * Carries seven payment setting strings, each empty by default; an unset value reads as an empty
 * string, not null.
 */
package com.tellara.vip.model.common

data class PayConfig(
    val card_url: String = "",
    val money_name: String = "",
    val money_unit: String = "",
    val pay_card_type: String = "",
    val pay_list: String = "",
    val pay_platform: String = "",
    val pay_type: String = ""
)
