/*
 * Reads the fields of one element table located by RootTable.getElement. It reads ints at slots 4
 * and 16 (slot 16 through a vector), shorts at slots 8, 12 and 14, and a boolean byte at slot 6.
 * Each getter returns 0 or false when its slot is absent from the vtable.
 */
package app.flatbuffers;

public final class TableAccessor extends Table {
    public int getVectorElement(int j) {
        int __offset = __offset(16);
        if (__offset != 0) {
            // the field holds a relative offset to the vector; elements start after its length
            int position = __offset + this.offset;
            // For j = 3 this reads the int at vector start + 4 + 12; callers must keep j below
            // getVectorLength().
            return this.buffer.getInt(j * 4 + (this.buffer.getInt(position) + position + 4));
        }
        return 0;
    }

    public int getVectorLength() {
        int __offset = __offset(16);
        if (__offset != 0) {
            int position = __offset + this.offset;
            return this.buffer.getInt(this.buffer.getInt(position) + position);
        }
        return 0;
    }

    public boolean getFlag() {
        int __offset = __offset(6);
        // Any nonzero byte counts as true.
        return (__offset == 0 || this.buffer.get(__offset + this.offset) == 0) ? false : true;
    }

    public short getShortValue14() {
        int __offset = __offset(14);
        if (__offset != 0) {
            return this.buffer.getShort(__offset + this.offset);
        }
        return 0;
    }

    public int getIntValue4() {
        int __offset = __offset(4);
        if (__offset != 0) {
            return this.buffer.getInt(__offset + this.offset);
        }
        return 0;
    }

    public short getShortValue8() {
        int __offset = __offset(8);
        if (__offset != 0) {
            return this.buffer.getShort(__offset + this.offset);
        }
        return 0;
    }

    public short getShortValue12() {
        int __offset = __offset(12);
        if (__offset != 0) {
            return this.buffer.getShort(__offset + this.offset);
        }
        return 0;
    }
}
