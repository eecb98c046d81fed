/*
 * Reads a root table from a little-endian buffer laid out in the FlatBuffers style. getRootAs sets
 * the byte order, then follows the leading offset to the table. Each getter then finds its field
 * slot through the vtable that Table resolved: slot 4 holds an int, and slot 6 holds a vector of
 * offsets to element tables.
 */
package app.flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends Table {
    public TableAccessor getElement(TableAccessor table, int i) {
        int __offset = __offset(6);
        if (__offset != 0) {
            // each vector entry is a relative offset to the element table
            int position = __offset + this.offset;
            // Vector data starts 4 bytes past the vector position, after its length int, and each
            // entry is 4 bytes wide; for example, i = 2 reads the entry at data start + 8.
            int element = i * 4 + (this.buffer.getInt(position) + position + 4);
            table.__table_bytebuffer(this.buffer.getInt(element) + element, this.buffer);
            return table;
        }
        // An absent vector yields null and leaves the passed accessor unbound.
        return null;
    }

    public int getVectorLength() {
        int __offset = __offset(6);
        if (__offset != 0) {
            int position = __offset + this.offset;
            return this.buffer.getInt(this.buffer.getInt(position) + position);
        }
        return 0;
    }

    public int getIntValue() {
        int __offset = __offset(4);
        if (__offset != 0) {
            return this.buffer.getInt(__offset + this.offset);
        }
        return 0;
    }

    /**
     * @param buffer ByteBuffer
     * @return RootTable
     */
    public static RootTable getRootAs(ByteBuffer buffer) {
        RootTable table = new RootTable();
        // The order must be set before the first getInt, because a ByteBuffer reads big-endian by
        // default.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        table.__table_bytebuffer(buffer.position() + buffer.getInt(buffer.position()), buffer);
        return table;
    }
}
