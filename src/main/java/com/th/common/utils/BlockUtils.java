/*
 * Check values for BLE frames and firmware/certificate images. Frames end in a CRC-16/MODBUS
 * (start 0xFFFF, reflected polynomial 0xA001) stored low byte first; crc16Check leaves out the two
 * CRC bytes at the end of the frame, crc16CheckHasEnd covers the whole array. The OTA end packet
 * carries a CRC-32 and a byte sum of the whole image.
 */
package com.th.common.utils;

import java.util.zip.CRC32;

public class BlockUtils {

    /**
     * CRC-16/MODBUS over all but the last two bytes, which hold (or will hold) the CRC itself.
     */
    public static int crc16Check(byte[] data) {
        return crc16(data, data.length - 2);
    }

    /**
     * CRC-16/MODBUS over the whole array.
     */
    public static int crc16CheckHasEnd(byte[] data) {
        return crc16(data, data.length);
    }

    private static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    /**
     * Sum of all bytes taken as unsigned values.
     */
    public static int checkSum(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        return sum;
    }

    /**
     * CRC-32 (IEEE 802.3) of the whole array.
     */
    public static int calc32Check(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return (int) crc32.getValue();
    }
}
