/*
 * Buffers bytes four at a time and hands each full word to processWord, counting every byte seen.
 * finish appends the padding and then calls processLength and processBlock, which the subclass
 * implements along with the word handling.
 */
package unnamed;

/**
 * Base of the MD4-family digests: gathers input into 32-bit words for processWord, and finish
 * pads the message (0x80, zeros, bit length) before the last block.
 */
public abstract class GeneralDigest implements Digest {

    public final DigestOption algorithmId;
    private final byte[] wordBuf = new byte[4];
    private int wordBufOff;
    private long byteCount;

    public GeneralDigest(DigestOption algorithmId) {
        this.algorithmId = algorithmId;
    }

    @Override
    public void updateByte(byte in) {
        wordBuf[wordBufOff++] = in;
        if (wordBufOff == wordBuf.length) {
            processWord(wordBuf, 0);
            wordBufOff = 0;
        }
        byteCount++;
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        for (int i = 0; i < len; i++) {
            updateByte(in[inOff + i]);
        }
    }

    public void finish() {
        // Taken before padding, so the padding bytes counted below are left out; 5 input bytes
        // give 40.
        long bitLength = byteCount << 3;
        updateByte((byte) 128);
        // Zero-fills only to the end of the current word: after 5 bytes plus 0x80 the offset is 2,
        // so two zeros complete it.
        while (wordBufOff != 0) {
            updateByte((byte) 0);
        }
        processLength(bitLength);
        processBlock();
    }

    public void reset() {
        byteCount = 0;
        wordBufOff = 0;
        java.util.Arrays.fill(wordBuf, (byte) 0);
    }

    @Override
    public int getDigestLength() {
        return getDigestSize();
    }

    public abstract int getDigestSize();

    public abstract void processWord(byte[] in, int inOff);

    public abstract void processLength(long bitLength);

    public abstract void processBlock();
}
