/*
 * Holds one advert's fields; each one defaults to an empty string or zero.
 */
package com.tellara.vip.model.common

data class AdvertModel(
    val content: String = "",
    val id: Int = 0,
    val name: String = "",
    val req_content: String = "",
    val req_type: Int = 0,
    val skip_time: Int = 0,
    val time: Int = 0
)
