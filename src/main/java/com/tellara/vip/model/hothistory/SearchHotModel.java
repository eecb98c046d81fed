package com.tellara.vip.model.hothistory;

import S3.g_2;
import S3.l_2;

/**
 *  搜索界面弹出历史记录和热门搜索界面，热门搜索的数据
 */

public final class SearchHotModel {
    private final String keys;

    public SearchHotModel() {
        this(null, 1, null);
    }

    public SearchHotModel(String keys) {
        l_2.e(keys, "keys");
        this.keys = keys;
    }

    public SearchHotModel(String keys, int mask, g_2 marker) {
        this((mask & 1) != 0 ? "" : keys);
    }

    public final String getKeys() {
        return this.keys;
    }
}
