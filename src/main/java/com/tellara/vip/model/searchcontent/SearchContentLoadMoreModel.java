package com.tellara.vip.model.searchcontent;

/**
 * 搜索结果
 * 加载更多的区域模块
 */
public final class SearchContentLoadMoreModel {
}
