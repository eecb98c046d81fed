/*
 * Builds a recommendation page inside a vertical grid. initData sets up an ItemBridgeAdapter over
 * a row adapter, registers an observer for the view model's recommend data, and then asks the view
 * model to load. Each loaded result is turned into rows by bindLoadFinished and appended in a
 * fixed order: an optional advert row, a second-line model with the leftover adverts and history,
 * then each category's video rows and a footer. Scroll and selection listeners pause image loading
 * while the grid moves and tell the host navigator whether to show or hide the title, based on the
 * selected row.
 */
package app.recommend

import app.ui.binding.PanelBinding
import app.ui.presenter.AdvertPresenter
import app.ui.presenter.VideoPresenter
import app.base.BaseFragment as BaseVmFragment
import app.base.SparseHolder
import app.media.GlideRequestManager
import app.navigation.MainNavigator
import app.rowpresenter.RecommendItemPresenter
import app.view.GridListener
import com.bumptech.glide.Glide
import com.tellara.vip.R
import com.tellara.vip.modules.main.MainActivity
import com.tellara.vip.modules.main.vm.MainVm
import com.tellara.vip.modules.recommend.vm.RecommendVm
import com.tellara.vip.model.common.AdvertModel
import com.tellara.vip.model.history.HistoryEntity
import com.tellara.vip.model.recommend.RecommendBackTopModel
import com.tellara.vip.model.recommend.RecommendFooterBackTopModel
import com.tellara.vip.model.recommend.RecommendFooterEmptyModel
import com.tellara.vip.model.recommend.RecommendFooterModel
import com.tellara.vip.model.recommend.RecommendLine2Model
import com.tellara.vip.model.recommend.RecommendLoadFinishModel
import android.content.Context
import android.net.Uri
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

/**
 * 推荐界面
 */
class RecommendFragment(val mainActivity: MainActivity) : BaseVmFragment<RecommendVm, PanelBinding>() {

    /**
     * Holds the rows shown in the grid and stays null until initData runs; updateTitleVisibility
     * treats null as not loaded yet.
     */
    private var rowAdapter: ArrayObjectAdapter? = null

    /**
     * Set in onAttach by casting the context, so the cast throws if the host is not a
     * MainNavigator; until then, every navigator call is skipped through the safe call.
     */
    private var navigationListener: MainNavigator? = null


    /**
     * Creates a new holder on every read, always pointing at the recycler layout.
     */
    override val pageConfig: SparseHolder get() {
        return SparseHolder(R.layout.widget_recycler)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as MainNavigator
    }

    /**
     * Only asks the view model again; the new result reaches the grid through the observer
     * registered in initData.
     */
    override fun onReload() {
        viewModel.initData()
    }

    override fun initData() {

        binding.gridView.setDefaultFocusView((hostActivity as MainActivity).mainNav)

        // The adapter and observer are set up before viewModel.initData, so the first result lands
        // in an adapter that is already attached.
        val presenter = RecommendItemPresenter(fragment = this@RecommendFragment)
        rowAdapter = ArrayObjectAdapter(presenter)
        val adapter = ItemBridgeAdapter(rowAdapter)
        binding.gridView.adapter = adapter
        viewModel.recommendLiveData.observe(this@RecommendFragment) { bindLoadFinished(it) }

        binding.gridView.addOnScrollListener(recyclerScrollListener)
        binding.gridView.addOnChildViewHolderSelectedListener(titleScrollListener)
        binding.gridView.setNavigationListener(gridItemListener)

        viewModel.initData()

    }

