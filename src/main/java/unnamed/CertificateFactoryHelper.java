package unnamed;

/**
 * Builds the {@link ParsedCertificate} of enveloped content.
 */
public class CertificateFactoryHelper {

    public static ParsedCertificate parse(CertificateBody recipients, AlgorithmIdentifier2 algorithm, ParamSegment content) {
        return new ParsedCertificate(recipients, content);
    }

    /**
     * Encrypted content with its algorithm and content type.
     */
    public static class ParamSegment {

        public final AlgorithmIdentifier2 algorithm;
        public final ObjectId contentType;
        public final NameParser content;

        public ParamSegment(AlgorithmIdentifier2 algorithm, ObjectId contentType, NameParser content) {
            this.algorithm = algorithm;
            this.contentType = contentType;
            this.content = content;
        }
    }
}
