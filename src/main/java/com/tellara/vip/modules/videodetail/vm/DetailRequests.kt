/*
 * Shorter names for the two detail-page request continuation types.
 */
package com.tellara.vip.modules.videodetail.vm

/** 详情页的请求：video_detail 与 vod_heat_add */
internal typealias DetailRequest = VideoDetailFetchContinuation
internal typealias StatusRequest = VideoHeatAddContinuation
