/*
 * Gives a card a delete gesture: a long press or a released menu key opens a confirmation dialog,
 * which receives the delete callback as its confirm listener.
 */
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
        // same argument order as ConfirmDialog.DialogLauncher: left button "确定" runs the confirm listener, right "取消" closes
        ConfirmDialog(title, "取消", "确定", null, View.OnClickListener { delete() }, false)
            .show(fragment.requireActivity().supportFragmentManager, ConfirmDialog::class.java.name)
    }
    view.setOnLongClickListener {
        ask()
        true
    }
    // Only the menu key's ACTION_UP opens the dialog and is consumed; its ACTION_DOWN and every
    // other key return false and pass on.
    view.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_MENU && event.action == KeyEvent.ACTION_UP) {
            ask()
            true
        } else {
            false
        }
    }
}
