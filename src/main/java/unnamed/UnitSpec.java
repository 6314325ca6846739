/*
 * Models a two-part value, a version integer and an AlgorithmIdentifier2, that is read from and
 * written as an ordered sequence. The direct constructor fixes the version at 0, the other reads
 * elements 0 and 1 of a sequence, and toProto emits them in the same order.
 */
package unnamed;

public class UnitSpec extends EncodableBase {
    public final IntegerValue version;
    public final AlgorithmIdentifier2 unit;

    public UnitSpec(AlgorithmIdentifier2 algorithmIdentifier2) {
        this.version = new IntegerValue(0L);
        this.unit = algorithmIdentifier2;
    }

    public UnitSpec(SequenceValue sequenceValue) {
        this.version = IntegerValue.getInstance(sequenceValue.getObjectAt(0));
        this.unit = AlgorithmIdentifier2.getInstance(sequenceValue.getObjectAt(1));
    }

    /**
     * Returns the same object if it is already a UnitSpec, null for null, and otherwise parses it
     * as a sequence.
     */
    public static final UnitSpec getInstance(Object obj) {
        return obj instanceof UnitSpec ? (UnitSpec) obj : obj != null ? new UnitSpec(SequenceValue.getInstance(obj)) : null;
    }

    public AlgorithmIdentifier2 getUnit() {
        return this.unit;
    }

    @Override // unnamed.EncodableBase
    public Container toProto() {
        ItemList itemList = new ItemList();
        itemList.add(this.version);
        itemList.add(this.unit);
        return new ProtoMessage(itemList);
    }
}
