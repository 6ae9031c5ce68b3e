/*
 * Encrypts and decrypts byte arrays with a block cipher that works on 32-bit words. encrypt packs
 * the data little-endian into ints, adds the byte length as a final word, runs the mixing rounds
 * with a key padded to four words and unpacks every word. decrypt runs the rounds in reverse and
 * uses the stored length to trim the output.
 */
package com.elvidor.stone.tools;

public class Security {
    private static final int delta = 0x9e3779b9;
    public static String key = "";

    private Security() {
    }

    /**
     * Mixing step shared by both directions, where the key word is chosen by the low two bits of p
     * combined with e.
     */
    private static final int MX(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    public static final byte[] encrypt(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        }
        // Output length is a multiple of four, e.g. 5 input bytes become 2 data words plus 1
        // length word, which gives 12 bytes.
        return toByteArray(encrypt(toIntArray(data, true), toIntArray(key, false)), false);
    }

    public static final byte[] decrypt(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        }
        // A null result means the stored length was negative or larger than the data, as with a
        // wrong key or bad input.
        return toByteArray(decrypt(toIntArray(data, false), toIntArray(key, false)), true);
    }

    private static final int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        // Arrays of fewer than two words come back unchanged, but input from the public encrypt
        // has at least two because of the added length word.
        if (n < 1) {
            return v;
        }
        if (k.length < 4) {
            // Shorter keys are zero-padded to four words, and a longer key uses only its first
            // four words because the index never exceeds 3.
            int[] key = new int[4];
            System.arraycopy(k, 0, key, 0, k.length);
            k = key;
        }
        int z = v[n], y = v[0], sum = 0, e;
        // The round count falls as the array grows, e.g. 2 words give 6 + 52/2 = 32 rounds and 3
        // words give 23.
        int p, q = 6 + 52 / (n + 1);
        while (q-- > 0) {
            sum += delta;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += MX(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += MX(sum, y, z, p, e, k);
        }
        return v;
    }

    private static final int[] decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        if (k.length < 4) {
            int[] key = new int[4];
            System.arraycopy(k, 0, key, 0, k.length);
            k = key;
        }
        int z = v[n], y = v[0], sum, e;
        int p, q = 6 + 52 / (n + 1);
        // The starting sum equals the value encrypt reached after its last round, wrapping the
        // same way, so the rounds run backward until the sum returns to zero.
        sum = q * delta;
        while (sum != 0) {
            e = (sum >>> 2) & 3;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= MX(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= MX(sum, y, z, p, e, k);
            sum -= delta;
        }
        return v;
    }

    private static final int[] toIntArray(byte[] data, boolean includeLength) {
        // The word count rounds up, e.g. 5 bytes need 2 words.
        int n = (((data.length & 3) == 0) ? (data.length >>> 2) : ((data.length >>> 2) + 1));

        int[] result;

        if (includeLength) {
            result = new int[n + 1];
            result[n] = data.length;
        } else {
            result = new int[n];
        }
        n = data.length;
        for (int i = 0; i < n; i++) {
            // Byte i goes into word i/4 at bit offset 8*(i%4), so byte 0 becomes the low byte.
            result[i >>> 2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    private static final byte[] toByteArray(int[] data, boolean includeLength) {
        int n = data.length << 2;

        if (includeLength) {
            int m = data[data.length - 1];
            // Rejects a negative stored length or one beyond the available bytes.
            if (m < 0 || m > n) {
                return null;
            } else {
                n = m;
            }
        }

        byte[] result = new byte[n];

        for (int i = 0; i < n; i++) {
            result[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)) & 0xff);
        }
        return result;
    }
}
