/*
 * Sends a password change request under a loading indicator, shows a toast with the outcome,
 * closes the dialog only on success, and dismisses the indicator either way.
 */
package changepwd

import app.util2.AppUtils
import app.media.HttpUtils
import app.api.DispatcherProvider

suspend fun changePwdCoroutine(dialog: ChangePwdDialog, oldPwd: String, newPwd: String) {

    AppUtils.showLoading(dialog.requireContext())

    val  response = HttpUtils.requestHttpNoCallback {
        DispatcherProvider.apiService().changePassword(oldPwd, newPwd)
    }
    if(response.isSuccess) {
        AppUtils.showToast("修改成功")
        dialog.dismiss()
    } else{
        AppUtils.showToast(response.msg)
    }

    AppUtils.dismissLoading()

}
