/*
 * Three observers bridge observed data to the history fragment, each passing the value straight to
 * one fragment method and doing nothing else.
 */
package app.collection.ui

import androidx.lifecycle.Observer
import app.history.HistoryFragment
import com.tellara.vip.model.history.HistoryEntity

/** 观看记录页：首页数据到达时重建列表 */
class HistoryListObserver(private val fragment: HistoryFragment, private val flags: Int) : Observer<List<HistoryEntity>> {
    override fun onChanged(value: List<HistoryEntity>) {
        fragment.replaceHistoryRows(value)
    }
}

/** 观看记录页：下一页数据到达时追加到列表 */
class NavObserver(private val fragment: HistoryFragment, private val flags: Int) : Observer<List<HistoryEntity>> {
    override fun onChanged(value: List<HistoryEntity>) {
        fragment.appendHistoryRows(value)
    }
}

/** 观看记录页：开始加载下一页时显示"加载中" */
class FragmentObserver(private val fragment: HistoryFragment, private val flags: Int) : Observer<Boolean> {
    /**
     * The value goes through unchanged; the fragment decides what true and false display.
     */
    override fun onChanged(value: Boolean) {
        fragment.onLoadMoreChanged(value)
    }
}
