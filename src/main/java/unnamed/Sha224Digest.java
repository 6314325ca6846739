/*
 * Computes a SHA-224 digest on top of GeneralDigest. processWord packs big-endian words into W and
 * runs processBlock once 16 are gathered, and processLength puts a 64-bit count into the last two
 * words. processBlock mixes W into the eight chaining words H0 to H7. doFinal writes the first
 * seven of those words as 28 bytes and then resets, so one instance can hash message after
 * message.
 */
package unnamed;

public class Sha224Digest extends GeneralDigest {
    /**
     * Sixty-four per-round values, read in order as K[i] while i climbs from 0 to 63 in
     * processBlock.
     */
    public static final int[] K = {1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075, -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716, -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895, 666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259, -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344, 430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998};
    
    /**
     * Number of input words already placed in W for the current block, from 0 up to 16.
     */
    public int xBufOff;
    /**
     * Slots 0 to 15 hold the block's input words; slots 16 to 63 are rebuilt from them at the
     * start of every processBlock.
     */
    public int[] W = new int[64];
    /**
     * Chaining state, set by reset and added to after each block.
     */
    public int H0;
    public int H1;
    public int H2;
    public int H3;
    public int H4;
    public int H5;
    public int H6;
    public int H7;

    public Sha224Digest() {
        this(DigestOption.ANY);
    }

    public Sha224Digest(DigestOption digestOption) {
        super(digestOption);
        DigestRegistry.register(this.copy());        
        reset();
    }

    @Override
    public void processBlock() {
        for (int i = 16; i <= 63; i++) {
            // Each new word mixes four earlier ones, e.g. W[16] comes from W[14], W[9], W[1] and
            // W[0]; sums wrap through int overflow.
            W[i] = smallSigma1(W[i - 2]) + W[i - 7] + smallSigma0(W[i - 15]) + W[i - 16];
        }

        int a = H0;
        int b = H1;
        int c = H2;
        int d = H3;
        int e = H4;
        int f = H5;
        int g = H6;
        int h = H7;
        int i = 0;

        // Eight rounds per iteration, 64 rounds in total
        for (int i2 = 0; i2 < 8; i2++) {
            // K and W share index i, which advances once per round. Rather than shifting eight
            // variables each round, the roles rotate: round one's new e lands in t1 and its new a
            // in t2, and after eight rounds the names a to h line up again.
            int t0 = h + bigSigma1(e) + Ch(e, f, g) + K[i] + W[i];
            int t1 = d + t0;
            int t2 = t0 + bigSigma0(a) + Maj(a, b, c);
            i++;
            int t3 = g + bigSigma1(t1) + Ch(t1, e, f) + K[i] + W[i];
            int t4 = c + t3;
            int t5 = t3 + bigSigma0(t2) + Maj(t2, a, b);
            i++;
            int t6 = f + bigSigma1(t4) + Ch(t4, t1, e) + K[i] + W[i];
            int t7 = b + t6;
            int t8 = t6 + bigSigma0(t5) + Maj(t5, t2, a);
            i++;
            int t9 = e + bigSigma1(t7) + Ch(t7, t4, t1) + K[i] + W[i];
            int t10 = a + t9;
            int t11 = t9 + bigSigma0(t8) + Maj(t8, t5, t2);
            i++;
            int t12 = t1 + bigSigma1(t10) + Ch(t10, t7, t4) + K[i] + W[i];
            h = t2 + t12;
            d = t12 + bigSigma0(t11) + Maj(t11, t8, t5);
            i++;
            int t13 = t4 + bigSigma1(h) + Ch(h, t10, t7) + K[i] + W[i];
            g = t5 + t13;
            c = t13 + bigSigma0(d) + Maj(d, t11, t8);
            i++;
            int t14 = t7 + bigSigma1(g) + Ch(g, h, t10) + K[i] + W[i];
            f = t8 + t14;
            b = t14 + bigSigma0(c) + Maj(c, d, t11);
            i++;
            int t15 = t10 + bigSigma1(f) + Ch(f, g, h) + K[i] + W[i];
            e = t11 + t15;
            a = t15 + bigSigma0(b) + Maj(b, c, d);
            i++;
        }

        // Feed-forward: the working values are added into the chaining state, wrapping modulo
        // 2^32.
        H0 += a;
        H1 += b;
        H2 += c;
        H3 += d;
        H4 += e;
        H5 += f;
        H6 += g;
        H7 += h;

        // Only the input words need clearing, because 16 to 63 are recomputed next time.
        xBufOff = 0;
        for (int j = 0; j < 16; j++) {
            W[j] = 0;
        }
    }

