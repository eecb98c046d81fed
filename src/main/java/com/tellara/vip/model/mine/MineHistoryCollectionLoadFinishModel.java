package com.tellara.vip.model.mine;

import J3.q_2;

import S3.g_2;
import S3.l_2;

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
        l_2.e(historyList, "historyList");
        this.historyList = historyList;
    }

    public MineHistoryCollectionLoadFinishModel(List list, int mask, g_2 marker) {
        this((mask & 1) != 0 ? q_2.a : list);
    }

    public final List<HistoryEntity> getHistoryList() {
        return this.historyList;
    }

    public final void setHistoryList(List<HistoryEntity> list) {
        l_2.e(list, "<set-?>");
        this.historyList = list;
    }
}
