/*
 * Asks the API for the latest app version and shows an upgrade dialog when it is newer than the
 * installed versionName. Both public checks follow the same steps and differ only in the dialog
 * class they show, and both use the UpgradeDialog class name as the fragment tag. Each returns
 * true only when a dialog was shown.
 */
package app.upgrade

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import app.coroutine.DispatcherProvider
import app.media.HttpUtils
import app.util.StringChecks
import com.tellara.vip.model.common.BaseResponse
import com.tellara.vip.model.upgrade.VersionModel
import ui.upgrade.MainUpgradeDialog
import ui.upgrade.UpgradeDialog

object VersionHelper {
    /**
     * Returns false, without any dialog, on an unsuccessful response, on missing data, on an empty
     * version code, or when that code is not newer.
     */
    suspend fun checkNewVersion(context: FragmentActivity): Boolean {
        val resp = HttpUtils.requestHttpNoCallback { DispatcherProvider.apiService().getVersion() }
        if (!resp.isSuccess) return false
        val data = resp.data ?: return false
        if (StringChecks.isEmpty(data.code)) return false
        if (!isNewerVersion(data.code, context)) return false

        UpgradeDialog(data, context).show(context.supportFragmentManager, UpgradeDialog::class.java.name)
        return true
    }


    suspend fun checkNewVersionAndAlertNoticeDialog(context: FragmentActivity): Boolean {
        val resp = HttpUtils.requestHttpNoCallback { DispatcherProvider.apiService().getVersion() }
        if (!resp.isSuccess) return false

        val data = resp.data ?: return false
        if (StringChecks.isEmpty(data.code)) return false
        if (!isNewerVersion(data.code, context)) return false

        MainUpgradeDialog(data, context).show(
            context.supportFragmentManager,
            UpgradeDialog::class.java.name
        )
        return true
    }

    /**
     * Compares the first three dot-separated parts as integers, so "2.10.0" is newer than "2.9.5"
     * even though it sorts lower as a string. For "2.3.1" against "2.3.0", the third part decides
     * with 1 > 0, and equal versions give false. Parts after the third are ignored. Fewer than
     * three parts, non-numeric parts or a null versionName throw, and the catch turns that into
     * false.
     */
    private fun isNewerVersion(latest: String, context: FragmentActivity): Boolean {
        return try {
            val pm: PackageManager = context.packageManager
            val packageName: String = context.packageName
            val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
            val currentVersion: String = packageInfo.versionName
            // Split the version strings into their individual parts
            val latestParts = latest.split(".")
            val currentParts = currentVersion.split(".")

            // Compare each part of the version string
            if (latestParts[0].toInt() > currentParts[0].toInt()) {
                return true
            } else if (latestParts[0].toInt() < currentParts[0].toInt()) {
                return false
            }

            if (latestParts[1].toInt() > currentParts[1].toInt()) {
                return true
            } else if (latestParts[1].toInt() < currentParts[1].toInt()) {
                return false
            }

            if (latestParts[2].toInt() > currentParts[2].toInt()) {
                return true
            } else
                return false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
