/*
 * Chooses the presenter for each row of the history page by the row's class. ListRow rows are
 * registered with a TypeRowPresenter together with the HistoryPresenter class. The loading and
 * back-to-top/search models each get one presenter created here.
 */
package app.collection.presenter

import androidx.leanback.widget.ListRow
import app.base.PresenterSelector
import app.history.HistoryFragment
import app.ui.presenter.SearchFooterPresenter
import collectitems.LoadMorePresenter
import com.tellara.vip.model.history.BackTopSearchModel
import com.tellara.vip.model.history.LoadMoreModel
import typepage.TypeRowPresenter

/**
 * 观看记录页的各行：视频卡片行、加载中、回到顶部/搜索
 */
class GridPresenter(fragment: HistoryFragment) : PresenterSelector() {
    init {
        addClassPresenter(ListRow::class.java, TypeRowPresenter(false), HistoryPresenter::class.java)
        addInstancePresenter(LoadMoreModel::class.java, LoadMorePresenter())
        addInstancePresenter(BackTopSearchModel::class.java, SearchFooterPresenter(fragment))
    }
}
