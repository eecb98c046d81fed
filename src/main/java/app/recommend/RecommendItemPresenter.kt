/*
 * Registers HistoryPresenter, given the fragment, for HistoryEntity items and SmallAdvertPresenter
 * for AdvertModel items of the recommend page's second row.
 */
package app.recommend

import app.base.PresenterSelector
import app.ui.presenter.HistoryPresenter
import app.ui.presenter.SmallAdvertPresenter
import com.tellara.vip.model.common.AdvertModel
import com.tellara.vip.model.history.HistoryEntity

/**
 * 推荐页第二行的卡片：继续观看（最近一条播放记录）和小广告；点击由 RecommendLine2ListRowPresenter 处理
 */
class RecommendItemPresenter(fragment: RecommendFragment) : PresenterSelector() {
    init {
        addInstancePresenter(HistoryEntity::class.java, HistoryPresenter(fragment))
        addInstancePresenter(AdvertModel::class.java, SmallAdvertPresenter())
    }
}
