package com.tellara.vip.model.videodetailnormal;

/**
 * 视频区域
 * 视频简介类
 */
public final class VideoPlayerRightDescModel {
}
