/*
 * Maps search-result items to presenters. ListRow rows go to one customised ListRowPresenter, and
 * the footer, back-to-top and load-more models each go to a StaticLayoutPresenter that only
 * inflates its layout.
 */
package app.search.rows

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowHeaderPresenter
import androidx.leanback.widget.RowPresenter
import app.base.PresenterSelector
import app.search.content2.SearchItemClickListener
import com.tellara.vip.R
import com.tellara.vip.model.searchcontent.SearchContentBackTopModel
import com.tellara.vip.model.searchcontent.SearchContentFooterModel
import com.tellara.vip.model.searchcontent.SearchContentLoadMoreModel
import com.tellara.vip.modules.search.SearchActivity

/**
 * 搜索结果的行：每行6个视频卡片（第一行带标题），以及页脚、加载中、回到顶部
 */
class SearchContentRowsPresenter(val activity: SearchActivity) : PresenterSelector() {

    init {
        // Uses a small focus zoom, and false turns off dimming of unfocused rows.
        val rowPresenter = object : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false) {
            override fun initializeRowViewHolder(holder: RowPresenter.ViewHolder) {
                super.initializeRowViewHolder(holder)
                // Set on each row holder as it is set up, so every card click reaches the shared
                // SearchItemClickListener object.
                holder.onItemViewClickedListener = SearchItemClickListener
            }
        }
        rowPresenter.shadowEnabled = false
        rowPresenter.selectEffectEnabled = false
        rowPresenter.headerPresenter = RowHeaderPresenter(R.layout.search_content_header_item, false).apply {
            // A row whose header item is null hides the header view (GONE) instead of leaving
            // empty space.
            isNullItemVisibilityGone = true
        }
        addInstancePresenter(ListRow::class.java, rowPresenter)
        addInstancePresenter(SearchContentFooterModel::class.java, StaticLayoutPresenter(R.layout.search_content_footer))
        addInstancePresenter(SearchContentBackTopModel::class.java, StaticLayoutPresenter(R.layout.search_content_top))
        addInstancePresenter(SearchContentLoadMoreModel::class.java, StaticLayoutPresenter(R.layout.search_content_load_more))
    }
}
