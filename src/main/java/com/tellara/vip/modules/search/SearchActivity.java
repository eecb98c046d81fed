/*
 * Builds the search screen as a vertical list of rows held in one ArrayObjectAdapter: row 0 is the
 * keyboard row, and row 1 switches between the hot/history row and a results row. initData
 * attaches the adapter and then subscribes to the view model's streams. Whole result sets and the
 * show-hot-history signal replace row 1. Load-more, extra results, focus requests and history data
 * go to whichever presenter was registered through the setters. Those presenter fields stay null
 * until set, so each forwarding observer checks its field first and drops the event otherwise.
 */
package com.tellara.vip.modules.search;

import app.base.SparseHolder;
import app.ui.binding.HorizontalListBinding;
import app.search.content.SearchContentPresenter;
import history.SearchHistoryPresenter;
import N2.SearchKeyboardPresenter;
import app.search.SearchSelectors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.tellara.vip.R;
import com.tellara.vip.model.hothistory.SearchHotHistorySelectorModel;
import com.tellara.vip.model.keyboard.SearchKeyboardSelectorModel;
import com.tellara.vip.model.searchcontent.SearchContentSelectorModel;
import com.tellara.vip.modules.search.main.vm.SearchViewModel;

public final class SearchActivity extends SearchBaseActivity<SearchViewModel, HorizontalListBinding> {
    /**
     * Row list shared by all the observers below; SearchSelectors, built with this activity, picks
     * the presenter for each row model.
     */
    private final ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new SearchSelectors(this));
    private SearchHistoryPresenter historyAdapter;
    private SearchKeyboardPresenter keyboardAdapter;
    private SearchContentPresenter contentAdapter;


    @Override
    protected SparseHolder getPageConfig() {
        return new SparseHolder(R.layout.search_main_horizontal);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initData() {
        // Order matters: the keyboard must sit at index 0 and the hot/history row at index 1,
        // because the observers below replace only index 1.
        rowsAdapter.add(new SearchKeyboardSelectorModel());
        rowsAdapter.add(new SearchHotHistorySelectorModel());
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(rowsAdapter);
        getBinding().gridView.setAdapter(adapter);
        getBinding().gridView.requestFocus();

        getViewModel().getSearchResult().observe(this, list -> {
            // Removes the one item at index 1 and appends the new row, so [keyboard, hotHistory]
            // becomes [keyboard, results] and the keyboard row is never rebuilt.
            rowsAdapter.removeItems(1,1);
            rowsAdapter.add(new SearchContentSelectorModel(list));   // no match: the results pane shows its end footer
        });
        getViewModel().getLoadMore().observe(this, loadMore -> {
            // Only a true value adds the load-more item; false or null is ignored.
            if (Boolean.TRUE.equals(loadMore) && null != contentAdapter)
                contentAdapter.addLoadMoreItem();
        });

        getViewModel().getMoreResult().observe(this, value -> {
            if (null != contentAdapter)
                contentAdapter.appendContent(value);
        });

        getViewModel().getShowHotHistory().observe(this, hotHistory ->{
            // Same swap as for results, turning [keyboard, results] back into [keyboard,
            // hotHistory] with a fresh hot/history model.
            rowsAdapter.removeItems(1,1);
            rowsAdapter.add(new SearchHotHistorySelectorModel());
        });
        getViewModel().getFocusResult().observe(this, requestFocus -> {
            if (null != contentAdapter)
                contentAdapter.getViewHolder().b().requestFocus();
        });
        getViewModel().getHistoryAndHot().observe(this, value -> {
           if (null != historyAdapter)
               historyAdapter.setData(value);
        });
        getViewModel().getFocusHistory().observe(this, requestFocus ->{
            if (null != historyAdapter)
                historyAdapter.getViewHolder().b().requestFocus(0);
        });
        getViewModel().getBackToKeyboard().observe(this, requestFocus -> {
            // Scrolls back to row 0, where the keyboard row lives, before focus is handed to it.
            getBinding().gridView.smoothScrollToPosition(0);
            if (null != keyboardAdapter)
                keyboardAdapter.focusKeyboard();
        });
        // Starts loading once every observer is attached; its results come back through the
        // streams above.
        getViewModel().loadData();
    }

    public SearchKeyboardPresenter getKeyboardAdapter() {
        return keyboardAdapter;
    }

    public void setKeyboardAdapter(SearchKeyboardPresenter keyboardAdapter) {
        this.keyboardAdapter = keyboardAdapter;
    }

    public void setHistoryAdapter(SearchHistoryPresenter historyAdapter) {
        this.historyAdapter =historyAdapter;
    }


    public void setContentAdapter(SearchContentPresenter contentAdapter) {
        this.contentAdapter= contentAdapter;
    }

    /**
     * Alias of setContentAdapter; both write the same field.
     */
    public void setContentPresenter(SearchContentPresenter contentPresenter) {
        setContentAdapter(contentPresenter);
    }

    public static final class Launcher {
        /**
         * Starts the screen with a bare intent that carries no extras.
         */
        public static final void start(Context context) {
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        }
    }
}
