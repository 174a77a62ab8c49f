/*
 * Works out the product id of whatever is currently connected, a group or a single device, through
 * BlueConnectionUtil. It returns an empty string when nothing is current. The P01A and P020 checks
 * compare against it case-insensitively.
 */
package com.th.common.utils

import android.text.TextUtils
import com.th.common.bean.BlueEqui
import com.th.common.storage.DBManager

object PidUtil {


     fun getPid(): String {
          var pid = ""
          // When the stored equipment type is 2, the current group is used. An empty groupPid is
          // filled from sameTypeGroupPid and saved to the database, so later calls read the stored
          // value directly. Any other type uses the current device's filter.deviceMoldPid.
          if (SharedPreferencesUtility.getEquiptype() == 2) {
               val equipeGroup = BlueConnectionUtil.getInstance().currentGroup
               equipeGroup?.let {
                    pid = it.groupPid ?: ""
                    if (TextUtils.isEmpty(pid)) {
                         pid = it.sameTypeGroupPid
                         equipeGroup?.groupPid = pid
                         DBManager.get().equipeGroupBeanDao.update(equipeGroup)
                    }
               }
          } else {
               val bb: BlueEqui? = BlueConnectionUtil.getInstance().currentDbBle
               bb?.let {
                    pid = it.filter.deviceMoldPid
               }
          }
          return pid
     }

     fun isP01A(): Boolean {
          return "P01A".equals(getPid(), ignoreCase = true)
     }

     fun isP020():Boolean {
          return "P020".equals(getPid(),true)
     }

}
