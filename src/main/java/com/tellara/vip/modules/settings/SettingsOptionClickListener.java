/*
 * Click handler for settings options, chosen by selector. Selector 0 opens the change-password
 * dialog for a logged-in user and shows a toast otherwise. Any other value deletes the contents of
 * the app cache directory and a downloaded upgrade.apk, then shows a success toast whatever the
 * individual delete calls return.
 */
package com.tellara.vip.modules.settings;

import app.base.BaseApplication;
import app.config.UserSession;
import changepwd.ChangePwdDialog;
import app.util2.AppUtils;

import android.view.View;

import java.io.File;
import java.util.Iterator;

public final class SettingsOptionClickListener implements View.OnClickListener {
    public final int selector;
    public final SettingsActivity activity;

    public SettingsOptionClickListener(SettingsActivity settingsActivity, int n) {
        this.selector = n;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0: {
                final SettingsActivity activity = this.activity;
                final int defaultCode = SettingsActivity.DEFAULT_CODE;
                if (UserSession.isLoggedIn()) {
                    // The dialog is tagged with its class name in the fragment manager.
                    new ChangePwdDialog().show(activity.getSupportFragmentManager(), ChangePwdDialog.class.getName());
                    return;
                }
                AppUtils.showToast("请先登录");
                return;
            }
            default: {
                final SettingsActivity activity2 = this.activity;
                final int defaultCode2 = SettingsActivity.DEFAULT_CODE;
                // Null when the cache directory is missing or cannot be read, in which case no
                // cache entries are touched.
                File[] listFiles = activity2.getCacheDir().listFiles();
                if (listFiles != null) {
                    for (final File file : listFiles) {
                        // walks the entry's whole tree and deletes every file and folder in it
                        Iterator<File> iterator = kotlin.io.FilesKt.walk(file, kotlin.io.FileWalkDirection.BOTTOM_UP).iterator();
                        while (iterator.hasNext()) {
                            // Bottom-up order deletes children before their folder, since
                            // File.delete removes only empty directories; the cache directory
                            // itself is kept.
                            iterator.next().delete();
                        }
                    }
                }
                File file2;
                try {
                    // Checks the external files apk folder first; if it is missing and cannot be
                    // created, or any step throws, the database path's apk folder is used instead.
                    // For example, when the external apk folder exists, that folder's upgrade.apk
                    // is deleted.
                    File file3 = new File(BaseApplication.getBaseApp().getExternalFilesDir("apk"), "/upgrade.apk");
                    // mkdirs may create the folder during this check, and its result decides
                    // whether the fallback is used.
                    if (!file3.getParentFile().exists() && !file3.getParentFile().mkdirs()) {
                        file2 = new File(BaseApplication.getBaseApp().getDatabasePath("apk"), "/upgrade.apk");
                    }
                    else {
                        file2 = file3;
                    }
                }
                catch (Exception ex) {
                    file2 = new File(BaseApplication.getBaseApp().getDatabasePath("apk"), "/upgrade.apk");
                }
                // Deleting a file that does not exist just returns false.
                file2.delete();
                AppUtils.showToast("清理成功");
            }
        }
    }
}
