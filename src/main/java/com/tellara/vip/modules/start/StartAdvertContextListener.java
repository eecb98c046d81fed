/*
 * Listener registered by StartAdvertBaseActivity's constructor; when the context becomes available
 * it calls inject(), which injects only on its first call.
 */
package com.tellara.vip.modules.start;

import android.content.Context;

 class StartAdvertContextListener implements androidx.activity.contextaware.OnContextAvailableListener
 {
     final StartAdvertBaseActivity activity;

       StartAdvertContextListener(StartAdvertBaseActivity activity) {
             this.activity = activity;
         }

         @Override
         public void onContextAvailable(Context context)
         {
             this.activity.inject();
         }
 }
