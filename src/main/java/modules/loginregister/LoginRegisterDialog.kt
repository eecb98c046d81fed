/*
 * Shows a right-side dialog with a login page and a registration page in a ViewPager, topped by a
 * leanback horizontal grid of two tab labels. Picking a tab moves the pager, and swiping the pager
 * moves the grid selection. Both paths compare against selectedPosition so that a change from one
 * side is not echoed back by the other. selectedTabView remembers which tab view is highlighted so
 * its look can be reset on the next change. The nav presenter and the pager adapter both receive
 * this dialog, and any login event closes it.
 */
package modules.loginregister

import android.view.View
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.dialog.RightDialogFragment
import app.util2.AppUtils
import com.tellara.vip.R
import events.LoginEvents
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import nav.LoginNavPresenter
import pager.LoginRegisterPagerAdapter

class LoginRegisterDialog : RightDialogFragment() {
    /**
     * Holds the tab label strings; the grid's item views are built by LoginNavPresenter, which is
     * given this dialog.
     */
    private val navAdapter = ArrayObjectAdapter(LoginNavPresenter(this))
    /**
     * Index of the active tab and page, starting at 0 to match the pager's first page.
     */
    var selectedPosition: Int = 0
    lateinit var loginViewPager: ViewPager
    /**
     * Stays null until selectTabView runs or the first tab change, which fills it from the grid
     * child at selectedPosition.
     */
    var selectedTabView: View? = null
    lateinit var tabLayout: HorizontalGridView
    /**
     * Ignores callbacks with no view holder or for the tab that is already active.
     */
    private val tabSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            view: RecyclerView?,
            viewHolder: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            if (viewHolder != null && position != selectedPosition) {
                if (selectedTabView == null) {
                    // The ViewGroup get operator indexes attached child views, not adapter
                    // positions, and throws if that child is not present.
                    val childAt = tabLayout[selectedPosition]
                    selectedTabView = childAt
                }

                // Reset the background of the previously selected tab
                selectedTabView?.let {
                    it.findViewById<View>(R.id.nav_item_container)
                        .setBackgroundResource(android.R.color.transparent)
                    applySelectedStyle(selectedTabView!!)
                }

                if (position == selectedPosition) return
                // selectedPosition is updated before the pager moves. When onPageSelected then
                // fires (for example moving from 0 to 1), it sees 1 == 1 and does not reselect the
                // grid.
                selectedPosition = position
                loginViewPager.setCurrentItem(position, true)

                // Highlight the selected tab and update style
                selectedTabView = tabLayout[position]
                // The highlight drawable goes on the tab's root view, while the reset above clears
                // the inner nav_item_container.
                val childAt2 = tabLayout[position]
                childAt2.setBackgroundResource(R.drawable.drawable_focus_white2)
                applySelectedStyle(childAt2)
            }
        }
    }

    companion object {
        @JvmStatic
        fun show(fragmentActivity: FragmentActivity) {
            LoginRegisterDialog().apply {
                show(fragmentActivity.supportFragmentManager, LoginRegisterDialog::class.java.name)
            }
        }
    }


    /**
     * tabLayout and loginViewPager are lateinit, so they must be assigned here before any tab or
     * page callback can run.
     */
    override fun setupViews(activity: FragmentActivity, view: View) {
        tabLayout = view.findViewById(R.id.nav)
        loginViewPager = view.findViewById(R.id.content_page)
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild the page fragments.
        loginViewPager.offscreenPageLimit = 2
        val adapter =
            LoginRegisterPagerAdapter(
                childFragmentManager,
                this
            )
        loginViewPager.adapter = adapter
        val adapterBridge =
            ItemBridgeAdapter(navAdapter)
        // Label order defines the indices: 0 is the first tab and 1 the second, as assumed by
        // highlightFirstTab and highlightSecondTab.
        navAdapter.add("账号密码登录")
        navAdapter.add("注册新用户")
        tabLayout.adapter = adapterBridge
        tabLayout.addOnChildViewHolderSelectedListener(tabSelectedListener)
        loginViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // A page change from swiping selects the matching tab and focuses the grid, and
            // tabSelectedListener then updates selectedPosition and the styles.
            override fun onPageSelected(position: Int) {
                if (position != selectedPosition) {
                    tabLayout.setSelectedPosition(position)
                    tabLayout.requestFocus()
                }
            }
        })

        // Close the dialog when a login event arrives
        lifecycleScope.launch {
            // Every emission dismisses the dialog; the collection runs in the fragment's
            // lifecycleScope, so it stops when the fragment is destroyed.
            LoginEvents.loginFlow().collect { _ ->
                dismiss()
            }
        }
    }

    /**
     * Lets outside code mark a tab as highlighted, so the next change in tabSelectedListener knows
     * which view to reset.
     */
    fun selectTabView(navItemContainer: View) {
        selectedTabView = navItemContainer
        navItemContainer.setBackgroundResource(R.drawable.drawable_focus_white2)
        applySelectedStyle(navItemContainer)
    }

    override fun getContentLayoutId() = R.layout.dialog_login_register

    /**
     * Converts 425 dp to pixels with AutoSizeUtils.
     */
    override fun getContentWidth() = AutoSizeUtils.dp2px(requireContext(), 425.0F)

    // Used to update the style of the selected tab
    private fun applySelectedStyle(navItemContainer: View) {
        val titleView = navItemContainer.findViewById<TextView>(R.id.item_text)
        AppUtils.clearGradient(titleView)
        titleView.invalidate() // Force a re-draw
    }

    /**
     * Calls getChildAt directly, so both tab children must already be laid out. Neither this
     * method nor highlightFirstTab changes selectedPosition, selectedTabView or the pager.
     */
    fun highlightSecondTab() {
        // Highlight the second tab (index 1) and blur the first tab (index 0)
        val secondTabContainer = tabLayout.getChildAt(1)
        applySelectedStyle(secondTabContainer)
        val firstTabContainer = tabLayout.getChildAt(0)
        applyNormalStyle(firstTabContainer)
    }

    fun highlightFirstTab() {
        // Highlight the first tab (index 0) and blur the second tab (index 1)
        val firstTabContainer = tabLayout.getChildAt(0)
        applySelectedStyle(firstTabContainer)
        val secondTabContainer = tabLayout.getChildAt(1)
        applyNormalStyle(secondTabContainer)
    }

    // Method to reset the style to the normal state (without focus)
    private fun applyNormalStyle(navItemContainer: View) {
        val titleView = navItemContainer.findViewById<TextView>(R.id.item_text)
        AppUtils.applyGradient(titleView, R.color.nav_text_gradient_start, R.color.nav_text_gradient_end)
        titleView.invalidate() // Force a re-draw
        navItemContainer.setBackgroundResource(android.R.color.transparent)
    }


}
