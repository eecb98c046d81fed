/*
 * Menu item for a SectionSource: highlighted when its index matches sectionIndex, and a click
 * plays it through changeSection.
 */
package menu

import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.SectionSource
import detail.player.PlayerFullSectionFragment
import dialog.PlayerMenuDialog

/** 全屏菜单“选集”面板的一集：点击播放该集，获得焦点时分组跟着切换 */
class SectionItemPresenter(
    private val dialog: PlayerMenuDialog,
    private val fragment: PlayerFullSectionFragment
) : MenuItemPresenter(R.layout.video_detail_full_player_bottom_control_bar_section_item) {
    override fun textOf(item: Any): String = (item as SectionSource).name
    override fun isCurrent(item: Any): Boolean = (item as SectionSource).index == dialog.viewModel.state.sectionIndex
    override fun onClick(item: Any) = dialog.viewModel.changeSection(item as SectionSource)
    /**
     * Focus calls updateSectionGroup rather than changeSection, so moving over an episode only
     * keeps the group in step and does not start playback.
     */
    override fun onFocused(item: Any) = dialog.viewModel.updateSectionGroup(item as SectionSource)
}
