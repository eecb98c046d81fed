package com.tellara.vip.model.hothistory;

/**
 * 历史记录的Footer
 *
 */

public final class SearchHistoryFooterModel {}
