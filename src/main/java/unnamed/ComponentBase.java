package unnamed;

import java.io.IOException;

/**
 * A component made of an optional identifier, data and value, and a tagged part whose tag is its
 * index. build gives its sequence, getBuilder the value that stands for it.
 */
import java.io.IOException;

public abstract class ComponentBase extends Container {

    public ObjectId objectId;
    public DataHolder data;
    public Container container;
    public int index;
    public Container parent;

    public ComponentBase(ObjectId objectId, DataHolder data, Container container, int index, Container parent) {
        this.objectId = objectId;
        this.data = data;
        this.container = container;
        this.index = index;
        this.parent = parent;
    }

    // Reads the parts in the order build writes them; the tagged part comes last.
    public ComponentBase(ComponentValues base) {
        int i = 0;
        int last = base.size() - 1;
        Container value = base.getObjectAt(i).getConfig();
        if (value instanceof ObjectId) {
            objectId = (ObjectId) value;
            value = base.getObjectAt(++i).getConfig();
        }
        if (value instanceof DataHolder) {
            data = (DataHolder) value;
            value = base.getObjectAt(++i).getConfig();
        }
        if (i < last) {
            container = value;
            value = base.getObjectAt(++i).getConfig();
        }
        if (!(value instanceof TaggedValue) || i != last) {
            throw new IllegalArgumentException("No tagged object found in sequence.");
        }
        TaggedValue tagged = (TaggedValue) value;
        index = tagged.getTagNo();
        parent = tagged.getObject();
    }

    public abstract Container getBuilder();

    public abstract SequenceValue build();

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public boolean equalsTo(Container other) {
        return other instanceof ComponentBase && build().equals(((ComponentBase) other).build());
    }

    @Override
    public int hashCode() {
        return build().hashCode();
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        build().encode(out, withTag);
    }
}
