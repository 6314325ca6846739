package unnamed;

import java.io.IOException;

/**
 * Parses {@link CertificateData} into its body, algorithm, extensions and signature.
 */
public class EncodedCertificate implements Encodable {
    public CertificateData data;
    public ExtensionSet extensions;
    public AlgorithmIdentifier2 algorithm;
    public ParsedCertificate parsed;
    public CertificateBody signature;

    /**
     * Constructs an instance of {@link EncodedCertificate} from a {@link CertificateData}.
     * @param data the {@link CertificateData} to parse.
     * @throws CertificateParsingException if there is a problem parsing the certificate.
     */
    public EncodedCertificate(CertificateData data) throws CertificateParsingException {
        this.data = data;
        try {
            // Only ClassCastException and IllegalArgumentException are wrapped as
            // CertificateParsingException; other runtime exceptions pass through unchanged.
            CertificateParser certFactory = CertificateParser.parse(data.getContent());
            // extensions stays null for a certificate without extensions.
            if (certFactory.getExtensions() != null)
                this.extensions = new ExtensionSet(certFactory.getExtensions());
            CertificateBody body = certFactory.getBody();
            AlgorithmParameters algorithmParams = certFactory.getAlgorithm();
            // algorithm is assigned first because both ParamSegment and parse take it.
            algorithm = algorithmParams.getIdentifier();
            NameParser nameParser = new NameParser(algorithmParams.getExtension().toText());
            CertificateFactoryHelper.ParamSegment parameters = new CertificateFactoryHelper.ParamSegment(algorithm, algorithmParams.getOid(), nameParser);
            parsed = CertificateFactoryHelper.parse(body, algorithm, parameters);
            signature = certFactory.getSignature();
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CertificateParsingException("Malformed content.", e);
        }
    }

    /**
     * Constructs an instance of {@link EncodedCertificate} from an encoded byte array.
     * @param encoded the encoded certificate bytes.
     * @throws CertificateParsingException if there is a problem parsing the certificate.
     */
    public EncodedCertificate(byte[] encoded) throws CertificateParsingException {
        // Converts the bytes first, then parses through the CertificateData constructor.
        this(AlgorithmNames.parseContentBytes(encoded));
    }

    @Override
    public byte[] getEncoded() throws IOException {
        // Returns data's own encoding, not one rebuilt from the parsed fields.
        return data.getEncoded();
    }

    /**
     * Returns the parsed data obtained from the certificate.
     * @return the parsed data.
     */
    public ParsedCertificate getParsedData()  {
        // Returns the stored object, not a copy.
        return parsed;
    }
}
