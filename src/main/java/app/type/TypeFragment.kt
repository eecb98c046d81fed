/*
 * Builds a vertical leanback grid for one category tab: filter rows from the tab's extension data
 * come first, then video cards in rows of six, then an end row when a page is short. The view
 * model drives it through LiveData, and each observer appends or trims rows in gridAdapter.
 * viewModel.total counts the filter rows, so code can tell filter rows from video rows. Focus and
 * selection listeners ask the view model for more pages and tell the host, through MainNavigator
 * URIs, whether to show or hide the title.
 */
package app.type

import android.content.Context
import android.net.Uri
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.base.SparseHolder
import app.media.GlideRequestManager
import app.ui.binding.FragmentTypeBinding
import app.collection.ui.ItemInserter
import adapter.config.TypeAdapterRegistry
import com.bumptech.glide.Glide
import com.tellara.vip.model.main.model.NavModel
import com.tellara.vip.model.type.TypeBackTopSearchModel
import com.tellara.vip.model.type.TypeFilterDataModel
import com.tellara.vip.model.type.TypeFilterHeaderColumnModel
import com.tellara.vip.model.type.TypeFilterModel
import com.tellara.vip.model.type.TypeLoadMoreModel
import com.tellara.vip.model.type.TypeRefreshModel
import com.tellara.vip.model.type.TypeVideoListModel
import com.tellara.vip.modules.main.MainActivity
import com.tellara.vip.modules.main.vm.MainVm
import com.tellara.vip.modules.type.vm.TypeVm
import app.nav.MainNavigator
import app.widget.GridListener
import app.presenter.CardPresenter

class TypeFragment(val mainActivity: MainActivity) : BaseHiltFragment<TypeVm, FragmentTypeBinding>() {


    private val hostMain: MainActivity get() = hostActivity as MainActivity
    /**
     * Holds every grid row in order: filter rows at indices below viewModel.total, then video
     * rows, then possibly a load-more or back-to-top row; assigned in initData, so nothing may
     * touch it earlier.
     */
    private lateinit var gridAdapter: ArrayObjectAdapter
    /**
     * Set from the host context in onAttach; the null-safe calls drop title URIs sent before
     * attach.
     */
    private var callback: MainNavigator? = null

    override fun initData() {
        binding.gridView.setDefaultFocusView(hostMain.mainNav)
        gridAdapter = ArrayObjectAdapter(TypeAdapterRegistry(viewModel, this))
        val adapter = ItemBridgeAdapter(gridAdapter)
        binding.gridView.adapter = adapter

        viewModel.refreshData.observe(this) {
            onRefreshed(it)
        }

        viewModel.videoData.observe(this) {
            onVideoListChanged(it)
        }
        // On a filter reload, drops every row from index total onward and keeps the filter rows;
        // with 4 filter rows and 10 rows in all, removeItems(4, 6) clears the six video rows.
        viewModel.filterLoading.observe(this) { _ ->
            gridAdapter.removeItems(viewModel.total, gridAdapter.size())
        }

        viewModel.loadMoreData.observe(this) {
            onMoreVideosLoaded(it)
        }

        viewModel.loadingMore.observe(this) {
            onLoadMoreChanged(it)
        }

        binding.gridView.addOnScrollListener(scrollListener)
        binding.gridView.addOnChildViewHolderSelectedListener(selectionListener)
        binding.gridView.setNavigationListener(rowListener)

        loadTypeData()
    }



    /**
     * Appends one filter row whose first choice is the all option, followed by the comma-separated
     * values; for "a,b" the row holds three TypeFilterDataModel items sharing key. An empty string
     * adds no row and leaves total unchanged.
     */
    private fun addFilterColumn(title: String, key: String, values: String) {
        if (values.isEmpty()) return

        val list = values.split(",").toMutableList()
        list.add(0, "全部")

        val data =  list.map { item ->
            TypeFilterDataModel(key, item)
        }.toList()
        val header = TypeFilterHeaderColumnModel(headerName = title)
        addRow(TypeFilterModel(header, data))
        // total is the index where video rows start, used by updateTitleVisibility and the
        // filterLoading observer.
        viewModel.total++
    }


    private fun onScrollChanged() {
        updateTitleVisibility()
    }

    private fun onVideoListChanged(videoList: List<TypeVideoListModel>) {
        buildRows(videoList)
        viewModel.events.primary.value = null
    }

    private fun onLoadMoreChanged(loading: Boolean?) {
        // Appends a load-more row only while loading, only on a non-empty grid, and only if the
        // last row is not already one, so repeated true values don't stack indicators.
        if (loading==true && gridAdapter.size() > 0 && gridAdapter.get(gridAdapter.size() - 1) !is TypeLoadMoreModel) {
            addRow(TypeLoadMoreModel())
        }
    }

    /**
     * The four filter rows must be added before the video rows so they sit at indices below total.
     */
    private fun onRefreshed(data: TypeRefreshModel) {
        addFilterColumn("类型", "class", data.typeExtendX.clazz)
        addFilterColumn("地区", "area", data.typeExtendX.area)
        addFilterColumn("语言", "lang", data.typeExtendX.lang)
        addFilterColumn("年份", "year", data.typeExtendX.year)
        buildRows(data.videoList)
        viewModel.events.primary.value = null
    }

