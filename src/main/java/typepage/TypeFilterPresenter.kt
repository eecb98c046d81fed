/*
 * One filter row: the bound TypeFilterModel becomes a ListRow with its header cell first, followed
 * by each value cell. A value click records the choice through selectedFilter, then marks every
 * cell in that row changed. Each value cell then rebinds and re-reads the selection.
 */
package typepage

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.RowPresenter
import app.base.PresenterRow
import app.type.TypeFragment
import com.tellara.vip.model.type.TypeFilterDataModel
import com.tellara.vip.model.type.TypeFilterHeaderColumnModel
import com.tellara.vip.model.type.TypeFilterModel
import com.tellara.vip.modules.type.vm.TypeVm
import typeitems.TypeFilterDataPresenter
import typeitems.TypeFilterHeaderPresenter

/**
 * 一行筛选条件：标题 + 各个取值；点击取值后按新条件重新加载，并刷新这一行的选中状态
 */
class TypeFilterPresenter(private val viewModel: TypeVm, private val fragment: TypeFragment) : PresenterRow(1) {
    init {
        headerPresenter = null
        setOnItemViewClickedListener { _, item, _, row ->
            if (item is TypeFilterDataModel) {
                viewModel.selectedFilter(item)
                val adapter = (row as ListRow).adapter as ArrayObjectAdapter
                // Without this notify, the previously chosen cell would keep its selected look
                // until it is rebound for another reason.
                adapter.notifyArrayItemRangeChanged(0, adapter.size())
            }
        }
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        val model = item as TypeFilterModel
        val selector = ClassPresenterSelector()
            .addClassPresenter(TypeFilterHeaderColumnModel::class.java, TypeFilterHeaderPresenter())
            .addClassPresenter(TypeFilterDataModel::class.java, TypeFilterDataPresenter(viewModel))
        val adapter = ArrayObjectAdapter(selector)
        adapter.add(model.typeFileHeaderColumnModel)
        // Adding at size() after the header keeps the header at index 0 and the values in list
        // order after it.
        adapter.addAll(adapter.size(), model.typeFilterDataModel)
        super.onBindRowViewHolder(holder, ListRow(adapter))
    }
}
