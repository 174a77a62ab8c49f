/*
 * Lets the user choose which stored devices belong to the current group, then applies the change.
 * initView loads devices from the database and filters them by group type. It fills two
 * index-aligned lists: the devices, and a selection flag for each that starts true when the group
 * already holds that device's MAC. A snapshot of those flags is kept for later comparison. Row
 * taps flip the live flags. The confirm button compares the live flags with the snapshot to find
 * added, removed and kept devices. Types 1, 2 and 1002 save locally and reconnect over BLE at
 * once. Type 1001 first sends the kept and added cloud IDs to the server, and only saves and
 * reconnects over Wi-Fi once the server succeeds.
 */
package com.th.group.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.data.DeviceTypeConstants
import com.hjq.toast.ToastUtils
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.bean.EventBusMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.request.GroupRequest
import com.th.common.request.SimpleCallback
import com.th.common.storage.DBManager
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.DeviceUtils
import com.th.common.utils.StringUtils
import com.th.common.utils.wifi.WifiControlManager
import com.th.group.R
import com.th.group.databinding.ActivityDeviceManageBinding
import com.th.group.databinding.ItemSelectDeviceBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceManageActivity : BaseBindingActivity<ActivityDeviceManageBinding>() {

    /**
     * Read once, when the activity is built, from the BlueConnectionUtil singleton; this screen
     * rewrites its mBlueEqui and stores it again.
     */
    var currentGroup = BlueConnectionUtil.getInstance().currentGroup
    /**
     * Position i here and in selectStateList refers to the same device; the adapter and the
     * confirm handler both index the two lists together.
     */
    val blueDeviceList = mutableListOf<BlueEqui>()
    val selectStateList = mutableListOf<Boolean>()
    /**
     * Holds the flags as they were when the screen opened, so the confirm handler can tell which
     * changes the user made.
     */
    private val copySelectStateList = mutableListOf<Boolean>()

    override fun titleResId(): Int {
        return R.string.device_manage
    }

    override fun initViewBinding(): ActivityDeviceManageBinding {
        return ActivityDeviceManageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun onEvent(message: EventBusMessage) {
        val type = message.message
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEventBus(mBlueMessage: BlueMessage) {

    }

    private fun initView() {
        // A group type outside these branches adds no devices, so the empty layout is shown.
        when (currentGroup.grouptype) {
            1, 2, 1002 -> {
                mBinding.maxLimitTips.visibility = View.VISIBLE
                val tempList =
                    DeviceUtils.groupDeviceFilterList(DBManager.get().blueEquiDao.loadAll())
                tempList.forEach {
                    blueDeviceList.add(it)
                    selectStateList.add(currentGroup.mBlueEqui.contains(it.mac))
                }
            }

            1001 -> {
                mBinding.maxLimitTips.visibility = View.GONE
                val tempList =
                    DeviceUtils.groupDeviceFilterList(DBManager.get().blueEquiDao.loadAll())
                tempList.forEach {
                    // Type 1001 offers only Wi-Fi devices that are already Wi-Fi configured.
                    if (it.isWifiDevice && it.isWifiConfig) {
                        //要有设备云名称或者设备id
                        if (!TextUtils.isEmpty(it.cloudName) || it.cloudDeviceId > 0) {
                            it.filter = it.filter
                            blueDeviceList.add(it)
                            selectStateList.add(currentGroup.mBlueEqui.contains(it.mac))
                        }
                    }
                }
            }
        }
        // With no devices, the confirm button is hidden along with the list, so its handler cannot
        // run.
        if (blueDeviceList.isNotEmpty()) {
            mBinding.layoutEmptyDevice.visibility = View.GONE
            mBinding.listDeviceManage.visibility = View.VISIBLE
            mBinding.llAdddynamic.visibility = View.VISIBLE
        } else {
            mBinding.layoutEmptyDevice.visibility = View.VISIBLE
            mBinding.listDeviceManage.visibility = View.GONE
            mBinding.llAdddynamic.visibility = View.GONE
        }

        // Copied only after both branches have filled selectStateList, so the snapshot has the
        // same length and order.
        copySelectStateList.addAll(selectStateList)
        mBinding.listDeviceManage.layoutManager = LinearLayoutManager(this)
        mBinding.listDeviceManage.adapter =
            object : CommonAdapter<BlueEqui, ItemSelectDeviceBinding>(this, blueDeviceList) {
                override fun convert(v: ItemSelectDeviceBinding, t: BlueEqui, position: Int) {
                    v.tvName.text = t.name
                    v.ivState.setImageResource(
                        if (selectStateList[position]) {
                            R.drawable.group_item_select
                        } else {
                            R.drawable.group_item_unselect
                        }
                    )
                    v.layout.clickNoRepeat {
                        // Only groups of type 1001 may hold more than 4 devices
                        if (getCurrentSelectedCount() >= 4 && !selectStateList[position] && currentGroup.grouptype != 1001) {
                            ToastUtils.show(R.string.add_device_max)
                            return@clickNoRepeat
                        }
                        selectStateList[position] = !selectStateList[position]
                        // Rebinds just this row so its icon follows the new flag.
                        notifyItemChanged(position)
                    }
                }

                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemSelectDeviceBinding {
                    return ItemSelectDeviceBinding.inflate(layoutInflater, parent, false)
                }

            }
    }

    private fun initListener() {
        mBinding.llAdddynamic.clickNoRepeat {
            val newDevices = arrayListOf<BlueEqui>()
            val removeDevices = arrayListOf<BlueEqui>()
            val latestDevices = arrayListOf<BlueEqui>()
            // Each index falls into one class. Selected before and not now goes to remove.
            // Selected in both goes to latest. Selected only now goes to both new and latest.
            // Snapshot [T,T,F] with current [T,F,T] gives remove=[1], new=[2], latest=[0,2].
            for (i in copySelectStateList.indices) {
                if (copySelectStateList[i]) {
                    if (!selectStateList[i]) {
                        removeDevices.add(blueDeviceList[i])
                    } else {
                        latestDevices.add(blueDeviceList[i])
                    }
                } else {
                    if (selectStateList[i]) {
                        newDevices.add(blueDeviceList[i])
                        latestDevices.add(blueDeviceList[i])
                    }
                }
            }
            when (currentGroup.grouptype) {
                1, 2, 1002 -> {
                    val tempList = arrayListOf<String>()
                    // Builds the group's full MAC list from the current flags and replaces the
                    // stored list instead of merging into it.
                    for (i in selectStateList.indices) {
                        if (selectStateList[i]) {
                            tempList.add(blueDeviceList[i].mac)
                        }
                    }
                    currentGroup.mBlueEqui = tempList
                    // The group is saved before any BLE connection changes. Kept devices are
                    // neither disconnected nor reconnected.
                    DBManager.get().equipeGroupBeanDao.insertOrReplace(currentGroup)
                    removeDevices.forEach {
                        BleManager.getInstance().disconnect(it.mac)
                    }
                    newDevices.forEach {
                        BlueConnectionUtil.getInstance()
                            .connect(BlueConnectionUtil.getInstance().createBleDevice(it))
                    }
                    finish()
                }

                1001 -> {
                    val tempIDSList = arrayListOf<Long>()
                    val tempBlueList = arrayListOf<BlueEqui>()
                    val tempRemoveNameList = arrayListOf<String>()
                    val tempNewNameList = arrayListOf<String>()
                    // Each device is read again from the database by MAC. A device not found is
                    // left out of both the ID list and the new Wi-Fi list.
                    latestDevices.forEach {
                        val blueEqui = DBManager.get().queryDevice(it.mac)
                        if (blueEqui != null) {
                            tempBlueList.add(blueEqui)
                            tempIDSList.add(blueEqui.cloudDeviceId)
                        }
                    }
                    // Cloud names are collected because the Wi-Fi manager is addressed by name
                    // rather than by MAC.
                    removeDevices.forEach {
                        val blueEqui = DBManager.get().queryDevice(it.mac)
                        if (blueEqui != null) {
                            tempRemoveNameList.add(blueEqui.cloudName)
                        }
                    }
                    newDevices.forEach {
                        val blueEqui = DBManager.get().queryDevice(it.mac)
                        if (blueEqui != null) {
                            tempNewNameList.add(blueEqui.cloudName)
                        }
                    }
                    // The loading indicator is dismissed in both callback branches.
                    showLoading()
                    // Sends the complete list of kept and new cloud IDs for the group, not only
                    // the changes.
                    GroupRequest.getInstance().editGroupInfo(currentGroup.cloudGroupId,currentGroup.name, tempIDSList, object : SimpleCallback<Any> {
                        override fun onSuccess(t: Any?) {
                            dismissLoading()
                            val tempList = arrayListOf<String>()
                            // The shared Wi-Fi device list is replaced outright with the devices
                            // found in the database.
                            BlueConnectionUtil.getInstance().currentWiFiList.clear()
                            BlueConnectionUtil.getInstance().currentWiFiList.addAll(tempBlueList)
                            for (i in selectStateList.indices) {
                                if (selectStateList[i]) {
                                    tempList.add(blueDeviceList[i].mac)
                                }
                            }
                            // Local state changes only after the server accepts the edit. On
                            // failure the group is left as it was, and the screen stays open with
                            // the edited flags, so the user can tap confirm again.
                            currentGroup.mBlueEqui = tempList
                            DBManager.get().equipeGroupBeanDao.insertOrReplace(currentGroup)
                            if (removeDevices.isNotEmpty()) {
                                // All removed names are joined with commas into one call. The call
                                // is skipped when nothing was removed, and the same applies to
                                // additions below.
                                WifiControlManager.getInstance().disconnectDevice(StringUtils.joinStringArray(tempRemoveNameList, ","))
                            }
                            if (newDevices.isNotEmpty()) {
                                WifiControlManager.getInstance().establishConnection(StringUtils.joinStringArray(tempNewNameList,","))
                            }
                            finish()
                        }

                        override fun onFailed(e: Exception) {
                            dismissLoading()
                            // Shows a network error message built from the exception; nothing is
                            // saved or disconnected.
                            ToastUtils.show(RequestHandler.getNetErrorMessage(this@DeviceManageActivity, e))
                        }
                    })
                }
            }
        }
    }

    /**
     * Counts the true flags by walking the whole list on each call, so the result always matches
     * the flags as they stand now.
     */
    fun getCurrentSelectedCount(): Int {
        var count = 0
        selectStateList.forEach {
            if (it) {
                count++
            }
        }
        return count
    }

    /**
     * Returns true when the filter is non-null and any one of three tests holds: the mold PID
     * equals the given string, the device class is 3, or DeviceTypeConstants reports a PIR device
     * type. A null filter yields false.
     */
    private fun isNeedFilter(filter: BleDeviceFilter?): Boolean {
        var isNeedFilter = false
        if (filter != null) {
            if (TextUtils.equals(filter.getDeviceMoldPid(), "P01D")) {
                isNeedFilter = true
            } else if (3 == filter.getDeviceClass()) {
                isNeedFilter = true
            } else if (DeviceTypeConstants.isPIRDevice(filter.getDeviceType())) {
                isNeedFilter = true
            }
        }
        return isNeedFilter
    }
}