    /**
     * Removes whatever row is last, expected to be the load-more row placed by onLoadMoreChanged,
     * before appending; removal and every add are skipped while the RecyclerView is computing
     * layout.
     */
    private fun onMoreVideosLoaded(movies: List<TypeVideoListModel>) {
        val lastIndex = gridAdapter.size() - 1
        try {
            if (!binding.gridView.isComputingLayout) {
                gridAdapter.removeItems(lastIndex, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each chunk of up to six movies becomes one row through ItemInserter.buildRow; 14 movies
        // give rows of 6, 6 and 2.
        movies.chunked(6).forEachIndexed { _, data ->
            val row = ArrayObjectAdapter(CardPresenter())
            addRow(ItemInserter.buildRow(row, 0, data, row))
        }
        // A page shorter than 30 is taken as the last one, so the back-to-top row ends the grid.
        if (movies.size < 30) {
            addRow(TypeBackTopSearchModel())
        }
    }

    /**
     * Skips the add while the grid is computing layout, so such a row is dropped rather than
     * queued.
     */
    private fun addRow(item: Any) {
        try {
            if (!binding.gridView.isComputingLayout) {
                gridAdapter.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val rowListener = object : GridListener {
        override fun onLeftEdge(position: Int) {
        }
        override fun onBottomEdge() {
        }
        override fun onRightEdge(selectedPosition: Int) {
        }
        // Leaving the top of the grid hands focus to the main navigation and asks the host to show
        // the title.
        override fun onTopEdge() {
            hostMain.mainNav.requestFocus()
            callback?.handleUri(Uri.parse("uriShowTitle"))
        }
        override fun onItemFocused(position: Int) {
            // load the next page once past 60% of the rows
            val lastRowNumber = position + 1f
            // Uses the focused row's 1-based number over the row count: focusing index 6 of 10
            // rows gives 0.7 and calls loadMore, index 4 gives 0.5 and does not.
            val ratio = lastRowNumber / gridAdapter.size()
            if (ratio > 0.6) {
                viewModel.loadMore()
            }
        }
    }

    private fun loadTypeData() {
        // The tab position indexes the host's nav list to get this tab's type_extend, which is
        // null while that list has no value.
        val position = requireArguments().getInt("bundleKeyPosition")
        val navList: List<NavModel>? = (hostMain.viewModel as MainVm).navLiveData.value
        val typeExtend = navList?.get(position)?.type_extend
        viewModel.init(position, requireArguments().getInt("bundleKeyTabId"), typeExtend)
    }

    /**
     * Splits the videos into rows of six; only the first row gets an empty HeaderItem. A list of 1
     * to 29 videos also gets the end row, while an empty list adds neither rows nor end row.
     */
    private fun buildRows(videoList: List<TypeVideoListModel>) {
        videoList.chunked(6).forEachIndexed { index, data ->
            val adapter = ArrayObjectAdapter(CardPresenter())
            adapter.addAll(0, data)
            val row = if (index == 0) {
                ListRow(HeaderItem(""), adapter)
            } else {
                ListRow(adapter)
            }
            addRow(row)
        }
        if (videoList.size in 1..29) {
            addRow(TypeBackTopSearchModel())
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Pauses Glide requests while the grid is dragged or settling and resumes them once idle,
        // so images load only for rows at rest.
        override fun onScrollStateChanged(view: RecyclerView, state: Int) {
            when (state) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    Glide.with(hostActivity!!).resumeRequests()
                }
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                    Glide.with(hostActivity!!).pauseRequests()
                }
            }
        }

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {}
    }

    private val selectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            onScrollChanged()
        }
    }

    /**
     * Hides the title once selection reaches the video rows and shows it on a filter row; for
     * total 4, positions 0 to 3 show and 4 onward hide. With no filter rows, only position 0 shows
     * it. Does nothing unless the fragment is marked visible to the user.
     */
    private fun updateTitleVisibility() {
        if (!this.userVisibleHint) return

        if (viewModel.total == 0) {
            if (binding.gridView.selectedPosition > 0) {
                if (binding.gridView.selectedPosition > 0) {
                    callback?.handleUri(Uri.parse("uriHideTitle"))
                }
            } else {
                callback?.handleUri(Uri.parse("uriShowTitle"))
            }
        } else {
            if (binding.gridView.selectedPosition >= viewModel.total) {
                if (binding.gridView.selectedPosition >= viewModel.total) {
                    callback?.handleUri(Uri.parse("uriHideTitle"))
                }
            } else {
                callback?.handleUri(Uri.parse("uriShowTitle"))
            }
        }
    }

    override val pageConfig: SparseHolder
        get() = SparseHolder(2131493138)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement MainNavigator.
        callback = context as MainNavigator
    }

    override fun onReload() {
        loadTypeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removed here since the grid goes away with the view; the navigation listener set in
        // initData is left in place.
        binding.gridView.removeOnScrollListener(scrollListener)
        binding.gridView.removeOnChildViewHolderSelectedListener(selectionListener)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before data loads there is no row position to judge by, so the title is simply shown.
        if (isDataLoaded) {
            updateTitleVisibility()
        } else {
            callback?.handleUri(Uri.parse("uriShowTitle"))
        }
    }

    companion object {
        // static forms used by app.type.ObserverAdapter / ObserverAdapter2
        @JvmStatic
        fun onRefreshed(fragment: TypeFragment, data: TypeRefreshModel) = fragment.onRefreshed(data)

        @JvmStatic
        fun onVideoListChanged(fragment: TypeFragment, videoList: List<TypeVideoListModel>) = fragment.onVideoListChanged(videoList)

        @JvmStatic
        fun onMoreVideosLoaded(fragment: TypeFragment, movies: List<TypeVideoListModel>) = fragment.onMoreVideosLoaded(movies)

        @JvmStatic
        fun onLoadMoreChanged(fragment: TypeFragment, loading: Boolean?) = fragment.onLoadMoreChanged(loading)
    }
}
