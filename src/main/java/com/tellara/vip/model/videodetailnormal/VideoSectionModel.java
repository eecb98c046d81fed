package com.tellara.vip.model.videodetailnormal;

/**
 * 选集区域
 * 分集实体
 */
public final class VideoSectionModel {
}
