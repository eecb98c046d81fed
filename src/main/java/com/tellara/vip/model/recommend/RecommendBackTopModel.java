package com.tellara.vip.model.recommend;

/**
 * 置顶键
 *
 */

public final class RecommendBackTopModel {
}
