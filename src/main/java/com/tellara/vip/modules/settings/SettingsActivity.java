/*
 * Settings screen whose initData focuses the clear-cache entry, shows the installed version name
 * and attaches the clear-cache, change-password and logout listeners. Any failure in that setup,
 * including the checked NameNotFoundException from getPackageInfo, is rethrown unchanged.
 */
package com.tellara.vip.modules.settings;

import app.base.SparseHolder;
import binding.SettingsBinding;
import app.dialog.ClickHandler;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tellara.vip.R;
import com.tellara.vip.modules.settings.vm.SettingsVm;

public final class SettingsActivity extends SettingsBaseActivity<SettingsVm, SettingsBinding> {
    /**
     * Set to 0 in the static block and read by the settings click listeners.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(R.layout.settings);
    }

    @Override
    public void initData() {
        try {
            getBinding().clearCacheView.requestFocus();
            final PackageManager packageManager = getPackageManager();
            // Flags of 0 request the basic package info, which already includes versionName.
            final PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            getBinding().versionView.setText(new StringBuilder("当前版本：v").append(packageInfo.versionName).toString());
            getBinding().clearCacheView.setOnClickListener(new SettingsActionClickListener(this, 0));
            getBinding().changePwdView.setOnClickListener(new SettingsOptionClickListener(this, 0));
            getBinding().logoutView.setOnClickListener(new ClickHandler(this, 5));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
