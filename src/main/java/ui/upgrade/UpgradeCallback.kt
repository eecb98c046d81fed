/*
 * Relays download progress events into an UpgradeDialog's views: onStart hands the call to the
 * dialog, onProgress updates the bar, percent label and size text, and onComplete or onError end
 * the download with a toast and a change of visible controls.
 */
package ui.upgrade

import android.annotation.SuppressLint
import android.view.View
import app.config.ProgressListener
import app.util2.AppUtils
import okhttp3.OkHttpClient

class UpgradeCallback(private val dialog: UpgradeDialog) : ProgressListener {
    override fun onStart(call: OkHttpClient) {
        dialog.setCall(call)
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(bytesRead: Long, contentLength: Long, percent: Int) {
        // At 100 percent or more, bytesRead is ignored and contentLength is shown on both sides,
        // so a finished 2048-byte download shows the same formatted size twice.
        if (percent >= 100) {
            dialog.upgradeProcess.progress = 100
            dialog.progressPresent.text = "100%"
            val formatFileSize = AppUtils.formatFileSize(contentLength)
            dialog.progressSize.text = "$formatFileSize / $formatFileSize"
        } else {
            dialog.upgradeProcess.progress = percent
            dialog.progressPresent.text = "$percent%"
            val formatFileSize = AppUtils.formatFileSize(bytesRead)
            val formatFileSize1 = AppUtils.formatFileSize(contentLength)
            dialog.progressSize.text = "$formatFileSize / $formatFileSize1"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onComplete() {
        dialog.upgradeProcess.progress = 100
        dialog.progressPresent.text = "100%"
        AppUtils.showToast("下载成功，正在安装")
        // Installation starts straight away; the install button shown below lets the user start it
        // again.
        dialog.startInstall()
        dialog.forceBtContainer.visibility = View.GONE
        dialog.unFocusContainer.visibility = View.GONE
        dialog.installBtContainer.visibility = View.VISIBLE
        dialog.processContainer.visibility = View.GONE
        dialog.installBt.setOnClickListener { dialog.startInstall() }
        dialog.installBt.requestFocus()
    }

    override fun onError() {
        AppUtils.showToast("下载失败，请重试")
        dialog.updateButtons()
    }
}
