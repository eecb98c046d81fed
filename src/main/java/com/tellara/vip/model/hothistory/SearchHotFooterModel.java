package com.tellara.vip.model.hothistory;

/**
 * 热门搜索的Footer
 *
 */

public final class SearchHotFooterModel {}
