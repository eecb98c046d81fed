package com.tellara.vip.model.mine;

/**
 * 更多线路
 *
 */

public final class MineMoreLineModel {
}
