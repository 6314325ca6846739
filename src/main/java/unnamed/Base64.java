/*
 * Converts between byte arrays and Base64 text using the standard alphabet (A–Z, a–z, 0–9, '+',
 * '/', with '=' padding), through two lookup tables filled once in the static initializer. decode
 * removes whitespace, checks every character against the alphabet and rebuilds three bytes from
 * each group of four characters, allowing padding only in the last group; it returns null instead
 * of throwing on bad input. encode reads three bytes at a time, clears the sign bits that Java
 * adds when shifting negative bytes, and pads the last group with '='.
 */
package unnamed;

public final class Base64 {


    /**
     * Maps a 6-bit value 0–63 to its character: index 0 is 'A', 26 is 'a', 52 is '0'.
     */
    public static final char[] encodeTable = new char[64];
    /**
     * Maps a character code below 128 to its 6-bit value, or to -1 if the character is not in the
     * alphabet; callers must check the range first.
     */
    public static final byte[] decodeTable = new byte[128];

    static {

        // Every slot starts at -1, so any code not set below counts as invalid.
        for(int i = 0 ; i < 128; ++i) {
            decodeTable[i] = -1;
        }
        // Codes 65–90 are 'A'–'Z' and get 0–25; the next loops give 'a'–'z' the values 26–51 and
        // '0'–'9' the values 52–61.
        for(int i = 90; i >= 65; --i) {
            decodeTable[i] = (byte)(i - 65);
        }
        for(int i = 122; i >= 97; --i) {
            decodeTable[i] = (byte)(i - 97 + 26);
        }
        for(int i = 57; i >= 48; --i) {
            decodeTable[i] = (byte)(i - 48 + 52);
        }
        // '=' stays at -1, so padding is not a Base64 char here and is checked separately with
        // isPadding.
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for(int i = 0; i <= 25; ++i) {
            encodeTable[i] = (char)(65 + i);
        }

        int offset = 0;
        for(int index = 26; index <= 51; ++index) {
            encodeTable[index] = (char)(97 + offset);
            ++offset;
        }
        offset = 0;
        for(int index = 52; index <= 61; ++index) {
            encodeTable[index] = (char)(48 + offset);
            ++offset;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Returns null for null input, for a length that is not a multiple of four after whitespace
     * removal, for an invalid character or for bad padding; input that is empty after whitespace
     * removal gives an empty array.
     */
    public static byte[] decode(String encoding) {
        if(null == encoding) {
            return null;
        } else {
            char[] base64Data = encoding.toCharArray();
            // Whitespace is removed from the copy made by toCharArray, and only the first len
            // characters are read after that.
            int len = removeWhitespace(base64Data);
            if(len % 4 != 0) {
                return null;
            } else {
                int loopLen = len / 4;
                if (loopLen == 0) {
                    return new byte[0];
                }
                int quantumLen = loopLen * 3;
                byte[] decoded = new byte[quantumLen];
                int i = 0;
                int j = 0;
                int dataOffset = 0;
                char base64Char;
                // Every group except the last is decoded here, because only the last group may
                // hold padding.
                for(; dataOffset < loopLen - 1; ++dataOffset) {
                    base64Char = base64Data[j++];
                    if(!isBase64Char(base64Char)) {
                        return null;
                    }
                    char b2 = base64Data[j++];
                    if(!isBase64Char(b2)) {
                        return null;
                    }
                    char b3 = base64Data[j++];
                    if(!isBase64Char(b3)) {
                        return null;
                    }
                    char b4 = base64Data[j++];
                    if(!isBase64Char(b4)) {
                        return null;
                    }
                    byte b = decodeTable[base64Char];
                    byte cc = decodeTable[b2];
                    byte dd = decodeTable[b3];
                    byte ee = decodeTable[b4];
                    // Values a,b,c,d become a<<2|b>>4, (b&15)<<4|c>>2 and (c&3)<<6|d; the byte
                    // cast drops the bits of c<<6 above bit 7.
                    decoded[i++] = (byte)(b << 2 | cc >> 4);
                    decoded[i++] = (byte)((cc & 15) << 4 | dd >> 2 & 15);
                    decoded[i++] = (byte)(ee | dd << 6);
                }

                // In the last group the first two characters must be data; the last two may be
                // data or '='.
                base64Char = base64Data[j++];
                if(isBase64Char(base64Char)) {
                    char bb = base64Data[j++];
                    if(isBase64Char(bb)) {
                        byte ddx = decodeTable[base64Char];
                        byte eex = decodeTable[bb];
                        char c3 = base64Data[j++];
                        char c4 = base64Data[j++];
                        if(isBase64Char(c3) && isBase64Char(c4)) {
                            byte ffx = decodeTable[c3];
                            byte gg = decodeTable[c4];
                            decoded[i++] = (byte)(ddx << 2 | eex >> 4);
                            decoded[i++] = (byte)((eex & 15) << 4 | ffx >> 2 & 15);
                            decoded[i++] = (byte)(gg | ffx << 6);
                            return decoded;
                        }

                        // With two '=' the group gives one byte, and the low 4 bits of the second
                        // character must be zero. Example "QQ==": 'Q' is 16, so the byte is 16<<2
                        // | 16>>4 = 65, and 16&15 is 0; "QR==" gives 17&15 = 1, so null is
                        // returned.
                        if(isPadding(c3) && isPadding(c4)) {
                            if((eex & 15) != 0) {
                                return null;
                            }

                            // Here i equals dataOffset*3, so the last byte goes right after the
                            // copied full groups.
                            byte[] part1 = new byte[dataOffset * 3 + 1];
                            System.arraycopy(decoded, 0, part1, 0, dataOffset * 3);
                            part1[i] = (byte)(ddx << 2 | eex >> 4);
                            return part1;
                        }

                        // With one '=' the group gives two bytes, and the low 2 bits of the third
                        // character must be zero.
                        if(!isPadding(c3) && isPadding(c4)) {
                            byte ffxx = decodeTable[c3];
                            if((ffxx & 3) != 0) {
                                return null;
                            }

                            byte[] part = new byte[dataOffset * 3 + 2];
                            System.arraycopy(decoded, 0, part, 0, dataOffset * 3);
                            part[i] = (byte)(ddx << 2 | eex >> 4);
                            part[i + 1] = (byte)((eex & 15) << 4 | ffxx >> 2 & 15);
                            return part;
                        }
                    }
                }

                // Reached when either of the first two characters is invalid, or when the last two
                // are anything other than two data characters, "==", or data followed by '='.
                return null;
            }
        }
    }

    /**
     * Returns null for null and "" for an empty array; any other result has a length that is a
     * multiple of four.
     */
    public static String encode(byte[] toEncode) {
        if(toEncode == null) {
            return null;
        } else {
            int numBits = toEncode.length * 8;
            if(numBits == 0) {
                return "";
            } else {
                int remainder = numBits % 24;
                int numTriplets = numBits / 24;
                // One more group holds the 1 or 2 leftover bytes: 5 bytes are 40 bits, one triplet
                // with 16 left over, so 8 characters.
                char[] encodedChars = new char[(remainder != 0?numTriplets + 1:numTriplets) * 4];
                int encodedIndex = 0;
                int dataIndex = 0;

                int k;
                byte val1;
                byte val2;
                byte val3;
                for(k = 0; k < numTriplets; ++k) {
                    int b1val1 = toEncode[dataIndex++];
                    int b1val2 = toEncode[dataIndex++];
                    int b1val3 = toEncode[dataIndex++];
                    val1 = (byte)(b1val2 & 15);
                    val2 = (byte)(b1val1 & 3);
                    // For a negative byte the shift copies the sign into the top bits, and XOR 192
                    // clears them: -1>>2 is -1, and (byte)(-1^192) is 63.
                    int encode1 = b1val1 >> 2;
                    if((b1val1 & -128) != 0) {
                        encode1 ^= 192;
                    }

                    byte val3Encoded = (byte)encode1;
                    // XOR 240 likewise clears the four copied sign bits in the high nibble of a
                    // negative second byte.
                    int val2Encoded = b1val2 >> 4;
                    if((b1val2 & -128) != 0) {
                        val2Encoded ^= 240;
                    }

                    byte val1Encoded = (byte)val2Encoded;
                    // XOR 252 clears the six copied sign bits, leaving only the top 2 bits of the
                    // third byte.
                    val3 = (byte)(((b1val3 & -128) == 0)?b1val3 >> 6:b1val3 >> 6 ^ 252);
                    encodedChars[encodedIndex++] = encodeTable[val3Encoded];
                    encodedChars[encodedIndex++] = encodeTable[val2 << 4 | val1Encoded];
                    encodedChars[encodedIndex++] = encodeTable[val1 << 2 | val3];
                    encodedChars[encodedIndex++] = encodeTable[b1val3 & 63];
                }

                // One leftover byte gives two characters and "=="; the second character holds the
                // byte's low 2 bits moved to the top of 6 bits.
                if(remainder == 8) {
                    k = toEncode[dataIndex];
                    val1 = (byte)(k & 3);
                    val2 = (byte)(k >> 2);
                    if((k & -128) != 0) {
                        val2 = (byte)(val2 ^ 192);
                    }

                    val3 = val2;
                    encodedChars[encodedIndex++] = encodeTable[val3];
                    encodedChars[encodedIndex++] = encodeTable[val1 << 4];
                    // 61 is the code of '='.
                    encodedChars[encodedIndex++] = 61;
                    encodedChars[encodedIndex++] = 61;
                } else if(remainder == 16) {
                    k = toEncode[dataIndex++];
                    val1 = toEncode[dataIndex];
                    val2 = (byte)(val1 & 15);
                    val3 = (byte)(k & 3);
                    int shifted = k >> 2;
                    if((k & -128) != 0) {
                        shifted ^= 192;
                    }

                    byte val3x = (byte)shifted;
                    int val2Encoded = val1 >> 4;
                    if((val1 & -128) != 0) {
                        val2Encoded ^= 240;
                    }

                    byte val1Encoded = (byte)val2Encoded;
                    encodedChars[encodedIndex++] = encodeTable[val3x];
                    encodedChars[encodedIndex++] = encodeTable[val1Encoded | val3 << 4];
                    encodedChars[encodedIndex++] = encodeTable[val2 << 2];
                    encodedChars[encodedIndex++] = 61;
                }

                return new String(encodedChars);
            }
        }
    }

    public static boolean isPadding(char c) {
        return (c == '=');
    }

    public static boolean isWhitespace(char c) {
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

    /**
     * Checking c < 128 first keeps decodeTable from being indexed past its end.
     */
    public static boolean isBase64Char(char c) {
        return c < 128 && decodeTable[c] != -1;
    }

    /**
     * Moves the non-whitespace characters to the front of data and returns how many there are;
     * entries past that count are left as they were, and null gives 0.
     */
    public static int removeWhitespace(char[] data) {
        if(data == null) {
            return 0;
        } else {
            int index = 0;
            int length = data.length;

            for(int i = 0; i < length; ++i) {
                if(!isWhitespace(data[i])) {
                    data[index++] = data[i];
                }
            }

            return index;
        }
    }
}
