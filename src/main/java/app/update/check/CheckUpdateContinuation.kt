/*
 * Shows a loading indicator, asks VersionHelper whether a newer version exists, toasts the answer,
 * then hides the indicator.
 */
package app.update.check

import app.upgrade.VersionHelper
import app.util2.AppUtils

/**
 * 异步函数
 */
suspend fun checkUpdate(instance:MineMoreListRowPresenter){
    AppUtils.showLoading(instance.activity)
    //加载状态
    val hasNewVision = VersionHelper.checkNewVersion(instance.activity)
    //提示信息
    AppUtils.showToast(if (hasNewVision) "发现新版本" else "您的软件已经是最新版本")
    // Reached only after the check and toast finish, so the indicator stays up for the whole
    // suspended check.
    AppUtils.dismissLoading()
}
