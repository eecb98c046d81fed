/*
 * A mutable holder that pairs hot-search data with a list of history keyword strings. The
 * hot-search model may be null. The list may not be null, and both the constructor and the setter
 * check this.
 */
package com.tellara.vip.model.hothistory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面弹出历史记录和热门搜索
 *
 */

public final class SearchHistoryAndHotModel {
    private SearchHotModel searchHotModel;
    private List<String>   searchHistoryList;

    public SearchHistoryAndHotModel() {
        // Mask 3 sets both bits, which gives a null hot model and a new empty ArrayList.
        this(null, null, 3, null);
    }

    public SearchHistoryAndHotModel(SearchHotModel searchHotModel, List<String> searchHistoryList) {
        Intrinsics.checkNotNullParameter(searchHistoryList, "searchHistoryList");
        this.searchHotModel = searchHotModel;
        this.searchHistoryList = searchHistoryList;
    }

    public SearchHistoryAndHotModel(SearchHotModel searchHotModel, List list, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the hot model with null, and bit 2 replaces the list with a new
        // ArrayList, so defaulted instances never share one list.
        this((mask & 1) != 0 ? null : searchHotModel, (mask & 2) != 0 ? new ArrayList() : list);
    }

    public final List<String> getSearchHistoryList() {
        // The stored list itself is returned, so any change a caller makes to it shows in this
        // model.
        return this.searchHistoryList;
    }

    public final SearchHotModel getSearchHotModel() {
        return this.searchHotModel;
    }

    public final void setSearchHistoryList(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.searchHistoryList = list;
    }

    public final void setSearchHotModel(SearchHotModel searchHotModel) {
        this.searchHotModel = searchHotModel;
    }
}
