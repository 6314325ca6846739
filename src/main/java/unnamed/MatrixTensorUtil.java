/*
 * Converts between matrices or 3-D tensors of small values held in shorts and their byte
 * encodings, fills them with random bytes, deep-copies them, and stretches a digest to any output
 * length. All pack, unpack and random routines share one element order: the first index varies
 * fastest. Symmetric tensors store only entries with second index ≤ third index. A buffer written
 * by a pack method is therefore read back by the matching unpack method with the same shape and
 * symmetry flag. Each element keeps only its low 8 bits, so values must lie in 0..255 to survive a
 * round trip.
 */
package unnamed;

import java.security.SecureRandom;

public class MatrixTensorUtil
{


    /**
     * Writes the matrix column by column, so m[i][j] lands at j*n1+i; for a 2×3 matrix, m[1][2]
     * goes to byte 5. The width is taken from row 0, so an array with no rows throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte[] packMatrixToBytes(short[][] m)
    {
        int n1 = m.length;
        int n2 = m[0].length;
        byte[] output = new byte[n1 * n2];
        for (int j = 0; j < n2; j++)
        {
            for (int i = 0; i < n1; i++)
            {
                // The byte cast keeps only the low 8 bits; a value of 300 is stored as 44.
                output[j * n1 + i] = (byte)m[i][j];
            }
        }

        return output;
    }

    /**
     * Serialises a tensor with the first index innermost, then the third, then the second, so
     * t[i][j][k] for the n layers sits in adjacent bytes. The symmetric buffer size assumes the
     * second and third dimensions are equal.
     */
    public static byte[] packTensorToBytes(short[][][] t, boolean isSym)
    {
        int n = t.length;
        int m_O = t[0].length;
        int o = t[0][0].length;

        byte[] output;
        if (isSym)
        {
            /*
             * only the upper triangle of the symmetric tensor is packed
             */
            output = new byte[(m_O + 1) * m_O / 2 * n];
        }
        else
        {
            output = new byte[n * m_O * o];
        }

        // count is the write position; in symmetric mode it stops at the triangle size, e.g.
        // m_O=3, n=2 gives 6 pairs × 2 = 12 bytes.
        int count = 0;
        for (int j = 0; j < m_O; j++)
        {
            for (int k = 0; k < o; k++)
            {
                for (int i = 0; i < n; i++)
                {
                    // Skipping j>k keeps only the pairs with k ≥ j; for size 3 these are
                    // (0,0),(0,1),(0,2),(1,1),(1,2),(2,2), six pairs, matching (3+1)*3/2.
                    if (isSym && j > k)
                    {
                        continue;
                    }
                    output[count] = (byte)t[i][j][k];
                    count++;
                }
            }
        }
        return output;
    }

    /**
     * Hashes input once, then, if more bytes are needed, hashes each previous block again to get
     * the next one. The final block is cut so the result has exactly length bytes. Lengths up to
     * the digest size return a prefix of the single hash.
     */
    public static byte[] digestToLength(Digest digest, byte[] input, int length)
    {
        int digestLen = digest.getDigestLength();
        byte[] tmp = new byte[digestLen];

        digest.update(input, 0, input.length);
        digest.doFinal(tmp, 0);

        if (length == digestLen)
        {
            return tmp;
        }
        if (length < digestLen)
        {
            return ArrayUtils.copyOf(tmp, length);
        }

        byte[] output = ArrayUtils.copyOf(tmp, digestLen);
        while (true)
        {
            // Trace with digestLen 32, length 70: after the first block, 38 remain, so one chained
            // block is added (64 bytes); 6 remain, the loop exits, and the tail below adds 6
            // bytes, giving 70.
            length -= digestLen;
            if (length < digestLen)
            {
                break;
            }
            digest.update(tmp, 0, digestLen);
            tmp = new byte[digestLen];
            digest.doFinal(tmp, 0);

            output = ArrayUtils.concat(output, tmp);
        }
        // A remainder smaller than one block takes only the first length bytes of one more chained
        // hash.
        if (length > 0)
        {
            digest.update(tmp, 0, digestLen);
            byte[] last = new byte[digestLen];
            digest.doFinal(last, 0);

            int oldLen = output.length;
            output = ArrayUtils.copyOf(output, oldLen + length);
            System.arraycopy(last, 0, output, oldLen, length);
        }
        return output;
    }

