/*
 * Builds the "mine" page as a vertical Leanback grid of three rows: a first-line model, a
 * horizontal history row and a more-line model, all held in one ArrayObjectAdapter. initData sets
 * up the presenter selector and the scroll, navigation and selection listeners. It then observes
 * the view model's history collection to refill the history row, and collects EventManager events
 * to trigger a history refresh. Row selection and visibility changes decide whether the host's
 * title bar is shown or hidden, through the MainNavigator taken in onAttach. Glide requests are
 * paused while the grid moves and resumed when it is idle.
 */
package modules.mine

import android.content.Context
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.SparseHolder
import app.config.BusinessConfigHelper
import app.media.GlideRequestManager
import app.ui.binding.ListBinding
import com.bumptech.glide.Glide
import com.tellara.vip.R
import com.tellara.vip.model.mine.MineLine1Model
import com.tellara.vip.model.mine.MineMoreHistoryModel
import com.tellara.vip.model.mine.MineMoreLineModel
import com.tellara.vip.modules.main.MainActivity
import com.tellara.vip.modules.mine.vm.MineVm
import event.EventManager
import history.HistoryItemPresenter
import navigation.MainNavigator
import presenter.MinePresenterSelector
import widget.GridListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/*
 * @description:
 * 我的
 */
class MineFragment(
    private val mainActivity: MainActivity
) : BaseFragment<MineVm, ListBinding>() {

    /**
     * Assigned in initData; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var hgAdapter: ArrayObjectAdapter

    /**
     * Items of the history row: index 0 is the fixed MineMoreHistoryModel entry, and later indexes
     * hold loaded history.
     */
    private val historyAdapter = ArrayObjectAdapter(HistoryItemPresenter(mainActivity))

    /**
     * Set in onAttach from the host context; the null-safe calls skip title updates until then.
     */
    private var titleListener: MainNavigator? = null

    private val childSelectedListener: OnChildViewHolderSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            // The title is re-evaluated on every selection change in the grid.
            updateTitleVisibility()
        }

    }

    private val focusListener = object : GridListener {
        override fun onLeftEdge(position: Int) {

        }

        override fun onBottomEdge() {

        }

        override fun onRightEdge(position: Int) {

        }

        // Moving up past the top row hands focus to the main navigation bar and asks the host to
        // show the title.
        override fun onTopEdge() {
            val mainActivity = hostActivity as MainActivity
            mainActivity.mainNav.requestFocus()
            titleListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
        }

        override fun onItemFocused(position: Int) {

        }

    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }

        // Image loads are paused while the grid is dragged or settling, and resumed once it stops.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    (Glide.with(hostActivity!!) as GlideRequestManager).resumeRequests()
                }

                RecyclerView.SCROLL_STATE_DRAGGING,
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    (Glide.with(hostActivity!!) as GlideRequestManager).pauseRequests()
                }
            }
        }

    }

    override fun initData() {
        val presenter = MinePresenterSelector(hostActivity, mainActivity)
        hgAdapter = ArrayObjectAdapter(presenter)

        (hostActivity as MainActivity).mainNav.let {
            binding.gridView.setDefaultFocusView(it)
        }
        binding.gridView.setAdapter(ItemBridgeAdapter(hgAdapter))

        // Row order matters: updateTitleVisibility treats position 0 as the top and needs at least
        // three rows before it can hide the title.
        addItem(MineLine1Model())
        historyAdapter.add(MineMoreHistoryModel())
        addItem(ListRow(HeaderItem(""), historyAdapter))
        addItem(MineMoreLineModel())

        binding.gridView.addOnScrollListener(scrollListener)
        binding.gridView.setNavigationListener(focusListener)
        binding.gridView.addOnChildViewHolderSelectedListener(childSelectedListener)
        viewModel.historyCollection.observe(this) { model ->
            // 保留第一项，用新加载的历史记录替换其后的内容
            if (historyAdapter.size() > 1) {
                // Removes at most three items from index 1 on; for example, with size 3 the items
                // at indexes 1 and 2 go, and only the fixed first entry stays.
                historyAdapter.removeItems(1, 3)
            }
            if (model.historyList.isNotEmpty()) {
                // New history is inserted right after the fixed first entry, so it replaces what
                // was just removed.
                historyAdapter.addAll(1, model.historyList)
            }
        }
        // Collection runs in the fragment's lifecycleScope and stops when that scope is cancelled.
        lifecycleScope.launch {
            EventManager.events()
                .collect(MineInitEventCollector(this@MineFragment))
        }
        viewModel.initData()
    }

    private class MineInitEventCollector(
        private val fragment: MineFragment
    ) : FlowCollector<Boolean> {
        /**
         * The emitted Boolean is ignored; each emission triggers refreshHistory.
         */
        override suspend fun emit(value: Boolean) {
            fragment.viewModel.refreshHistory()
        }
    }

    override val pageConfig get() = SparseHolder(R.layout.fragment_mine)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainNavigator, otherwise this cast throws ClassCastException.
        titleListener = context as MainNavigator
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listeners that initData added to the grid.
        binding.gridView.removeOnScrollListener(scrollListener)
        binding.gridView.removeOnChildViewHolderSelectedListener(childSelectedListener)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before data is loaded the title is always shown; after that it follows the selected row.
        if (isDataLoaded) {
            updateTitleVisibility()
        } else {
            titleListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
        }

        // Every visibility change, shown or hidden, also starts an app config refresh in
        // lifecycleScope.
        lifecycleScope.launch{
            BusinessConfigHelper.refreshAppConfig()
        }
    }

    /**
     * Adds a row only when the grid is not in a layout pass; otherwise the row is skipped, and any
     * exception is printed rather than thrown.
     */
    private fun addItem(model: Any) {
        try {
            if (!binding.gridView.isComputingLayout) {
                hgAdapter.add(model)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun updateTitleVisibility() {
        // Does nothing while the fragment is not visible to the user.
        if (!isUserVisible) {
            return
        }
        val itemCount = hgAdapter.size()
        // With fewer than three rows the title is always shown.
        if (itemCount < 3) {
            titleListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
            return
        }

        // Position 0 or no selection (-1) shows the title; for example, selecting row 2 hides it.
        if (binding.gridView.selectedPosition <= 0) {
            titleListener?.onFragmentInteraction(Uri.parse("uriShowTitle"))
        } else if (binding.gridView.selectedPosition > 0) {
            titleListener?.onFragmentInteraction(Uri.parse("uriHideTitle"))
        }
    }
}
