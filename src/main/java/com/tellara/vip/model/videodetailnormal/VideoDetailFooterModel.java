/*
 * Empty final class whose instances hold no state and have no behaviour.
 */
package com.tellara.vip.model.videodetailnormal;

public final class VideoDetailFooterModel {
}
