/*
 * Byte helpers for BLE frames: hex text for logs and for the cloud (which hex-decodes what it
 * relays), big-endian splits of ints (callers that need the CRC low byte first swap the two
 * halves), UTF-8 payload text, and MAC formatting.
 */
package com.th.common.utils;

import com.clj.fastble.utils.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

public class BleUtils {

    /**
     * Upper-case hex, one space after each byte, e.g. "A1 00 0A ".
     */
    public static String byteArrayToString(byte[] data) {
        return HexUtil.formatHexString(data, true).toUpperCase(Locale.ROOT);
    }

    /**
     * Upper-case hex without separators, e.g. "A01204C88177".
     */
    public static String byteArrayToStringOnly(byte[] data) {
        return HexUtil.encodeHexStr(data).toUpperCase(Locale.ROOT);
    }

    /**
     * The bytes as UTF-8 text, with padding (NUL bytes, blanks) trimmed from both ends.
     */
    public static String byteArrayDecodeToString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8).trim();
    }

    /**
     * The low 16 bits of value, high byte first: 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] getShortToByte(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * The four bytes of value, high byte first: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}.
     */
    public static byte[] getintToByte(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * One byte as two upper-case hex digits, e.g. "0A".
     */
    public static String getByteToStr(byte b) {
        return String.format("%02X", b & 0xFF);
    }

    /**
     * Hex text to its value, e.g. "0A" gives 10.
     */
    public static int covert(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /**
     * A copy of data with b added at the end.
     */
    public static byte[] insert(byte[] data, byte b) {
        byte[] out = Arrays.copyOf(data, data.length + 1);
        out[data.length] = b;
        return out;
    }

    /**
     * Hex text as a MAC address: "A1B2C3D4E5F6" gives "A1:B2:C3:D4:E5:F6".
     */
    public static String getMacString(String hex) {
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            if (mac.length() > 0) {
                mac.append(':');
            }
            mac.append(hex, i, i + 2);
        }
        return mac.toString().toUpperCase(Locale.ROOT);
    }
}
