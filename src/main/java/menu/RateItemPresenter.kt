/*
 * Menu item for a VideoRateModel: shows its name, is highlighted when its index matches rateIndex,
 * and a click passes it to changeRate.
 */
package menu

import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.VideoRateModel
import dialog.PlayerMenuDialog

/** 全屏菜单“倍速”面板的一项：点击切换播放速度 */
class RateItemPresenter(private val dialog: PlayerMenuDialog) :
    MenuItemPresenter(R.layout.video_detail_full_player_bottom_control_bar_rate_item) {
    override fun textOf(item: Any): String = (item as VideoRateModel).name
    override fun isCurrent(item: Any): Boolean = (item as VideoRateModel).index == dialog.viewModel.state.rateIndex
    override fun onClick(item: Any) = dialog.viewModel.changeRate(item as VideoRateModel)
}
