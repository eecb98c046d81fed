package com.tellara.vip.modules.main

import adapter.MainPagerAdapter
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.SparseHolder
import app.ui.binding.HomeBinding
import com.tellara.vip.R
import com.tellara.vip.model.main.model.NavModel
import com.tellara.vip.modules.historycollection.HistoryCollectionActivity
import com.tellara.vip.modules.main.vm.MainVm
import com.tellara.vip.modules.main.widget.MainNavGridView
import com.tellara.vip.modules.search.SearchActivity
import me.jessyan.autosize.utils.AutoSizeUtils
import navigation.MainNavigator
import presenter.NavPresenter
import app.util2.AppUtils
import viewgroup.childAt

/**
 * Hosts the top navigation grid and a ViewPager with one page per nav entry, keeping grid
 * selection, pager page and the highlighted nav title in step through selectNav and
 * viewModel.selectedIndex.
 */
class MainActivity : MainBaseActivity<MainVm, HomeBinding>(),View.OnKeyListener, ViewTreeObserver.OnGlobalFocusChangeListener,
    View.OnClickListener,MainNavigator {
    /**
     * Holds the NavModel entries drawn by NavPresenter; it is filled in onNavsLoaded and shown in
     * navGrid through the ItemBridgeAdapter built in initData.
     */
    private val navAdapter = ArrayObjectAdapter(NavPresenter())

    /**
     * The nav item view whose title was last highlighted, so that selectNav can clear its styling
     * before highlighting the new one.
     */
    private var lastNavView:View?=null
    override fun getPageConfig(): SparseHolder = SparseHolder(
        R.layout.activity_main)

    override fun onReload() {
        viewModel.errorResetInit()
    }

    override fun onFragmentInteraction(uri: Uri) {
        // Child fragments send these plain string URIs to collapse or restore the title area above
        // the nav grid.
        when(uri.toString()){
            "uriHideTitle"->{
                binding.group.visibility=View.GONE
                // With the title group gone, the grid's top margin drops to 0 so the grid moves to
                // the top of the screen.
                val lp=binding.navGrid.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin=0
                binding.navGrid.layoutParams=lp
                binding.navGrid.setBackgroundResource(R.mipmap.bg_down_gap)
            }
            "uriShowTitle"->{
                // Only re-lays out when the group is hidden, so repeated show requests do nothing.
                if(binding.group.visibility!=View.VISIBLE){
                    binding.group.visibility=View.VISIBLE
                    val lp=binding.navGrid.layoutParams as ConstraintLayout.LayoutParams
                    lp.topMargin=AutoSizeUtils.dp2px(this, 60f)
                    binding.navGrid.layoutParams=lp
                    binding.navGrid.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent))
                }
            }
        }
    }

    /**
     * Fills the grid and builds the pager from the same list, so page index and nav position
     * match. It then restores the stored selection, which survives recreation through the view
     * model, and moves the pager to page 1. If that changes the page and selectedIndex is not 1,
     * the page listener calls selectNav(1).
     */
    fun onNavsLoaded(list: List<NavModel>) {
        // Copies the list into the nullable type that addAll and setupPager accept.
        val newList: List<NavModel?>? = list.toList()
        navAdapter.addAll(0, newList)
        setupPager(newList)
        binding.navGrid.setSelectedPosition(viewModel.selectedIndex)
        binding.navGrid.requestFocus()
        binding.tabPager.setCurrentItem(1, false)
    }
    override fun initData() {
        binding.navGrid.setFragmentManager(this)
        AppUtils.applyOutline(binding.titleText)
        binding.titleText.text="\u5f71\u89c6\u5de5\u573aTV"
        binding.navGrid.setItemSpacing(AutoSizeUtils.dp2px(this,10f))
        // The observer is registered before init runs, so the first loaded list reaches
        // onNavsLoaded.
        viewModel.navLiveData.observe(this) { onNavsLoaded(it) }
        val ba = ItemBridgeAdapter(navAdapter)
        binding.navGrid.setAdapter(ba)
        FocusHighlightHelper.setupBrowseItemFocusHighlight(ba, FocusHighlight.ZOOM_FACTOR_SMALL, false)
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        binding.tabPager.setOffscreenPageLimit(3)
        if (viewModel.navLiveData.value == null)   // recreated: the view model that lives on has loaded them, and hands them on again
            viewModel.init(this)
        // Drives nav title styling from focus moves anywhere in the window; it is removed in
        // onDestroy.
        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(this)
        binding.navGrid.addOnChildViewHolderSelectedListener(navItemSelectedListener)
        binding.rightPanel.setOnKeyListener(this)
        binding.leftPanel.setOnKeyListener(this)
        binding.rightPanel.setOnClickListener(this)
        binding.leftPanel.setOnClickListener(this)
    }
    /**
     * Reacts to grid selection changes. It skips the stored index so that selectNav's own
     * setSelectedPosition call does not start selectNav again.
     */
    private val navItemSelectedListener: OnChildViewHolderSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            if (child != null && position != viewModel.selectedIndex) {
                selectNav(position)
            }
        }
    }

    /** 选择对应顶部导航位置并选中  */
    fun selectNav(position: Int) {
        // On the first call nothing is recorded yet, so the grid's second child stands in as the
        // previously highlighted item.
        if(lastNavView==null){
            if(binding.navGrid.childCount>1){
                lastNavView=binding.navGrid.childAt(1)
            }
        }
        binding.navGrid.setSelectedPosition(position)
        lastNavView?.run{
            clearNavTitle(this)
        }
        // The index is stored before the pager moves, so the onPageSelected callback that follows
        // sees no change and does not call back.
        if (position != viewModel.selectedIndex) {
            viewModel.selectedIndex=position
            if (binding.tabPager.currentItem != position) {
                binding.tabPager.setCurrentItem(position, false)
            }
            // Looks the item up by child index, which is only checked against childCount.
            if(binding.navGrid.childCount > position)lastNavView=binding.navGrid.childAt(position)
        }
        // Highlights the target on every call, including when the position has not changed.
        if (binding.navGrid.childCount > position) {
            highlightNavTitle(binding.navGrid.childAt(position))
        }
    }

    private fun setupPager(navItems: List<NavModel?>?) {
        val adapter = MainPagerAdapter(this, supportFragmentManager)
        adapter.setData(navItems)
        binding.tabPager.adapter=adapter
        // Swiping pages moves the nav selection to match; the guard stops a loop with selectNav.
        binding.tabPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position != viewModel.selectedIndex) {
                    selectNav(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun highlightNavTitle(itemView: View) {
        val textView = itemView.findViewById<TextView>(R.id.text)
        val lineView = itemView.findViewById<View>(R.id.line)
        // Paints the title with a gradient between the two tab colours. Invalidate makes the text
        // redraw with it, and the underline is shown.
        AppUtils.applyGradient(textView, R.color.colorTabPrimarySt, R.color.colorTabMiddleSt)
        textView.invalidate()
        lineView.visibility = View.VISIBLE
    }

    private fun clearNavTitle(itemView: View) {
        val textView = itemView.findViewById<TextView>(R.id.text)
        val lineView = itemView.findViewById<View>(R.id.line)
        AppUtils.clearGradient(textView)
        textView.invalidate()
        lineView.visibility = View.GONE
    }
    val mainNav: MainNavGridView
        get() = binding.navGrid

    override fun onDestroy() {
        super.onDestroy()
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        binding.navGrid.removeOnChildViewHolderSelectedListener(navItemSelectedListener)
    }

    //焦点进入导航项时清除标题样式，离开导航栏时高亮原导航项
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Both views are needed, since either one may be styled.
        oldFocus?:return
        newFocus?:return
        // Whenever focus lands on an icon view, that view's own title styling is cleared. When
        // focus leaves an icon for a non-icon view, the icon it left is highlighted again.
        if (newFocus.id == R.id.icon && oldFocus.id == R.id.icon
            || newFocus.id == R.id.icon && oldFocus.id != R.id.icon) {
            clearNavTitle(newFocus)
        } else if (newFocus.id != R.id.icon && oldFocus.id == R.id.icon) {
            highlightNavTitle(oldFocus)
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only a BACK key-down on the right or search panel is consumed, sending focus back to the
        // nav grid. Any other key or view returns false so normal handling goes on.
        if (event!!.action == KeyEvent.ACTION_DOWN&&keyCode==KeyEvent.KEYCODE_BACK) {
            when (v!!.id) {
                R.id.right_panel, R.id.search_panel -> {
                    binding.navGrid.requestFocus()
                    return true
                }
            }
        }
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The history screen is opened with SELECT_NAV_ID set to 0.
            R.id.right_panel -> startActivity(Intent(this, HistoryCollectionActivity::class.java).also { it.putExtra("SELECT_NAV_ID",0) })
            R.id.search_panel -> startActivity(Intent(this, SearchActivity::class.java))
        }
    }
}
