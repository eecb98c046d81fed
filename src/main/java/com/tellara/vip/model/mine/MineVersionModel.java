package com.tellara.vip.model.mine;

/**
 * 版本信息
 *
 */

public final class MineVersionModel {
}
