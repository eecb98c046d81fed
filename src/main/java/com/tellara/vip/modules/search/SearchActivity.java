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

import androidx.leanback.widget.a_2;
import androidx.leanback.widget.p_2;

import com.tellara.vip.R;
import com.tellara.vip.model.hothistory.SearchHotHistorySelectorModel;
import com.tellara.vip.model.keyboard.SearchKeyboardSelectorModel;
import com.tellara.vip.model.searchcontent.SearchContentSelectorModel;
import com.tellara.vip.modules.search.main.vm.SearchViewModel;

public final class SearchActivity extends SearchBaseActivity<SearchViewModel, HorizontalListBinding> {
    private final a_2 rowsAdapter = new a_2(new SearchSelectors(this));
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
        rowsAdapter.k(new SearchKeyboardSelectorModel());
        rowsAdapter.k(new SearchHotHistorySelectorModel());
        p_2 adapter = new p_2(rowsAdapter);
        getBinding().gridView.setAdapter(adapter);
        getBinding().gridView.requestFocus();

        getViewModel().getSearchResult().f(this, list -> {
            rowsAdapter.n(1,1);
            if (!list.isEmpty()) rowsAdapter.k(new SearchContentSelectorModel(list));
        });
        getViewModel().getLoadMore().f(this, loadMore -> {
            if (Boolean.TRUE.equals(loadMore) && null != contentAdapter)
                contentAdapter.addLoadMoreItem();
        });

        getViewModel().getMoreResult().f(this, value -> {
            if (null != contentAdapter)
                contentAdapter.appendContent(value);
        });

        getViewModel().getShowHotHistory().f(this, hotHistory ->{
            rowsAdapter.n(1,1);
            rowsAdapter.k(new SearchHotHistorySelectorModel());
        });
        getViewModel().getFocusResult().f(this, requestFocus -> {
            if (null != contentAdapter)
                contentAdapter.getViewHolder().b().requestFocus();
        });
        getViewModel().getHistoryAndHot().f(this, value -> {
           if (null != historyAdapter)
               historyAdapter.setData(value);
        });
        getViewModel().getFocusHistory().f(this, requestFocus ->{
            if (null != historyAdapter)
                historyAdapter.getViewHolder().b().requestFocus(0);
        });
        getViewModel().getBackToKeyboard().f(this, requestFocus -> {
            getBinding().gridView.smoothScrollToPosition(0);
            if (null != keyboardAdapter)
                keyboardAdapter.focusKeyboard();
        });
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

    public static final class Launcher {
        public static final void start(Context context) {
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        }
    }
}
