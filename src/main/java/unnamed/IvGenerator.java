/*
 * Builds an initialization vector for a cipher, filled with SecureRandom bytes and sized to the
 * cipher's block size.
 */
package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {
    public static byte[] generateIv(Cipher cipher, String seed)  {
        SecureRandom random = new SecureRandom();
        // Cipher.getBlockSize returns 0 for a cipher that is not a block cipher, which gives an
        // empty array.
        int paddingLength = cipher.getBlockSize();

        if (TextUtils.isEmpty(seed))
            seed = String.valueOf(random.nextDouble());

        byte[] output = new byte[paddingLength];
        random.nextBytes(output);

        return output;
    }
}
