/*
 * Holds an ordered array of elements and builds other forms from it: the raw array, a new
 * sequence, joined octet and bit strings, a field set, and its own encoding. getInstance turns
 * loose objects into a sequence. Equality and hashing compare element values in order, and encode
 * writes each element's encoding in turn under tag 0x30.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An ordered list of values (tag 0x30). EncodableSequence, ComponentValues, Parser,
 * ExtensionRegistry and ItemCollection are other names for it.
 */
public class SequenceValue extends Container {

    public final ParameterSource[] sources;

    public SequenceValue() {
        this.sources = new ParameterSource[0];
    }

    public SequenceValue(ParameterSource[] sources) {
        // The array is cloned, so later writes to the caller's array do not reach this sequence;
        // the elements themselves are shared.
        this.sources = sources.clone();
    }

    public SequenceValue(ItemList items) {
        this.sources = items.toArray();
    }

    public SequenceValue(ParameterSource source) {
        this.sources = new ParameterSource[] {source};
    }

    // A trusted array is kept as it is; any other is copied.
    public SequenceValue(ParameterSource[] sources, boolean trusted) {
        this.sources = trusted ? sources : sources.clone();
    }

    // With implicit tagging the tagged object is read as the sequence itself.
    public static SequenceValue getInstance(TaggedValue obj, boolean explicit) {
        return getInstance(obj.getObject());
    }

    public static SequenceValue of(Object obj) {
        return getInstance(obj);
    }

    public static SequenceValue getInstance(Object obj) {
        // Null comes back as null, and a sequence comes back as itself without a copy.
        if (obj == null || obj instanceof SequenceValue) {
            return (SequenceValue) obj;
        }
        if (obj instanceof ParameterSource) {
            // A source counts only if the value it yields is itself a sequence; any other value
            // falls through to the exception.
            Container value = ((ParameterSource) obj).getConfig();
            if (value instanceof SequenceValue) {
                return (SequenceValue) value;
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public int size() {
        return sources.length;
    }

    public ParameterSource getObjectAt(int index) {
        return sources[index];
    }

    public ParameterSource get(int index) {
        return getObjectAt(index);
    }

    public ParameterSource[] getEmptyHolder() {
        // This is the backing array itself, so writes to it change this sequence.
        return sources;
    }

    // The elements, in a new sequence.
    public MessageInfo getEmptyMessage() {
        return new ExtensionRegistry(false, getEmptyHolder());
    }

    // The elements, each an octet string, as one octet string of their octets.
    public ExtensionValue getParserForType() {
        return new Reader(ByteParser.parse(toByteArray()));
    }

    public ExtensionValue[] toByteArray() {
        ExtensionValue[] parts = new ExtensionValue[sources.length];
        for (int i = 0; i < sources.length; i++) {
            parts[i] = ExtensionValue.of(sources[i]);
        }
        return parts;
    }

    public FieldSet getUnknownFieldsSet() {
        return new FieldSetImpl(this);
    }

    // The elements, each a bit string, as one bit string of their bits.
    public Descriptor getDescriptorForType() {
        return new Config(DescriptorFactory.create(getDescriptorName()), false);
    }

    public Descriptor[] getDescriptorName() {
        Descriptor[] parts = new Descriptor[sources.length];
        for (int i = 0; i < sources.length; i++) {
            // Each element's value must be a Descriptor, or this cast throws ClassCastException.
            parts[i] = (Descriptor) sources[i].getConfig();
        }
        return parts;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public boolean equalsTo(Container other) {
        // Sequences of different length are never equal; otherwise element values are compared in
        // order, so the same elements in another order differ.
        if (!(other instanceof SequenceValue) || ((SequenceValue) other).size() != size()) {
            return false;
        }
        for (int i = 0; i < sources.length; i++) {
            if (!sources[i].getConfig().equals(((SequenceValue) other).sources[i].getConfig())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = sources.length;
        for (ParameterSource source : sources) {
            // Order matters: an empty sequence hashes to 0, and one element with hash h gives 1 *
            // 257 ^ h = 257 ^ h.
            hash = hash * 257 ^ source.getConfig().hashCode();
        }
        return hash;
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (ParameterSource source : sources) {
            // Each element's own encoding is appended in array order to form the body.
            body.write(source.getConfig().getEncoded());
        }
        // 0x30 is the constructed SEQUENCE tag, matching isConstructed returning true; withTag is
        // passed on with it.
        out.writeEncoded(withTag, 0x30, body.toByteArray());
    }
}
