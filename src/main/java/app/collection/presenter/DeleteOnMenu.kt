package app.collection.presenter

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.ConfirmDialog

/**
 * 卡片上按菜单键或长按：确认后删除这一项
 */
internal fun bindDelete(view: View, fragment: Fragment, title: String, delete: () -> Unit) {
    val ask = {
        ConfirmDialog(title, "确定", "取消", null, View.OnClickListener { delete() }, false)
            .show(fragment.childFragmentManager, ConfirmDialog::class.java.name)
    }
    view.setOnLongClickListener {
        ask()
        true
    }
    view.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_MENU && event.action == KeyEvent.ACTION_UP) {
            ask()
            true
        } else {
            false
        }
    }
}
