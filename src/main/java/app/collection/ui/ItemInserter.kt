/*
 * Adds items to an adapter at an index and returns a new ListRow over a row adapter. insert and
 * buildRow delegate to insertAll, and insertRow repeats it for any ObjectAdapter.
 */
package app.collection.ui

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * 把一组数据放进行的 adapter，返回这一行（ListRow）
 */
object ItemInserter {
    @JvmStatic
    fun insertAll(adapter: ArrayObjectAdapter, index: Int, items: List<*>, rowAdapter: ArrayObjectAdapter): ListRow {
        // The items land in adapter, not in rowAdapter; an index outside 0 to the adapter's size
        // makes addAll throw.
        adapter.addAll(index, items)
        return ListRow(rowAdapter)
    }

    @JvmStatic
    fun insert(adapter: ArrayObjectAdapter, index: Int, items: List<*>, rowAdapter: ArrayObjectAdapter): ListRow =
        insertAll(adapter, index, items, rowAdapter)

    @JvmStatic
    fun insertRow(adapter: ArrayObjectAdapter, index: Int, items: List<*>, rowAdapter: ObjectAdapter): ListRow {
        adapter.addAll(index, items)
        return ListRow(rowAdapter)
    }

    @JvmStatic
    fun buildRow(adapter: ArrayObjectAdapter, index: Int, items: List<*>, rowAdapter: ArrayObjectAdapter): ListRow =
        insertAll(adapter, index, items, rowAdapter)
}
