/*
 * Groups the app's config sections into one object; each section defaults to its own no-argument
 * instance.
 */
package com.tellara.vip.model.common

/**
 * Every field has a default and a non-null type, so AppConfigModel() needs no arguments.
 */
data class AppConfigModel(
    val contact_config: ContactConfig = ContactConfig(),
    val img_config: ImgConfig = ImgConfig(),
    val modules_config: ModulesConfig = ModulesConfig(),
    val pay_config: PayConfig = PayConfig(),
    val reg_config: RegConfig = RegConfig(),
    val share_config: ShareConfig = ShareConfig(),
    val history_config: HistoryConfig = HistoryConfig(),
    val search_config: SearchConfig = SearchConfig(),
    val app_config: AppConfig = AppConfig()
)
