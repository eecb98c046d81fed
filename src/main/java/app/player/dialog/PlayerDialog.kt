/*
 * Shows the view model's play-line list in a right-side dialog and marks the entry whose index
 * equals the current player index. A click switches the line through the view model and dismisses.
 * The view model comes from the constructor or, for a system-recreated instance, from the hosting
 * detail activity in onAttach. setupViews needs it set by then. Dismissal is passed on to the
 * optional listener.
 */
package app.player.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.RightDialogFragment
import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm
import menu.MenuItemPresenter

/**
 * 右侧弹出的“切换线路”列表：点击一条线路后切换并关闭；关闭时回调 onDismiss。
 */
class PlayerDialog() : RightDialogFragment() {
    private lateinit var viewModel: VideoDetailVm
    private var onDismiss: DialogInterface.OnDismissListener? = null

    constructor(viewModel: VideoDetailVm, onDismiss: DialogInterface.OnDismissListener?) : this() {
        this.viewModel = viewModel
        this.onDismiss = onDismiss
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 系统重建时恢复的弹窗（无参构造）：view model 取自它所附着的详情页（其 viewModel 此时尚未赋值）；关闭回调不随之恢复
        if (!::viewModel.isInitialized) viewModel = ViewModelProvider(context as VideoDetailActivity)[VideoDetailVm::class.java]
    }

    override fun getContentLayoutId(): Int = R.layout.video_detail_normal_change_player_dialog

    /**
     * Converts 360 density-independent pixels to physical pixels, truncated: at density 1.5 this
     * gives 540.
     */
    override fun getContentWidth(): Int = (resources.displayMetrics.density * 360).toInt()

    override fun setupViews(activity: FragmentActivity?, view: View) {
        val adapter = ArrayObjectAdapter(object : MenuItemPresenter(R.layout.video_detail_normal_change_player_item) {
            override fun textOf(item: Any): String = (item as VodUrlWithPlayer).name
            override fun isCurrent(item: Any): Boolean = (item as VodUrlWithPlayer).index == viewModel.state.playerIndex
            override fun onClick(item: Any) {
                viewModel.changePlayer(item as VodUrlWithPlayer)
                dismiss()
            }
        })
        adapter.addAll(0, viewModel.state.vodUrlList)
        val list = view.findViewById<VerticalGridView>(R.id.player_list)
        list.adapter = ItemBridgeAdapter(adapter)
        // Focus starts on the current line. This needs playerIndex to equal that line's position
        // in vodUrlList, which the adapter adds in order from position 0.
        list.selectedPosition = viewModel.state.playerIndex
        list.requestFocus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is null in a recreated dialog, so only a constructor-created dialog reports
        // dismissal.
        onDismiss?.onDismiss(dialog)
    }
}
