package unnamed;

/**
 * Implementations take input through updateByte and update; doFinal then writes getDigestLength()
 * bytes into out, starting at outOff, and returns how many bytes it wrote.
 */
public interface Digest
{
    /**
     * Return the name of the algorithm the digest implements.
     *
     * @return the name of the algorithm the digest implements.
     */
    String getAlgorithmName();

    /**
     * Return the size, in bytes, of the digest produced by this message digest.
     *
     * @return the size, in bytes, of the digest produced by this message digest.
     */
    int getDigestLength();

    /**
     * Update the message digest with a single byte.
     *
     * @param in the input byte to be entered.
     */
    void updateByte(byte in);

    /**
     * Update the message digest with a block of bytes.
     *
     * @param in    the byte array containing the data.
     * @param inOff the offset into the byte array where the data starts.
     * @param len   the length of the data.
     */
    void update(byte[] in, int inOff, int len);

    /**
     * Close the digest, producing the final digest value.
     *
     * @param out    the array the digest is to be copied into.
     * @param outOff the offset into the out array the digest is to start at.
     * @return the number of bytes written
     */
    int doFinal(byte[] out, int outOff);

}
