/*
 * Runs one video player inside a Leanback row. It inflates the player layout, registers itself as
 * the listener for the view model's player and for the surface, and turns player events into
 * progress updates, saved watch history and error or trial-ended overlays. Each overlay exists
 * twice, once inline and once in the full-screen container, and most state changes update both
 * copies. Key handlers on the activity call togglePause, fastForward, resumeAfterSeek and
 * stopPlayback, which share the paused, seeking, trackProgress and position fields with the player
 * callbacks. onBindViewHolder must run before any method that reads holder, because holder is
 * lateinit.
 */
package app.player.presenter

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import androidx.lifecycle.viewModelScope
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.tellara.vip.R
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullErrorView
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullLoadingView
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullNoPermissionView
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullProcessBar
import com.tellara.vip.modules.videodetail.full.widget.PlayerFullTopBar
import com.tellara.vip.modules.videodetail.normal.widget.PlayerBottomBar
import com.tellara.vip.modules.videodetail.normal.widget.PlayerErrorView
import com.tellara.vip.modules.videodetail.normal.widget.PlayerLoadingView
import com.tellara.vip.modules.videodetail.normal.widget.PlayerNoPermissionView
import app.history.helper.HistoryHelper
import modules.loginregister.LoginRegisterDialog
import menu.PlayerMenuDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask

/**
 * Serves as both the row presenter and the listener for player and surface events. It keeps a
 * single holder field, so binding another row replaces the views that every later callback
 * updates.
 */
