/*
 * Declares one callback that performs dependency injection into a VideoDetailActivity.
 */
package com.tellara.vip.modules.videodetail;

public interface VideoDetailInjector
{
      void injectVideoDetail(VideoDetailActivity activity);
}
