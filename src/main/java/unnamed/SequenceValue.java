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
        this.sources = sources.clone();
    }

    public SequenceValue(ItemList items) {
        this.sources = items.toArray();
    }

    public static SequenceValue getInstance(Object obj) {
        if (obj == null || obj instanceof SequenceValue) {
            return (SequenceValue) obj;
        }
        if (obj instanceof ParameterSource) {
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

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public boolean equalsTo(Container other) {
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
            hash = hash * 257 ^ source.getConfig().hashCode();
        }
        return hash;
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (ParameterSource source : sources) {
            body.write(source.getConfig().getEncoded());
        }
        out.writeEncoded(withTag, 0x30, body.toByteArray());
    }
}
