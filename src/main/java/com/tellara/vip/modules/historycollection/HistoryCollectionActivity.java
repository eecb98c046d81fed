/*
 * Screen with a two-entry leanback nav grid (ids 0 and 1) kept in step with a ViewPager. A
 * selection change in the grid and a page change in the pager both go through selectTab. selectTab
 * stores the index in the view model, moves the other widget and moves a gradient-and-indicator
 * highlight between nav items. A window-wide focus listener removes the highlight from a focused
 * nav button and restores it on a nav button that focus leaves. Both listeners are added in
 * initData and removed in onDestroy. Back from the history view or search orb returns focus to the
 * nav, and clicking the orb opens search.
 */
package com.tellara.vip.modules.historycollection;

import adapter.HistoryCollectionPagerAdapter;

import app.base.SparseHolder;

import app.ui.binding.MainTabBinding;

import navigation.MainNavigator;

import presenter.NavPresenter;

import app.util2.AppUtils;

import viewgroup.ViewGroupUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tellara.vip.R;
import com.tellara.vip.model.historycollection.NavModel;
import com.tellara.vip.modules.historycollection.vm.HistoryCollectionVm;
import com.tellara.vip.modules.historycollection.widget.HistoryCollectionNavGridView;
import com.tellara.vip.modules.search.SearchActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class HistoryCollectionActivity
    extends HistoryCollectionBaseActivity<HistoryCollectionVm, MainTabBinding>
    implements View.OnKeyListener, ViewTreeObserver.OnGlobalFocusChangeListener,
        View.OnClickListener, MainNavigator {

    /**
     * The extra is read back in initData, where the same value serves as both nav position and
     * pager page.
     */
    public static final class Launcher {

        public static void start(Context context, int selectNavId) {
            Intent intent = new Intent(context, HistoryCollectionActivity.class);
            intent.putExtra("SELECT_NAV_ID", selectNavId);
            context.startActivity(intent);
        }
    }

    public androidx.leanback.widget.ArrayObjectAdapter navAdapter;
    private int selectNavId;

    private final OnChildViewHolderSelectedListener navSelectionListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder genericHolder,
                      int position, int rowPosition) {
            // A null holder is ignored. The index check stops re-entry, because selectTab itself
            // calls setSelectedPosition on this grid.
            if (genericHolder != null) {
                if (position != (getViewModel()).getSelectedIndex()) {
                    selectTab(position);
                }
            }
        }
    };

    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(2131492937);
    }

    @Override
    public void initData() {
        navAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new NavPresenter(this));
        // A missing extra falls back to 0, the first entry.
        selectNavId = getIntent().getIntExtra("SELECT_NAV_ID", 0);
        getBind().mainNav.setItemSpacing(AutoSizeUtils.dp2px(HistoryCollectionActivity.this, 10));
        getNavAdapter().add(new NavModel(0, "观看记录"));
        getNavAdapter().add(new NavModel(1, "我的收藏"));
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(getNavAdapter());
        getBind().mainNav.setAdapter(bridgeAdapter);
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, FocusHighlight.ZOOM_FACTOR_SMALL, false);
        // 焦点定位
        getBind().mainNav.setSelectedPosition(selectNavId);
        getBind().mainNav.requestFocus();
        // 选项内容
        setupPager(selectNavId);
        // 监听和状态设置
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        getBind().mainNav.addOnChildViewHolderSelectedListener(navSelectionListener);
    }

    public final HistoryCollectionNavGridView getMainNav() {
        return this.getBind().mainNav;
    }

    public final androidx.leanback.widget.ArrayObjectAdapter getNavAdapter() {
        return navAdapter;
    }

    /**
     * Nav child that last got the highlight; before any selection it is taken from child 1 if that
     * exists.
     */
    private View selectedNavView;

    /**
     * Example with view model index 0 and value 1: the old view is unhighlighted, the index
     * becomes 1, the pager jumps to page 1 without animation, and child 1 is stored and
     * highlighted.
     */
    public final void selectTab(int value) {
        if (selectedNavView == null && getBind().mainNav.getChildCount() > 1) {
            selectedNavView = ViewGroupUtils.getChildAt(getBind().mainNav, 1);
        }
        getBind().mainNav.setSelectedPosition(value);
        if (selectedNavView != null) {
            unhighlightNav(selectedNavView);
        }
        // The pager check skips a redundant move, and because onPageSelected compares against the
        // already-updated index, the two listeners do not loop.
        if (value != getViewModel().getSelectedIndex()) {
            getViewModel().setSelectedIndex(value);
            if (getBind().tabPager.getCurrentItem() != value) {
                getBind().tabPager.setCurrentItem(value, false);
            }
            // The child count is checked because grid children may not be laid out yet; a missing
            // child simply gets no highlight.
            if (getBind().mainNav.getChildCount() > value) {
                selectedNavView = ViewGroupUtils.getChildAt(getBind().mainNav, value);
            }
        }
        if (getBind().mainNav.getChildCount() > value) {
            highlightNav(ViewGroupUtils.getChildAt(getBind().mainNav, value));
        }
    }

    /**
     * The view must contain command_title and command_indicator, or the calls below fail on null.
     * invalidate forces a redraw after the gradient is cleared.
     */
    private void unhighlightNav(View navView) {
        TextView titleView = navView.findViewById(R.id.command_title);
        View indicatorView = navView.findViewById(R.id.command_indicator);
        AppUtils.clearGradient(titleView);
        titleView.invalidate();
        indicatorView.setVisibility(View.GONE);
    }

    private final void highlightNav(View navView) {
        TextView titleView = navView.findViewById(R.id.command_title);
        View indicatorView = navView.findViewById(R.id.command_indicator);
        // The two numbers are color resource ids used for the gradient ends.
        AppUtils.applyGradient(titleView, 2131034767, 2131034755);
        titleView.invalidate();
        indicatorView.setVisibility(View.VISIBLE);
    }

    private void setupPager(int selectNavId) {
        HistoryCollectionPagerAdapter pagerAdapter = new HistoryCollectionPagerAdapter(this, getSupportFragmentManager());
        getBind().tabPager.setAdapter(pagerAdapter);
        getBind().tabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int position) {}

            @Override
            public void onPageSelected(int position) {
                // Same guard as the grid listener: only a real change is forwarded, so a
                // selectTab-driven setCurrentItem does not recurse.
                if (position != (getViewModel()).getSelectedIndex()) {
                    selectTab(position);
                }
            }
        });
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        getBind().tabPager.setOffscreenPageLimit(2);
        getBind().tabPager.setCurrentItem(selectNavId, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same listener instances added in initData, so the decor view's observer and
        // the grid do not keep referring to this activity.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        getBind().mainNav.removeOnChildViewHolderSelectedListener(navSelectionListener);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View focusedView) {
        // Focus entering the window for the first time, or leaving it, is ignored.
        if (focusedView == null || oldFocus == null) {
            return;
        }
        // The whole condition reduces to "the new focus is a nav button". Its own focus state then
        // shows it, so the gradient is removed.
        if (focusedView.getId() == R.id.command_button &&
            oldFocus.getId() == R.id.command_button ||
                focusedView.getId() == R.id.command_button &&
                        oldFocus.getId() != R.id.command_button) {
            unhighlightNav(focusedView);
        } else if (focusedView.getId() != R.id.command_button &&
            oldFocus.getId() == R.id.command_button) {
            // When focus moves from the nav to content, the nav button just left is highlighted,
            // so the chosen tab stays marked.
            highlightNav(oldFocus);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled, and only for the two listed views; every other key
        // returns false so default handling continues.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    switch (v.getId()) {
                        case R.id.history_view:
                        case R.id.search_orb:
                            getBind().mainNav.requestFocus();
                            return true;
                        default:
                            break;
                    }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the search orb reacts; other clicks are ignored.
        switch (v.getId()) {
            case R.id.search_orb:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Uri data) {}
}
