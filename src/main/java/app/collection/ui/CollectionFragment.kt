/*
 * Shows the user's saved collection as a leanback grid of four-item rows inside
 * HistoryCollectionActivity, fed by LiveData from CollectionVm. initData wires the adapter,
 * listeners and observers, then requests the first page. Focusing past 60% of the rows calls
 * loadMore, and those pages arrive through onListAppended. Selection and top-edge events tell the
 * host MainNavigator to show or hide its title, and CollectionStore visibility changes refresh the
 * view model.
 */
package app.collection.ui

import android.content.Context
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.SparseHolder
import app.collection.data.CollectionStore
import app.collection.presenter.CollectionCard
import app.collection.presenter.CollectionPresenter
import app.dispatcher.DispatcherProvider
import app.media.GlideRequestManager
import app.media.HttpUtils
import app.navigation.MainNavigator
import app.ui.binding.GridBinding
import app.ui.grid.GridListener
import app.util2.AppUtils
import app.videodetail.sectiongroup.ParseModelFactory
import adapter.config.TypeAdapterRegistry
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import com.bumptech.glide.Glide
import com.tellara.vip.R
import com.tellara.vip.model.collection.BackTopSearchModel
import com.tellara.vip.model.collection.CollectionModel
import com.tellara.vip.model.collection.LoadMoreModel
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity
import com.tellara.vip.modules.historycollection.collection.vm.CollectionVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class CollectionFragment(
    private val activity: HistoryCollectionActivity
): BaseFragment<CollectionVm, GridBinding>() {

    /**
     * Holds the top-level items: one ArrayObjectAdapter per four models, plus a trailing
     * back-to-top or load-more item. It is set in initData, so nothing may touch it earlier.
     */
    private lateinit var hgAdapter: ArrayObjectAdapter

    private var titleListener: MainNavigator? = null
    override val pageConfig get() = SparseHolder(R.layout.fragment_grid)

    override fun initData() {

        binding.gridView.setDefaultFocusView((getActivityContext() as HistoryCollectionActivity).getMainNav())
        // The adapter is installed before the observers are registered, because their callbacks
        // write straight into hgAdapter.
        hgAdapter = ArrayObjectAdapter(TypeAdapterRegistry(this))
        val wrapper = ItemBridgeAdapter(hgAdapter)
        binding.gridView.setAdapter(wrapper)
        viewModel.collections.observe(this) { onListUpdated(it) }
        viewModel.moreCollections.observe(this) { onListAppended(it) }
        viewModel.loading.observe(this) { onLoadMore(it) }
        binding.gridView.addOnScrollListener(scrollListener)
        binding.gridView.addOnChildViewHolderSelectedListener(selectionListener)
        binding.gridView.setNavigationListener(gridListener)

        // Each emission from CollectionStore's visibility flow refreshes the view model, for as
        // long as the scope returned for this fragment is active.
        ParseModelFactory.lifecycleScope(this).launch {
            CollectionStore.visibilityFlow().collect {
                viewModel.refreshCollection()
            }
        }
        // This is called last, after the collections observer exists, so the first page reaches
        // onListUpdated.
        viewModel.loadInitial()
    }

    fun getHistoryActivity(): HistoryCollectionActivity = activity

    override fun onReload() {
        viewModel.loadInitial()
    }

    override fun onResume() {
        // Every branch sends uriShowTitle, so the title is shown on each resume before the base
        // class runs.
        if (isUserVisible) {
            if (binding.gridView.selectedPosition <= 0) {
                titleListener?.handleUri(Uri.parse("uriShowTitle"))
            } else if (binding.gridView.selectedPosition > 0) {
                titleListener?.handleUri(Uri.parse("uriShowTitle"))
            }
        } else {
            titleListener?.handleUri(Uri.parse("uriShowTitle"))
        }
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        titleListener = context as MainNavigator
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.gridView.removeOnScrollListener(scrollListener)
        binding.gridView.removeOnChildViewHolderSelectedListener(selectionListener)
    }

    // Image loading is paused while the grid is moving and resumed when it settles
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(v: RecyclerView, state: Int) {
            // 0 is RecyclerView's idle state; 1 and 2 are its dragging and settling states.
            if (state == 0){
                val requestManager = Glide.with(getActivityContext()!!) as GlideRequestManager
                requestManager.resumeRequests()
            }
            else if (state == 1 || state == 2 )
            {
                val requestManager = Glide.with(getActivityContext()!!) as GlideRequestManager
                requestManager.pauseRequests()
            }
        }
        override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {}
    }

    private val selectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            viewHolder: RecyclerView.ViewHolder?,
            position: Int ,
            subposition: Int
        ) {

            // Rows past index 1 hide the title. Row 1 shows it only when the selected holder
            // carries a CollectionCard, and row 0 shows it.
            if (binding.gridView.selectedPosition>0){
                if(binding.gridView.selectedPosition<=0){
                    return
                }
                else{
                    if(binding.gridView.selectedPosition==1){
                        if((viewHolder as ItemBridgeAdapter.ViewHolder).item is CollectionCard){
                            titleListener?.handleUri(Uri.parse("uriShowTitle"))
                            return
                        }
                    }
                    titleListener?.handleUri(Uri.parse("uriHideTitle"))
                }
            }
            else{
                titleListener?.handleUri(Uri.parse("uriShowTitle"))
            }

        }
    }

    private val gridListener = object: GridListener {
        override fun onLeftEdge(i: Int) {
        }

        override fun onBottomEdge() {
        }

        override fun onRightEdge(i: Int) {
        }

        override fun onTopEdge() {
            (getActivityContext() as HistoryCollectionActivity).getMainNav().requestFocus()
            titleListener?.handleUri(Uri.parse("uriShowTitle"))
        }

        override fun onItemFocused(i: Int) {
            // Loads more once the focused position, counted from one, passes 60% of the adapter's
            // items, and that count includes the trailing item. With 10 items, index 6 gives 0.7
            // and calls loadMore, while index 5 gives exactly 0.6 and does not.
            val value = i.plus(1f)
            if (value/hgAdapter.size()>0.6){
                viewModel.loadMore()
            }
        }

    }
    // Items are laid out in rows of four; a back-to-top item closes a complete list
    fun onListUpdated(list: List<CollectionModel>){
        hgAdapter.clear()
        // chunked(4) turns 10 models into rows of 4, 4 and 2, and each row gets its own
        // CollectionPresenter adapter.
        list.chunked(4).forEachIndexed { _, chunk ->  val row = ArrayObjectAdapter( CollectionPresenter(this) )
            addItem(ItemInserter.insert(row, 0, chunk , row ))
        }
        // A list of 1 to 19 models counts as complete. A longer list ends only when hasMore is
        // false, so 20 models with hasMore true add no back-to-top item. An empty list adds
        // nothing.
        if (list.size in 1..19 || list.size > 19 && !viewModel.hasMore ) {
            addItem(BackTopSearchModel())
        }

        viewModel.events.primary.value = null
    }
    fun onListAppended(list: List<CollectionModel>){
        // The trailing item is removed before the new rows are appended
        val last = hgAdapter.size() - 1
        try {
            // Removal is skipped while the grid computes layout. An empty adapter gives last = -1,
            // and any exception from removeItems is only printed.
            if (!binding.gridView.isComputingLayout){
                hgAdapter.removeItems(last, 1)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        list.chunked(4).forEachIndexed { _, chunk -> val row = ArrayObjectAdapter( CollectionPresenter(this) )
            addItem(ItemInserter.insert(row, 0, chunk , row ))
        }
        // This test uses the size of the appended page, not the total: a page of 7 models adds
        // back-to-top after its rows.
        if (list.size in 1..19 || list.size > 19 && !viewModel.hasMore ) {
            addItem(BackTopSearchModel())
        }

    }
    fun onLoadMore(more: Boolean?){
        // null and false add nothing. When the load-more item is last, the next onListAppended
        // removes it as the trailing item.
        if (more == true) {
            addItem(LoadMoreModel())
        }
    }

    private fun addItem( item : Any ){
        try {
            // Items are dropped, not queued, while the grid computes its layout, and exceptions
            // from add are only printed.
            if ( !binding.gridView.isComputingLayout )
            {
                hgAdapter.add( item )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun deleteCollection(model: CollectionModel, ) {

        // The loading dialog is shown and dismissed on the scope's context, and only the request
        // runs on Dispatchers.IO. The store reloads start after the request returns.
        ParseModelFactory.lifecycleScope(this).launch {
            AppUtils.showLoading(requireContext())
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String>()
                params["collection_id"] = model.id.toString()
                HttpUtils.requestHttpNoCallback(api = {
                    DispatcherProvider.apiService().deleteVodCollection(params)
                })
            }
            AppUtils.dismissLoading()
            CollectionStore.reloadList()
            CollectionStore.reloadCount()

        }
    }
}
