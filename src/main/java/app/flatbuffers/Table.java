/*
 * Base for table readers. __table_bytebuffer binds a buffer and table position and resolves the
 * vtable; __offset then maps a field slot to its relative offset, or to 0 when the slot lies past
 * the vtable.
 */
package app.flatbuffers;

import java.nio.ByteBuffer;

public class Table {
    protected int offset;
    protected ByteBuffer buffer;

    public Table() {
        SharedInstance.getInstance();
    }

    protected int __offset(int i) {
        return i < this.vtable_size ? this.buffer.getShort(this.vtable + i) : 0;
    }

    protected void __table_bytebuffer(int i, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (this.buffer != null) {
            this.offset = i;
            // The table's first int is a signed distance back to its vtable, and the vtable's
            // first short is its own size in bytes.
            i -= this.buffer.getInt(i);
            this.vtable = i;
            this.vtable_size = this.buffer.getShort(i);
            return;
        }
        this.vtable_size = 0;
        this.vtable = 0;
        this.offset = 0;
    }

    private int vtable;
    private int vtable_size;
}
