package unnamed;

/**
 * The parts of an X.509 certificate (a sequence of the to-be-signed part, the signature
 * algorithm and the signature) that identify it: issuer and serial number, with the subject's
 * public key information and the extensions.
 */
public class CertificateStructure {

    public final IntegerValue serialNumber;
    public final X500Name issuer;
    public final PublicKeyInfo subjectPublicKeyInfo;
    public final SequenceValue extensions;

    // In the to-be-signed part an explicit [0] version may come first; extensions are under [3].
    public CertificateStructure(ParameterSource certificate) {
        SequenceValue tbs = SequenceValue.getInstance(SequenceValue.getInstance(certificate).getObjectAt(0));
        int i = 0;
        if (tbs.getObjectAt(0).getConfig() instanceof TaggedValue) {
            i++;
        }
        serialNumber = IntegerValue.getInstance(tbs.getObjectAt(i));
        issuer = X500Name.getInstance(tbs.getObjectAt(i + 2));
        subjectPublicKeyInfo = PublicKeyInfo.getInstance(tbs.getObjectAt(i + 5));
        SequenceValue found = null;
        for (int j = i + 6; j < tbs.size(); j++) {
            Container part = tbs.getObjectAt(j).getConfig();
            if (part instanceof TaggedValue && ((TaggedValue) part).getTagNo() == 3) {
                found = SequenceValue.getInstance(((TaggedValue) part).getObject());
            }
        }
        extensions = found;
    }

    public X500Name getIssuerName() {
        return issuer;
    }

    public IntegerValue getSerialNumber() {
        return serialNumber;
    }
}
