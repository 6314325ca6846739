/*
 * Wraps a certificate sequence and parses it once, at construction, into a CertificateStructure.
 * Accessors read from those parsed parts, while toASN1Structure returns the original sequence as
 * given.
 */
package unnamed;

/**
 * An X.509 certificate read from its structure.
 */
public class CertificateHolder {

    public final SequenceValue certificate;
    public final CertificateStructure structure;

    public CertificateHolder(SequenceValue certificate) {
        this.certificate = certificate;
        this.structure = new CertificateStructure(certificate);
    }

    public SequenceValue toASN1Structure() {
        return certificate;
    }

    public PublicKeyInfo getSubjectPublicKeyInfo() {
        return structure.subjectPublicKeyInfo;
    }

    // Null when the certificate has no such extension.
    public CertificateExtension getExtension(ObjectId id) {
        if (structure.extensions == null) {
            return null;
        }
        // Each extension entry is parsed again on every lookup, and the first one whose identifier
        // matches wins, so a later duplicate is never returned.
        for (ParameterSource item : structure.extensions.sources) {
            CertificateExtension extension = CertificateExtension.getInstance(item);
            if (extension.getExtnId().equals(id)) {
                return extension;
            }
        }
        return null;
    }
}
