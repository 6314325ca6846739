/*
 * Reads and writes a pair of type identifier and optional content. getInstance passes through
 * nulls and existing instances, checks for a one- or two-element sequence and pulls the content
 * out of an explicit tag 0. toPrimitive rebuilds the same shape, leaving out the tagged element
 * when content is null.
 */
package unnamed;

/**
 * Content with its type: a sequence of the type identifier and the content under an explicit
 * tag 0.
 */
public class CertificateData extends EncodableBase {

    public final ObjectId contentType;
    public final ParameterSource content;

    public CertificateData(ObjectId contentType, ParameterSource content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static CertificateData getInstance(Object obj) {
        if (obj == null || obj instanceof CertificateData) {
            return (CertificateData) obj;
        }
        SequenceValue seq = SequenceValue.getInstance(obj);
        // Size 1 leaves content null and size 2 reads element 1; a three-element sequence is
        // rejected here.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        ParameterSource content = null;
        if (seq.size() > 1) {
            // If element 1 is not tagged, this cast throws ClassCastException rather than
            // IllegalArgumentException.
            TaggedValue tagged = (TaggedValue) seq.getObjectAt(1).getConfig();
            if (!tagged.explicit || tagged.getTagNo() != 0) {
                throw new IllegalArgumentException("Bad tag for 'content'");
            }
            content = tagged.getObject();
        }
        return new CertificateData((ObjectId) seq.getObjectAt(0).getConfig(), content);
    }

    public ParameterSource getContent() {
        return content;
    }

    @Override
    public Container toPrimitive() {
        // A capacity of 2 covers the type plus the optional tagged content.
        ItemList v = new ItemList(2);
        v.add(contentType);
        if (content != null) {
            v.add(new TaggedValue(true, 0, content));
        }
        return new SequenceValue(v);
    }
}
