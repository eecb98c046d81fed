/*
 * Presenter selector for the watch-history row on the Mine page. A MineMoreHistoryModel item gets
 * the "more history" card, and any other item is treated as a HistoryEntity. Such items are shown
 * as a video card with cover, video name and section name.
 */
package history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import app.image.ImageLoadUtils
import com.tellara.vip.R
import com.tellara.vip.model.history.HistoryEntity
import com.tellara.vip.model.mine.MineMoreHistoryModel
import com.tellara.vip.modules.main.MainActivity

/**
 * 我的页面的观看记录行："更多记录"卡片（打开观看记录页）+ 最近几条记录
 */
class HistoryItemPresenter(private val mainActivity: MainActivity) : PresenterSelector() {
    /**
     * Each presenter is created once and reused for every item of its kind in the row.
     */
    private val moreHistory = MoreHistoryPresenter(mainActivity)
    private val video = HistoryVideoPresenter()

    override fun getPresenter(item: Any?): Presenter = if (item is MineMoreHistoryModel) moreHistory else video

    override fun getPresenters(): Array<Presenter> = arrayOf(moreHistory, video)

    private class MoreHistoryPresenter(private val mainActivity: MainActivity) : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            // 点击由所在行（TypeRowPresenter）处理：打开观看记录页
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mine_history_header_item, parent, false))
        }

        // The ?. call skips the text when the inflated layout has no title view.
        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            viewHolder.view.findViewById<TextView>(R.id.title)?.text = "观看记录"
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }

    private class HistoryVideoPresenter : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mine_history_video_item, parent, false))

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            // Every item that is not a MineMoreHistoryModel reaches here, so it must be a
            // HistoryEntity or the cast throws ClassCastException.
            val entity = item as HistoryEntity
            ImageLoadUtils.loadUrl(viewHolder.view.findViewById<ImageView>(R.id.image), entity.vod_pic, 8f, 128f, 177f)
            viewHolder.view.findViewById<TextView>(R.id.title).text = entity.vod_name
            // The subtitle shows the section name recorded with the history entry.
            viewHolder.view.findViewById<TextView>(R.id.subtitle).text = entity.video_section_name
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }
}
