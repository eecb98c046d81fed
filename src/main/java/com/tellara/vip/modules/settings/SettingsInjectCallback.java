package com.tellara.vip.modules.settings;

import android.content.Context;

class SettingsInjectCallback implements c.b_2 {
    final SettingsBaseActivity activity;

    SettingsInjectCallback(SettingsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        activity.injectIfNeeded();
    }
}
