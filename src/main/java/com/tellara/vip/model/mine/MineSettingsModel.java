package com.tellara.vip.model.mine;

/**
 * 功能设置
 *
 */

public final class MineSettingsModel {
}
