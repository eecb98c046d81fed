/*
 * Chooses the presenter for each detail-page row. The overview model gets the overview presenter.
 * ListRows are matched by adapter identity against the activity's section and section-group
 * adapters, and everything else uses the recommendation presenter.
 */
package content

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import app.videodetail.sectiongroup.SectionGroupListRowPresenter
import com.tellara.vip.model.videodetailnormal.VideoDetailOverviewModel
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import modules.videodetail.section.SectionListRowPresenter
import modules.videorecommend.VipSectionPresenter

/**
 * 详情页各行的 Presenter：播放器/简介行、选集行、分组行、推荐行（每种一个实例，页面通过它取行内列表）。
 */
class ContentPresenterSelector(private val activity: VideoDetailActivity) : PresenterSelector() {
    private val overviewPresenter = VideoDetailOverviewPresenter(activity)
    /**
     * These are lazy, so activity.viewModel is read on first use, not while the selector is being
     * constructed.
     */
    private val sectionPresenter by lazy { SectionListRowPresenter(activity.viewModel) }
    private val sectionGroupPresenter by lazy { SectionGroupListRowPresenter(activity.viewModel) }
    private val recommendPresenter = VipSectionPresenter()

    override fun getPresenter(item: Any?): Presenter {
        if (item is VideoDetailOverviewModel) return overviewPresenter
        val adapter = (item as? ListRow)?.adapter
        return when {
            // Identity (===) checks: a row counts as a section row only if it wraps the very
            // adapter instance the activity holds.
            adapter === activity.sectionAdapter -> sectionPresenter
            adapter === activity.sectionGroupAdapter -> sectionGroupPresenter
            else -> recommendPresenter
        }
    }

    override fun getPresenters(): Array<Presenter> =
        arrayOf(overviewPresenter, sectionPresenter, sectionGroupPresenter, recommendPresenter)
}
