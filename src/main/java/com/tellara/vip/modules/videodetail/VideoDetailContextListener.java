/*
 * Listener holding a VideoDetailBaseActivity; when the activity's context becomes available, it
 * calls that activity's inject() method to run dependency injection.
 */
package com.tellara.vip.modules.videodetail;

import android.content.Context;

 class VideoDetailContextListener implements androidx.activity.contextaware.OnContextAvailableListener
 {
       final VideoDetailBaseActivity activity;

          VideoDetailContextListener(VideoDetailBaseActivity activity) {
              this.activity = activity;
          }

          @Override
          public void onContextAvailable(Context context)
          {
                      this.activity.inject();
          }
 }
