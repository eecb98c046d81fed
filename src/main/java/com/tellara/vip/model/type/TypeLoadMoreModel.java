package com.tellara.vip.model.type;

/**
 * 分类分页筛选数据-加载跟多模块
 */
public final class TypeLoadMoreModel {
}
