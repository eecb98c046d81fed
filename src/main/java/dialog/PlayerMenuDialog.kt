/*
 * A bottom dialog with a row of three tabs over a pager of three panels. Focusing a tab marks its
 * model selected, recolours the visible tabs and turns the pager to the same index. The panels are
 * built with this dialog. The view model comes from the constructor or, after the system recreates
 * the dialog, from the attached VideoDetailActivity in onAttach. setDialogCallback supplies the
 * interface that onCancel forwards to.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.lifecycle.ViewModelProvider
import app.base.HostFragmentFactory
import app.ui.dialog.BottomDialogFragment
import com.tellara.vip.R
import com.tellara.vip.model.videodetailfull.VideoPlayerFullBottomControlModel
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import com.tellara.vip.modules.videodetail.full.viewpager.PlayerFullBottomContentViewPager
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm
import detail.player.PlayerFullPlayerFragment
import detail.player.PlayerFullRateFragment
import detail.player.PlayerFullSectionFragment

/**
 * 全屏播放时的底部菜单：选集、倍速、线路三个标签，下方是对应的面板。
 * 返回键关闭时通知 dialogCallback.cancel()。
 */
class PlayerMenuDialog() : BottomDialogFragment() {
    /**
     * Set either by the two-argument constructor or in onAttach; reading it before either throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VideoDetailVm
        private set

    constructor(viewModel: VideoDetailVm, detailActivity: VideoDetailActivity) : this() {
        this.viewModel = viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 系统重建时恢复的弹窗（无参构造）：view model 取自它所附着的详情页（其 viewModel 此时尚未赋值）
        if (!::viewModel.isInitialized) viewModel = ViewModelProvider(context as VideoDetailActivity)[VideoDetailVm::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, which restores child fragments from saved
        // state; if it were set afterwards, restored panels would be built without it.
        childFragmentManager.fragmentFactory = HostFragmentFactory(this)   // 恢复的 PlayerFullSectionFragment(this) 等
        super.onCreate(savedInstanceState)
    }

    private var dialogCallback: DialogInterface? = null
    /**
     * Tab models in pager order. The first starts selected, and the focus callback rewrites every
     * flag.
     */
    private val navItems = listOf(
        VideoPlayerFullBottomControlModel(true, "选集"),
        VideoPlayerFullBottomControlModel(false, "倍速"),
        VideoPlayerFullBottomControlModel(false, "线路")
    )

    fun setDialogCallback(callback: DialogInterface?) {
        dialogCallback = callback
    }

    override fun getContentLayoutId(): Int = R.layout.video_detail_full_player_bottom_control_bar

    override fun getContentHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun setupViews(activity: FragmentActivity?, view: View) {
        val pager = view.findViewById<PlayerFullBottomContentViewPager>(R.id.menu_pager)
        val pages = listOf<Fragment>(
            PlayerFullSectionFragment(this),
            PlayerFullRateFragment(this),
            PlayerFullPlayerFragment(this)
        )
        // With this behaviour only the current panel is resumed; the others stay started. getItem
        // is only called when the child manager holds no fragment for a position, so after
        // recreation the restored panels are reused instead of the new ones in pages.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
        }
        // A limit of 3 with only 3 pages keeps every panel alive while switching tabs.
        pager.offscreenPageLimit = pages.size

        // For example, index 1 leaves the selected flags as false, true, false and then shows
        // panel 1.
        val navAdapter = ArrayObjectAdapter(NavItemPresenter { index ->
            navItems.forEachIndexed { i, model -> model.selected = i == index }
            pager.currentItem = index
        })
        navAdapter.addAll(0, navItems)
        val nav = view.findViewById<HorizontalGridView>(R.id.menu_nav)
        nav.adapter = ItemBridgeAdapter(navAdapter)
        // Focus goes to the grid at position 0. When the first tab gains focus, its listener
        // selects panel 0.
        nav.selectedPosition = 0
        nav.requestFocus()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogCallback?.cancel()
    }

    /** 标签：获得焦点时切换到对应面板 */
    private class NavItemPresenter(private val onSelected: (Int) -> Unit) : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.video_detail_full_player_bottom_control_bar_nav_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            val model = item as VideoPlayerFullBottomControlModel
            val text = viewHolder.view.findViewById<TextView>(R.id.nav_item_text)
            text.text = model.name
            val context = viewHolder.view.context
            text.setTextColor(ContextCompat.getColor(context, if (model.selected) R.color.color_ff626a else R.color.white))
            viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Only tabs currently laid out as children are recoloured. A tab scrolled off
                    // screen gets its colour from model.selected when it is rebound.
                    val parent = viewHolder.view.parent as? HorizontalGridView ?: return@setOnFocusChangeListener
                    val index = parent.getChildAdapterPosition(viewHolder.view)
                    onSelected(index)
                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val selected = parent.getChildAdapterPosition(child) == index
                        child.findViewById<TextView>(R.id.nav_item_text)
                            .setTextColor(ContextCompat.getColor(context, if (selected) R.color.color_ff626a else R.color.white))
                    }
                }
            }
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {
            // Clears the listener so a recycled view does not report focus through the old holder.
            viewHolder.view.onFocusChangeListener = null
        }
    }
}
