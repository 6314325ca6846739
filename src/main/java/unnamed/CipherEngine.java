/*
 * Contract for a byte cipher seeded by init, fed by processBytes, ended by finish.
 */
package unnamed;

import java.security.SecureRandom;

public interface CipherEngine {

    void init(SecureRandom random);

    int processBytes(byte[] input, int length);

    int finish(byte[] output)
            throws CipherException;

}
