/*
 * Holds one mutable selected index on top of BaseViewModel; it reads -1 until setSelectedIndex is
 * first called, and no range is checked.
 */
package com.tellara.vip.modules.historycollection.vm;

import com.tellara.vip.lib.base.BaseViewModel;

public final class HistoryCollectionVm extends BaseViewModel {
    private int selectedIndex = -1;

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
