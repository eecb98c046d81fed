/*
 * Menu item for a VodUrlWithPlayer: shows its name, is highlighted when its index equals the
 * dialog state's playerIndex, and a click passes it to changePlayer.
 */
package menu

import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.VodUrlWithPlayer
import detail.player.PlayerFullPlayerFragment
import dialog.PlayerMenuDialog

/** 全屏菜单“线路”面板的一项：点击切换线路 */
class PlayerItemPresenter(
    private val dialog: PlayerMenuDialog,
    private val fragment: PlayerFullPlayerFragment
) : MenuItemPresenter(R.layout.video_detail_full_player_bottom_control_bar_player_item) {
    override fun textOf(item: Any): String = (item as VodUrlWithPlayer).name
    override fun isCurrent(item: Any): Boolean = (item as VodUrlWithPlayer).index == dialog.viewModel.state.playerIndex
    override fun onClick(item: Any) = dialog.viewModel.changePlayer(item as VodUrlWithPlayer)
}
