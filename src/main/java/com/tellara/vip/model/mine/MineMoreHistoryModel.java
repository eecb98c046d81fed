package com.tellara.vip.model.mine;

/**
 * 更多历史记录
 *
 */

public final class MineMoreHistoryModel {
}
