/*
 * Maps the recommend page's row types to presenters and gives the fragment to those that take it.
 * ListRow is registered twice: the two entries differ in the TypeRowPresenter flag and in the item
 * presenter class, AdvertPresenter or VideoPresenter.
 */
package app.rowpresenter

import androidx.leanback.widget.ListRow
import app.base.PresenterSelector
import app.recommend.RecommendFragment
import app.recommend2.RecommendLine2ListRowPresenter
import app.ui.presenter.AdvertPresenter
import app.ui.presenter.BackTopFooterPresenter
import app.ui.presenter.EmptyPresenter
import app.ui.presenter.FooterPresenter
import app.ui.presenter.SearchFooterPresenter
import app.ui.presenter.VideoPresenter
import com.tellara.vip.model.recommend.RecommendBackTopModel
import com.tellara.vip.model.recommend.RecommendFooterBackTopModel
import com.tellara.vip.model.recommend.RecommendFooterEmptyModel
import com.tellara.vip.model.recommend.RecommendFooterModel
import com.tellara.vip.model.recommend.RecommendLine2Model
import typepage.TypeRowPresenter

/**
 * 推荐页的各行：第一行广告、第二行（继续观看+小广告）、分类视频行（首行带标题）、更多/回到顶部/搜索/空白
 */
class RecommendItemPresenter(fragment: RecommendFragment) : PresenterSelector() {
    init {
        // This entry is registered before the VideoPresenter entry for the same ListRow class, and
        // the false argument is its only TypeRowPresenter difference.
        addClassPresenter(ListRow::class.java, TypeRowPresenter(false), AdvertPresenter::class.java)
        addClassPresenter(ListRow::class.java, TypeRowPresenter(), VideoPresenter::class.java)
        addInstancePresenter(RecommendLine2Model::class.java, RecommendLine2ListRowPresenter(fragment))
        addInstancePresenter(RecommendFooterModel::class.java, FooterPresenter(fragment))
        addInstancePresenter(RecommendFooterBackTopModel::class.java, BackTopFooterPresenter(fragment))
        // RecommendBackTopModel is shown by SearchFooterPresenter, while BackTopFooterPresenter
        // serves RecommendFooterBackTopModel above.
        addInstancePresenter(RecommendBackTopModel::class.java, SearchFooterPresenter(fragment))
        addInstancePresenter(RecommendFooterEmptyModel::class.java, EmptyPresenter())
    }
}
