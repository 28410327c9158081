/*
 * Converts between byte arrays and standard-alphabet Base64 text with '=' padding. A static
 * initializer fills two lookup tables once, before any method runs: one maps 6-bit values to
 * alphabet characters and the other maps ASCII codes back to 6-bit values. decode and encode both
 * index these tables. decode first strips spaces, tabs and line breaks, then works in groups of
 * four characters. It returns null for a length that is not a multiple of four, a non-alphabet
 * character in the leading groups, or nonzero leftover bits before padding. encode pads its output
 * to a multiple of four characters, and a null input gives null in both directions.
 */
package com.seldenia.jameic.util;

public final class Base64 {
    /**
     * Fills the unused trailing slots of the final four-character group.
     */
    private static char padChar = '=';
    /**
     * Indexed by character code 0..127; each entry holds the 6-bit value 0..63, or -1 for a
     * character outside the alphabet.
     */
    private static byte[] decodeTable = new byte[128];
    /**
     * Maps each 6-bit value 0..63 to its character, in the order A-Z, a-z, 0-9, '+', '/'.
     */
    private static char[] encodeTable = new char[64];

    static {
        //prefill the decode table with -1's
        for (int c = 0; c < 128; ++c) {
            // The -1 default is what lets isBase64Char reject every character that the loops below
            // leave unset.
            decodeTable[c] = (byte) -1;
        }
        for (int c = 'A'; c <= 'Z'; ++c) {
            decodeTable[c] = (byte) (c - 'A');
        }
        for (int c = 'a'; c <= 'z'; ++c) {
            decodeTable[c] = (byte) (c - 'a' + 26);
        }
        for (int c = '0'; c <= '9'; ++c) {
            decodeTable[c] = (byte) (c - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        //fill the forward mapping table
        for (int c = 0; c <= 25; ++c) {
            encodeTable[c] = (char) ('A' + c);
        }
        for (int c = 26, d = 0; c <= 51; ++c, ++d) {
            encodeTable[c] = (char) ('a' + d);
        }
        for (int c = 52, d = 0; c <= 61; ++c, ++d) {
            encodeTable[c] = (char) ('0' + d);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Moves the kept characters to the front of the array in place and returns how many there are;
     * entries past that count are leftovers, so decode reads only up to the returned length. For
     * example "QU\nJD" keeps Q,U,J,D and returns 4; null returns 0.
     */
    private static int removeWhitespace(char[] data) {
        int index = 0;
        if (data != null) {
            for (char c : data) {
                if (!isWhitespace(c)) {
                    data[index++] = (char) c;
                }
            }
        }
        return index;
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPadding(char c) {
        return c == padChar;
    }

    private static boolean isBase64Char(char c) {
        // The c < 128 test comes first so that a wider char never indexes past the 128-entry
        // table.
        return c < 128 && decodeTable[c] != -1;
    }

    public static byte[] decode(String encoded) {
        byte[] decoded = null;
        if (encoded != null) {
            char[] base64Data = encoded.toCharArray();
            // 清理空白字符
            int len = removeWhitespace(base64Data);

            // Four characters carry 24 bits, which is three bytes, so any other count cannot form
            // whole groups; six characters, for example, give null.
            if (len % 4 != 0) {
                return null;//得到的长度应该是4的倍数
            }

            int numFourByteGroups = len / 4;

            if (numFourByteGroups == 0) {
                decoded = new byte[0];
            } else {
                // Reserves three bytes for every group; the array is rebuilt shorter below if the
                // last group is padded.
                byte decodedData[] = new byte[numFourByteGroups * 3];
                int encodedIndex = 0;
                int dataIndex = 0;
                {
                    // decode all but the last four bytes
                    for (int i = 0; i < numFourByteGroups - 1; i++) {
                        char c1 = base64Data[encodedIndex];
                        if (!isBase64Char(c1)) {
                            return decoded;//入参有非base64字符
                        }
                        encodedIndex++;
                        char c2 = base64Data[encodedIndex];
                        if (!isBase64Char(c2)) {
                            return decoded;//入参有非base64字符
                        }
                        encodedIndex++;
                        char c3 = base64Data[encodedIndex];
                        if (!isBase64Char(c3)) {
                            return decoded;//入参有非base64字符
                        }
                        encodedIndex++;
                        char c4 = base64Data[encodedIndex];
                        if (!isBase64Char(c4)) {
                            return decoded;//入参有非base64字符
                        }
                        encodedIndex++;
                        int l1 = decodeTable[c1];
                        int l2 = decodeTable[c2];
                        int l3 = decodeTable[c3];
                        int l4 = decodeTable[c4];

                        // The first byte is l1's six bits followed by the top two bits of l2. The
                        // second byte is the low four bits of l2 followed by the top four bits of
                        // l3. The third byte is the low two bits of l3 followed by l4, and the
                        // byte cast drops the higher bits.
                        decodedData[dataIndex] = (byte) (((l1 << 2) | (l2 >> 4)));
                        dataIndex++;
                        decodedData[dataIndex] = (byte) (((l2 & 0xf) << 4) | ((l3 >> 2) & 0xf));
                        dataIndex++;
                        decodedData[dataIndex] = (byte) (((l3 << 6) | l4));
                        dataIndex++;
                    }
                }

                // The last group is handled on its own because its third and fourth characters may
                // be '='.
                char c1 = base64Data[encodedIndex];
                if (!isBase64Char(c1)) {
                    return decoded;//入参有非base64字符
                }
                encodedIndex++;
                char c2 = base64Data[encodedIndex];
                if (!isBase64Char(c2)) {
                    return decoded;//入参有非base64字符
                }

                int l1;
                int l2;

                l1 = decodeTable[c1];
                l2 = decodeTable[c2];
                encodedIndex++;
                char c3 = base64Data[encodedIndex];
                encodedIndex++;
                char c4 = base64Data[encodedIndex];

                if (!isBase64Char(c3) || !isBase64Char(c4)) {
                    if (isPadding(c3) && isPadding(c4)) {        //最后两位为=
                        // With "==" only the top two bits of l2 belong to the output, so its low
                        // four bits must be zero. For example "QQ==" gives l1=16 and l2=16, and
                        // 16&15 is 0, so the result is the single byte (16<<2)|(16>>4) = 65.
                        if ((l2 & 0x0f) != 0) {
                            return decoded;
                        }
                        // Keeps the bytes of the full leading groups and makes room for only the
                        // one final byte.
                        byte[] tmp = new byte[(numFourByteGroups - 1) * 3 + 1];
                        System.arraycopy(decodedData, 0, tmp, 0, (numFourByteGroups - 1) * 3);
                        decodedData = tmp;
                        decodedData[dataIndex] = (byte) (((l1 << 2) | (l2 >> 4)));
                        decoded = decodedData;
                    } else if (!isPadding(c3) && isPadding(c4)) {//最后一位为=
                        int l3 = decodeTable[c3];
                        // With one '=' the low two bits of l3 are leftover and must be zero. For
                        // example "TWE=" gives l1=19, l2=22 and l3=4, which yields bytes 77 and
                        // 97.
                        if ((l3 & 0x03) != 0) {
                            return decoded;
                        }
                        byte[] tmp = new byte[(numFourByteGroups - 1) * 3 + 2];
                        System.arraycopy(decodedData, 0, tmp, 0, (numFourByteGroups - 1) * 3);
                        decodedData = tmp;
                        decodedData[dataIndex] = (byte) (((l1 << 2) | (l2 >> 4)));
                        dataIndex++;
                        decodedData[dataIndex] = (byte) (((l2 & 0xf) << 4) | ((l3 >> 2) & 0xf));
                        dataIndex++;
                        decoded = decodedData;
                    }
                } else { // 最后有四位
                    // An unpadded last group fills all three reserved bytes.
                    int l3 = decodeTable[c3];
                    int l4 = decodeTable[c4];

                    decodedData[dataIndex] = (byte) (((l1 << 2) | (l2 >> 4)));
                    dataIndex++;
                    decodedData[dataIndex] = (byte) (((l2 & 0xf) << 4) | ((l3 >> 2) & 0xf));
                    dataIndex++;
                    decodedData[dataIndex] = (byte) (((l3 << 6) | l4));
                    decoded = decodedData;
                }
            }
        }
        // Also null when the tail matches neither padding pattern, such as "AB=C".
        return decoded;
    }

    public static String encode(byte[] decodedData) {
        String encodedData = null;

        if (decodedData == null) {
            return null;
        }

        int numBits = decodedData.length * 8;
        if (numBits == 0) {
            return "";
        }

        // The remainder is 0, 8 or 16 bits, meaning zero, one or two bytes after the whole
        // triplets. For example, 5 bytes are 40 bits: one triplet plus 16 bits, so two groups and
        // 8 characters.
        int padding = numBits % 24;

        int numberTriplets = numBits / 24;
        int encodedLen = numberTriplets;
        if (padding != 0) {
            encodedLen++;    //字节数不会刚好是24bit或48bit或72bit
        }

        char encoded[] = new char[encodedLen * 4];

        int encodedIndex = 0;
        int dataIndex = 0;

        {
            for (int i = 0; i < numberTriplets; ++i) {
                byte b1 = decodedData[dataIndex++];
                byte b2 = decodedData[dataIndex++];
                byte b3 = decodedData[dataIndex++];

                byte l = (byte) (b2 & 0x0f);
                byte k = (byte) (b1 & 0x03);

                // Java bytes are signed, and >> copies the sign into the high bits. XOR with 0xc0
                // clears the two top bits that the shift filled, leaving the unsigned top six
                // bits. For b1 = -1 (0xFF), -1>>2 is -1, and XOR with 0xc0 leaves a low byte of
                // 0x3F = 63. The masks 0xf0 and 0xfc do the same for val2 and val3, keeping 4 and
                // 2 bits.
                byte val1 = ((b1 & ~127) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
                byte val2 = ((b2 & ~127) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
                byte val3 = ((b3 & ~127) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

                encoded[encodedIndex++] = encodeTable[val1];
                // The second character puts b1's low two bits (k) above b2's top four bits. The
                // third puts b2's low four bits (l) above b3's top two bits. The fourth is b3's
                // low six bits.
                encoded[encodedIndex++] = encodeTable[val2 | (k << 4)];
                encoded[encodedIndex++] = encodeTable[val3 | (l << 2)];
                encoded[encodedIndex++] = encodeTable[b3 & 0x3f];
            }
        }
        // A single leftover byte fills the first character and the top of the second, followed by
        // two '='. For example byte 65 gives 65>>2 = 16 and (65&3)<<4 = 16, so the output is
        // "QQ==".
        if (padding == 8) {
            byte b1 = decodedData[dataIndex];
            byte k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & ~127) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            encoded[encodedIndex++] = encodeTable[val1];
            encoded[encodedIndex++] = encodeTable[k << 4];
            encoded[encodedIndex++] = padChar;
            encoded[encodedIndex++] = padChar;
        } else if (padding == 16) {
            byte b1 = decodedData[dataIndex];
            byte b2 = decodedData[dataIndex + 1];
            byte l = (byte) (b2 & 0x0f);
            byte k = (byte) (b1 & 0x03);

            byte val1 = ((b1 & ~127) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & ~127) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

            encoded[encodedIndex++] = encodeTable[val1];
            encoded[encodedIndex++] = encodeTable[val2 | (k << 4)];
            encoded[encodedIndex++] = encodeTable[l << 2];
            encoded[encodedIndex++] = padChar;
        }

        encodedData = new String(encoded);
        return encodedData;
    }
}
