/*
 * Holds contact link, prefix and text strings, each empty by default.
 */
package com.tellara.vip.model.common

data class ContactConfig(
    val link: String = "",
    val prefix: String = "",
    val text: String = ""
)
