package com.tellara.vip.model.videodetailnormal;

/**
 * 视频区域
 */
public final class VideoPlayerModel {

}
