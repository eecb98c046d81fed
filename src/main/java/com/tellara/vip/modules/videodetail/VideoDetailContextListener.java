package com.tellara.vip.modules.videodetail;

import android.content.Context;

 class VideoDetailContextListener implements c.b_2
 {
       final VideoDetailBaseActivity activity;

          VideoDetailContextListener(VideoDetailBaseActivity activity) {
              this.activity = activity;
          }

          @Override
          public void a(Context context)
          {
                      this.activity.inject();
          }
 }
