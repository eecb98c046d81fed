package com.tellara.vip.model.keyboard;

/**
 *
 * 搜索界面的键盘选择
 */

public final class SearchKeyboardSelectorModel {}
