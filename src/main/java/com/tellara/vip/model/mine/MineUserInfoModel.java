package com.tellara.vip.model.mine;

/**
 *用户信息
 *
 */

public final class MineUserInfoModel {
}
