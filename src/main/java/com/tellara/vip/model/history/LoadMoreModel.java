package com.tellara.vip.model.history;

/**
 * 列表加载更多界面的footer
 *
 */

public final class LoadMoreModel {
}
