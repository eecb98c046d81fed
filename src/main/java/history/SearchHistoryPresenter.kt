/*
 * Shows the hot-search and search-history keyword panel as a vertical grid of rows, and rebuilds
 * it whenever new data arrives or the panel is bound. Data reaches render() from two sides:
 * setData stores a model pushed in by the caller, and onBindViewHolder falls back to the activity
 * view model's current value when nothing was stored yet. render draws only while bound, so
 * whichever of the two comes second produces the rows. Hot keywords arrive as one comma-separated
 * string and history as a list; both are cut into rows of KEYS_PER_ROW, and a click on a history
 * keyword restarts the search through the activity's keyboard adapter.
 */
package history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridView
import app.search.rows.StaticLayoutPresenter
import app.tv.presenter.SearchHotKeyRow
import com.tellara.vip.R
import com.tellara.vip.model.hothistory.SearchHistoryAndHotModel
import com.tellara.vip.model.hothistory.SearchHistoryFooterModel
import com.tellara.vip.model.hothistory.SearchHistoryKeyModel
import com.tellara.vip.model.hothistory.SearchHotEmptyHeaderModel
import com.tellara.vip.model.hothistory.SearchHotFooterModel
import com.tellara.vip.model.hothistory.SearchHotKeyModel
import com.tellara.vip.modules.search.SearchActivity
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 搜索页右侧（无结果时）：热门搜索和搜索历史；点一个关键字即用它重新搜索
 */
open class SearchHistoryPresenter(val activity: SearchActivity) : Presenter() {
    /** 最近绑定的面板（SearchActivity 取它来请求焦点；解绑后留着，已脱离窗口的视图请求焦点无效果） */
    lateinit var viewHolder: ViewHolder
        private set
    /**
     * Gate for render(): set on every bind and cleared only when the holder being unbound is the
     * latest one, so setData before the first bind just stores the model.
     */
    private var bound = false
    /**
     * Kept across unbinds, so a later bind redraws the last model without asking the view model
     * again.
     */
    private var data: SearchHistoryAndHotModel? = null

    class ViewHolder(view: View) : Presenter.ViewHolder(view) {
        val gridView: VerticalGridView = view.findViewById(R.id.search_hothistory_container)

        /** 热搜/历史网格 */
        fun b() = gridView
    }

    /** 搜索历史的一行（与热搜行区分） */
    private class HistoryRow(header: HeaderItem?, adapter: ObjectAdapter) : ListRow(header, adapter)

    /**
     * Picks a row presenter by the row's class, looking for an exact class match before its
     * superclasses. That is why HistoryRow, though a ListRow, gets historyRowPresenter while plain
     * ListRow hot rows get SearchHotKeyRow; the three marker models map to fixed layouts.
     */
    private val rowsSelector = ClassPresenterSelector().apply {
        addClassPresenter(ListRow::class.java, SearchHotKeyRow(activity))
        addClassPresenter(HistoryRow::class.java, historyRowPresenter())
        addClassPresenter(SearchHotEmptyHeaderModel::class.java, StaticLayoutPresenter(R.layout.search_hot_empty_header))
        addClassPresenter(SearchHotFooterModel::class.java, StaticLayoutPresenter(R.layout.search_hot_footer))
        addClassPresenter(SearchHistoryFooterModel::class.java, StaticLayoutPresenter(R.layout.search_history_footer))
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_hothistory_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        activity.setHistoryAdapter(this)
        this.viewHolder = viewHolder as ViewHolder
        bound = true
        data = data ?: activity.viewModel.historyAndHot.value   // 数据先于面板到达时 setData 找不到面板
        render()
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        // The identity check keeps an older holder that unbinds after a newer bind from switching
        // drawing off for the current one.
        if (this.viewHolder === viewHolder) bound = false
    }

    /**
     * Stores the value even while unbound; in that case render returns at once and the rows appear
     * at the next bind.
     */
    fun setData(value: SearchHistoryAndHotModel) {
        data = value
        render()
    }

    private fun render() {
        if (!bound) return
        val holder = viewHolder
        // Each render builds a fresh row list and swaps the grid's whole adapter, rather than
        // updating existing rows.
        val rows = ArrayObjectAdapter(rowsSelector)
        // Example: keys " a, b,,c " gives [a, b, c]. A null model or null keys becomes "", which
        // splits to [""] and filters to empty, so the empty-header row is shown instead.
        val hotKeys = data?.searchHotModel?.keys.orEmpty()
            .split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (hotKeys.isEmpty()) {
            rows.add(SearchHotEmptyHeaderModel())
        } else {
            // With 10 keys, chunked(4) gives rows of 4, 4 and 2, and only the first carries the
            // "热门搜索" header.
            hotKeys.chunked(KEYS_PER_ROW).forEachIndexed { index, keys ->
                val adapter = ArrayObjectAdapter(KeyPresenter(R.layout.search_hot_item))
                keys.forEach { adapter.add(SearchHotKeyModel(it)) }
                rows.add(if (index == 0) ListRow(HeaderItem("热门搜索"), adapter) else ListRow(adapter))
            }
        }
        // The hot footer is added in both branches, so it always sits between the hot and history
        // sections.
        rows.add(SearchHotFooterModel())
        val history = data?.searchHistoryList.orEmpty()
        // History rows and their footer appear only when the list has entries; an empty or null
        // list leaves the grid ending at the hot footer.
        if (history.isNotEmpty()) {
            history.chunked(KEYS_PER_ROW).forEachIndexed { index, keys ->
                val adapter = ArrayObjectAdapter(KeyPresenter(R.layout.search_history_item))
                keys.forEach { adapter.add(SearchHistoryKeyModel(it)) }
                // Later history chunks get a null header, which the header presenter hides
                // entirely (isNullItemVisibilityGone below).
                rows.add(HistoryRow(if (index == 0) HeaderItem("搜索历史") else null, adapter))
            }
            rows.add(SearchHistoryFooterModel())
        }
        holder.gridView.adapter = ItemBridgeAdapter(rows)
    }

    private fun historyRowPresenter(): ListRowPresenter {
        // No zoom on focus and no focus dimmer for history rows.
        val presenter = object : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false) {
            override fun initializeRowViewHolder(holder: RowPresenter.ViewHolder) {
                super.initializeRowViewHolder(holder)
                (holder as ListRowPresenter.ViewHolder).gridView.setHorizontalSpacing(AutoSizeUtils.dp2px(activity, 40f))
                // Only SearchHistoryKeyModel clicks act, and nothing happens while the activity's
                // keyboardAdapter is null.
                holder.onItemViewClickedListener = BaseOnItemViewClickedListener<Any> { _, item, _, _ ->
                    if (item is SearchHistoryKeyModel) activity.keyboardAdapter?.restartSearch(item.key)
                }
            }
        }
        presenter.shadowEnabled = false
        presenter.selectEffectEnabled = false
        presenter.headerPresenter = RowHeaderPresenter(R.layout.search_history_header_item, false).apply {
            isNullItemVisibilityGone = true
        }
        return presenter
    }

    /** 一个关键字（热搜或历史） */
    private class KeyPresenter(private val layoutId: Int) : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
            Presenter.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

        override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
            // Any other item type shows an empty label.
            val key = when (item) {
                is SearchHotKeyModel -> item.key
                is SearchHistoryKeyModel -> item.key
                else -> ""
            }
            viewHolder.view.findViewById<TextView>(R.id.key_text).text = key
        }

        override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {}
    }

    companion object {
        private const val KEYS_PER_ROW = 4
    }
}
