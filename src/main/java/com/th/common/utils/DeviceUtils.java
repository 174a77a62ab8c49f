/*
 * Helpers that project lists of BlueEqui into cloud names, cloud device ids or MACs, and that pick
 * devices by the class or type recorded in their saved filter. Each method returns a new list in
 * input order and never changes the input. Only getCloudDeviceIdsByMac consults the database,
 * looking up each MAC through DBManager.
 */
package com.th.common.utils;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.DeviceTypeConstants;
import com.th.common.bean.BlueEqui;
import com.th.common.storage.DBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi设备工具类
 */

public class DeviceUtils {

    public static List<String> getCloudNames(List<BlueEqui> currentWiFiList) {
        List<String> cloudNames = new ArrayList<>();
        for (BlueEqui blueEqui : currentWiFiList) {
            cloudNames.add(blueEqui.getCloudName());
        }
        return cloudNames;
    }

    /**
     * Returns at most one name, from the first device whose MAC matches, wrapped in a list. The
     * list is empty when nothing matches.
     */
    public static List<String> getCloudNames(List<BlueEqui> currentWiFiList, String mac) {
        List<String> cloudNames = new ArrayList<>();
        for (BlueEqui blueEqui : currentWiFiList) {
            if (TextUtils.equals(blueEqui.getMac(), mac)) {
                cloudNames.add(blueEqui.getCloudName());
                break;
            }
        }
        return cloudNames;
    }

    /**
     * Produces one entry per device, in order and with duplicates kept. Each id is converted with
     * Long.valueOf.
     */
    public static List<Long> getCloudDeviceIds(List<BlueEqui> currentWiFiList) {
        List<Long> cloudNames = new ArrayList<>();
        for (BlueEqui blueEqui : currentWiFiList) {
            cloudNames.add(Long.valueOf(blueEqui.getCloudDeviceId()));
        }
        return cloudNames;
    }

    public static List<String> getDeviceMacs(List<BlueEqui> blueEquis) {
        List<String> macList = new ArrayList<>();
        for (BlueEqui blueEqui : blueEquis) {
            macList.add(blueEqui.getMac());
        }
        return macList;
    }


    /**
     * MACs with no stored device are skipped, so the result can be shorter than macList and its
     * positions need not line up. For example, [A, B, C] with B unknown gives two ids.
     */
    public static List<Long> getCloudDeviceIdsByMac(List<String> macList) {
        List<Long> cloudNames = new ArrayList<>();
        for (String mac : macList) {
            BlueEqui blueEqui = DBManager.get().queryDevice(mac);
            if (blueEqui != null)
                cloudNames.add(Long.valueOf(blueEqui.getCloudDeviceId()));
        }
        return cloudNames;
    }

    /**
     * Returns the first device whose MAC matches, or null when none does. TextUtils.equals also
     * matches a null MAC against a null device MAC.
     */
    public static BlueEqui getBlueEquiByMac(List<BlueEqui> blueEquis, String mac) {
        for (BlueEqui blueEqui : blueEquis) {
            if (TextUtils.equals(blueEqui.getMac(), mac)) {
                return blueEqui;
            }
        }
        return null;
    }


    /**
     * Devices without a saved filter are always excluded. The QC and HC helpers test the filter's
     * device class, while the CW helpers test its device type.
     */
    public static List<String> getQCCloudNames(List<BlueEqui> equipesList) {
        List<String> cloudNames = new ArrayList<>();
        for (BlueEqui blueEqui : equipesList) {
            if (blueEqui.getFilter() != null && BleDevice.isQCDevice(blueEqui.getFilter().getDeviceClass()))
                cloudNames.add(blueEqui.getCloudName());
        }
        return cloudNames;
    }

    public static List<String> getQCHasCWCloudNames(List<BlueEqui> equipesList) {
        List<String> cloudNames = new ArrayList<>();
        for (BlueEqui blueEqui : equipesList) {
            if (blueEqui.getFilter() != null && BleDevice.isQCDeviceHasCW(blueEqui.getFilter().getDeviceType()))
                cloudNames.add(blueEqui.getCloudName());
        }
        return cloudNames;
    }

    /**
     * Includes every device that has a filter whose type fails isQCDeviceHasCW, whatever its
     * class. It is not limited to devices passing isQCDevice.
     */
    public static List<String> getQCNotHasCwCloudNames(List<BlueEqui> equipesList) {
        List<String> cloudNames = new ArrayList<>();
        for (BlueEqui blueEqui : equipesList) {
            if (blueEqui.getFilter() != null && !BleDevice.isQCDeviceHasCW(blueEqui.getFilter().getDeviceType()))
                cloudNames.add(blueEqui.getCloudName());
        }
        return cloudNames;
    }

    public static List<String> getHCCloudNames(List<BlueEqui> equipesList) {

        List<String> cloudNames = new ArrayList<>();
        for (BlueEqui blueEqui : equipesList) {
            if (blueEqui.getFilter() != null && BleDevice.isHCDevice(blueEqui.getFilter().getDeviceClass()))
                cloudNames.add(blueEqui.getCloudName());
        }
        return cloudNames;
    }

    /**
     * Null or empty input gives an empty list. Otherwise a device is dropped when it has no
     * filter, when its class is 3, or when its type is PIR, checked in that order.
     */
    public static List<BlueEqui> groupDeviceFilterList(List<BlueEqui> list) {
        List<BlueEqui> blueEquiList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (BlueEqui blueEqui : list) {
                if (blueEqui.getFilter() == null) {   //未匹配到过滤
                    continue;
                }
                if (blueEqui.getFilter().getDeviceClass() == 3) {    //分组不展示遥控器
                    continue;
                }
                if (DeviceTypeConstants.isPIRDevice(blueEqui.getFilter().getDeviceType())) {    //分组不包括PIR
                    continue;
                }
                blueEquiList.add(blueEqui);
            }
        }
        return blueEquiList;
    }
}
