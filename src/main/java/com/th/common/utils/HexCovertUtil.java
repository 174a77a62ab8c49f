/*
 * Assembles little-endian integers from bytes, with the first argument lowest. The signed forms
 * keep the top byte's sign, so 0x34 with 0xFF gives -204.
 */
package com.th.common.utils;

public class HexCovertUtil {

    public static int convertTwoSignInt(byte low, byte high) {
        return (low & 0x00ff) | (high << 8);

    }

    public static int convertFourSignInt(byte b1, byte b2, byte b3, byte b4) {
        return (b4 << 24) | ((b3 & 0xff) << 16) | ((b2 & 0xff) << 8) | ((b1 & 0xff));
    }

    public static int convertTwoUnsignedInt(byte b1, byte b2) {
        return (b1 & 0xff) | ((b2 & 0xff) << 8);
    }

    public static long convertFourUnsignedLong(byte b1, byte b2, byte b3, byte b4) {
        // Casting b4 to long first turns the bytes FF FF FF FF into 4294967295 rather than -1.
        return ((long) (b4 & 0xff) << 24) | ((b3 & 0xff) << 16) | ((b2 & 0xff) << 8) | ((b1 & 0xff));
    }
}
