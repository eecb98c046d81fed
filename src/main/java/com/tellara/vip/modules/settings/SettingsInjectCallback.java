/*
 * Context-available listener that triggers the settings activity's injection by calling
 * injectIfNeeded, which runs it at most once.
 */
package com.tellara.vip.modules.settings;

import android.content.Context;

class SettingsInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    final SettingsBaseActivity activity;

    SettingsInjectCallback(SettingsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
