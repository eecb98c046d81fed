/*
 * Builds a video detail page as a single-column vertical grid whose root adapter receives rows as
 * the view model's LiveData reports data: an overview row, a section row, a section-group row and
 * a recommendation row. The observers registered in initData call static companion handlers, which
 * take the activity and reach the section and group rows at fixed positions 1 and 2 of the root
 * adapter. Key handling depends on whether the attached player presenter is full-screen. Outside
 * full-screen it only records down presses for the focus listener; in full-screen it maps keys to
 * playback actions. On destroy, history, record and report syncing runs on a global coroutine.
 */
package com.tellara.vip.modules.videodetail

import app.presenter.action.PlayerRightActionPresenter
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.SparseHolder
import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.VideoDetailOverviewModel
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity
import com.tellara.vip.modules.search.SearchActivity
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm
import content.ContentPresenterSelector
import app.ui.binding.VideoDetailBinding
import event.RefreshEvents
import app.collection.ui.ItemInserter
import app.history.helper.HistoryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.player.presenter.VideoDetailPlayerPresenter
import modules.videorecommend.VideoRecommendPresenter
import modules.videorecommend.VipSectionPresenter
import record.RecordSync
import report.ReportSync
import modules.videodetail.section.SectionListRowPresenter
import modules.videodetail.section.SectionPresenter
import app.videodetail.sectiongroup.SectionGroupListRowPresenter
import app.videodetail.sectiongroup.SectionGroupPresenter
import app.util2.AppUtils

class VideoDetailActivity : VideoDetailBaseActivity<VideoDetailVm, VideoDetailBinding>(), View.OnClickListener {
    /**
     * Stays null until attachPlayer or setPlayerPresenter runs. Every use is null-safe, so until
     * then key events fall through to the default handling.
     */
    private var playerController: VideoDetailPlayerPresenter? = null
    /**
     * Assigned through setDetailHelper, which Java sees as attachDetailHelper. Its only use here
     * is the notification sent when the "more" item gains focus.
     */
    var detailHelper: PlayerRightActionPresenter? = null

    /**
     * These three adapters are assigned in initData before any observer is registered, so the
     * companion handlers can rely on them being initialized.
     */
    lateinit var videoContentContainerAdapter: ItemBridgeAdapter
    lateinit var sectionAdapter: ArrayObjectAdapter
    lateinit var sectionGroupAdapter: ArrayObjectAdapter

    /**
     * Rows are appended in arrival order. The section handlers cast the rows at index 1 and index
     * 2, so those positions must hold the section row and the group row.
     */
    var rootAdapter: ArrayObjectAdapter? = null
        private set
    /**
     * Reset on every non-full-screen key down and set only for DPAD_DOWN, so it reflects just the
     * most recent key. The focus listener reads it to tell downward moves apart from other focus
     * changes.
     */
    var isDownKeyPressed: Boolean = false
        private set

    override fun initData() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val pre_content_left = ContentPresenterSelector(this)
        rootAdapter = ArrayObjectAdapter(pre_content_left)
        // Falls back to 0 when the launching intent carries no video id.
        val videoId = intent.getIntExtra(EXTRA_VIDEO_ID, 0)
        viewModel.state.updateVideoId(videoId)
        val textView = binding.videoTopBarAppName
        AppUtils.applyOutline(textView)
        binding.videoTopBarAppName.setText("蓝鲸盒子")
        // The bridge adapter presents the rows held by rootAdapter in the grid, and with one
        // column each row spans the full width.
        videoContentContainerAdapter = ItemBridgeAdapter(rootAdapter)
        binding.videoContentContainer.setAdapter(videoContentContainerAdapter)
        binding.videoContentContainer.setNumColumns(1)

        sectionAdapter = ArrayObjectAdapter(SectionPresenter(viewModel))
        sectionGroupAdapter = ArrayObjectAdapter(SectionGroupPresenter(viewModel))
        viewModel.initPlayer(this)
        binding.videoTopBarSearch.setOnClickListener(this)
        binding.videoTopBarHistory.setOnClickListener(this)

