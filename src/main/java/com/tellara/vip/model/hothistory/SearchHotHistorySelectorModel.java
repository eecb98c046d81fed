package com.tellara.vip.model.hothistory;

/**
 *
 * 搜索界面弹出历史记录和热门搜索界面，选择列表row
 *
 */

public final class SearchHotHistorySelectorModel {}
