/*
 * Builds the right-side action row of the video detail player: a full-screen button, a collect
 * toggle, a player button and the current title. onCreateViewHolder inflates the row;
 * onBindViewHolder keeps the holder, fills the title and collect state, attaches the click
 * routers, focuses the full-screen button, registers itself with the activity and watches
 * playerIndexLiveData to refresh the title. A collect click either opens the login dialog or calls
 * the add or cancel collection API in viewModelScope, and on success flips the vod's collect flag
 * and the row's label and icon. Every method that touches viewHolder needs a prior bind.
 */
package app.presenter.action

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.lifecycle.viewModelScope
import app.base.ClickDispatcher
import app.config.UserManager
import app.coroutine.DispatcherProvider
import app.dialog.ClickHandler
import app.dialog.ClickRouter
import app.media.HttpUtils
import app.player.dialog.PlayerDialog
import app.util2.AppUtils
import com.tellara.vip.R
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm
import kotlinx.coroutines.launch
import modules.loginregister.LoginRegisterDialog

class PlayerRightActionPresenter(activity: VideoDetailActivity) :
    Presenter() {
    val activity: VideoDetailActivity = activity
    private var context: Context? = null
    /**
     * Assigned only in onBindViewHolder; reading it before the first bind throws
     * UninitializedPropertyAccessException, and later binds overwrite it with the newest holder.
     */
    private lateinit var viewHolder: PlayerRightActionPresenter.ViewHolder

    fun onCollectClick(view: View) {
        if (!UserManager.isLoggedIn()) {
            LoginRegisterDialog.show(activity)
            return
        }

        // A flag of 1 means already collected, so this branch cancels; the return at its end keeps
        // the add request below from also running.
        if (activity.viewModel.state.vod.is_collect() == 1) {
            activity.viewModel.viewModelScope.launch {
                AppUtils.showLoading(activity)
                val params: MutableMap<String, String> = LinkedHashMap<String, String>()
                params["vod_id"] = activity.viewModel.state.vodId.toString()
                val response = HttpUtils.requestHttpNoCallback {
                    DispatcherProvider.vipApi().cancelVodCollection(params)
                }
                // Dismissed before the result check, so the loading indicator clears on both
                // success and failure.
                AppUtils.dismissLoading()
                if (response.isSuccess()) {
                    // The local flag changes only after the server succeeds, so the next click
                    // chooses the opposite endpoint; on failure the UI and flag stay as they were.
                    activity.viewModel.state.vod.set_collect(0)
                    viewHolder.collectText.text = "收藏"
                    viewHolder.collectIcon.setImageResource(R.drawable.ic_item_collect)
                } else {
                    AppUtils.showToast("取消收藏失败")
                }
            }
            return
        }
        activity.viewModel.viewModelScope.launch {
            AppUtils.showLoading(activity)
            val params = LinkedHashMap<String, String>()
            params["vod_id"] = activity.viewModel.state.vodId.toString()
            val response = HttpUtils.requestHttpNoCallback {
                DispatcherProvider.vipApi().addVodCollection(params)
            }
            AppUtils.dismissLoading()
            if (response.isSuccess()) {
                // Mirrors the cancel branch: the flag becomes 1, so the next click takes the
                // cancel path.
                activity.viewModel.state.vod.set_collect(1)
                viewHolder.collectText.text = "已收藏"
                viewHolder.collectIcon.setImageResource(R.drawable.ic_item_unfavorite)
            } else {
                AppUtils.showToast("收藏失败")
            }
        }
    }

    fun onFullScreenClick(view: View) {
        activity.resetPlayer()
    }

    /**
     * The emitted index is ignored; the title is always re-read from the view model state.
     */
    fun onTitleChanged(value: Int?) {
        viewHolder.playerName.text = activity.viewModel.state.title
    }

    public override fun onBindViewHolder(holder: Presenter.ViewHolder?, item: Any?) {
        // 将传入的 holder 转换为自定义的 ViewHolder
        this.viewHolder = holder as ViewHolder

        // 设置播放器的名称
        viewHolder.playerName.text = activity.viewModel.state.title

        // 设置全屏按钮的点击事件
        viewHolder.fullScreenButton.setOnClickListener(
            ClickRouter(
                this,
                11
            )
        )

        // 检查视频是否已收藏
        if (activity.viewModel.state.vod.is_collect() == 1) {
            // 显示已收藏的 UI 状态
            viewHolder.collectText.text = "已收藏"
            viewHolder.collectIcon.setImageResource(R.drawable.ic_item_unfavorite)
        } else {
            // 显示未收藏的 UI 状态
            viewHolder.collectText.text = "收藏"
            viewHolder.collectIcon.setImageResource(R.drawable.ic_item_collect)
        }

        // 设置收藏按钮的点击事件
        viewHolder.collectButton.setOnClickListener(
            ClickHandler(
                this,
                8
            )
        )

        // 设置播放器按钮的点击事件
        viewHolder.playerButton.setOnClickListener(
            ClickDispatcher(
                this,
                7
            )
        )
        // The full-screen button gets initial focus on each bind, as in focusPlayerButton and
        // restoreFocus.
        viewHolder.fullScreenButton.requestFocus()
        activity.setDetailHelper(this)
        // The observer is tied to the activity's lifecycle and calls onTitleChanged each time the
        // player index changes.
        activity
            .viewModel
            .playerIndexLiveData
            .observe(
                activity,
                { onTitleChanged(it) })
    }

    public override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // The context from the first parent is cached and reused for all later inflations.
        if (this.context == null) {
            this.context = parent.context
        }
        val view =
            LayoutInflater.from(this.context)
                .inflate(R.layout.include_player_right_actions, parent, false)
        return ViewHolder(view)
    }

    /**
     * Nothing is released on unbind; listeners and the observer stay attached.
     */
    public override fun onUnbindViewHolder(holder: Presenter.ViewHolder?) {
    }

    fun focusPlayerButton() {
        viewHolder.fullScreenButton.requestFocus()
    }

    /** 详情区被选中（显示顶栏）时，焦点回到播放器按钮 */
    fun onMoreSelected() {
        focusPlayerButton()
    }

    /** 线路按钮：打开切换线路弹窗，关闭后焦点回到按钮 */
    fun onActionClick(view: View) {
        // When the dialog is dismissed, focus returns to the full-screen button.
        showDialog { restoreFocus() }
    }

    fun restoreFocus() {
        viewHolder.fullScreenButton.requestFocus()
    }

    fun showDialog(
        cancelListener: DialogInterface.OnDismissListener?,
    ) {
        val dialog =
            PlayerDialog(
                activity.viewModel,
                cancelListener
            )
        // The dialog is shown through the activity's fragment manager, tagged with the
        // PlayerDialog class name.
        dialog.show(
            activity.supportFragmentManager,
            PlayerDialog::class.java.name
        )
    }

    companion object {
        // 点击路由（ClickRouter / ClickHandler / ClickDispatcher）调用的静态形式
        @JvmStatic
        fun onFullScreenClick(presenter: PlayerRightActionPresenter, view: View) = presenter.onFullScreenClick(view)

        @JvmStatic
        fun onCollectClick(presenter: PlayerRightActionPresenter, view: View) = presenter.onCollectClick(view)

        @JvmStatic
        fun onActionClick(presenter: PlayerRightActionPresenter, view: View) = presenter.onActionClick(view)
    }

    /**
     * Each view is looked up once per inflation, so bind can set text, icons and listeners without
     * further searches.
     */
    class ViewHolder(view: View) :
        Presenter.ViewHolder(view) {
        val fullScreenButton: View = view.findViewById(R.id.buttonFullScreen)
        val collectButton: View = view.findViewById(R.id.buttonCollect)
        val collectText: TextView = view.findViewById(R.id.textCollect)
        val collectIcon: ImageView = view.findViewById(R.id.iconCollect)
        val playerButton: View = view.findViewById(R.id.buttonPlayer)
        val playerName: TextView = view.findViewById(R.id.textPlayerName)
    }
}
