/*
 * On top of the base video card binding, adds a confirm-then-delete gesture that asks the fragment
 * to remove this history entry.
 */
package app.collection.presenter

import app.history.HistoryFragment
import app.ui.presenter.VideoPresenter
import com.tellara.vip.model.history.HistoryEntity

/**
 * 观看记录的视频卡片（封面、名称、选集和观看进度）；菜单键/长按删除这条记录
 */
class HistoryPresenter(private val fragment: HistoryFragment) : VideoPresenter() {
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // Other item types keep only the base binding.
        val entity = item as? HistoryEntity ?: return
        bindDelete(viewHolder.view, fragment, "确定要删除这条观看记录吗?") { fragment.deleteHistory(entity) }
    }
}
