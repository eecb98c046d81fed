/*
 * Builds a leanback ListRow from a RecommendLine2Model, with the history entry first and the
 * adverts after it. Each bind starts a coroutine in the fragment's lifecycle scope that collects
 * refresh signals and swaps the newest history record into slot 0. Clicks are routed by item type,
 * either to an advert dispatcher or to the video detail screen.
 */
package app.recommend2

import android.annotation.SuppressLint
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import app.base.PresenterRow
import app.dispatcher.DispatcherProvider
import app.history.HistoryRefreshBus
import app.history.helper.HistoryHelper
import app.lifecycle.LifecycleScopes
import app.recommend.RecommendFragment
import app.recommend.RecommendItemPresenter
import com.tellara.vip.model.common.AdvertModel
import com.tellara.vip.model.history.HistoryEntity
import com.tellara.vip.model.recommend.RecommendLine2Model
import com.tellara.vip.modules.videodetail.VideoDetailActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RecommendLine2ListRowPresenter(private val fragment: RecommendFragment) : PresenterRow(1) {
    /**
     * Keeps one refresh collector per row view holder, so a recycled holder can cancel the
     * collector left over from its earlier binding.
     */
    private val refreshJobs = HashMap<RowPresenter.ViewHolder, Job>()

    @SuppressLint("RestrictedApi")
    override fun initializeRowViewHolder(holder: RowPresenter.ViewHolder) {
        super.initializeRowViewHolder(holder)
        val listRowViewHolder = holder as ListRowPresenter.ViewHolder
        // The click listener is set on the presenter itself, not on this holder, so it covers
        // every row this presenter shows.
        setOnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
            handleItemClick(itemViewHolder, item, rowViewHolder, row)
        }
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        val model = item as RecommendLine2Model
        val advertList = model.component1()
        val historyModel = model.component2()

        val innerPresenter = RecommendItemPresenter(fragment)
        val innerAdapter = ArrayObjectAdapter(innerPresenter)

        // A new ListRow is handed to the base class before the adapter is filled; items added
        // afterwards reach the row through adapter notifications.
        super.onBindRowViewHolder(holder, ListRow(innerAdapter))

        // Order matters: three adverts give four items, with history at index 0 and adverts at 1
        // to 3. The refresh below overwrites only index 0.
        innerAdapter.add(historyModel)
        advertList.forEach {
            innerAdapter.add(it)
        }

        // Reload the latest history entry into the first slot whenever a refresh is signalled
        refreshJobs.remove(holder)?.cancel()   // bound again: the last binding's listener gives way
        refreshJobs[holder] =
            LifecycleScopes.scopeOf(fragment).launch {
                HistoryRefreshBus.refreshFlow().collect {
                    val data = HistoryHelper.listWithLimit(1)
                    // If the fetch fails or returns no entries, the current first item is left in
                    // place.
                    if (data.isSuccess && data.data?.isNotEmpty() == true) {
                        innerAdapter.replace(0, data.data[0])
                        innerAdapter.notifyArrayItemRangeChanged(0, 1)
                    }
                }
            }
    }

    companion object {
        /**
         * 监听Item点击的回调
         */
        @JvmName("handleItemClick")
        fun RecommendLine2ListRowPresenter.handleItemClick(
            itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Any?
        ) {
            // The two type checks are independent, so an item of any other type does nothing.
            if (item is AdvertModel) {
                DispatcherProvider.openAdvert((rowViewHolder as ListRowPresenter.ViewHolder).gridView.context, item)
            }
            if (item is HistoryEntity) {
                VideoDetailActivity.IntentLauncher.start(fragment.mainActivity, item.vod_id)
            }
        }
    }
}
