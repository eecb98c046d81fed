/*
 * Feeds the main screen's pager from a list of nav entries: setData replaces the list and notifies
 * the pager, titles come from each entry's name, and getItem picks the fragment from the entry's
 * type_id.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.recommend.RecommendFragment
import app.type.TypeFragment
import com.tellara.vip.model.main.model.NavModel
import com.tellara.vip.modules.main.MainActivity
import modules.mine.MineFragment

/**
 * 主界面 ViewPager: type_id -2 我的, -1 推荐, 其它为分类页
 * (legacy behaviour: the tab fragments rely on setUserVisibleHint)
 */
@Suppress("DEPRECATION")
class MainPagerAdapter(private val activity: MainActivity, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val list = ArrayList<NavModel?>()

    /**
     * Null data leaves the pager empty.
     */
    fun setData(data: List<NavModel?>?) {
        list.clear()
        if (data != null) list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getPageTitle(position: Int): CharSequence? = list[position]?.type_name

    /**
     * FragmentPagerAdapter calls this only for positions that have no fragment yet, so pages
     * already created keep their fragment after setData.
     */
    override fun getItem(position: Int): Fragment {
        val nav = list[position]
        // Anything other than -2 or -1, a null entry included, becomes a type page, and its tab id
        // falls back to 0 when the entry is null.
        return when (nav?.type_id) {
            -2 -> MineFragment(activity)
            -1 -> RecommendFragment(activity)
            else -> TypeFragment(activity).apply {
                arguments = Bundle().apply {
                    putInt("bundleKeyPosition", position)
                    putInt("bundleKeyTabId", nav?.type_id ?: 0)
                }
            }
        }
    }
}
