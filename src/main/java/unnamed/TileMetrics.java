/*
 * Derives size figures from a row count, a base-2 exponent and a block count, and keeps a short
 * table, byte sink and source info beside them. Every bit figure from bitsPerRow to bitsPerUnit
 * equals blockCount times 64. Every byte figure from bytesPerUnit to footerBytes equals blockCount
 * times 8.
 */
package unnamed;

public class TileMetrics {
   public final int rowCount;
   public final int log2Size;
   public final int size;
   public final int blockCount;
   public final int bitsPerRow;
   public final int bitsPerBlock;
   public final int bitsPerSuperBlock;
   public final int bitsPerTile;
   public final int bitsPerSlot;
   public final int bitsPerUnit;
   public final int bytesPerUnit;
   public final int bytesPerBlock;
   public final int bytesPerCell;
   public final int bytesPerTile;
   public final int headerBytes;
   public final int footerBytes;
   public final int paddingBits;
   public final int paddingBytes;
   public final int recordBytes;
   public final short[] shortTable;
   public final ByteSink byteSink;
   public final SourceInfo sourceInfo;

   public TileMetrics(int rowCount, int log2Size, int blockCount, short[] shortTable, ByteSink byteSink, SourceInfo sourceInfo) {
      this.rowCount = rowCount;
      this.log2Size = log2Size;
      this.size = 1 << log2Size;
      this.blockCount = blockCount;
      this.bitsPerRow = blockCount * 8 * 8;
      this.bitsPerBlock = this.bitsPerRow;
      this.bitsPerSuperBlock = this.bitsPerBlock;
      this.bitsPerTile = this.bitsPerSuperBlock;
      this.bitsPerSlot = this.bitsPerTile;
      this.bitsPerUnit = this.bitsPerSlot;
      this.bytesPerUnit = this.bitsPerUnit / 8;
      this.bytesPerBlock = this.bitsPerUnit / 8;
      this.bytesPerCell = this.bitsPerUnit / 8;
      this.bytesPerTile = this.bitsPerUnit / 8;
      this.headerBytes = this.bitsPerUnit / 8;
      this.footerBytes = this.bitsPerUnit / 8;
      // With log2Size 3 and rowCount 4, paddingBits is 12 + 24 = 36 and paddingBytes is 12 + 16 =
      // 28.
      this.paddingBits = log2Size * rowCount * 8 / 8 + log2Size * 8 * 8 / 8;
      this.paddingBytes = log2Size * rowCount * 8 / 8 + 16;
      // With blockCount 2 and those values, recordBytes is 16 + 28 + (16 + 64) = 124.
      this.recordBytes = this.bytesPerCell + this.paddingBytes + (this.headerBytes + rowCount * 2 * 8);
      this.shortTable = shortTable;
      this.byteSink = byteSink;
      this.sourceInfo = sourceInfo;
   }
}
