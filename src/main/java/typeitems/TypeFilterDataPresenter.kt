/*
 * Filter value cell: shows filterValue and marks the view selected when the view model's current
 * choice for filterName equals that value.
 */
package typeitems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.tellara.vip.R
import com.tellara.vip.model.type.TypeFilterDataModel
import com.tellara.vip.modules.type.vm.TypeVm

/**
 * 筛选项：当前选中的值显示为选中状态
 */
class TypeFilterDataPresenter(private val viewModel: TypeVm) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.type_filter_item, parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val model = item as TypeFilterDataModel
        viewHolder.view.findViewById<TextView>(R.id.title).text = model.filterValue
        // Example: filters["地区"] = "大陆" selects only the 大陆 cell of that row; a filter with no
        // entry gives null, so no cell is selected.
        viewHolder.view.isSelected = viewModel.filters[model.filterName] == model.filterValue
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
