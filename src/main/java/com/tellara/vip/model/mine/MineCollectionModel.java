package com.tellara.vip.model.mine;

/**
 * 我的收藏
 *
 */

public final class MineCollectionModel {
}
