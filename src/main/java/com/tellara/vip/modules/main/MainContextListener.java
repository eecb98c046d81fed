/*
 * Bridges the androidx context-available callback to the activity: once a Context is reported, it
 * calls injectActivity on the MainBaseActivity it was built with.
 */
package com.tellara.vip.modules.main;

import android.content.Context;

class MainContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    final MainBaseActivity activity;

    MainContextListener(MainBaseActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectActivity();
    }
}
