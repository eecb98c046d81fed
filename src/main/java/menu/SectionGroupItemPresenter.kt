/*
 * Menu item for a SectionGroup: highlighted when its index matches sectionGroupIndex, and a click
 * calls changeSectionGroup.
 */
package menu

import com.tellara.vip.R
import com.tellara.vip.model.videodetailnormal.SectionGroup
import dialog.PlayerMenuDialog

/** 全屏菜单“选集”面板的分组（如 01-10）：获得焦点或点击时选集列表滚到该组 */
class SectionGroupItemPresenter(private val dialog: PlayerMenuDialog) :
    MenuItemPresenter(R.layout.video_detail_full_player_bottom_control_bar_section_group_item) {
    override fun textOf(item: Any): String = (item as SectionGroup).name
    override fun isCurrent(item: Any): Boolean = (item as SectionGroup).index == dialog.viewModel.state.sectionGroupIndex
    override fun onClick(item: Any) = dialog.viewModel.changeSectionGroup(item as SectionGroup)
    /**
     * Focus alone triggers the same changeSectionGroup call as a click, so moving across groups
     * switches the group without pressing.
     */
    override fun onFocused(item: Any) = dialog.viewModel.changeSectionGroup(item as SectionGroup)
}
