/*
 * Base row presenter for the detail page's horizontal rows, with zoom, dimming, shadow and select
 * effect all off. When it creates a row holder, it remembers the holder and routes item clicks to
 * onItemClicked. There, recommended videos open their detail page and other items are ignored
 * unless a subclass overrides it.
 */
package modules.videorecommend

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.RowPresenter
import com.tellara.vip.model.videodetailnormal.VideoRecommendDataModel
import com.tellara.vip.modules.videodetail.VideoDetailActivity

/**
 * 详情页中播放器下方的横向行（选集、分组、推荐）。推荐视频点击后打开该视频的详情页。
 */
open class VipSectionPresenter : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false) {
    /**
     * Only the most recently created row holder is kept. gridView() throws
     * UninitializedPropertyAccessException before any row is created, and returns the newest row's
     * list if this presenter serves several rows.
     */
    private lateinit var rowViewHolder: ListRowPresenter.ViewHolder

    init {
        shadowEnabled = false
        selectEffectEnabled = false
    }

    /** 本行的横向列表 */
    fun gridView(): HorizontalGridView = rowViewHolder.gridView

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val holder = super.createRowViewHolder(parent) as ListRowPresenter.ViewHolder
        rowViewHolder = holder
        holder.onItemViewClickedListener = OnItemViewClickedListener { itemViewHolder, item, _, _ ->
            onItemClicked(itemViewHolder.view, item)
        }
        return holder
    }

    /**
     * Items that are not VideoRecommendDataModel do nothing here.
     */
    protected open fun onItemClicked(view: View, item: Any?) {
        if (item is VideoRecommendDataModel) {
            VideoDetailActivity.start(view.context, item.vod_id)
        }
    }
}