    /**
     * Reverses packMatrixToBytes, reading column-major from input_offset. It returns the n1*n2
     * bytes consumed so the caller can advance its offset.
     */
    public static int unpackMatrix(short[][] m, byte[] input, int input_offset)
    {
        int n1 = m.length;
        int n2 = m[0].length;
        for (int j = 0; j < n2; j++)
        {
            for (int i = 0; i < n1; i++)
            {
                // Masking with 0xff turns the signed byte back into 0..255, so byte -1 becomes 255
                // instead of -1.
                m[i][j] = (short)(input[j * n1 + input_offset + i] & 0xff);
            }
        }
        return n1 * n2;
    }


    /**
     * Reverses packTensorToBytes with the same loop order and symmetric skip. It returns the
     * number of bytes read, which is the triangle size when isSym is set. Skipped lower-triangle
     * entries of t are left as they were.
     */
    public static int unpackTensor(short[][][] t, byte[] input, int input_offset, boolean isSym)
    {
        int n = t.length;
        int t_n1 = t[0].length;
        int t_n2 = t[0][0].length;

        int count = 0;
        for (int j = 0; j < t_n1; j++)
        {
            for (int k = 0; k < t_n2; k++)
            {
                for (int i = 0; i < n; i++)
                {
                    if (isSym && (j > k))
                    {
                        continue;
                    }
                    t[i][j][k] = (short)(input[count + input_offset] & 0xff);
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Draws n1*n2 random bytes and places them column-major, as unpackMatrix would, giving entries
     * in 0..255.
     */
    public static short[][] randomMatrix(SecureRandom random, int n1, int n2)
    {
        byte[] temp = new byte[n1 * n2];
        random.nextBytes(temp);
        short[][] output = new short[n1][n2];
        for (int j = 0; j < n2; j++)
        {
            for (int i = 0; i < n1; i++)
            {
                output[i][j] = (short)(temp[j * n1 + i] & 0xff);
            }
        }

        return output;
    }


    /**
     * Fills a tensor from random bytes in the pack order. In symmetric mode only entries with j ≤
     * k are set, and the rest stay 0 from the new array.
     */
    public static short[][][] randomTensor(SecureRandom random, int t_n, int t_n1, int t_n2, boolean isSym)
    {
        byte[] temp;
        if (isSym)
        {
            /*
             * only the upper triangle of the symmetric tensor is filled
             */
            temp = new byte[(t_n1 + 1) * t_n1 / 2 * t_n];
        }
        else
        {
            temp = new byte[t_n * t_n1 * t_n2];
        }

        random.nextBytes(temp);

        short[][][] output = new short[t_n][t_n1][t_n2];
        int count = 0;
        for (int j = 0; j < t_n1; j++)
        {
            for (int k = 0; k < t_n2; k++)
            {
                for (int i = 0; i < t_n; i++)
                {
                    if (isSym && j > k)
                    {
                        continue;
                    }
                    output[i][j][k] = (short)(temp[count] & 0xff);
                    count++;
                }
            }
        }

        return output;
    }


    /**
     * Copies each row separately, so changing the copy does not touch the source rows; a zero-row
     * input gives an empty result.
     */
    public static short[][] copyMatrix(short[][] mat)
    {
        short[][] out = new short[mat.length][];
        for (int i = 0; i < mat.length; i++)
        {
            out[i] = ArrayUtils.copyOf(mat[i]);
        }
        return out;
    }


    /**
     * The inner count comes from t[0].length for every layer, so all layers must have the same
     * number of rows as layer 0.
     */
    public static short[][][] copyTensor(short[][][] t)
    {
        short[][][] output = new short[t.length][t[0].length][];
        for (int i = 0; i < t.length; i++)
        {
            for (int j = 0; j < t[0].length; j++)
            {
                output[i][j] = ArrayUtils.copyOf(t[i][j]);
            }
        }
        return output;
    }
}