    /**
     * Image requests are paused while the grid is dragged or settling and resumed when it goes
     * idle. hostActivity is force-unwrapped, so this throws if it fires while detached.
     */
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    Glide.with(hostActivity!!).resumeRequests()
                }

                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                    Glide.with(hostActivity!!).pauseRequests()
                }
            }
        }
    }

    private val gridItemListener = object : GridListener {
        override fun onItemFocused(position: Int) {
        }

        override fun onBottomEdge() {
        }

        override fun onRightEdge(position: Int) {
        }

        // Moving up past the top row hands focus to the main navigation bar and asks the host to
        // show the title.
        override fun onTopEdge() {
            (hostActivity as MainActivity).mainNav.requestFocus()
            navigationListener?.onUriChanged(Uri.parse("uriShowTitle"))
        }

        override fun onLeftEdge(position: Int) {
        }
    }

    /**
     * Every change of selected row checks the title state again.
     */
    private val titleScrollListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            updateTitleVisibility()
        }
    }

    /**
     * Example: with 5 adverts, the first 2 form the advert row and the other 3 become the vlist of
     * line2. With 1 or 2 adverts, all of them form the row and vlist is empty. With none, there is
     * no advert row. A missing history is replaced by an empty HistoryEntity, and line2 is always
     * added.
     */
    private fun bindLoadFinished(data: RecommendLoadFinishModel) {

        // 广告位
        val advertData: List<AdvertModel> = data.advertData

        // 历史记录
        val historyEntity: HistoryEntity? = data.historyEntity

        val advertAdapter = ArrayObjectAdapter(AdvertPresenter())
        val line2: RecommendLine2Model

        when {
            advertData.size > 2 -> {
                // 加载两个广告位
                advertAdapter.addAll(0, advertData.subList(0, 2))
                addItemSafely(ListRow(advertAdapter), rowAdapter)
                line2 = RecommendLine2Model(
                    vlist = advertData.subList(2, advertData.size),
                    recordVideoData = historyEntity ?: HistoryEntity()
                )

            }

            advertData.isNotEmpty() -> {
                // 加载广告位
                advertAdapter.addAll(0, advertData)
                addItemSafely(ListRow(advertAdapter), rowAdapter)
                line2 = RecommendLine2Model(
                    vlist = emptyList(), recordVideoData = historyEntity ?: HistoryEntity()
                )
            }

            else -> {
                line2 = RecommendLine2Model(
                    vlist = emptyList(), recordVideoData = historyEntity ?: HistoryEntity()
                )
            }
        }
        addItemSafely(line2, rowAdapter)


        // 推荐界面
        val indexRecommendData = data.indexRecommendData

        // A category with no videos adds neither rows nor a footer. The footer is chosen by
        // has_more and by whether the category is the last one: has_more and last gives back-top
        // footer, has_more only gives footer, last only gives back-top, and neither gives an empty
        // footer.
        indexRecommendData.forEachIndexed { index, indexRecommendModel ->

            if (indexRecommendModel.vlist.isNotEmpty()) {

                // 推荐界面每行最多只有6个视频数据
                val videoList = indexRecommendModel.vlist.chunked(6)

                // Example: 14 videos split into chunks of 6, 6 and 2, making three rows; only the
                // first row carries the category name as its header.
                videoList.forEachIndexed { i, videoModels ->

                    val videoAdapter = ArrayObjectAdapter(VideoPresenter())
                    videoAdapter.addAll(0, videoModels)

                    // 最顶层是要展示标题的
                    if (i == 0) {
                        addItemSafely(ListRow(HeaderItem(indexRecommendModel.name), videoAdapter), rowAdapter)
                    } else {
                        addItemSafely(ListRow(videoAdapter), rowAdapter)
                    }
                }

                val footer = if (indexRecommendModel.has_more) {
                    if (index == indexRecommendData.size - 1) {
                        RecommendFooterBackTopModel(indexRecommendModel)
                    } else {
                        RecommendFooterModel(indexRecommendModel)
                    }
                } else {
                    if (index == indexRecommendData.size - 1) {
                        RecommendBackTopModel()
                    } else {
                        RecommendFooterEmptyModel()
                    }
                }

                addItemSafely(footer, rowAdapter)
            }

        }

        // 加载完成之后置为null
        viewModel.events.primary.value = null
    }

    /**
     * The item is silently dropped if the grid is computing layout or the adapter is null.
     * Exceptions are printed and not rethrown, so a failed add loses only that row.
     */
    private fun addItemSafely(item: Any, adapter: ArrayObjectAdapter?) {
        try {
            if (binding.gridView.isComputingLayout || adapter == null) {
                return
            }

            adapter.add(item)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.gridView.removeOnScrollListener(recyclerScrollListener)
        binding.gridView.removeOnChildViewHolderSelectedListener(titleScrollListener)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Before data has loaded the title is always shown; after that, the selected row decides.
        if (isDataLoaded) {
            updateTitleVisibility()
        } else {
            navigationListener?.onUriChanged(Uri.parse("uriShowTitle"))
        }
    }

    /**
     * 主页上下滚动时，导航标题的显示与隐藏
     */
    private fun updateTitleVisibility() {

        // Nothing is sent while the page is not visible, so a hidden page cannot change the shared
        // title.
        if (!isUserVisible) {
            // 此时这里处于不可见状态
            return
        }

        if (rowAdapter != null) {
            // recycler view 加载完成之前 rowAdapter 为 null
            if (rowAdapter!!.size() < 3) {
                navigationListener?.onUriChanged(Uri.parse("uriShowTitle"))
                return
            }
        }

        // A selection below 1, meaning the first row or no selection, shows the title; any lower
        // row hides it.
        if (binding.gridView.selectedPosition < 1) {
            navigationListener?.onUriChanged(Uri.parse("uriShowTitle"))
        } else if (binding.gridView.selectedPosition > 0) {
            navigationListener?.onUriChanged(Uri.parse("uriHideTitle"))
        }
    }

    /**
     * 切换首页导航
     */
    fun selectNavTab(id: Int) {
        // Looks up the cached navigation list and keeps the index of the last entry whose type_id
        // equals id. A match at index 0, no match, or a null list all leave navIndex at 0, and
        // then no tab switch happens.
        val cacheNavData = (mainActivity.viewModel as MainVm).navLiveData.value
        var navIndex = 0
        cacheNavData?.forEachIndexed { index, navModel ->
            if (id == navModel.type_id) {
                navIndex = index
            }
        }

        if (navIndex != 0) {
            mainActivity.selectNav(navIndex)
        }
    }

}
