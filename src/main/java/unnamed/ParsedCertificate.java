package unnamed;

/**
 * The recipients of enveloped content, with the content they can open.
 */
public class ParsedCertificate {

    public final CertificateBody recipients;
    public final CertificateFactoryHelper.ParamSegment content;

    public ParsedCertificate(CertificateBody recipients, CertificateFactoryHelper.ParamSegment content) {
        this.recipients = recipients;
        this.content = content;
    }
}
