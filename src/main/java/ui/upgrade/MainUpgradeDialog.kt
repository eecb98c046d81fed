/*
 * Upgrade dialog that, once dismissed, opens the top notice dialog on its host activity through a
 * coroutine launched in that activity's parseScope.
 */
package ui.upgrade

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.notice2.openTopNoticeDialog
import app.parse.parseScope
import com.tellara.vip.model.upgrade.VersionModel
import kotlinx.coroutines.launch

class MainUpgradeDialog(model: VersionModel? = null, activity: FragmentActivity? = null) :
    UpgradeDialog(model, activity) {
    override fun onDismiss(dialog: DialogInterface) {
        // Base dismissal runs first; the notice is scheduled afterwards.
        super.onDismiss(dialog)
        hostActivity.parseScope().launch {
            openTopNoticeDialog(hostActivity)
        }
    }
}
