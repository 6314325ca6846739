/*
 * Private key parameters built from two parts, each a pair of byte arrays. The single-part getters
 * return clones. getEncoded puts the identifier bytes of the parameter spec in front of all four
 * arrays.
 */
package unnamed;

/**
 * Private key parameters made of two key parts.
 */
public class CompositePrivateKeyParameters
    extends KeyParametersBase
{
    public final KeyPartA keyPartA;
    public final KeyPartB keyPartB;

    public CompositePrivateKeyParameters(KeyParameterSpec param, byte[] priPart1, byte[] priPart2, byte[] keyPartB1, byte[] keyPartB2)
    {
        super(true, param);

        this.keyPartA = new KeyPartA(priPart1, priPart2);
        this.keyPartB = new KeyPartB(keyPartB1, keyPartB2);
    }

    public byte[] getKeyPartBFirstBytes()
    {
        return ArrayUtil.clone(keyPartB.first);
    }

    public byte[] getKeyPartBHashBytes()
    {
        return ArrayUtil.clone(keyPartB.second);
    }

    public byte[] getKeyPartABytes()
    {
        return ArrayUtil.clone(keyPartA.first);
    }

    public byte[] getEncoded()
    {
        byte[] paramBytes = ByteConversion.toByteArray(KeyParameterSpec.getIdentifier(getParameters()));

        // Fixed order: A.first, A.second, B.first, B.second. Anything that splits this output must
        // use the same order and lengths.
        byte[] priA = ArrayUtil.concatenate(this.keyPartA.first, keyPartA.second, keyPartB.first, keyPartB.second);
        // The identifier bytes come first, so a reader can find the parameter spec before the key
        // bytes.
        return ArrayUtil.concatenate(paramBytes, priA);
    }

    public byte[] getKeyPartBEncoded()
    {
        byte[] pubB = ArrayUtil.concatenate(keyPartB.first, keyPartB.second);
        return pubB;
    }

    /**
     * Returns the second array of part A, while getKeyPartABytes returns the first.
     */
    public byte[] getKeyPartAEncoded()
    {
        byte[] output = ArrayUtil.clone(keyPartA.second);

        return output;
    }
}
