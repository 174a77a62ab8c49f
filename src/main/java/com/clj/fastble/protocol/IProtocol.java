/*
 * Implementations decode a payload of a given data type from a device, using the filter's settings
 * for that device.
 */
package com.clj.fastble.protocol;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;

public interface IProtocol {

    /**
     *
     * @param bleDevice 设备
     * @param dataType 数据类型
     * @param data   返回的数据
     * @param filter 设备过滤信息
     */
    void parseData(BleDevice bleDevice, byte dataType, byte[] data, BleDeviceFilter filter );

}
