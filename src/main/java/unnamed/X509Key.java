/*
 * Wraps a public key's parameters, deriving the algorithm name from the parameter set and
 * producing the X.509 encoding lazily through KeyInfoEncoder. Both constructors end in
 * setKeyParams, which resets the cached encoding. Since every field is transient, serialization
 * writes only the encoding, and reading decodes it back through setEncoded to rebuild parameters
 * and algorithm. Equality and hash code depend only on the encoded bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class X509Key
    implements ParameterSpecKey
{
    private static final long serialVersionUID = 1L;

    public transient PublicKeyParams keyParams;
    public transient String algorithm;
    public transient byte[] encoded;

    public X509Key(PublicKeyInfo keyInfo)
        throws IOException
    {
        setEncoded(keyInfo);
    }

    public X509Key(PublicKeyParams keyParams)
    {
        setKeyParams(keyParams);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        // Rebuilds keyParams and algorithm from the stored bytes, so a deserialized key encodes
        // the same as the one written.
        setEncoded(PublicKeyInfo.fromBytes(enc));
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    @Override
    public boolean equals(
        Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof X509Key)
        {
            X509Key other = (X509Key)o;

            // Two instances with equal encoded bytes are equal however they were built.
            return Arrays.areEqual(this.getEncoded(), other.getEncoded());
        }

        return false;
    }

    @Override
    public final String getAlgorithm()
    {
        return algorithm;
    }

    @Override
    public byte[] getEncoded()
    {
        if (encoded == null)
        {
            // Encoded on first request and cached until setKeyParams replaces the parameters.
            encoded = KeyInfoEncoder.encode(keyParams);
        }

        return Arrays.clone(encoded);
    }

    @Override
    public String getFormat()
    {
        return "X.509";
    }

    public PublicKeyParams getKeyParams()
    {
        return keyParams;
    }

    /**
     * Return the parameter spec for the parameters embedded in this public key.
     */
    @Override
    public KeyParameterSpec getParameterSpec()
    {
        return KeyParameterSpec.fromName(keyParams.getParameterSet().getName());
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(this.getEncoded());
    }

    public final void setKeyParams(
        PublicKeyParams keyParams)
    {
        this.keyParams = keyParams;
        // Clearing the cache makes the next getEncoded encode the new parameters.
        this.encoded = null;

        this.algorithm = AlgorithmNames.forParameters(keyParams.getParameterSet().getName());
    }

    public final void setEncoded(
        PublicKeyInfo keyInfo)
        throws IOException
    {
        // The decoded key must be a PublicKeyParams; anything else fails the cast.
        setKeyParams((PublicKeyParams)KeyDecoder.decode(keyInfo));
    }
}
