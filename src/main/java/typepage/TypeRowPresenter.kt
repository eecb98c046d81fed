/*
 * Click routing for video card rows, with an optional TitlePresenter header. Cards of four model
 * types open VideoDetailActivity with their vod_id. The "more history" card opens
 * HistoryCollectionActivity at 0, and adverts go to DispatcherProvider.openAdvert.
 */
package typepage

import androidx.leanback.widget.Presenter
import app.api.DispatcherProvider
import app.base.PresenterRow
import app.ui.presenter.TitlePresenter
import com.tellara.vip.model.collection.CollectionModel
import com.tellara.vip.model.common.AdvertModel
import com.tellara.vip.model.history.HistoryEntity
import com.tellara.vip.model.mine.MineMoreHistoryModel
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity
import com.tellara.vip.model.recommend.IndexRecommendVideoModel
import com.tellara.vip.model.type.TypeVideoListModel
import com.tellara.vip.modules.videodetail.VideoDetailActivity

/**
 * 视频卡片行（分类、推荐、收藏、观看记录、我的）：点击视频打开详情，点击广告打开广告，点击"更多记录"打开观看记录页。
 * withHeader 为 true 时行标题用 TitlePresenter 显示。
 */
class TypeRowPresenter @JvmOverloads constructor(withHeader: Boolean = true) : PresenterRow(1) {
    init {
        // With withHeader false, rows are drawn without any header view.
        headerPresenter = if (withHeader) TitlePresenter() else null
        setOnItemViewClickedListener { itemViewHolder, item, _, _ -> onItemClicked(itemViewHolder, item) }
    }

    private fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?) {
        // A click without a holder, view or context is dropped.
        val context = itemViewHolder?.view?.context ?: return
        // Only the four video types fall through to the detail page; every other branch returns
        // first.
        val vodId = when (item) {
            is TypeVideoListModel -> item.vod_id
            is IndexRecommendVideoModel -> item.vod_id
            is CollectionModel -> item.vod_id
            is HistoryEntity -> item.vod_id
            is MineMoreHistoryModel -> {
                HistoryCollectionActivity.Launcher.start(context, 0)
                return
            }
            is AdvertModel -> {
                DispatcherProvider.openAdvert(context, item)
                return
            }
            else -> return
        }
        VideoDetailActivity.start(context, vodId)
    }
}
