/*
 * Holds a layout index given at construction, a SparseArray created empty, and a last key that
 * starts at -9999; the class offers only getters, and getLayout returns index.
 */
package app.base;

import android.util.SparseArray;

public final class SparseHolder {
    private int index;
    private final SparseArray values;
    private int lastKey;

    public final SparseArray getValues() {
        return this.values;
    }

    public final int getLayout() {
        return this.index;
    }

    public final int getLastKey() {
        return this.lastKey;
    }

    public SparseHolder(int index) {
        this.index = index;
        this.values = new SparseArray();
        this.lastKey = -9999;
    }
}
