package unnamed;

import java.io.IOException;

/**
 * A certificate extension: its identifier, whether it is critical, and its value (the encoding
 * held in an octet string).
 */
public class CertificateExtension {

    public static final ObjectId SUBJECT_KEY_IDENTIFIER = new ObjectId("2.5.29.14");

    public final ObjectId extnId;
    public final boolean critical;
    public final OctetString value;

    public CertificateExtension(ObjectId extnId, boolean critical, OctetString value) {
        this.extnId = extnId;
        this.critical = critical;
        this.value = value;
    }

    // Element 1 is the critical flag when the sequence has three elements (DER leaves out FALSE).
    public static CertificateExtension getInstance(Object obj) {
        SequenceValue seq = SequenceValue.getInstance(obj);
        ObjectId id = (ObjectId) seq.getObjectAt(0).getConfig();
        if (seq.size() == 3) {
            byte[] flag = ((DataHolder) seq.getObjectAt(1).getConfig()).getOctets();
            return new CertificateExtension(id, flag[flag.length - 1] != 0, (OctetString) seq.getObjectAt(2).getConfig());
        }
        return new CertificateExtension(id, false, (OctetString) seq.getObjectAt(1).getConfig());
    }

    public ObjectId getExtnId() {
        return extnId;
    }

    public Container getParsedValue() {
        try {
            return new InputBuffer(value.getOctets()).readObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("can't convert extension: " + e.getMessage(), e);
        }
    }
}
