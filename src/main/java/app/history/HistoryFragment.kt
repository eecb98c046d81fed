/*
 * Shows the viewing history in a vertical grid whose main adapter holds rows of up to four items
 * plus trailing marker items. The view model's history list, more-history flag and loading state
 * are observed through helper observers that are given this fragment, and appendHistoryRows,
 * replaceHistoryRows and onLoadMoreChanged fill the adapter. Focus and selection changes in the
 * grid decide whether the host shows or hides its title, and trigger paging once focus passes half
 * the adapter. Image loading pauses while the grid scrolls, and deleting an entry runs its
 * database work off the main thread.
 */
package app.history

import android.content.Context
import android.net.Uri
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.SparseHolder
import app.collection.presenter.GridPresenter
import app.collection.presenter.HistoryPresenter
import app.collection.presenter.HeaderItem
import app.collection.ui.FragmentObserver
import app.collection.ui.HistoryListObserver
import app.collection.ui.ItemInserter
import app.collection.ui.NavObserver
import app.history.helper.HistoryHelper
import app.media.GlideRequestManager
import app.navigation.MainNavigator
import app.ui.binding.GridBinding2
import app.util2.AppUtils
import app.widget.GridListener
import com.bumptech.glide.Glide
import com.tellara.vip.R
import com.tellara.vip.model.history.BackTopSearchModel
import com.tellara.vip.model.history.HistoryEntity
import com.tellara.vip.model.history.LoadMoreModel
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity
import com.tellara.vip.modules.historycollection.history.vm.HistoryVm
import com.tellara.vip.modules.main.widget.MainVerticalGridView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryFragment(private val activity: HistoryCollectionActivity) : BaseFragment<HistoryVm, GridBinding2>() {
    private var hostListener: MainNavigator? = null
    private lateinit var gridAdapter: ArrayObjectAdapter

    /**
     * Glide requests are paused while the grid is being dragged or is settling and resumed at
     * idle. The cast relies on the with call returning the generated GlideRequestManager type, and
     * the !! throws if the fragment has no attached activity.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, state: Int) {
            when (state) {
                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    val glide = Glide.with(attachedActivity!!) as GlideRequestManager
                    glide.pauseRequests()
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    val glide = Glide.with(attachedActivity!!) as GlideRequestManager
                    glide.resumeRequests()
                }
            }
        }


        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    override val pageConfig: SparseHolder get() {
        return SparseHolder(R.layout.fragment_grid2)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainNavigator, otherwise this cast throws ClassCastException
        // during attach.
        hostListener = context as MainNavigator
    }

    /**
     * Builds the adapter chain and registers the listeners before the first load request, so the
     * first results have an adapter to land in.
     */
    override fun initData() {
        (binding.gridView as MainVerticalGridView).setDefaultFocusView((attachedActivity as HistoryCollectionActivity).mainNav)
        gridAdapter = ArrayObjectAdapter(GridPresenter(this))
        val row2Arr = ItemBridgeAdapter(gridAdapter)
        binding.gridView.setAdapter(row2Arr)
        viewModel.historyList.observe(this, HistoryListObserver(this, 1))
        viewModel.moreHistory.observe(this, NavObserver(this, 1))
        viewModel.loading.observe(this, FragmentObserver(this, 1))
        binding.gridView.addOnScrollListener(scrollListener)
        binding.gridView.addOnChildViewHolderSelectedListener(selectionListener)
        binding.gridView.setNavigationListener(pagingListener)
        lifecycleScope.launch {
            loadAndBind(this@HistoryFragment)
        }
        viewModel.loadInitial()
    }

    override fun onReload() {
        viewModel.loadInitial()
    }


    /**
     * Every branch sends the same show-title message, so the title is requested on each resume
     * whatever the selected position is.
     */
    override fun onResume() {
        if (isUserVisible) {
            if (binding.gridView.selectedPosition <= 0) {
                hostListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
            } else if (binding.gridView.selectedPosition > 0) {
                hostListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
            }
        } else {
            hostListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
        }
        super.onResume()
    }


    fun onLoadMoreChanged(more: Boolean?) {
        if (more == true) {
            addItemToAdapter(LoadMoreModel())
        }

    }

    /**
     * The adapter's current last item is removed before the new rows are added. On an empty
     * adapter the index is -1, and the exception this raises is caught and printed.
     */
    fun appendHistoryRows(list: List<Any>) {
        try {
            if (!binding.gridView.isComputingLayout) {
                gridAdapter.removeItems(gridAdapter.size() - 1, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Create and append new rows
        list.chunked(4).forEach { chunk ->
            val row = ArrayObjectAdapter(HistoryPresenter(this))
            addItemToAdapter(ItemInserter.insertAll(row, 0, chunk, row))
        }

        // Add BackTopSearchModel based on conditions
        if (list.size in 1..19 || (list.size > 19 && !viewModel.hasMore)) {
            addItemToAdapter(BackTopSearchModel())
        }
    }

    /**
     * Unlike appendHistoryRows, this clears the whole adapter first. It then resets the view
     * model's primary event value to null after the rows are rebuilt.
     */
    fun replaceHistoryRows(list: List<Any>) {
        gridAdapter.clear()
        list.chunked(4).forEach { chunk ->
            val row = ArrayObjectAdapter(HistoryPresenter(this))
            addItemToAdapter(ItemInserter.insertAll(row, 0, chunk, row))
        }
        // Add BackTopSearchModel based on conditions
        if (list.size in 1..19 || (list.size > 19 && !viewModel.hasMore)) {
            addItemToAdapter(BackTopSearchModel())
        }
        viewModel.events.primary.value = null
    }

    /**
     * While the grid is computing its layout, the item is skipped and is not queued for later.
     */
    private fun addItemToAdapter(item: Any) {
        try {
            if (!binding.gridView.isComputingLayout) {
                gridAdapter.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Position 0 or below shows the title. Position 1 also shows it when the selected item is a
     * HeaderItem, and any other position hides it.
     */
    private val selectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(view: RecyclerView, viewHolder: RecyclerView.ViewHolder?, position: Int, subpos: Int) {
            val uri = if (binding.gridView.selectedPosition > 0) {
                if (binding.gridView.selectedPosition <= 0) return
                if (binding.gridView.selectedPosition == 1) {
                    val clickedItem = (viewHolder as ItemBridgeAdapter.ViewHolder).item
                    if (clickedItem is HeaderItem) {
                        hostListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
                        return
                    }
                }
                Uri.parse("uriHideTitle") // Otherwise hide the title
            } else {
                Uri.parse("uriShowTitle")
            }
            hostListener?.onFragmentInteraction(uri)
        }
    }

    private val pagingListener = object : GridListener {
        override fun onLeftEdge(position: Int) {

        }

        override fun onTopEdge() {
            (attachedActivity as HistoryCollectionActivity).mainNav.requestFocus()
            hostListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
        }

        override fun onItemFocused(last: Int) {
            // For example, last = 5 with 10 adapter items gives 0.6, which is above 0.5 and
            // requests the next page. This check runs on every focus change past the halfway
            // point.
            val scrolledPer = (last + 1f) / gridAdapter.size()
            if (scrolledPer > 0.5) {
                viewModel.loadMore()
            }
        }

        override fun onBottomEdge() {

        }

        override fun onRightEdge(position: Int) {

        }
    }

    /**
     * The loading dialog is shown before the removal, which runs on the IO dispatcher. The dialog
     * is dismissed and the refresher is called only after the removal returns.
     */
    fun deleteHistory(diyEntity: HistoryEntity) {
        lifecycleScope.launch {
            AppUtils.showLoading(requireContext())
            withContext(Dispatchers.IO) {
                HistoryHelper.removeById(diyEntity.vod_id)
            }
            AppUtils.dismissLoading()
            HistoryRefresher.refresh()
            HistoryRefresher.notifyRefreshed()
        }
    }


    /**
     * Only the scroll and selection listeners are detached here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.gridView.removeOnScrollListener(scrollListener)
        binding.gridView.removeOnChildViewHolderSelectedListener(selectionListener)
    }

    fun getHistoryActivity(): HistoryCollectionActivity {
        return activity
    }
}
