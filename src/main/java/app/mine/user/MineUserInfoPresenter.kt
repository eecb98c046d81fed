/*
 * Shows a user-info row that switches between a logged-in group, which shows the user name, and a
 * logged-out group, depending on UserSession. Each bind hides both groups, applies the current
 * state, then starts two main-thread coroutines that collect the login and logout flows. Each
 * emission redraws the holder and starts background refreshes in GlobalScope. Unbinding or
 * rebinding cancels the collectors, but refreshes already started keep running.
 */
package app.mine.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.leanback.widget.Presenter
import com.tellara.vip.R
import app.config.UserSession
import app.mine.user.MineUserInfoPresenter.UserInfoViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.history.helper.HistoryHelper
import app.mine.user.LoginStateRepository
import app.mine.user.MineRepository
import app.mine.user.NetworkRepository
import app.mine.user.UserCenter

class MineUserInfoPresenter : Presenter(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    /**
     * As a SupervisorJob, one failing collector doesn't cancel its sibling, and cancelChildren
     * leaves the job usable for the next bind.
     */
    private var scope: Job = SupervisorJob()
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Only the first parent's context is kept and reused for later inflations.
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(2131493038, parent, false)
        return UserInfoViewHolder(view)
    }

    fun updateUserInfo(vh: UserInfoViewHolder) {
        if (UserSession.isLogin()) {
            vh.loginGroup.visibility = View.VISIBLE
            vh.unloginGroup.visibility = View.GONE
            vh.nameView.setText(UserCenter.get().userInfo.user_name)
        } else {
            vh.unloginGroup.visibility = View.VISIBLE
            vh.loginGroup.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val g = viewHolder as UserInfoViewHolder
        scope.cancelChildren()   // bound again: the last binding's listeners give way to this one's
        g.loginGroup.visibility = View.GONE
        g.unloginGroup.visibility = View.GONE
        updateUserInfo(g)
        // 登录后刷新界面并同步数据
        launch {
            LoginStateRepository.loginState().collect {
                updateUserInfo(g)
                // GlobalScope detaches this work from scope, and the three calls run one after
                // another.
                GlobalScope.launch(Dispatchers.IO) {
                    HistoryHelper.syncOfflineHistory()
                    MineRepository.refresh()
                    NetworkRepository.refresh()
                }
            }
        }

        // 退出登录后刷新界面并同步数据
        launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
            LoginStateRepository.unloginState().collect {
                updateUserInfo(g)
                GlobalScope.launch(Dispatchers.IO) {
                    MineRepository.refresh()
                    NetworkRepository.refresh()
                }
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // Stops the collectors so a recycled holder is no longer updated for this binding.
        scope.cancelChildren()
    }

    class UserInfoViewHolder(view: View) : ViewHolder(view) {
        val loginGroup: Group = view.findViewById(R.id.user_info_login_group)
        val unloginGroup: Group = view.findViewById(R.id.user_info_unlogin_group)
        val loginBt: View = view.findViewById(R.id.login_bt)
        val nameView: TextView = view.findViewById(R.id.user_info_name)
    }
}
