/*
 * Reads a FlatBuffers root table from a byte buffer: a version int in field slot 4 and a vector of
 * table references in slot 6, with absent fields reading as 0 or null.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends Table {
  public static RootTable getRootAs(ByteBuffer _bb) { return getRootAs(_bb, new RootTable()); }
  /**
   * Forces little-endian order on the buffer and follows the root offset stored at its current
   * position.
   */
  public static RootTable getRootAs(ByteBuffer _bb, RootTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public RootTable __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public TableView items(TableView obj, int j) { int o = __offset(6); return o != 0 ? obj.wrap(__indirect(__vector(o) + j * 4), bb) : null; }
  public int itemsLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public int version() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
