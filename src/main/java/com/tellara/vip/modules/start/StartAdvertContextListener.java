package com.tellara.vip.modules.start;

import android.content.Context;

 class StartAdvertContextListener implements c.b_2
 {
     final StartAdvertBaseActivity activity;

       StartAdvertContextListener(StartAdvertBaseActivity activity) {
             this.activity = activity;
         }

         @Override
         public void a(Context context)
         {
             this.activity.inject();
         }
 }
