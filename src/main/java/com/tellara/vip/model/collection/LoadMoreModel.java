package com.tellara.vip.model.collection;

/**
 * 列表加载更多界面的footer
 *
 */

public final class LoadMoreModel {
}
