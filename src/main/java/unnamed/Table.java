package unnamed;

import java.nio.ByteBuffer;

/**
 * Base of the generated flatbuffer tables; emoji2's copy of the flatbuffers Table does the
 * reading. pos is a second name for bb_pos and setup one for __reset.
 */
public class Table extends androidx.emoji2.text.flatbuffer.Table {
    protected int pos;

    @Override
    protected void __reset(int i, ByteBuffer byteBuffer) {
        super.__reset(i, byteBuffer);
        pos = bb_pos;
    }

    protected void setup(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
    }
}
