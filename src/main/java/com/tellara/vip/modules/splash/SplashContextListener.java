package com.tellara.vip.modules.splash;

import android.content.Context;

class SplashContextListener implements c.b_2
{
      final SplashBaseActivity activity;

        SplashContextListener(SplashBaseActivity activity) {
            this.activity = activity;
        }

         @Override
         public void a(Context context)
        {
            this.activity.inject();
        }
}
