/*
 * Holds image settings as strings, each an empty string when not passed.
 */
package com.tellara.vip.model.common

data class ImgConfig(
    val landscape_img_loading_default: String = "",
    val portrait_img_loading_default: String = "",
    val rank_img: String = "",
    val splash_img: String = ""
)
