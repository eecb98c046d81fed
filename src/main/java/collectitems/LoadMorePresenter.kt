/*
 * Leanback presenter for the loading footer of a paged list. It only inflates a fixed layout, and
 * bind and unbind do nothing because the item carries no data.
 */
package collectitems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.tellara.vip.R

/**
 * 列表底部的"加载中"（分类、收藏、观看记录加载下一页时）
 */
class LoadMorePresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.type_load_more_item, parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {}

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
