/*
 * Supplies the two pages of the history/collection pager, creating a fresh fragment for the
 * requested position and passing each the hosting activity.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.collection.ui.CollectionFragment
import app.history.HistoryFragment
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity

/**
 * 观看记录 / 我的收藏 ViewPager: 0 观看记录, 1 我的收藏
 */
@Suppress("DEPRECATION")
class HistoryCollectionPagerAdapter(private val activity: HistoryCollectionActivity, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int = 2

    /**
     * Every position other than 0 yields the collection page.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) HistoryFragment(activity) else CollectionFragment(activity)
}
