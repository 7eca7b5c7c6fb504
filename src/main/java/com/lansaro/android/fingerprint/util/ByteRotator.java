package com.lansaro.android.fingerprint.util;

import java.util.Random;

/**
 * Output is one byte longer than input; the extra byte holds the rotation count.
 */
final class ByteRotator {

/*
* UB   => Unsigned Byte
* UB3b => output bytes, one longer than the input
* RSB  => random right rotation of 1..7 bits
*/
/*
* every input byte is rotated right by RSB bits and copied to UB3b;
* the rotation count itself is stored at the middle position of UB3b
* (index ceil(length / 2) - 1) and the data fills the other positions
* */

    static byte[] rotateBytes(byte[] UB) {

        // nextInt(7) + 1 gives 1 to 7, never 0 or 8, so every byte really changes position of
        // bits.
        int RSB = (new Random()).nextInt(7) + 1;
        byte UB3b[] = new byte[UB.length + 1];//store rotated bytes
        for (int i = 0, j = 0; i < UB3b.length; i++) {
            int t = UB.length;
            // Count goes at index ceil(t/2) - 1; for t = 5, middleIndex 3, index 2. For an empty
            // input that is index -1, so the single output byte is UB[0] and throws.
            int middleIndex = t % 2 == 0 ? t / 2 : (t + 1) / 2;
            if (middleIndex == i + 1) {
                UB3b[i] = (byte) RSB;
            } else {
                // Right rotation of an unsigned byte: for 0x01 with RSB 1, 0x80.
                UB3b[i] = (byte) ((((int) UB[j] & 0xff) << (8 - RSB)) | (((int) UB[j] & 0xff) >>> RSB));
                j++;
            }

        }
        return UB3b;
    }

}
