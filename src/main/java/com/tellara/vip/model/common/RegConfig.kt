/*
 * Holds one registration status string, which is "0" when no value is passed.
 */
package com.tellara.vip.model.common

data class RegConfig(
    val active_reg_status: String = "0",
)
