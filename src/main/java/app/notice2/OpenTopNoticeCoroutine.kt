/*
 * Fetches the top notice from the API and shows it in a NoticeDialog only when the request
 * succeeds with data.
 */
package app.notice2

import androidx.fragment.app.FragmentActivity
import app.coroutine.DispatcherProvider
import app.media.HttpUtils
import app.notice.NoticeDialog

/**
 * 系统通知
 */
suspend fun openTopNoticeDialog(activity: FragmentActivity) {
    val response =
        HttpUtils.requestHttpNoCallback { DispatcherProvider.getApi().getTopNotice() }

    if (!response.isSuccess() || response.data == null) {
        return
    }

    // The dialog's class name is used as its fragment tag.
    NoticeDialog(
        response.data, activity
    ).show(
        activity.supportFragmentManager, NoticeDialog::class.java.name
    )
}