class VideoDetailPlayerPresenter(private val activity: VideoDetailActivity) : Presenter(),
    IPlayer.OnErrorListener, IPlayer.OnPreparedListener, IPlayer.OnLoadingStatusListener,
    IPlayer.OnCompletionListener, IPlayer.OnInfoListener, SurfaceHolder.Callback {
    private lateinit var context: Context
    lateinit var holder: ViewHolder
    /**
     * Last playback position in milliseconds, set by position reports or by fastForward.
     * resumeAfterSeek uses it as the seek target, and onError uses it as the retry point.
     */
    private var position: Long = 0

    /**
     * Stays 0 until onPrepared. While it is 0, fastForward does nothing and resumeAfterSeek skips
     * its seek.
     */
    private var duration: Long = 0
    private var seeking: Boolean = false
    private var fullScreen: Boolean = false
    private var paused: Boolean = false
    private var menuShown: Boolean = false
    private var prepared: Boolean = false
    private var errorShown: Boolean = false
    /**
     * Makes the trial stop happen only once per playback. resetPlayback clears it.
     */
    private var trialEnded: Boolean = false
    private var permissionShown: Boolean = false
    private var timer: Timer? = null
    private var menuDialog: PlayerMenuDialog? = null
    /**
     * Error codes that, once the player is prepared, lead to a retry from just before the last
     * position instead of the error view.
     */
    private val errorCodes = listOf(
        537067522,
        537067523,
        537067524,
        537198595,
        537198596,
        537264128
    )
    /**
     * Set to false while the user is seeking, so that incoming position reports do not overwrite
     * the scrubbed position. resumeAfterSeek and resetPlayback turn it back on.
     */
    private var trackProgress:Boolean = true

    fun getActivity(): VideoDetailActivity {
        return activity
    }

    /**
     * videoContainer is the view that full screen moves out of wrapper and back into it.
     */
    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        val surfaceView: SurfaceView = view.findViewById(R.id.video_player)
        val fullContainer: ConstraintLayout = view.findViewById(R.id.player_full_view_container)
        val fullLoadingView: PlayerFullLoadingView = view.findViewById(R.id.video_player_full_loading_view)
        val fullTopBar: PlayerFullTopBar = view.findViewById(R.id.video_player_full_top_bar)
        val fullProcessBar: PlayerFullProcessBar = view.findViewById(R.id.video_player_full_bottom_bar)
        val fullErrorView: PlayerFullErrorView = view.findViewById(R.id.video_player_full_error_view)
        val fullNoPermissionView: PlayerFullNoPermissionView =
            view.findViewById(R.id.video_player_full_no_permission_view)
        val playerViewContainer: ConstraintLayout = view.findViewById(R.id.player_view_container)
        val loadingView: PlayerLoadingView = view.findViewById(R.id.video_player_loading_view)
        val bottomBar: PlayerBottomBar = view.findViewById(R.id.video_player_bottom_bar)
        val errorView: PlayerErrorView = view.findViewById(R.id.video_player_error_view)
        val noPermissionView: PlayerNoPermissionView = view.findViewById(R.id.video_player_no_permission_view)
        val videoContainer: ConstraintLayout = view.findViewById(R.id.video_player_container)
        val wrapper: ConstraintLayout = view.findViewById(R.id.video_player_wrapper)
        val playerLayout: ConstraintLayout = view.findViewById(R.id.player_layout)
    }

    /**
     * Listeners are attached only if the view model already holds a player at bind time. The
     * full-screen error retry calls retry directly, and the inline one reaches the same call
     * through onRetryClick.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        holder = viewHolder as ViewHolder
        holder.surfaceView.holder.addCallback(this)
        holder.playerLayout.setOnClickListener { onPauseClick(it) }
        holder.fullTopBar.setTitle(buildTitle())
        activity.viewModel.player?.setOnPreparedListener(this)
        activity.viewModel.player?.setOnErrorListener(this)
        activity.viewModel.player?.setOnCompletionListener(this)
        activity.viewModel.player?.setOnLoadingStatusListener(this)
        activity.viewModel.player?.setOnInfoListener(this)
        activity.setPlayerPresenter(this)
        holder.view.setOnFocusChangeListener { view, hasFocus -> onFocusChange(view, hasFocus) }
        holder.errorView.setPrimaryClickListener { onRetryClick(it) }
        holder.errorView.setSecondaryClickListener { onBackClick(it) }
        holder.fullErrorView.setPrimaryClickListener {
            activity.viewModel.retry()
        }
        holder.fullErrorView.setSecondaryClickListener {
            activity.finish()
        }
        holder.noPermissionView.setActionClickListener { onFullScreenClick(it) }
        holder.fullNoPermissionView.setActionClickListener {
            LoginRegisterDialog.show(activity)
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup?): Presenter.ViewHolder {
        // The context comes from the first parent only; contexts of later parents are ignored.
        if (!::context.isInitialized) {
            context = p0!!.context
        }
        val view = LayoutInflater.from(context).inflate(2131493168, p0, false)
        return ViewHolder(view)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {}

    /**
     * When the player is prepared, a listed code retries from 5 seconds back. For example,
     * position 65000 stores 60000, and onPrepared then seeks there. A position below 5000 stores a
     * negative value, so onPrepared skips the seek and starts from 0. Before preparation, the next
     * parse source is tried while one exists. Every other case ends in showError.
     */
    override fun onError(errorInfo: ErrorInfo?) {
        val code = errorInfo?.code?.value ?: -1
        if (prepared) {
            if (errorCodes.contains(code)) {
                val pos = position - 5000
                activity.viewModel.playInfo.playPosition = pos
                activity.viewModel.retry()
                return
            }
        } else if (activity.viewModel.playInfo.currentSource.hasNextParse) {
            activity.viewModel.switchNextParse()
            return
        }
        showError()
    }

    /**
     * Advances to the next episode through the view model.
     */
    override fun onCompletion() {
        activity.viewModel.playNext()
    }

    override fun onLoadingBegin() {}

    override fun onLoadingProgress(p0: Int, p1: Float) {}

    override fun onLoadingEnd() {}

    /**
     * While trackProgress is false, position reports are dropped entirely. For example, with
     * trialDuration 360000 a report of 360500 stops the player and shows the trial overlay. That
     * same report is still recorded and drawn. Buffered reports update both buffer bars against
     * the stored duration.
     */
    override fun onInfo(infoBean: InfoBean?) {
        if (infoBean == null) return
        val infoCode = infoBean.code
        val value = infoBean.extraValue
        if (infoCode == InfoCode.CurrentPosition){
            if (trackProgress){
                if (activity.viewModel.playInfo.isTrial && !trialEnded && value >= activity.viewModel.playInfo.trialDuration) {
                    activity.viewModel.player?.stop()
                    trialEnded = true
                    showTrialEnded("试看结束，")
                }
                recordHistory(value, false)
                updateProgress(value)
            }
        }else if (infoCode == InfoCode.BufferedPosition){
            holder.fullProcessBar.updateBufferProgress(value,duration)
            holder.bottomBar.updateBufferProgress(value,duration)
        }
    }

    /**
     * The seek is issued before start so playback resumes at the saved point. The forced history
     * record that follows writes playPosition back to 0, so the saved start is used only once.
     * Setting prepared sends later errors down the retry path.
     */
    override fun onPrepared() {
        val startPos = activity.viewModel.playInfo.playPosition
        if (startPos > 0) {
            activity.viewModel.player?.seekTo(startPos, IPlayer.SeekMode.Accurate)
        }
        activity.viewModel.player?.start()
        hideLoadingViews()
        val playerDuration = activity.viewModel.player?.duration
        duration = playerDuration ?: 0
        holder.fullProcessBar.updateDuration(playerDuration)
        holder.bottomBar.updateDurationProgress(playerDuration)
        prepared = true
        recordHistory(0, true)
    }

    override fun surfaceChanged(holder: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
        activity.viewModel.player?.surfaceChanged()
    }

    /**
     * Player output follows the surface lifecycle. The surface is attached here and detached with
     * null when it is destroyed.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        activity.viewModel.player?.setSurface(holder.surface)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        activity.viewModel.player?.setSurface(null)
    }

    /**
     * Stops and detaches the player before releasing it. Nulling the player afterwards turns every
     * later player?. call in this class into a no-op.
     */
    fun release() {
        if (menuDialog?.isAdded == true)   // the page is being destroyed: its fragments, this dialog among them, are gone already
            menuDialog?.dismiss()
        timer?.cancel()
        timer = null
        activity.viewModel.player?.stop()
        activity.viewModel.player?.setSurface(null)
        activity.viewModel.player?.release()
        activity.viewModel.player = null
    }

    /**
     * Stores the position first, so the next recordHistory call compares against this value.
     */
    private fun updateProgress(position: Long) {
        this.position = position
        holder.fullProcessBar.updateTimeProgress(position, duration)
        holder.bottomBar.updatePlayProgress(position, duration)
    }

    private fun recordHistory(
        position: Long,
        force: Boolean
    ) {
        // Unless forced, only record on even seconds of the last shown progress
        if (!force) {
            val lastPosition = this.position
            // lastPosition is the previous report, because updateProgress runs after this method.
            // For example, 4200 gives second 4, which is even, so the record proceeds. 5300 gives
            // second 5, which is odd, so it is skipped. A value of 0, or one equal to the already
            // saved playPosition, is also skipped.
            if (lastPosition == 0L || lastPosition.toInt() / 1000 % 2 != 0 || lastPosition == activity.viewModel.playInfo.playPosition) {
                return
            }
        }
        activity.viewModel.playInfo.playPosition = position
        // The save runs on the IO dispatcher inside the view model's scope, so the main thread
        // never waits for it.
        activity.viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                HistoryHelper.saveHistory(
                    activity.viewModel.playInfo.detail.vod_info,
                    activity.viewModel.playInfo.episodeIndex,
                    position,
                    duration,
                    activity.viewModel.playInfo.sources[activity.viewModel.playInfo.sourceIndex],
                    activity.viewModel.playInfo.episodeName
                )
            }
        }
    }

    /**
     * The guard prevents adding videoContainer to the content root twice. It is added with
     * match-parent size to cover the page. If both overlays are shown, the permission button takes
     * focus last.
     */
    fun enterFullScreen() {
        if (fullScreen) return
        holder.wrapper.removeView(holder.videoContainer)
        holder.playerViewContainer.visibility = View.GONE
        holder.fullContainer.visibility = View.VISIBLE
        fullScreen = true
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootView.addView(holder.videoContainer, params)
        rootView.requestFocus()
        // 全屏时按键交给页面处理（暂停、快进、菜单），焦点放在播放器上，不留在下层的顶栏按钮
        holder.videoContainer.isFocusable = true
        holder.videoContainer.requestFocus()
        if (errorShown) {
            holder.fullErrorView.requestRetryFocus()
        }
        if (permissionShown) {
            holder.fullNoPermissionView.requestActionFocus()
        }
    }

    /**
     * The view is removed from the root before being added back to wrapper, because a view can
     * have only one parent. Focus returns to playerLayout.
     */
    fun exitFullScreen() {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        rootView.removeView(holder.videoContainer)
        fullScreen = false
        holder.wrapper.addView(holder.videoContainer)
        holder.videoContainer.isFocusable = false
        holder.playerLayout.requestFocus()
        holder.fullContainer.visibility = View.GONE
        holder.playerViewContainer.visibility = View.VISIBLE
    }

    fun isFullScreen(): Boolean = fullScreen
    fun isPaused(): Boolean = paused
    /**
     * Error and permission overlays are not counted here.
     */
    fun isAnyOverlayShown(): Boolean {
        return paused || seeking || menuShown
    }

    /**
     * Clears the loading, seek, top-bar and menu layers before showing both error views. The
     * player is stopped last.
     */
    fun showError() {
        errorShown = true
        hideLoadingViews()
        cancelTimer()
        hideTopBar()
        dismissMenuDialog()
        holder.errorView.showError()
        holder.fullErrorView.showError()
        if (fullScreen) {
            holder.fullErrorView.requestRetryFocus()
        }
        activity.viewModel.player?.stop()
    }

    fun hideLoadingViews() {
        holder.loadingView.hideLoading()
        holder.fullLoadingView.hideLoading()
    }

    /**
     * Does not stop the player itself; onInfo stops it before calling this. prefix is passed to
     * both permission views.
     */
    fun showTrialEnded(prefix: String) {
        permissionShown = true
        hideErrorView()
        hideLoadingViews()
        hideTopBar()
        cancelTimer()
        dismissMenuDialog()
        holder.noPermissionView.showNoPermission(
            activity.viewModel.playInfo.detail.permission_info.play_need_permission,
            prefix
        )
        holder.fullNoPermissionView.showNoPermission(
            activity.viewModel.playInfo.detail.permission_info.play_need_permission,
            prefix
        )
        if (fullScreen) {
            holder.fullNoPermissionView.requestActionFocus()
        }
    }

    fun hideErrorView() {
        errorShown = false
        holder.errorView.hideError()
        holder.fullErrorView.hideError()
    }

    private fun hideTopBar() {
        holder.fullTopBar.hideTopBar()
    }

    /**
     * Clears menuShown even when no dialog was ever created.
     */
    private fun dismissMenuDialog() {
        menuDialog?.dismiss()
        menuShown = false
    }

    private fun buildTitle(): String {
        return activity.viewModel.playInfo.detail.vod_info.vod_name + " " + activity.viewModel.playInfo
            .episodeName
    }

    /**
     * Cancels the timer but keeps the reference, which resumeAfterSeek replaces. Clearing seeking
     * and hiding the full-screen controls ends the seek overlay.
     */
    private fun cancelTimer() {
        timer?.cancel()
        seeking = false
        holder.fullProcessBar.hideControls()
    }

    /**
     * A new dialog is built on every call. Its cancel callback restores the paused controls if
     * playback is paused. Its dismiss callback does nothing.
     */
    fun showMenu() {
        menuDialog = PlayerMenuDialog(activity.viewModel,activity)
        menuDialog?.setDialogCallback(object : DialogInterface{
            override fun cancel() {
                if (isPaused()){
                    updateProgressVisibility()
                    holder.fullTopBar.showTopBar()
                }
                dismissMenuDialog()
            }

            override fun dismiss() {

            }
        })
        menuDialog?.show(activity.supportFragmentManager, PlayerMenuDialog::class.java.name)
        hideTopBar()
        cancelTimer()
        menuShown = true
    }

    fun refreshTitle() {
        holder.fullTopBar.setTitle(buildTitle())
    }

    /** 全屏时返回键：收起暂停/快进/菜单，继续播放 */
    fun stopPlayback() {
        // Restarts the player only if it was paused, because resumePlayback returns early
        // otherwise.
        resumePlayback()
        cancelTimer()
        hideTopBar()
        dismissMenuDialog()
    }

    fun isErrorShown(): Boolean = errorShown
    fun isPermissionShown(): Boolean = permissionShown
    /**
     * Called on the Timer thread. Launching in viewModelScope moves cancelTimer's view calls onto
     * the main dispatcher.
     */
    private fun onTimerTick() {
        activity.viewModel.viewModelScope.launch {
            cancelTimer()
        }
    }

    /** 自动隐藏进度条的定时到点（AutoHideProcessBarTimer） */
    fun onCancelTimerTick() {
        cancelTimer()
    }

    /**
     * Performs the real seek to the position that fastForward moved. A cancelled Timer cannot be
     * rescheduled, so a new one is created. It fires once after 3000 ms to hide the controls.
     */
    fun resumeAfterSeek() {
        if (0L != duration) {
            activity.viewModel.player
                ?.seekTo(position, IPlayer.SeekMode.Accurate)
        }
        trackProgress = true
        timer?.cancel()
        timer = null
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                onTimerTick()
            }
        }, 3000)
    }

    /**
     * Returns to the state before preparation when a new source loads. Because prepared is false,
     * early errors go to the parse-switch path again.
     */
    fun resetPlayback() {
        hideErrorView()
        holder.loadingView.showLoading()
        holder.fullLoadingView.showLoading()
        updateProgress(0)
        hideTopBar()
        cancelTimer()
        permissionShown = false
        holder.noPermissionView.hideNoPermission()
        holder.fullNoPermissionView.hideNoPermission()
        paused = false
        prepared = false
        position = 0
        duration = 0
        trackProgress = true
        trialEnded = false
    }
    //下面是按键事件
    fun togglePause() {
        // Pausing shows the play icon and the top bar. Resuming clears those overlays and the
        // menu.
        if (paused) {
            resumePlayback()
            cancelTimer()
            hideTopBar()
            dismissMenuDialog()
        } else {
            if (!paused) {
                activity.viewModel.player?.pause()
                paused = true
            }
            updateProgressVisibility()
            holder.fullTopBar.showTopBar()
            dismissMenuDialog()
        }
    }

    /**
     * delta may be negative to rewind. The call is ignored until duration is known, or once
     * position has reached duration. For example, with duration 600000, position 590000 and delta
     * 15000, the sum 605000 clamps to 600000. Position 3000 with delta -10000 clamps to 0. Only
     * the shown position changes here; resumeAfterSeek performs the actual seek.
     */
    fun fastForward(delta: Long) {
        seeking = true
        trackProgress = false
        hideTopBar()
        dismissMenuDialog()
        updateProgressVisibility()
        val duration = this.duration
        if (0L != duration && position < duration) {
            var pos = position + delta
            if (pos <= duration) {
                position = pos
            } else {
                position = duration
            }
            if (position < 0) position = 0
            updateProgress(position)
            resumePlayback()
        }
    }

    /**
     * The full-screen icon reflects the paused flag.
     */
    private fun updateProgressVisibility() {
        holder.fullProcessBar.updatePlayIcon(isPaused())
    }

    /**
     * Does nothing unless paused, so it never restarts a stopped player that was not paused.
     */
    private fun resumePlayback() {
        if (!paused) {
            return
        }
        paused = false
        activity.viewModel.player?.start()
    }

    private fun onBackClick(view:View){
        activity.finish()
    }
    private fun onRetryClick(view:View){
        activity.viewModel.retry()
    }
    /**
     * When the row gains focus, focus moves to the button of any visible overlay. The permission
     * button is checked last, so it wins if both overlays are shown.
     */
    private fun onFocusChange(view:View,hasFocus:Boolean){
        if (hasFocus) {
            if (errorShown) {
                holder.errorView.findViewById<View>(R.id.player_error_primary)
                    .requestFocus()
            }
            if (permissionShown) {
                holder.noPermissionView.findViewById<View>(R.id.btn_no_permission_login)
                    .requestFocus()
            }
        }
    }
    companion object {
        // loginregister.ui.FocusChangeListener 调用的静态形式
        @JvmStatic
        fun handleFocusChange(p: VideoDetailPlayerPresenter, view: View, hasFocus: Boolean) = p.onFocusChange(view, hasFocus)
    }

    /**
     * Opens the login dialog, just as the full-screen permission action does.
     */
    private fun onFullScreenClick(view:View){
        LoginRegisterDialog.show(activity)
    }
    /**
     * On cancel, focus is restored only when no error is shown. This leaves focus on the error
     * view's button otherwise.
     */
    private fun onPauseClick(view:View){
        activity.detailHelper?.showDialog { onDialogCancel(it) }
    }
    private fun onDialogCancel(di: DialogInterface){
        if (!errorShown) {
            activity.detailHelper?.restoreFocus()
        }
    }
}
