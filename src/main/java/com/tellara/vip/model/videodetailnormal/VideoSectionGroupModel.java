package com.tellara.vip.model.videodetailnormal;

/**
 * 选集区域
 * 集数标签实体
 */
public final class VideoSectionGroupModel {
}
