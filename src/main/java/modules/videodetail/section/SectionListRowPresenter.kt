/*
 * Episode row on the detail page: replaces the base click handling so that a SectionSource click
 * calls changeSection on the view model, and any other item is ignored.
 */
package modules.videodetail.section

import android.view.View
import com.tellara.vip.model.videodetailnormal.SectionSource
import com.tellara.vip.modules.videodetail.vm.VideoDetailVm
import modules.videorecommend.VipSectionPresenter

/** 选集行：点击某一集后切换到该集播放 */
class SectionListRowPresenter(private val viewModel: VideoDetailVm) : VipSectionPresenter() {
    override fun onItemClicked(view: View, item: Any?) {
        if (item is SectionSource) {
            viewModel.changeSection(item)
        }
    }
}
