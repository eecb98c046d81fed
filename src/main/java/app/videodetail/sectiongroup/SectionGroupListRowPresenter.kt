/*
 * Overrides VipSectionPresenter's click hook to pass SectionGroup items to the view model's
 * changeSectionGroup. Any other item, including null, is ignored.
 */
package app.videodetail.sectiongroup

import android.view.View
import com.tellara.vip.model.videodetailnormal.SectionGroup
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm
import modules.videorecommend.VipSectionPresenter

/** 选集分组行（如 01-10）：获得焦点或点击时，选集行滚动到该组的第一集 */
class SectionGroupListRowPresenter(private val viewModel: VideoDetailVm) : VipSectionPresenter() {
    override fun onItemClicked(view: View, item: Any?) {
        if (item is SectionGroup) {
            viewModel.changeSectionGroup(item)
        }
    }
}
