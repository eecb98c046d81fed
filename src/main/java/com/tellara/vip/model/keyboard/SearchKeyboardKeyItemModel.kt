package com.tellara.vip.model.keyboard

/**
 * 搜索键盘按键模型
 */
data class SearchKeyboardKeyItemModel(
    val value: String
)
