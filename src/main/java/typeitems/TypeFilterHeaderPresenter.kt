/*
 * Row-title cell for a filter row: sets headerName from a TypeFilterHeaderColumnModel and turns
 * focus off in both key and touch modes.
 */
package typeitems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.tellara.vip.R
import com.tellara.vip.model.type.TypeFilterHeaderColumnModel

/**
 * 筛选行的标题（类型、地区、语言、年份），不可获得焦点
 */
class TypeFilterHeaderPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.type_filter_header_item, parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        viewHolder.view.findViewById<TextView>(R.id.title).text = (item as TypeFilterHeaderColumnModel).headerName
        // 标题不可选中，焦点只落在筛选项上
        viewHolder.view.isFocusable = false
        // Touch-mode focus is cleared as well, so the title cannot take focus from touch either.
        viewHolder.view.isFocusableInTouchMode = false
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
