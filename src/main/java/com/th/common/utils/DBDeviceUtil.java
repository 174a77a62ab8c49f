/*
 * Keeps the locally stored device groups consistent with the stored devices and with the cloud's
 * group list, writing straight through the DBManager singleton's DAOs. One routine drops group
 * MACs that no longer match a stored device. Another mirrors cloud groups into local groups of
 * Grouptype 1001 by deleting, inserting or rewriting them. A third refreshes each device's saved
 * filter from BlueConnectionUtil's current matching. The MAC-pruning step reads the device table,
 * so running it after devices change keeps groups free of stale MACs.
 */
package com.th.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.CloudGroupBean;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.storage.DBManager;
import com.th.common.storage.EquipeGroupBeanDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 操作数据库
 */

public class DBDeviceUtil {

    //服务端有蓝牙的需要有组 否则删除组中蓝牙
    public static void deleteNonexistentDeviceByGroup(List<BlueEqui> all) {
        // A null argument means "use every stored device". An empty list, by contrast, removes
        // every MAC from every group.
        if (all == null) {
            all = DBManager.get().queryAllDevice();
        }
        List<EquipeGroupBean> allEquipeGroupBean = DBManager.get().getEquipeGroupBeanDao().loadAll();
        for (EquipeGroupBean equipeGroupBean : allEquipeGroupBean) {
            List<String> macs = equipeGroupBean.getMBlueEqui();
            List<String> macList = new ArrayList<>();
            // A linear contains check runs for each MAC, so the cost grows with groups times MACs
            // times devices. Surviving MACs keep their original order.
            for (String mac : macs) {
                if (contains(all, mac)) {
                    macList.add(mac);
                }
            }
            // The group is written only when something was removed. For example, group [A, B, C]
            // with B gone gives [A, C], and sizes 3 and 2 differ, so it is rewritten. A repeated
            // MAC that still exists is kept twice.
            if (macs.size() != macList.size()) {
                equipeGroupBean.setMBlueEqui(macList);
                DBManager.get().getEquipeGroupBeanDao().insertOrReplace(equipeGroupBean);
            }
        }
    }


    /**
     * TextUtils.equals treats two nulls as equal, so a null MAC counts as present if some device
     * also has a null MAC.
     */
    private static boolean contains(List<BlueEqui> all, String mac) {
        for (BlueEqui blueEqui : all) {
            if (TextUtils.equals(mac, blueEqui.getMac())) {
                return true;
            }
        }
        return false;
    }


    //同步服务端数据
    public static void syncCloudWiFiGroup(List<CloudGroupBean> cloudGroupBeans) {
        //删除本地有而云端没有的组
        List<EquipeGroupBean> groupBeans = DBManager.get().getEquipeGroupBeanDao().queryBuilder().where(EquipeGroupBeanDao.Properties.Grouptype.eq(1001)).list();
        // Only groups with Grouptype 1001 are considered. List.contains calls the argument's
        // equals, so whether a local group survives depends on EquipeGroupBean.equals accepting a
        // CloudGroupBean.
        for (EquipeGroupBean groupBean : groupBeans) {
            if (!cloudGroupBeans.contains(groupBean)) {
                Log.e("TAG", "syncCloudWiFiGroup: 删除本地有而服务端没有的组");
                DBManager.get().getEquipeGroupBeanDao().delete(groupBean);
            }
        }
        //新增云端有而本地没有的组
        //更新原来组的信息
        for (CloudGroupBean cloudGroupBean : cloudGroupBeans) {
            // Here contains calls CloudGroupBean.equals against the local groups loaded before the
            // deletions. Each cloud device id is resolved to a stored device's MAC, and ids with
            // no local device are dropped: cloud ids [7, 8] with only 7 stored give one MAC.
            if (!groupBeans.contains(cloudGroupBean)) {
                Log.e("TAG", "syncCloudWiFiGroup: 新增云端有而本地没有的组");
                EquipeGroupBean equipeGroupBean = new EquipeGroupBean();
                List<String> macs = new ArrayList<>();
                for (String id : cloudGroupBean.getDeviceIdList()) {
                    BlueEqui blueEqui = DBManager.get().queryDeviceByCloudDeviceId(id);
                    if (blueEqui != null) {
                        macs.add(blueEqui.getMac());
                    }
                }
                equipeGroupBean.setMBlueEqui(macs);
                equipeGroupBean.setName(cloudGroupBean.getGroupName());
                equipeGroupBean.setCloudGroupId(cloudGroupBean.getGroupId());
                equipeGroupBean.setGrouptype(1001);
                DBManager.get().getEquipeGroupBeanDao().insertOrReplace(equipeGroupBean);
            } else {
                // The group is fetched again by cloud group id, not taken from groupBeans. Its
                // name, id, MAC list and type are then all overwritten from the cloud copy.
                EquipeGroupBean equipeGroupBean = DBManager.get().queryGroupByCloudId(cloudGroupBean.getGroupId());
                equipeGroupBean.setName(cloudGroupBean.getGroupName());
                equipeGroupBean.setCloudGroupId(cloudGroupBean.getGroupId());

                List<String> macs = new ArrayList<>();
                for (String id : cloudGroupBean.getDeviceIdList()) {
                    BlueEqui blueEqui = DBManager.get().queryDeviceByCloudDeviceId(id);
                    if (blueEqui != null) {
                        macs.add(blueEqui.getMac());
                    }
                }
                equipeGroupBean.setMBlueEqui(macs);
                equipeGroupBean.setGrouptype(1001);

                DBManager.get().getEquipeGroupBeanDao().insertOrReplace(equipeGroupBean);
            }

        }
    }

    /**
     * A null argument loads all stored devices. Devices without a saved filter are skipped.
     */
    public static void syncHistoryDevicePid(List<BlueEqui> allDevice) {
        if (allDevice == null) {
            allDevice = DBManager.get().queryAllDevice();
        }
        for (BlueEqui blueEqui : allDevice) {
            if (blueEqui.getFilter() != null) {
                // Locale.ROOT keeps the lowercasing independent of the device language, so letters
                // such as "I" always become "i". A device's row is rewritten only when a matching
                // filter is returned.
                BleDeviceFilter bleDeviceFilter = BlueConnectionUtil.getInstance().containScanUUidAndNameFilter(blueEqui.getRealName(), blueEqui.getFilter().getScanUUID().toLowerCase(Locale.ROOT));
                if (bleDeviceFilter != null) {
                    blueEqui.setFilter(bleDeviceFilter);
                    //更新
                    DBManager.get().getBlueEquiDao().update(blueEqui);
                }
            }
        }
    }
}
