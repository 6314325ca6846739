/*
 * Selects certificates either by issuer name plus serial number or by subject key identifier.
 * matches uses the issuer/serial pair whenever a serial number is set, and compares key
 * identifiers only when the serial number is null. A raw byte array is compared directly against
 * the key identifier. equals and hashCode combine all three fields, so matchers built from the
 * same criteria compare equal.
 */
package unnamed;

import java.math.BigInteger;

public class CertificateMatcher
        implements Selector
{
    public X500Name issuer;
    public BigInteger serialNumber;
    public byte[] keyIdentifier;

    public CertificateMatcher(X500Name issuer, BigInteger serialNumber, byte[] keyIdentifier)
    {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.keyIdentifier = keyIdentifier;
    }

    public byte[] getEncoded()
    {
        return ArrayUtil.copyOf(keyIdentifier);
    }

    @Override
    public boolean matches(Object obj)
    {
        if (obj instanceof CertificateHolder)
        {
            CertificateHolder x509 = (CertificateHolder)obj;
            // With a serial number set, any key identifier is ignored, so a matcher holding both
            // criteria matches only by issuer and serial.
            if (getSerialNumber() != null)
            {
                CertificateStructure cert = new CertificateStructure(x509.toASN1Structure());

                // Both must agree: a certificate from a different issuer that has the same serial
                // number is rejected.
                return (cert.getIssuerName().equals(issuer) && cert.getSerialNumber().equalsValue(serialNumber));
            }
            else if (keyIdentifier != null)
            {
                CertificateExtension subjectKeyID = x509.getExtension(CertificateExtension.SUBJECT_KEY_IDENTIFIER);
                if (subjectKeyID == null)
                {
                    // no extension present: derive the identifier from the public key
                    return ArrayUtil.areEqual(keyIdentifier, KeyIdentifiers.create(x509.getSubjectPublicKeyInfo()));
                }
                else
                {
                    // The extension value is parsed and only its inner octets are compared, not
                    // the extension's encoded bytes.
                    byte[] encIdentifier = ExtensionValue.parse(subjectKeyID.getParsedValue()).getOctets();

                    return ArrayUtil.areEqual(keyIdentifier, encIdentifier);
                }
            }
        }
        else if (obj instanceof byte[])
        {
            return ArrayUtil.areEqual(keyIdentifier, (byte[])obj);
        }

        // Any other object type never matches. So does a certificate when both the serial number
        // and the key identifier are null.
        return false;
    }

    @Override
    public Object clone()
    {
        return new CertificateMatcher(issuer, serialNumber, keyIdentifier);
    }

    @Override
    public boolean equals(
            Object o)
    {
        if (!(o instanceof CertificateMatcher))
        {
            return false;
        }

        CertificateMatcher other = (CertificateMatcher)o;

        return ArrayUtil.areEqual(keyIdentifier, other.keyIdentifier)
                && areEqual(serialNumber, other.serialNumber)
                && areEqual(issuer, other.issuer);
    }

    public final boolean areEqual(Object o1, Object o2)
    {
        // Two nulls count as equal; one null against a non-null value does not.
        return o1 != null ? o1.equals(o2) : o2 == null;
    }

    @Override
    public int hashCode()
    {
        // Field hashes are combined by XOR, and null fields add nothing. This agrees with equals,
        // which treats two nulls as equal.
        int code = ArrayUtil.hash(keyIdentifier);

        if (serialNumber != null)
        {
            code ^= serialNumber.hashCode();
        }

        if (issuer != null)
        {
            code ^= issuer.hashCode();
        }

        return code;
    }

    public BigInteger getSerialNumber()
    {
        return serialNumber;
    }

    public X500Name getIssuer()
    {
        return issuer;
    }
}