        // Each observer forwards the emitted value, together with this activity, to a companion
        // handler. The handlers for sections and groups assume onDataLoaded has already added
        // their rows.
        viewModel.loadedLiveData.observe(this) { onDataLoaded(this, it) }
        viewModel.sectionIndexLiveData.observe(this) { onSectionIndexChanged(this, it) }
        viewModel.groupStartLiveData.observe(this) { onSectionUpdated(this, it) }
        viewModel.sectionGroupLiveData.observe(this) { onSectionGroupChanged(this, it) }
        viewModel.recommendListLiveData.observe(this) { onListLoaded(this, it) }
        binding.videoContentContainer.addOnChildViewHolderSelectedListener(childSelectedListener)
        viewModel.playerIndexLiveData.observe(this) { onSectionDataChanged(this, it) }
        // Reopens the page with the current video whenever the event fires
        lifecycleScope.launch {
            RefreshEvents.flow().collect { data ->
                var i = viewModel.state.currentVideoId()
                restartWithVideo(i)
            }
        }

    }
    /**
     * Clears the shared detail event, launches a fresh instance of this activity for the given id
     * and then finishes this one, so the restart replaces the page instead of stacking a second
     * copy.
     */
    fun restartWithVideo(i: Int) {
        viewModel.sharedState().detailEvent().setValue(null)
        start(this, i)
        finish()
    }
    /**
     * Dispatches on the clicked view's id. History opens with nav id 0, search opens plainly, and
     * any other id is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_history -> {
                val intent = Intent(this, HistoryCollectionActivity::class.java)
                intent.putExtra("SELECT_NAV_ID", 0)
                startActivity(intent)
            }
            R.id.layout_search -> {
                val intent = Intent(this, SearchActivity::class.java)
                startActivity(intent)

            }
        }
    }
    /**
     * While the grid is computing layout the row is skipped rather than queued. Any exception from
     * the adapter is printed and swallowed, so a failed add leaves the row missing.
     */
    private fun addRowSafely(row: Any?) {
        try {
            if (!binding.videoContentContainer.isComputingLayout) {
                rootAdapter?.add(row)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun getPageConfig(): SparseHolder {
        return SparseHolder(R.layout.activity_video_detail)
    }
    /**
     * Reloading only re-runs player setup. Rows already present in the grid are kept.
     */
    override fun onReload() {
        viewModel.initPlayer(this)
    }

    fun resetPlayer() {
        playerController?.enterFullScreen()
    }
    /**
     * Each branch returns early when the top bar is already in the requested state, so repeated
     * focus events do not reassign visibility.
     */
    private fun setGroupVisible(visible: Boolean) {
        if (visible) {
            if (binding.topBarGroup.visibility == View.VISIBLE) return
            binding.topBarGroup.visibility = View.VISIBLE
        } else {
            if (binding.topBarGroup.visibility == View.GONE) return
            binding.topBarGroup.visibility = View.GONE
        }
    }

    /**
     * Stores the presenter, registers it as the view model's player listener, then asks the view
     * model to stop playback if needed. This method is the path by which full-screen key handling
     * becomes active.
     */
    fun attachPlayer(player: VideoDetailPlayerPresenter?) {
        playerController = player
        viewModel.setPlayerListener(player)
        viewModel.stopPlayerIfNeeded()
    }

    @JvmName("attachDetailHelper")
    fun setDetailHelper(helper: PlayerRightActionPresenter?) {
        detailHelper = helper
    }

    fun setPlayerPresenter(player: VideoDetailPlayerPresenter) {
        attachPlayer(player)
    }

    /**
     * Clears keep-screen-on, detaches the focus listener and releases the player. The three sync
     * calls then run one after another on the IO dispatcher in a GlobalScope coroutine, which is
     * not tied to this activity's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.videoContentContainer.removeOnChildViewHolderSelectedListener(childSelectedListener)
        playerController?.release()
        GlobalScope.launch(Dispatchers.IO) {
            HistoryHelper.syncOfflineHistory()
            RecordSync.syncOnExit()
            ReportSync.syncOnExit()
        }

    }

    /**
     * Without a player, or when it is not full-screen, the method only records DPAD_DOWN and
     * releases the player on back before deferring to the superclass. Otherwise keys drive
     * playback.
     */
    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        val player = playerController
        if (player == null || !player.isFullScreen()) {
            isDownKeyPressed = false
            when (i) {
                KeyEvent.KEYCODE_DPAD_DOWN -> isDownKeyPressed = true
                KeyEvent.KEYCODE_BACK -> playerController?.release()
            }
            return super.onKeyDown(i, event)
        }
        // While an error or permission notice is shown, only back is handled here
        if (player.isErrorShown() || player.isPermissionShown()) {
            if (i == KeyEvent.KEYCODE_BACK) {
                if (player.isAnyOverlayShown()) {
                    player.stopPlayback()
                } else {
                    player.exitFullScreen()
                }
                return true
            }
            return super.onKeyUp(i, event)
        }
        // Mapping in full-screen: back stops playback or leaves full-screen, center/enter toggles
        // pause, left/right seek by -10/+10 through the view model, and down/menu open the player
        // menu. Up is consumed with no action, and any other key returns false as unhandled.
        when (i) {
            KeyEvent.KEYCODE_BACK -> if (player.isAnyOverlayShown()) {
                player.stopPlayback()
            } else {
                player.exitFullScreen()
            }
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                playerController?.togglePause()
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                viewModel.seekTo(-10L)
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                viewModel.seekTo(10L)
            }

            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_MENU -> {
                playerController?.showMenu()
            }

            KeyEvent.KEYCODE_DPAD_UP -> {

            }

            else -> return false
        }

        return true
    }

    /**
     * In full-screen with no error shown, releasing left or right calls pausePlayback and is
     * consumed. Every other key up returns false. Outside full-screen, or while an error shows,
     * the superclass handles it.
     */
    override fun onKeyUp(i: Int, event: KeyEvent?): Boolean {
        val player = playerController
        return if (player == null || !player.isFullScreen()) {
            super.onKeyUp(i, event)
        } else {
            if (player.isErrorShown()) {
                super.onKeyUp(i, event)
            } else when (i) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    viewModel.pausePlayback()
                    true
                }

                else -> false
            }
        }
    }


    /**
     * Runs on every focus change in the grid. A null holder is ignored.
     */
    private val childSelectedListener: OnChildViewHolderSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            itemViewHolder: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            if (itemViewHolder == null) {
                return
            }
            // Focusing the "more" item notifies the helper and shows the top bar, whatever key
            // caused the move.
            if (itemViewHolder.itemView.id == R.id.layout_more) {
                detailHelper?.onMoreSelected()
                this@VideoDetailActivity.setGroupVisible(true)
                return
            }

            // The cast assumes every holder comes from ItemBridgeAdapter, which holds because the
            // grid's adapter is videoContentContainerAdapter.
            val presenter =
                (itemViewHolder as ItemBridgeAdapter.ViewHolder).presenter
            // The top bar hides only when the last key down was DPAD_DOWN and focus landed on a
            // VIP section row.
            if (isDownKeyPressed && presenter is VipSectionPresenter) {
                this@VideoDetailActivity.setGroupVisible(false)
            }
        }
    }
    /** 打开详情页（搜索、推荐等页面使用的叫法） */
    object IntentLauncher {
        fun start(context: Context, videoId: Int) = VideoDetailActivity.start(context, videoId)
    }

    companion object {
        private const val EXTRA_VIDEO_ID = "videoId"

        /**
         * Shared launch path, also used by IntentLauncher and restartWithVideo. The id goes under
         * the same extra key that initData reads.
         */
        fun start(context: Context, videoId: Int) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_ID, videoId)
            context.startActivity(intent)
        }

        /**
         * Always appends the overview row. The section row, headed by the video's vod_remarks, is
         * added only when the section list is non-empty, and the group row only when the group
         * list is non-empty. Each list is copied into its adapter after clearing it, and the
         * player is released at the end.
         */
        @JvmStatic fun onDataLoaded(activity: VideoDetailActivity, loaded: Boolean) {
            activity.addRowSafely(VideoDetailOverviewModel(activity.viewModel))
            if (activity.viewModel.state.sectionList().isNotEmpty()) {
                activity.sectionAdapter.clear()
                activity.sectionAdapter.addAll(0, activity.viewModel.state.sectionList())
                activity.addRowSafely(ListRow(HeaderItem(activity.viewModel.state.videoDetail().vod_info.vod_remarks), activity.sectionAdapter))

            }
            if (activity.viewModel.state.sectionGroupList().isNotEmpty()) {
                activity.sectionGroupAdapter.clear()
                activity.sectionGroupAdapter.addAll(0, activity.viewModel.state.sectionGroupList())
                activity.addRowSafely(ListRow(activity.sectionGroupAdapter))
            }
            activity.viewModel.releasePlayer()
        }
        /**
         * Does nothing until sections exist. Otherwise it selects the index in the row-1 grid,
         * refreshes the player title, rebinds every section item and releases the player.
         */
        @JvmStatic fun onSectionIndexChanged(activity: VideoDetailActivity, index: Int) {
            if (activity.rootAdapter != null && activity.sectionAdapter.size() != 0) {
                (activity.rootAdapter?.getPresenter(activity.rootAdapter?.get(1)) as SectionListRowPresenter).gridView().setSelectedPosition(index)
                activity.playerController?.refreshTitle()
                activity.sectionAdapter.notifyArrayItemRangeChanged(0, activity.sectionAdapter.size())
                activity.viewModel.releasePlayer()
            }
        }
        /**
         * Fires on groupStartLiveData but only moves the row-1 section selection to the emitted
         * index. Nothing is redrawn.
         */
        @JvmStatic fun onSectionUpdated(activity: VideoDetailActivity, index: Int) {
            if (activity.rootAdapter != null && activity.sectionAdapter.size() != 0) {
                (activity.rootAdapter?.getPresenter(activity.rootAdapter?.get(1)) as SectionListRowPresenter).gridView().setSelectedPosition(index)
            }
        }
        /**
         * Sizes are captured before clearing, so each change notification covers the old item
         * count. When the section row was non-empty, selection is set to the previous index and
         * then to the target. For example, with index 5 it is set to 4 and then 5. The group row
         * is refreshed the same way at index 2.
         */
        @JvmStatic fun onSectionDataChanged(activity: VideoDetailActivity, sectionIndex: Int) {
            val itemCount = activity.sectionAdapter.size()
            activity.sectionAdapter.clear()
            activity.sectionAdapter.addAll(0, activity.viewModel.state.sectionList())
            activity.sectionAdapter.notifyArrayItemRangeChanged(0, itemCount)
            if (itemCount != 0) {
                val sectionListRowPresenter = activity.rootAdapter?.getPresenter(activity.rootAdapter?.get(1)) as SectionListRowPresenter
                sectionListRowPresenter.gridView().setSelectedPosition(activity.viewModel.state.selectedSectionIndex() - 1)
                sectionListRowPresenter.gridView().setSelectedPosition(activity.viewModel.state.selectedSectionIndex())
            }
            val sectionGroupSize = activity.sectionGroupAdapter.size()
            activity.sectionGroupAdapter.clear()
            activity.sectionGroupAdapter.addAll(0, activity.viewModel.state.sectionGroupList())
            activity.sectionGroupAdapter.notifyArrayItemRangeChanged(0, sectionGroupSize)
            if (sectionGroupSize != 0) {
                val sectionGroupListRowPresenter = activity.rootAdapter?.getPresenter(activity.rootAdapter?.get(2)) as SectionGroupListRowPresenter
                sectionGroupListRowPresenter.gridView().setSelectedPosition(activity.viewModel.state.selectedGroupIndex())
            }
            activity.viewModel.releasePlayer()
        }

        /**
         * Returns early when there is no root adapter or no groups. Otherwise it rebinds as many
         * items as the state's group list holds, then selects groupStart in the row-2 grid.
         */
        @JvmStatic fun onSectionGroupChanged(activity: VideoDetailActivity, groupStart: Int) {
            if (activity.rootAdapter == null || activity.sectionGroupAdapter.size() == 0) {
                return
            }
            val sectionGroupListRowPresenter: SectionGroupListRowPresenter = activity.rootAdapter?.getPresenter(activity.rootAdapter?.get(2)) as SectionGroupListRowPresenter
            val adapter: RecyclerView.Adapter<*>? = sectionGroupListRowPresenter.gridView().adapter
            if (adapter != null) {
                adapter.notifyItemRangeChanged(0, activity.viewModel.state.sectionGroupList().size)
            }
            sectionGroupListRowPresenter.gridView().setSelectedPosition(groupStart)
        }

        /**
         * Wraps the recommendation list in an adapter using VideoRecommendPresenter. The row built
         * by ItemInserter.insertRow is appended after whatever rows already exist, subject to the
         * same layout guard as the other rows.
         */
        @JvmStatic fun onListLoaded(activity: VideoDetailActivity, list: List<*>) {
            val vipAdapter = ArrayObjectAdapter(VideoRecommendPresenter())
            activity.addRowSafely(ItemInserter.insertRow(vipAdapter, 0, list, vipAdapter))
        }

    }

}
