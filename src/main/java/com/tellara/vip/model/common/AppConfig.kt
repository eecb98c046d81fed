/*
 * Carries a single download URL string, which is empty unless a value is given.
 */
package com.tellara.vip.model.common

data class AppConfig(
    val download_url: String = ""
)
