/*
 * Tab label in the login/register dialog: sets item_text from the item, which must be a String,
 * and when the label gains focus hands its nav_item_container to the dialog's selectTabView.
 */
package nav

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.tellara.vip.R
import modules.loginregister.LoginRegisterDialog

/**
 * 登录/注册弹窗顶部的标签（“账号密码登录”“注册新用户”）；获得焦点的标签高亮
 */
class LoginNavPresenter(private val dialog: LoginRegisterDialog) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.login_nav_item, parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val container = viewHolder.view.findViewById<ViewGroup>(R.id.nav_item_container)
        // The unchecked cast throws ClassCastException for any non-String item.
        viewHolder.view.findViewById<TextView>(R.id.item_text).text = item as String
        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) dialog.selectTabView(container)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        // Clearing the listener stops a recycled view from selecting a tab container from its
        // previous bind.
        viewHolder.view.onFocusChangeListener = null
    }
}