    @Override
    public void processLength(long j) {
        // Words 14 and 15 hold the count, so if the buffer already reaches past word 14 the block
        // is processed first and the count goes into a fresh zeroed block.
        if (xBufOff > 14) {
            processBlock();
        }
        // Example: j = 4294967304 (2^32 + 8) gives W[14] = 1 and W[15] = 8.
        W[14] = (int) (j >>> 32);
        W[15] = (int) (j & 0xffffffffL);
    }

    @Override
    public void processWord(byte[] bArr, int inOff) {
        // bArr must hold four bytes from inOff.
        W[xBufOff] = Bytes.readBigEndianInt(bArr, inOff);

        if (++xBufOff == 16) {
            processBlock();
        }
    }

    @Override
    public void reset() {
        super.reset();

        H0 = -1056596264;
        H1 = 914150663;
        H2 = 812702999;
        H3 = -150054599;
        H4 = -4191439;
        H5 = 1750603025;
        H6 = 1694076839;
        H7 = -1090891868;

        xBufOff = 0;

        for (int i = 0; i != W.length; i++) {
            W[i] = 0;
        }
    }

    public final int Ch(int x, int y, int z) {
        // Per bit, picks y where x is 1 and z where x is 0; x=1100, y=1010, z=0110 gives 0110 ^
        // (1100 & 1100) = 1010.
        return z ^ (x & (y ^ z));
    }

    public final int Maj(int x, int y, int z) {
        // Each bit is the majority of the three inputs; where x and z disagree, y decides.
        return (x & z) | (y & (x ^ z));
    }

    public final int bigSigma0(int x) {
        // Each (x >>> n) | (x << 32-n) pair is a right rotation, here by 2, 13 and 22.
        return ((((x >>> 2) | (x << 30)) ^ ((x >>> 13) | (x << 19))) ^ ((x >>> 22) | (x << 10)));
    }

    public final int bigSigma1(int x) {
        return ((((x >>> 6) | (x << 26)) ^ ((x >>> 11) | (x << 21))) ^ ((x >>> 25) | (x << 7)));
    }

    public final int smallSigma0(int x) {
        // The last term is a plain shift, not a rotation, so its top three bits are zero.
        return ((((x >>> 7) | (x << 25)) ^ ((x >>> 18) | (x << 14))) ^ (x >>> 3));
    }

    public final int smallSigma1(int x) {
        return ((((x >>> 17) | (x << 15)) ^ ((x >>> 19) | (x << 13))) ^ (x >>> 10));
    }

    public DigestState copy() {
        return DigestCopies.copyState(this, 192, this.algorithmId);
    }

    @Override
    public int getDigestSize() {
        return 28;
    }

    @Override
    public int doFinal(byte[] bArr, int outOff) {
        finish();

        // bArr needs room for 28 bytes from outOff.
        Bytes.writeBigEndianInt(H0, bArr, outOff);
        Bytes.writeBigEndianInt(H1, bArr, outOff + 4);
        Bytes.writeBigEndianInt(H2, bArr, outOff + 8);
        Bytes.writeBigEndianInt(H3, bArr, outOff + 12);
        Bytes.writeBigEndianInt(H4, bArr, outOff + 16);
        Bytes.writeBigEndianInt(H5, bArr, outOff + 20);
        // H7 is not written; the output is seven words.
        Bytes.writeBigEndianInt(H6, bArr, outOff + 24);

        // Clears state so the next message starts fresh.
        reset();

        return 28;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-224";
    }
}
