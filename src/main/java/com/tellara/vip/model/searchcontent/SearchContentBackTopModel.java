package com.tellara.vip.model.searchcontent;

/**
 * 搜索结果
 */
public final class SearchContentBackTopModel {
}
