/*
 * Holds one history keyword as a non-null, unchanging string.
 */
package com.tellara.vip.model.hothistory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 *
 * 搜索界面弹出历史记录和热门搜索界面，每一项的历史记录item
 *
 */

public final class SearchHistoryKeyModel {
    private final String key;

    public SearchHistoryKeyModel() {
        this(null, 1, null);
    }

    public SearchHistoryKeyModel(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public SearchHistoryKeyModel(String key, int mask, DefaultConstructorMarker marker) {
        // When mask bit 1 is set, the key becomes "", which is how the no-argument constructor
        // gets an empty key.
        this((mask & 1) != 0 ? "" : key);
    }

    public final String getKey() {
        return this.key;
    }
}
