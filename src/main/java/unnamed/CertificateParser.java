/*
 * Parses the enveloped-data sequence by position in its constructor, using an index that skips
 * past optional elements. parse passes through nulls and existing instances. The getters return
 * the parsed parts under names that differ from the fields: getExtensions gives the originator
 * information and getSignature the unprotected attributes.
 */
package unnamed;

/**
 * Enveloped data: a sequence of version, originator information (implicit tag 0, optional),
 * the set of recipients, the encrypted content information and unprotected attributes
 * (implicit tag 1, optional).
 */
public class CertificateParser {

    public final ParameterSource version;
    public final ParameterSource originatorInfo;
    public final CertificateBody recipientInfos;
    public final AlgorithmParameters encryptedContentInfo;
    public final CertificateBody unprotectedAttrs;

    public CertificateParser(SequenceValue seq) {
        int index = 0;
        version = seq.getObjectAt(index++);
        ParameterSource next = seq.getObjectAt(index++);
        // Only an element tagged 0 here is taken as originator information; anything else is
        // already the recipient set, so the index is not advanced again.
        if (next instanceof TaggedValue && ((TaggedValue) next).getTagNo() == 0) {
            originatorInfo = ((TaggedValue) next).getObject();
            next = seq.getObjectAt(index++);
        } else {
            originatorInfo = null;
        }
        recipientInfos = CertificateBody.getInstance(next);
        encryptedContentInfo = AlgorithmParameters.getInstance(seq.getObjectAt(index++));
        // The attributes are read only if an element remains. For example, a size-4 sequence
        // without originator information reads version 0, recipients 1, content 2 and attributes
        // 3.
        unprotectedAttrs = seq.size() > index ? CertificateBody.getInstance(seq.getObjectAt(index)) : null;
    }

    public static CertificateParser parse(Object obj) {
        if (obj == null || obj instanceof CertificateParser) {
            return (CertificateParser) obj;
        }
        return new CertificateParser(SequenceValue.getInstance(obj));
    }

    public ParameterSource getExtensions() {
        return originatorInfo;
    }

    public CertificateBody getBody() {
        return recipientInfos;
    }

    public AlgorithmParameters getAlgorithm() {
        return encryptedContentInfo;
    }

    public CertificateBody getSignature() {
        return unprotectedAttrs;
    }
}
