/*
 * Context-available listener that calls the activity's inject() once the context becomes
 * available, so injection runs while the activity is being created.
 */
package com.tellara.vip.modules.splash;

import android.content.Context;

class SplashContextListener implements androidx.activity.contextaware.OnContextAvailableListener
{
      final SplashBaseActivity activity;

        SplashContextListener(SplashBaseActivity activity) {
            this.activity = activity;
        }

         @Override
         public void onContextAvailable(Context context)
        {
            this.activity.inject();
        }
}
