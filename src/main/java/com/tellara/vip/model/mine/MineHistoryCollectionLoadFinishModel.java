/*
 * Carries the list of HistoryEntity items once history or collection loading has finished. The
 * list may not be null, and both the constructor and the setter check this.
 */
package com.tellara.vip.model.mine;

import java.util.Collections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tellara.vip.model.history.HistoryEntity;

import java.util.List;

/**
 *
 * 历史记录或者收藏加载完成
  */

public final class MineHistoryCollectionLoadFinishModel {
    private List<HistoryEntity> historyList;

    public MineHistoryCollectionLoadFinishModel() {
        this(null, 1, null);
    }

    public MineHistoryCollectionLoadFinishModel(List<HistoryEntity> historyList) {
        Intrinsics.checkNotNullParameter(historyList, "historyList");
        this.historyList = historyList;
    }

    public MineHistoryCollectionLoadFinishModel(List list, int mask, DefaultConstructorMarker marker) {
        // With mask bit 1 the list is Collections.emptyList(), which cannot be modified. A
        // no-argument instance therefore needs setHistoryList to hold items rather than adding to
        // the returned list.
        this((mask & 1) != 0 ? Collections.emptyList() : list);
    }

    public final List<HistoryEntity> getHistoryList() {
        return this.historyList;
    }

    public final void setHistoryList(List<HistoryEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.historyList = list;
    }
}
