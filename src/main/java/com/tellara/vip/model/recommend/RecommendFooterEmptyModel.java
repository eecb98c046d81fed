package com.tellara.vip.model.recommend;

/**
 * 推荐列表的空数据状态
 *
 */

public final class RecommendFooterEmptyModel {
}
