package app.player.dialog

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import app.ui.dialog.RightDialogFragment
import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm
import menu.MenuItemPresenter

/**
 * 右侧弹出的“切换线路”列表：点击一条线路后切换并关闭；关闭时回调 onDismiss。
 */
class PlayerDialog(
    private val viewModel: VideoDetailVm,
    private val onDismiss: DialogInterface.OnDismissListener?
) : RightDialogFragment() {

    override fun getContentLayoutId(): Int = R.layout.video_detail_normal_change_player_dialog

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
        list.selectedPosition = viewModel.state.playerIndex
        list.requestFocus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.onDismiss(dialog)
    }
}
