/*
 * Holds hot-search keywords as one non-null, unchanging string named keys.
 */
package com.tellara.vip.model.hothistory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 *  搜索界面弹出历史记录和热门搜索界面，热门搜索的数据
 */

public final class SearchHotModel {
    private final String keys;

    public SearchHotModel() {
        this(null, 1, null);
    }

    public SearchHotModel(String keys) {
        Intrinsics.checkNotNullParameter(keys, "keys");
        this.keys = keys;
    }

    public SearchHotModel(String keys, int mask, DefaultConstructorMarker marker) {
        // When mask bit 1 is set, keys becomes "", which is how the no-argument constructor gets
        // an empty value.
        this((mask & 1) != 0 ? "" : keys);
    }

    public final String getKeys() {
        return this.keys;
    }
}
