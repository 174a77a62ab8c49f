/*
 * Reads the advertising data of a scan record: a run of [length][type][data] structures, ended by
 * a zero length or the end of the array. Kept: the service UUIDs (16-, 32- and 128-bit lists,
 * complete or partial) and the manufacturer-specific data, keyed by the company id in its first
 * two bytes (little-endian).
 */
package com.th.common.utils;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ScanRecordUtil {

    private static final String BASE_UUID_TAIL = "-0000-1000-8000-00805f9b34fb";

    private final List<ParcelUuid> serviceUuids = new ArrayList<>();
    private final SparseArray<byte[]> manufacturerSpecificData = new SparseArray<>();

    private ScanRecordUtil() {
    }

    /**
     * Null for a null record; a malformed tail is ignored.
     */
    public static ScanRecordUtil parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        ScanRecordUtil result = new ScanRecordUtil();
        int pos = 0;
        while (pos < scanRecord.length) {
            int length = scanRecord[pos] & 0xFF;
            if (length == 0 || pos + 1 + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[pos + 1] & 0xFF;
            int start = pos + 2;
            int dataLength = length - 1;
            switch (type) {
                case 0x02:
                case 0x03:
                    result.addUuids(scanRecord, start, dataLength, 2);
                    break;
                case 0x04:
                case 0x05:
                    result.addUuids(scanRecord, start, dataLength, 4);
                    break;
                case 0x06:
                case 0x07:
                    result.addUuids(scanRecord, start, dataLength, 16);
                    break;
                case 0xFF:
                    if (dataLength >= 2) {
                        int companyId = (scanRecord[start] & 0xFF) | ((scanRecord[start + 1] & 0xFF) << 8);
                        byte[] value = new byte[dataLength - 2];
                        System.arraycopy(scanRecord, start + 2, value, 0, value.length);
                        result.manufacturerSpecificData.put(companyId, value);
                    }
                    break;
                default:
                    break;
            }
            pos += length + 1;
        }
        return result;
    }

    /**
     * UUIDs are sent little-endian; 16- and 32-bit ones sit in the Bluetooth base UUID.
     */
    private void addUuids(byte[] record, int start, int length, int size) {
        for (int i = start; i + size <= start + length; i += size) {
            StringBuilder hex = new StringBuilder();
            for (int j = i + size - 1; j >= i; j--) {
                hex.append(String.format("%02x", record[j] & 0xFF));
            }
            String uuid;
            if (size == 16) {
                uuid = hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16)
                        + "-" + hex.substring(16, 20) + "-" + hex.substring(20);
            } else {
                uuid = String.format("%8s", hex).replace(' ', '0') + BASE_UUID_TAIL;
            }
            serviceUuids.add(new ParcelUuid(UUID.fromString(uuid)));
        }
    }

    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    /**
     * The first manufacturer data field, written out whole (company id bytes, then the value) as
     * upper-case hex, that is not the device's own MAC; "" if there is none. A Wi-Fi light
     * advertises its WLAN MAC this way.
     */
    public static String sparseArrayValueString(SparseArray<byte[]> array, String mac) {
        for (int i = 0; i < array.size(); i++) {
            int companyId = array.keyAt(i);
            String hex = String.format("%02X%02X", companyId & 0xFF, (companyId >> 8) & 0xFF)
                    + BleUtils.byteArrayToStringOnly(array.valueAt(i));
            if (!hex.equalsIgnoreCase(mac.replace(":", ""))) {
                return hex;
            }
        }
        return "";
    }
}
