package com.tellara.vip.model.searchcontent;

/**
 * 搜索结果模块（占位符）
 */
public final class SearchContentFooterModel {
}
