/*
 * Reads typed fields from a table laid out in a ByteBuffer once wrap or init has positioned it
 * through setup in the parent class. Each getter asks __offset for its slot number and returns
 * zero or false when that gives 0, so an absent field reads as its default.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TableView extends Table {
    /**
     * Returns this same instance, so one object can be re-pointed at successive tables and used in
     * a chain.
     */
    public TableView wrap(int i, ByteBuffer byteBuffer) {
        init(i, byteBuffer);
        return this;
    }

    public void init(int i, ByteBuffer byteBuffer) {
        setup(i, byteBuffer);
    }

    public int getIntArrayItem(int i) {
        int __offset = __offset(16);
        if (__offset != 0) {
            // Items are four bytes apart, so i = 3 reads at the vector start plus 12.
            return bb.getInt(__vector(__offset) + (i * 4));
        }
        return 0;
    }

    public int getVectorLength() {
        int __offset = __offset(16);
        return __offset != 0 ? __vector(__offset) : 0;
    }

    public boolean getBoolean() {
        int __offset = __offset(6);
        // Any nonzero byte counts as true, and an absent field gives false.
        return (__offset == 0 || bb.get(__offset + pos) == 0) ? false : true;
    }

    public short getShortValue() {
        int __offset = __offset(14);
        if (__offset != 0) {
            return bb.getShort(__offset + pos);
        }
        return (short) 0;
    }

    public int getIntValue() {
        int __offset = __offset(4);
        if (__offset != 0) {
            return bb.getInt(__offset + pos);
        }
        return 0;
    }

    public short getShortProperty() {
        int __offset = __offset(8);
        if (__offset != 0) {
            return bb.getShort(__offset + pos);
        }
        return (short) 0;
    }

    public short getShortOffset() {
        int __offset = __offset(12);
        if (__offset != 0) {
            return bb.getShort(__offset + pos);
        }
        return (short) 0;
    }
}
