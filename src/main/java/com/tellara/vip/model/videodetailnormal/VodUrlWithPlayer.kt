/*
 * Holds a URL, request and parse options as strings, plus a list of sections; only index and
 * source can be reassigned after construction.
 */
package com.tellara.vip.model.videodetailnormal

data class VodUrlWithPlayer(
    var index: Int = 0,
    val code: String = "",
    val extra_parse_api: String = "",
    val headers: String = "",
    val link_features: String = "",
    val name: String = "",
    val parse_after_config_enable: String = "",
    val parse_after_config_features: String = "",
    val parse_after_config_headers: String = "",
    val parse_after_config_user_agent: String = "",
    val parse_api: String = "",
    val subtitle_field: String = "",
    val un_link_features: String = "",
    val url: String = "",
    val user_agent: String = "",
    var source: List<SectionSource> = ArrayList()
)
