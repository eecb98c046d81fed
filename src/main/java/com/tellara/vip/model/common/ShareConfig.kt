/*
 * Groups six sharing setting strings, each defaulting to empty, so an unset value reads as an
 * empty string, not null.
 */
package com.tellara.vip.model.common

data class ShareConfig(
    val app_invite_code_show: String = "",
    val app_share_img: String = "",
    val download_url: String = "",
    val share_link_content: String = "",
    val video_share_mode: String = "",
    val video_url_template: String = ""
)
