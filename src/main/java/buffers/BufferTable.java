package buffers;

import defaults.DefaultHolder;

import java.nio.ByteBuffer;

public abstract class BufferTable {
    public int position;
    public Object bb;
    public int vtableOffset;
    public int vtableLength;

    public BufferTable() {
        // Make sure the shared default instance exists before any table is read.
        if (DefaultHolder.instance == null) {
            DefaultHolder.instance = new DefaultHolder();
        }
    }

    // Returns the vtable entry at the given offset, or 0 when it lies outside the vtable.
    public final int getOffset(int i) {
        return i < this.vtableLength ? ((ByteBuffer) this.bb).getShort(this.vtableOffset + i) : 0;
    }

    public final void init(int i, ByteBuffer byteBuffer) {
        short s = 0;
        this.bb = byteBuffer;
        if (byteBuffer != null) {
            this.position = i;
            // The int at the table start is a signed distance back to the vtable. For example, at
            // i = 100 a stored value of 12 puts the vtable at 88.
            int i2 = i - byteBuffer.getInt(i);
            this.vtableOffset = i2;
            // The vtable's first short is its own length in bytes. getOffset compares its byte
            // offset argument against this length.
            s = ((ByteBuffer) this.bb).getShort(i2);
        } else {
            // With no buffer, the length stays 0, so every getOffset call with a non-negative
            // argument returns 0.
            this.position = 0;
            this.vtableOffset = 0;
        }
        this.vtableLength = s;
    }
}
