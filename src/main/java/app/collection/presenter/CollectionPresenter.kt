/*
 * On top of the base video card binding, adds a confirm-then-cancel gesture that asks the fragment
 * to remove this collection entry.
 */
package app.collection.presenter

import app.collection.ui.CollectionFragment
import app.ui.presenter.VideoPresenter
import com.tellara.vip.model.collection.CollectionModel

/**
 * 我的收藏的视频卡片（封面、名称、备注）；菜单键/长按取消收藏
 */
class CollectionPresenter(private val fragment: CollectionFragment) : VideoPresenter() {
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        // Other item types keep only the base binding.
        val model = item as? CollectionModel ?: return
        bindDelete(viewHolder.view, fragment, "确定要取消收藏吗?") { fragment.deleteCollection(model) }
    }
}
