package com.tellara.vip.modules.main;

import android.content.Context;

class MainContextListener implements c.b_2 {
    final MainBaseActivity activity;

    MainContextListener(MainBaseActivity activity_) {
        activity = activity_;
    }

    @Override
    public void a(Context context) {
        activity.injectActivity();
    }
}
