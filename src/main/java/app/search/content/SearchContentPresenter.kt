/*
 * Leanback presenter for the search results grid. On bind it splits the results into rows of six,
 * then adds a footer when fewer than 30 results came back. It connects the grid's edge callbacks
 * to the search view model and asks for more results once focus passes 60 percent of the rows. It
 * also pauses Glide loading while scrolling. For paging, addLoadMoreItem appends a marker, and
 * appendContent later drops that trailing item before adding new rows. Binding must happen first,
 * because vh is only set there.
 */
package app.search.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.media.GlideRequestManager
import app.search.content2.SearchVideoItemPresenter
import app.search.rows.SearchContentRowsPresenter
import com.bumptech.glide.Glide
import com.tellara.vip.R
import com.tellara.vip.model.searchcontent.SearchContentBackTopModel
import com.tellara.vip.model.searchcontent.SearchContentFooterModel
import com.tellara.vip.model.searchcontent.SearchContentLoadMoreModel
import com.tellara.vip.model.searchcontent.SearchContentSelectorModel
import com.tellara.vip.model.searchcontent.SearchContentVideoDataModel
import com.tellara.vip.modules.search.SearchActivity
import com.tellara.vip.modules.search.main.vm.SearchViewModel
import com.tellara.vip.modules.search.wdiget.GridListener
import com.tellara.vip.modules.search.wdiget.SearchVerticalGridView

class SearchContentPresenter(val activity: SearchActivity) : Presenter() {

    /**
     * Set in onBindViewHolder. Calling getViewHolder, appendContent's callers or
     * onUnbindViewHolder before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var vh: SearchContentViewHolder

    /**
     * The outer adapter, holding ListRows plus footer, load-more and back-to-top marker items.
     */
    val rowsAdapter: ArrayObjectAdapter = ArrayObjectAdapter(SearchContentRowsPresenter(activity))

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        activity.setContentPresenter(this)
        // Clearing first means a rebind replaces the previous rows rather than adding to them.
        rowsAdapter.clear()
        this.vh = viewHolder as SearchContentViewHolder
        var selector = item as SearchContentSelectorModel
        val contentList = selector.list
        // Example: 14 results chunk into 6, 6 and 2, giving three rows. Only the first row gets an
        // empty header.
        contentList.chunked(6).forEachIndexed { index, any ->
            val rowAdapterLv2 = ArrayObjectAdapter(SearchVideoItemPresenter())
            rowAdapterLv2.addAll(0, any as List<SearchContentVideoDataModel>)
            if (index == 0) {
                rowsAdapter.add(ListRow(HeaderItem(""), rowAdapterLv2))
            } else {
                rowsAdapter.add(ListRow(rowAdapterLv2))
            }
        }
        // With 14 results this adds a footer, so the adapter holds 4 items. With 30 or more, no
        // footer is added.
        if (contentList.size < 30) {
            rowsAdapter.add(SearchContentFooterModel())
        }
        val rowAdapter = ItemBridgeAdapter(rowsAdapter)
        this.vh.gridView.setAdapter(rowAdapter)
        this.vh.gridView.setExitOnDoubleBack(true)
        this.vh.gridView.setCallback(object : GridListener {
            override fun onTopEdge() {
                // Returns the grid to its first row before telling the view model that focus is
                // leaving the content.
                this@SearchContentPresenter.vh.gridView.scrollToPosition(0)
                (activity.viewModel as SearchViewModel).leaveContent().postValue(true)
            }

            override fun onLeftEdge(position: Int) {
                (activity.viewModel as SearchViewModel).leaveContent().postValue(true)
            }

            override fun onRightEdge(position: Int) {

            }

            override fun onBottomEdge() {
            }

            override fun onItemFocused(range: Int) {
                // The value of range is treated as a zero-based index over all adapter items,
                // markers included. Example: range 2 with 4 items gives 3/4 = 0.75, which is above
                // 0.6, so loadMore is called. Range 1 gives 0.5, so nothing happens.
                val canLoadMore = (range + 1).toFloat() / rowsAdapter.size() > 0.6
                if (canLoadMore) {
                    activity.viewModel.loadMore()
                }
            }
        })
        // The listener is added on every bind, and onUnbindViewHolder removes it again.
        this.vh.gridView.addOnScrollListener(scrollListener)
    }

    // Pause image loading while the list scrolls, resume when it settles
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Requests stay paused while dragging and settling, and resume only once the list is idle.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    Glide.with(activity).resumeRequests()
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    Glide.with(activity).pauseRequests()
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    Glide.with(activity).pauseRequests()
                }
            }
        }

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int
        ) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val gridRowView = LayoutInflater.from(parent!!.context).inflate(
            2131493101, parent, false
        )
        return SearchContentViewHolder(gridRowView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        // Uses vh from the last bind, not the viewHolder argument.
        this.vh.gridView.removeOnScrollListener(scrollListener)
    }

    class SearchContentViewHolder(view: View) : Presenter.ViewHolder(view) {
        val gridView: SearchVerticalGridView = view.findViewById(R.id.search_content_container)

        /** 结果网格（SearchActivity 取它来请求焦点） */
        fun b() = gridView
    }

    fun getViewHolder() = vh

    fun appendContent(contentList: List<SearchContentVideoDataModel>) {
        // Removes the last item without checking it. The expected trailing item is the marker from
        // addLoadMoreItem.
        rowsAdapter.removeItems(rowsAdapter.size() - 1, 1)
        contentList.chunked(6).forEachIndexed { _, any ->
            val rowAdapterLv2 = ArrayObjectAdapter(SearchVideoItemPresenter())
            rowAdapterLv2.addAll(0, any as List<SearchContentVideoDataModel>)
            rowsAdapter.add(ListRow(rowAdapterLv2))
        }
        // A page shorter than 30 results ends the list with a back-to-top item. A full page adds
        // nothing, so the next load-more marker is the last item.
        if (contentList.size < 30) {
            rowsAdapter.add(SearchContentBackTopModel())
        }
    }

    fun addLoadMoreItem() {
        // This marker is the trailing item that the next appendContent call removes.
        rowsAdapter.add(SearchContentLoadMoreModel())
    }
}
