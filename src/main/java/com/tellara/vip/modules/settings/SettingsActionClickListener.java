/*
 * Click handler for the settings action buttons, chosen by selector. Selector 0 opens a confirm
 * dialog whose listener is a SettingsOptionClickListener with selector 1, which clears the cache.
 * Any other value shows a loading indicator and launches the logout action on the activity.
 */
package com.tellara.vip.modules.settings;

import app.dialog.ConfirmDialog;
import app.util2.AppUtils;

import android.view.View;

public final class SettingsActionClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsActivity activity;

    public SettingsActionClickListener(SettingsActivity settingsActivity, int n) {
        this.selector = n;
        this.activity = settingsActivity;
    }

    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                SettingsActivity settingsActivity = this.activity;
                int defaultCode = SettingsActivity.DEFAULT_CODE;
                // Cleanup runs only through the listener handed to the dialog, never from this
                // click itself.
                ConfirmDialog.DialogLauncher.show$default(ConfirmDialog.DIALOG_BUILDER, settingsActivity, "正在清理APP缓存", false, "点错了",
                        "确定", null, new SettingsOptionClickListener(settingsActivity, 1), 36);
                return;
            }
            default: {
                SettingsActivity settingsActivity2 = this.activity;
                int defaultCode2 = SettingsActivity.DEFAULT_CODE;
                AppUtils.showLoading(settingsActivity2);
                new LogoutAction().launchIn(settingsActivity2);
            }
        }
    }
}
