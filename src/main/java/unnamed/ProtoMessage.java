/*
 * Message that serializes the config builders of its sources as one length-prefixed block, caching
 * the total payload size in serializedSize, where -1 means not yet computed. writeTo writes a
 * header, the length, then each builder into the output buffer. ensureSerializedSize fills the
 * cache, and getSerializedSize passes the cached size to OutputWriter.computeSize. toBuilder and
 * newBuilderForType return this same instance.
 */
package unnamed;

import java.io.IOException;

public class ProtoMessage extends SequenceValue {

    /**
     * Sum of the sources' builder sizes, or -1 until first computed; once set it is reused and the
     * sources are not summed again.
     */
    public int serializedSize;

    public ProtoMessage() {
        this.serializedSize = -1;
    }

    public ProtoMessage(ParameterSource builder) {
        super(builder);
        this.serializedSize = -1;
    }

    public ProtoMessage(ParameterSource[] sources) {
        super(sources);
        this.serializedSize = -1;
    }

    public ProtoMessage(ParameterSource[] sources, boolean trustedCodes) {
        super(sources, trustedCodes);
        this.serializedSize = -1;
    }

    public ProtoMessage(ItemList assignments) {
        super(assignments);
        this.serializedSize = -1;
    }

    /**
     * Casts whatever the message's toBuilder returns; a ProtoMessage passed in comes back as the
     * same object.
     */
    public static ProtoMessage fromMessage(SequenceValue message) {
        return (ProtoMessage) message.toBuilder();
    }

    @Override
    public void writeTo(OutputWriter output, boolean skipEmpty) throws IOException {
        output.writeHeader(skipEmpty, 48);
        OutputBuffer buffer = output.getBuffer();
        ParameterSource[] sources = this.sources;
        int needSize = serializedSize;
        // With a cached size, or more than 16 sources, the length comes from ensureSerializedSize
        // and each builder is created again for writing; otherwise each builder is created once
        // and kept for both sizing and writing.
        if (needSize >= 0 || sources.length > 16) {
            output.writeLength(ensureSerializedSize());
            for (int i = 0, needSize2 = sources.length; i < needSize2; i++) {
                sources[i].getConfig().toBuilder().writeTo(buffer, true);
            }
        } else {
            // compute serialized size
            Container[] builders = new Container[sources.length];
            // For three sources with sizes 4, 5 and 6, n ends at 15, which is cached and written
            // as the length before the three builders.
            int n = 0;
            for (int i = 0; i < sources.length; i++) {
                ParameterSource source = sources[i];
                Container e = source.getConfig().toBuilder();
                builders[i] = e;
                n += e.getSerializedSize(true);
            }
            serializedSize = n;
            output.writeLength(n);
            for (int i = 0; i < sources.length; i++) {
                builders[i].writeTo(buffer, true);
            }
        }
    }

    @Override
    public int getSerializedSize(boolean cached) {
        return OutputWriter.computeSize(cached, ensureSerializedSize());
    }

    /**
     * Returns the cache when it is non-negative; otherwise sums each source's builder size, stores
     * the total and returns it, so an empty source array caches 0.
     */
    public final int ensureSerializedSize() {
        int local = serializedSize;
        if (local >= 0) {
            return local;
        }
        local = 0;
        ParameterSource[] sources = this.sources;
        for (ParameterSource source : sources) {
            Container e = source.getConfig().toBuilder();
            local += e.getSerializedSize(true);
        }
        return (serializedSize = local);
    }

    @Override
    public Container toBuilder() {
        return this;
    }

    @Override
    public MessageInfo getEmptyMessage() {
        return new ExtensionRegistry(false, getEmptyHolder());
    }

    @Override
    public Container newBuilderForType() {
        return this;
    }

    @Override
    public ExtensionValue getParserForType() {
        return new Reader(ByteParser.parse(toByteArray()));
    }

    @Override
    public FieldSet getUnknownFieldsSet() {
        return new FieldSetImpl(this);
    }

    @Override
    public Descriptor getDescriptorForType() {
        return new Config(DescriptorFactory.create(getDescriptorName()), false);
    }

}
