/*
 * Builds the app-to-device frame `A0 | head | len | content | CRC`, where len = content + 3 and
 * the CRC-16/MODBUS of the bytes before it is stored low byte first; and reads back the JSON lists
 * that the greenDAO converters store in one text column.
 */
package com.th.common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringToSixthUtils {

    public static byte[] pack(byte head, byte... content) {
        byte[] frame = new byte[content.length + 5];
        frame[0] = (byte) 0xA0;
        frame[1] = head;
        frame[2] = (byte) (content.length + 3);
        System.arraycopy(content, 0, frame, 3, content.length);
        byte[] crc = BleUtils.getShortToByte(BlockUtils.crc16Check(frame));
        frame[frame.length - 2] = crc[1];
        frame[frame.length - 1] = crc[0];
        return frame;
    }

    /**
     * A JSON array (as Gson wrote it) to a list of clazz.
     */
    public static <T> List<T> parseString2List(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
