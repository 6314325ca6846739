/*
 * Wraps key data with a cipher chosen from a key spec, using static tables that give each
 * algorithm constant a block size in bytes and a key length in bits. transform casts the request
 * to KeyWrapEngine and reads the cipher identifier from the parameters of the identifier built
 * from the spec's algorithm OID. It looks up that cipher's key length, wraps the engine's key
 * data, and passes the result, with the spec's encoded parameters, to createWrapper.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CipherKeyWrapper
    extends KeyWrapperBase
{
    public static Map keySizes = new HashMap();
    public static Map blockSizes = new HashMap();

    static
    {
        blockSizes.put(AlgorithmConstants.ALG_ID_1, Integers.valueOf(8));
        blockSizes.put(AlgorithmConstants.ALG_ID_2, Integers.valueOf(16));
        blockSizes.put(AlgorithmConstants.ALG_ID_3, Integers.valueOf(16));
        blockSizes.put(AlgorithmConstants.ALG_ID_4, Integers.valueOf(16));

        keySizes.put(AlgorithmConstants.ALG_ID_1, Integers.valueOf(192));
        keySizes.put(AlgorithmConstants.ALG_ID_2, Integers.valueOf(128));
        keySizes.put(AlgorithmConstants.ALG_ID_3, Integers.valueOf(192));
        keySizes.put(AlgorithmConstants.ALG_ID_4, Integers.valueOf(256));
    }

    public KeySpec spec;

    public CipherKeyWrapper(KeySpec spec, AlgorithmIdentifier2 wrapAlg, KeyParameters allowedPS, ContentSource sKey)
    {
        super(spec.getAlgorithmOid(), wrapAlg, allowedPS, sKey);

        this.spec = spec;
        // The matcher is set after the superclass constructor has run.
        this.matcher = new KeySpecMatcher();
    }


    public AlgorithmIdentifier2 getAlgorithm()
    {
        return spec.getAlgorithm();
    }

    @Override
    public StreamWrapper transform(EncodingRequest ec)
    {
        KeyWrapEngine kwEng = (KeyWrapEngine)ec;
        AlgorithmIdentifier2 cipherAlg = AlgorithmIdentifier2.getInstance(
                                                AlgorithmIdentifier2.getInstance(spec.getAlgorithmOid()).getParameters());
        // A cipher that is missing from keySizes yields null, and intValue then throws
        // NullPointerException; ALG_ID_2, for example, gives 128.
        int keyLen = ((Integer)keySizes.get(cipherAlg.getAlgorithm())).intValue();
        byte[] wrappedKey = kwEng.wrap(kwEng.getKeyData(), this.getAlgorithm(), keyLen);

        return kwEng.createWrapper(cipherAlg, this.oid, wrappedKey, spec.getParameters().getEncoded());
    }
}
