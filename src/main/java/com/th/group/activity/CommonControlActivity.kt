/*
 * Runs one screen that controls a whole light group over Wi-Fi or Bluetooth: a grid of preset
 * colors, three color pickers, a brightness slider, an on/off switch, and rename and delete
 * actions. The group is read from BlueConnectionUtil when the activity is built. Its member rows
 * are rebuilt from DBManager on every resume into a list that the device grid adapter shares.
 * Every command either becomes a WifiControlManager group instruction addressed by comma-joined
 * cloud names, or a per-device CommandUtil call for connected Bluetooth members. Bluetooth groups
 * also scan continuously, connect members as they are found, and react to bus events to reconnect
 * or refresh.
 */
package com.th.group.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.ParcelUuid
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.DeviceTypeConstants
import com.clj.fastble.scan.BleScanRuleConfig
import com.hjq.toast.ToastUtils
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.dialog.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.protocol.hc.MagicLightProtocol
import com.th.common.protocol.pir.PIRLightProtocol
import com.th.common.protocol.qc.QCLightProtocol
import com.th.common.request.GroupRequest
import com.th.common.request.SimpleCallback
import com.th.common.storage.DBManager
import com.th.common.storage.EquipeGroupBeanDao
import com.th.common.utils.BleUtils
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.DeviceUtils
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScanRecordUtil
import com.th.common.utils.StringUtils
import com.th.common.utils.wifi.WifiControlManager
import com.th.common.widget.ArcSeekBar
import com.th.common.widget.HSVRingColorView
import com.th.group.R
import com.th.group.command.CommandUtil
import com.th.group.databinding.ActivityCommonControlBinding
import com.th.group.databinding.ItemGroupDeviceBinding
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class CommonControlActivity : BaseBindingActivity<ActivityCommonControlBinding>() {
    /**
     * Which picker is shown: 0 is the wheel, 1 is the HSV ring, 2 is the white arc. refreshPicker
     * ignores any other value and leaves the current views as they are.
     */
    private var pickerType = 0
    /**
     * Position of the highlighted preset swatch in listCommonColor, or -1 when none is
     * highlighted. Any color chosen from a picker resets it to -1, so the grid never highlights a
     * swatch that was overridden.
     */
    var commonColorIndex = -1
    /**
     * Captured once when the activity is constructed. The rename and scan paths read
     * BlueConnectionUtil.getInstance().currentGroup directly instead of this copy.
     */
    var currentGroup = BlueConnectionUtil.getInstance().currentGroup

    /**
     * The device grid adapter holds this same list instance. It is therefore cleared and refilled
     * in place, never reassigned. The Bluetooth send paths also iterate it.
     */
    private val blueDeviceList: MutableList<BlueEqui> = ArrayList()

    /**
     * Devices the scan has matched and handed to connect. Membership stops repeated connect calls.
     * Removing an entry on a disconnect event lets the next scan hit connect that device again.
     */
    private val scanBlueDeviceList: MutableList<BleDevice> = ArrayList()

    override fun titleResId(): Int {
        // Group type 1001 selects the Wi-Fi title; every other type gets the Bluetooth title.
        return if (currentGroup.grouptype == 1001) {
            R.string.group_wifi_common
        } else {
            R.string.group_bluetooth_common
        }
    }

    /**
     * Rebuilds the device rows from the group's MAC list, one DB lookup per MAC, keeping the
     * group's order. It runs on every onResume, so edits made in the device-manage screen show up
     * on return.
     */
    private fun refreshDevices() {
        blueDeviceList.clear()
        for (mac in currentGroup.mBlueEqui) {
            val blueEqui: BlueEqui? = DBManager.get().queryDevice(mac)
            if (blueEqui != null) {
                blueDeviceList.add(blueEqui)
            }
        }
        refreshDeviceListVisible()
    }

    /**
     * 刷新列表可见
     */
    private fun refreshDeviceListVisible() {
        // A non-empty group shows the grid and the manage button; an empty group shows only the
        // empty-state layout.
        if (blueDeviceList.isNotEmpty()) {
            mBinding.listManageDevice.visibility = View.VISIBLE
            mBinding.ivDeviceManager.visibility = View.VISIBLE
            mBinding.layoutEmptyDevice.visibility = View.GONE
        } else {
            mBinding.listManageDevice.visibility = View.GONE
            mBinding.ivDeviceManager.visibility = View.GONE
            mBinding.layoutEmptyDevice.visibility = View.VISIBLE
        }
        // The adapter already holds blueDeviceList, so a full rebind is enough to show the
        // refilled rows.
        val adapter = mBinding.listManageDevice.adapter
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged", "InflateParams")
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_EVENT_WEBSOCKET_OPEN" -> {
                // A socket open event only matters for 1001 groups that have Wi-Fi devices. Their
                // cloud names are joined with commas, so the names a and b become "a,b".
                if (currentGroup.grouptype != 1001) {
                    return
                }
                if (BlueConnectionUtil.getInstance().currentWiFiList.isEmpty()) {
                    return
                }
                WifiControlManager.getInstance()
                    .establishConnection(
                        StringUtils.joinStringArray(
                            DeviceUtils.getCloudNames(BlueConnectionUtil.getInstance().currentWiFiList),
                            ","
                        )
                    )
            }
            "MSG_EVENT_SUBSCRIBE_FAIL" -> {
                // A failed subscription retries the same connection, built from the same
                // comma-joined cloud names.
                if (currentGroup.grouptype != 1001) {
                    return
                }
                if (BlueConnectionUtil.getInstance().currentWiFiList.isEmpty()) {
                    return
                }
                WifiControlManager.getInstance()
                    .establishConnection(
                        StringUtils.joinStringArray(
                            DeviceUtils.getCloudNames(BlueConnectionUtil.getInstance().currentWiFiList),
                            ","
                        )
                    )
            }
            "BLE_ON" -> {
                // When Bluetooth comes back on, a 1002 group reconnects all member MACs. The
                // spread operator turns the list into connect's vararg.
                if (currentGroup.grouptype != 1002) {
                    return
                }
                BlueConnectionUtil.getInstance()
                    .connect(true, *currentGroup.mBlueEqui.toTypedArray())
            }
            "reconnectionScu" -> {
                // After a reconnect succeeds, the device is put back into light mode according to
                // its filter's deviceClass. HC devices get switchHCToLight, and QC devices get
                // sendLightMode with mode 1 and 0x00. The device grid is then rebound so its
                // status icons update.
                if (blueMessage.value != null && blueMessage.value is BlueEqui) {
                    val blueEqui = blueMessage.value as BlueEqui
                    val filter = blueEqui.filter
                    if (filter != null) {
                        if (BleDevice.isHCDevice(filter.deviceClass)) {
                            val device: BleDevice =
                                BlueConnectionUtil.getInstance().createBleDevice(blueEqui)
                            CommandUtil.switchHCToLight(device)
                        } else if (BleDevice.isQCDevice(filter.deviceClass)) {
                            val device: BleDevice =
                                BlueConnectionUtil.getInstance()
                                    .createBleDevice(blueEqui)
                            CommandUtil.sendLightMode(device, 1, 0x00)
                        }
                    }
                }
                // Rebinds even when value is missing or is not a BlueEqui, so the connection icons
                // still refresh.
                val adapter = mBinding.listManageDevice.adapter
                adapter?.notifyDataSetChanged()
            }
            "reconnection", "CONNECTION_FAIL",
            "MSG_DISCONNECTED" -> {
                // Status icons are refreshed first. A non-null value is cast to BleDevice, so
                // these events must carry a BleDevice. Removing it from scanBlueDeviceList makes
                // it eligible for another connect when the scan sees it again.
                val adapter = mBinding.listManageDevice.adapter
                adapter?.notifyDataSetChanged()
                if (blueMessage.value != null) {
                    val bleDevice = blueMessage.value as BleDevice
                    val result: Boolean = scanBlueDeviceList.remove(bleDevice)
                    Log.e("TAG", "onEvent: 移除结果 $result")
                    if (currentGroup.mBlueEqui.contains(bleDevice.mac)) {
                        BleManager.getInstance().isBlueEnable()
                    }
                }
            }
            "equipmentdeitname" -> when (currentGroup.grouptype) {
                // Types 1, 2 and 1002 are renamed locally at once. Every group row whose Id
                // matches the current group gets the new name and is written back.
                1, 2, 1002 -> {
                    val equipName = blueMessage.name
                    mBinding.tvDeviceName.text = equipName
                    val qb2 = DBManager.get().equipeGroupBeanDao.queryBuilder()
                    qb2.where(EquipeGroupBeanDao.Properties.Id.eq(BlueConnectionUtil.getInstance().currentGroup.id))
                    val updateBlue = qb2.list()
                    for (mBlueEqui in updateBlue) {
                        mBlueEqui.name = equipName
                        DBManager.get().equipeGroupBeanDao.insertOrReplaceInTx(mBlueEqui)
                    }
                }
                1001 -> {
                    val equipName = blueMessage.name
                    // Cloud ids of members that are found in the DB are collected; missing members
                    // are skipped. The whole member list is sent with the new name.
                    val tempList = ArrayList<Long>()
                    for (mac in currentGroup.mBlueEqui) {
                        val blueEqui: BlueEqui? = DBManager.get().queryDevice(mac)
                        if (blueEqui != null) {
                            tempList.add(blueEqui.cloudDeviceId)
                        }
                    }
                    showLoading()
                    GroupRequest.getInstance()
                        .editGroupInfo(
                            currentGroup.cloudGroupId,
                            equipName,
                            tempList,
                            object : SimpleCallback<Any> {
                                override fun onSuccess(t: Any) {
                                    dismissLoading()
                                    // For 1001 groups the label and the DB change only after the
                                    // server accepts the rename. A failure only shows the network
                                    // error toast.
                                    mBinding.tvDeviceName.text = equipName
                                    val qb2 = DBManager.get().equipeGroupBeanDao.queryBuilder()
                                    qb2.where(EquipeGroupBeanDao.Properties.Id.eq(BlueConnectionUtil.getInstance().currentGroup.id))
                                    val updateBlue = qb2.list()
                                    for (mBlueEqui in updateBlue) {
                                        mBlueEqui.name = equipName
                                        DBManager.get().equipeGroupBeanDao.insertOrReplaceInTx(
                                            mBlueEqui
                                        )
                                    }
                                }

                                override fun onFailed(e: Exception) {
                                    dismissLoading()
                                    ToastUtils.show(
                                        RequestHandler.getNetErrorMessage(
                                            this@CommonControlActivity,
                                            e
                                        )
                                    )
                                }
                            })
                }
                else -> Unit
            }
        }
    }

    /**
     * Inflates the layout that BaseBindingActivity exposes as mBinding.
     */
    override fun initViewBinding(): ActivityCommonControlBinding =
        ActivityCommonControlBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here. Adapters exist before listeners touch them. The scan rule is
        // installed before startScan uses it. The initial network check runs before any scan
        // starts.
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        checkNetWork(true)
        setScanRule()
        startScan()
    }

    override fun doSomethingWhenNetAvailable() {
        // When the network becomes available, a 1001 group with Wi-Fi devices reopens its
        // connection by comma-joined cloud names.
        super.doSomethingWhenNetAvailable()
        if (currentGroup.grouptype == 1001) {
            if (BlueConnectionUtil.getInstance().currentWiFiList.isEmpty()) {
                return
            }
            WifiControlManager.getInstance()
                .establishConnection(
                    StringUtils.joinStringArray(
                        DeviceUtils.getCloudNames(BlueConnectionUtil.getInstance().currentWiFiList),
                        ","
                    )
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads members here rather than in onCreate so returning from device management picks
        // up added or removed devices.
        refreshDevices()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the endless scan started in onCreate, then releases connections. Wi-Fi groups
        // disconnect by cloud names, and the early return skips this when the Wi-Fi list is empty.
        // Bluetooth groups cancel pending connects and disconnect every member MAC.
        BleManager.getInstance().cancelScan()
        if (DeviceTypeConstants.isWiFiCommonGroup(currentGroup.grouptype)) {
            if (BlueConnectionUtil.getInstance().currentWiFiList.isEmpty()) {
                return
            }
            WifiControlManager.getInstance()
                .disconnectDevice(
                    StringUtils.joinStringArray(
                        DeviceUtils.getCloudNames(BlueConnectionUtil.getInstance().currentWiFiList),
                        ","
                    )
                )
        } else {
            for (mac in currentGroup.mBlueEqui) {
                BleManager.getInstance().cancelConnect(mac)
                BleManager.getInstance().disconnect(mac)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Six columns match the six preset colors, so every swatch fits in one row.
        mBinding.listCommonColor.layoutManager = GridLayoutManager(this, 6)
        val list = initColorList.toMutableList()
        mBinding.listCommonColor
            .setAdapter(object :
                CommonAdapter<Int, ItemCommonColorBinding>(this, list) {
                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonColorBinding {
                    val binding =
                        ItemCommonColorBinding.inflate(
                            layoutInflater, parent, false
                        )
                    return binding
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun convert(
                    v: ItemCommonColorBinding,
                    t: Int,
                    position: Int
                ) {
                    v.colorField.setColor(t)
                    // Only the cell whose position equals commonColorIndex is drawn selected.
                    v.colorField.setSelectState(commonColorIndex == position)
                    // The old index is saved before it is replaced, so only the old and new cells
                    // are rebound. For example, with swatch 1 selected, tapping swatch 3 redraws
                    // positions 1 and 3. The pickers are then moved to the tapped color and the
                    // color is sent.
                    v.layout_2.setOnClickListener {
                        val temp = commonColorIndex
                        commonColorIndex = position
                        this.notifyItemChanged(temp)
                        this.notifyItemChanged(position)
                        setPickerColor(t)
                        sendLightColor(t)
                    }
                }
            })
        // A four-column grid backed by blueDeviceList, which refreshDevices refills.
        mBinding.listManageDevice.layoutManager = GridLayoutManager(this, 4)
        mBinding.listManageDevice
            .setAdapter(object :
                CommonAdapter<BlueEqui, ItemGroupDeviceBinding>(
                    this,
                    blueDeviceList
                ) {
                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemGroupDeviceBinding {
                    val binding =
                        ItemGroupDeviceBinding.inflate(layoutInflater, parent, false)
                    return binding
                }

                override fun convert(
                    v: ItemGroupDeviceBinding,
                    t: BlueEqui,
                    position: Int
                ) {
                    v.tvName.text = t.name
                    // Wi-Fi groups always show the connected icon. Bluetooth rows ask BleManager
                    // for the live connection state of each row's MAC.
                    if (DeviceTypeConstants.isWiFiCommonGroup(currentGroup.grouptype)) {
                        v.ivState.setImageResource(R.drawable.group_wifi_connected)
                    } else {
                        if (BleManager.getInstance()
                                .isConnected(t.mac)
                        ) {
                            v.ivState.setImageResource(R.drawable.group_blue_connected)
                        } else {
                            v.ivState.setImageResource(R.drawable.group_blue_disconnected)
                        }
                    }
                }
            })
        // The name comes from BlueConnectionUtil's current group, the same source the rename
        // dialog uses.
        mBinding.tvDeviceName.text = BlueConnectionUtil.getInstance().currentGroup.name
    }

    private fun initListener() {
        // The manage button and the add button both open the same device-manage route.
        mBinding.ivDeviceManager.clickNoRepeat {
            RouterUtil.instance
                .routerActivity(this@CommonControlActivity, "group/device_manage")
        }
        mBinding.ivAddDevice.clickNoRepeat {
            RouterUtil.instance
                .routerActivity(this@CommonControlActivity, "group/device_manage")
        }
        // Applies the default pickerType 0 so only the wheel is visible at start.
        refreshPicker()
        mBinding.ivPickerWheel.clickNoRepeat {
            pickerType = 0
            refreshPicker()
        }
        mBinding.ivPickerRing.clickNoRepeat {
            pickerType = 1
            refreshPicker()
        }
        mBinding.ivPickerRingWhite.clickNoRepeat {
            pickerType = 2
            refreshPicker()
        }
        // The switch reports id 0 for on; any other id sends off.
        mBinding.groupSwitch.setCallback { id: Int ->
            if (id == 0) {
                sendLightSwitch(true)
            } else {
                sendLightSwitch(false)
            }
        }
        // The label tracks every change. The brightness command is only sent when the slider flags
        // the change as propagating, so intermediate values can update the text without flooding
        // the group.
        mBinding.sbBright.setActionUpPropagate(true)
        mBinding.sbBright
            .setOnChangeListener { count: Int, shouldActionUpPropagate: Boolean ->
                mBinding.tvBright.text = count.toString() + "%"
                if (shouldActionUpPropagate) {
                    sendLightBright(count)
                }
            }
        // Only events flagged both fromUser and shouldPropagate clear the preset selection and
        // send the color.
        mBinding.pickerWheel.subscribe { color: Int, fromUser: Boolean, shouldPropagate: Boolean ->
            if (fromUser) {
                if (shouldPropagate) {
                    commonColorIndex = -1
                    val adapter = mBinding.listCommonColor.adapter
                    adapter?.notifyDataSetChanged()
                    sendLightColor(color)
                }
            }
        }
        mBinding.pickerRing
            .setOnColorChangeListener(object : HSVRingColorView.OnColorChangedListener {
                // Only the final selection sends a color, built from its r, g and b parts.
                // Intermediate ring callbacks are left empty on purpose so dragging sends nothing.
                override fun onColorSelected(r: Int, g: Int, b: Int) {
                    commonColorIndex = -1
                    val adapter = mBinding.listCommonColor.adapter
                    adapter?.notifyDataSetChanged()
                    sendLightColor(Color.rgb(r, g, b))
                }

                override fun onColorChanged(hexColor: Int) {

                }

                override fun onColorSelecting(r: Int, g: Int, b: Int, hexColor: Int) {

                }
            })
        mBinding.pickerRingWhite
            .setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: ArcSeekBar,
                    progress: Int,
                    isUser: Boolean
                ) {

                }

                override fun onStartTrackingTouch(seekBar: ArcSeekBar) {
                    // Starting to drag the white arc clears any preset highlight. The grid is only
                    // rebound when a swatch was actually selected.
                    if (commonColorIndex >= 0) {
                        commonColorIndex = -1
                        val adapter = mBinding.listCommonColor.adapter
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                    // The white value is sent once, on release, using the arc's progress and its
                    // current color.
                    sendCW(seekBar.progress, seekBar.color)
                }
            })
        mBinding.ivEditName.clickNoRepeat {
            val fm = supportFragmentManager
            val mEditNametDialog = EditNameDialog()
            val bundle = Bundle()
            // The dialog receives the group's current name and nametype -5.
            bundle.putString("equipName", BlueConnectionUtil.getInstance().currentGroup.name)
            bundle.putInt("nametype", -5)
            mEditNametDialog.arguments = bundle
            mEditNametDialog.show(fm, "mEditNametDialog")
        }
        mBinding.tvDelete.clickNoRepeat {
            val string1 = getString(R.string.delete_group_tip)
            // Asks for confirmation; the first lambda just returns, so declining does nothing.
            DialogUtils.showConfirmDialog(this@CommonControlActivity,
                string1,
                {
                    return@showConfirmDialog
                }) {
                // A 1001 group is deleted on the server first. The local row is removed, the bus
                // message is posted, and the activity finishes only after that succeeds. Other
                // group types are deleted locally right away. Both paths post "delectegroupquip"
                // before finishing.
                if (currentGroup.grouptype == 1001) {
                    showLoading()
                    GroupRequest.getInstance()
                        .deleteGroup(currentGroup.cloudGroupId, object : SimpleCallback<Any?> {
                            override fun onSuccess(o: Any?) {
                                dismissLoading()
                                DBManager.get().equipeGroupBeanDao
                                    .delete(currentGroup)
                                val mBlueMessage = BlueMessage()
                                mBlueMessage.type = ("delectegroupquip")
                                EventBus.getDefault().post(mBlueMessage)
                                finish()
                            }

                            override fun onFailed(e: Exception) {
                                dismissLoading()
                                ToastUtils.show(
                                    RequestHandler.getNetErrorMessage(
                                        this@CommonControlActivity,
                                        e
                                    )
                                )
                            }
                        })
                } else {
                    DBManager.get().equipeGroupBeanDao
                        .delete(currentGroup)
                    val mBlueMessage = BlueMessage()
                    mBlueMessage.type = ("delectegroupquip")
                    EventBus.getDefault().post(mBlueMessage)
                    finish()
                }
            }
        }
    }

    /**
     * Shows exactly one picker. The others are set INVISIBLE, not GONE, so they keep their layout
     * space. The active icon is drawn at full alpha and the two others at 0.2.
     */
    private fun refreshPicker() {
        when (pickerType) {
            0 -> {
                mBinding.pickerWheel.visibility = View.VISIBLE
                mBinding.pickerRing.visibility = View.INVISIBLE
                mBinding.pickerRingWhite.visibility = View.INVISIBLE
                mBinding.ivPickerWheel.alpha = 1.0f
                mBinding.ivPickerRing.alpha = 0.2f
                mBinding.ivPickerRingWhite.alpha = 0.2f
            }
            1 -> {
                mBinding.pickerWheel.visibility = View.INVISIBLE
                mBinding.pickerRing.visibility = View.VISIBLE
                mBinding.pickerRingWhite.visibility = View.INVISIBLE
                mBinding.ivPickerWheel.alpha = 0.2f
                mBinding.ivPickerRing.alpha = 1.0f
                mBinding.ivPickerRingWhite.alpha = 0.2f
            }
            2 -> {
                mBinding.pickerWheel.visibility = View.INVISIBLE
                mBinding.pickerRing.visibility = View.INVISIBLE
                mBinding.pickerRingWhite.visibility = View.VISIBLE
                mBinding.ivPickerWheel.alpha = 0.2f
                mBinding.ivPickerRing.alpha = 0.2f
                mBinding.ivPickerRingWhite.alpha = 1.0f
            }
            else -> {

            }
        }
    }

    /**
     * Keeps the wheel and the ring in step with a tapped preset. The white arc is not changed.
     */
    fun setPickerColor(color: Int) {
        mBinding.pickerWheel.setColor(color, false)
        mBinding.pickerRing.color = color
    }

    /**
     * Guards every command. An empty group only shows a toast. A 1002 group needs at least one
     * connected member. Otherwise the callback runs synchronously. Wi-Fi groups skip the
     * connection check.
     */
    private fun checkGroupDevice(callback: () -> Unit) {
        if (currentGroup.mBlueEqui.isEmpty()) {
            ToastUtils.show(R.string.device_empty_tip)
            return
        }
        if (currentGroup.grouptype == 1002) {
            if (!checkGroupIsHasConnected()) {
                ToastUtils.show(R.string.connect_fail_tip)
                return
            }
        }
        callback()
    }

    /**
     * Returns true at the first connected member MAC; it returns false for an empty member list.
     */
    private fun checkGroupIsHasConnected(): Boolean {
        for (macAddress in currentGroup.mBlueEqui) {
            if (BleManager.getInstance().isConnected(
                    macAddress
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Takes no device arguments; CommandUtil addresses the group itself.
     */
    private fun sendLightSwitch(it: Boolean) {
        checkGroupDevice {
            CommandUtil.sendLightSwitch(it)
        }
    }

    private fun sendLightBright(it: Int) {
        checkGroupDevice {
            CommandUtil.sendLightBright(it)
        }
    }

    /**
     * On Wi-Fi, members are split into QC and HC cloud-name sets, and each non-empty set gets its
     * own group instruction. QC gets RGB plus 0xff; HC gets the packed color. For example,
     * 0xFF00FF00 becomes red 0, green 255, blue 0. On Bluetooth, each connected member is sent a
     * command that matches its filter deviceClass. Members that are neither QC nor HC are skipped.
     */
    fun sendLightColor(color: Int) {
        checkGroupDevice {
            if (DeviceTypeConstants.isWiFiCommonGroup(currentGroup.grouptype)) {
                val qcNames =
                    DeviceUtils.getQCCloudNames(BlueConnectionUtil.getInstance().currentWiFiList)
                if (qcNames.isNotEmpty()) {
                    WifiControlManager.getInstance().sendGroupInstruction(
                        currentGroup.cloudGroupId,
                        StringUtils.joinStringArray(qcNames, ","),
                        BleUtils.byteArrayToStringOnly(
                            CommandUtil.getQCLightColorData(
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color), 0xff
                            )
                        )
                    )
                }
                val hcNames =
                    DeviceUtils.getHCCloudNames(BlueConnectionUtil.getInstance().currentWiFiList)
                if (hcNames.isNotEmpty()) {
                    WifiControlManager.getInstance().sendGroupInstruction(
                        currentGroup.cloudGroupId,
                        StringUtils.joinStringArray(hcNames, ","),
                        BleUtils.byteArrayToStringOnly(CommandUtil.getHCLightColor(color))
                    )
                }
            } else {
                for (blueEqui in blueDeviceList) {
                    if (DeviceTypeConstants.isBTCommonGroup(currentGroup.grouptype)) {
                        if (!BleManager.getInstance().isConnected(blueEqui.mac)) {
                            continue
                        }
                        if (BleDevice.isQCDevice(blueEqui.filter.deviceClass)) {
                            val device: BleDevice = BlueConnectionUtil.getInstance()
                                .createBleDevice(blueEqui)
                            CommandUtil.sendQCLightColor(
                                device,
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color),
                                0xff
                            )
                        } else if (BleDevice.isHCDevice(blueEqui.filter.deviceClass)) {
                            val device: BleDevice = BlueConnectionUtil.getInstance()
                                .createBleDevice(blueEqui)
                            CommandUtil.sendHCLightColor(device, color)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other senders, this is not wrapped in checkGroupDevice. On Wi-Fi it targets three
     * sets. QC devices with CW get the white value w. QC devices without CW and HC devices get the
     * arc's color instead. On Bluetooth it makes the same split per connected member, using
     * isQCDeviceHasCW on the filter's deviceType.
     */
    private fun sendCW(w: Int, color: Int) {
        if (DeviceTypeConstants.isWiFiCommonGroup(currentGroup.grouptype)) {
            val qcHasCwNames =
                DeviceUtils.getQCHasCWCloudNames(BlueConnectionUtil.getInstance().currentWiFiList)
            if (qcHasCwNames.isNotEmpty()) {
                WifiControlManager.getInstance().sendGroupInstruction(
                    currentGroup.cloudGroupId,
                    StringUtils.joinStringArray(qcHasCwNames, ","),
                    BleUtils.byteArrayToStringOnly(
                        CommandUtil.getQCCWData(w)
                    )
                )
            }
            val qcNotHasCwNames =
                DeviceUtils.getQCNotHasCwCloudNames(BlueConnectionUtil.getInstance().currentWiFiList)
            if (qcNotHasCwNames.isNotEmpty()) {
                WifiControlManager.getInstance().sendGroupInstruction(
                    currentGroup.cloudGroupId,
                    StringUtils.joinStringArray(qcNotHasCwNames, ","),
                    BleUtils.byteArrayToStringOnly(
                        CommandUtil.getQCLightColorData(
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color), 0xff
                        )
                    )
                )
            }
            val hcNames =
                DeviceUtils.getHCCloudNames(BlueConnectionUtil.getInstance().currentWiFiList)
            if (hcNames.isNotEmpty()) {
                WifiControlManager.getInstance().sendGroupInstruction(
                    currentGroup.cloudGroupId,
                    StringUtils.joinStringArray(hcNames, ","),
                    BleUtils.byteArrayToStringOnly(
                        CommandUtil.getHCLightColor(color)
                    )
                )
            }
        } else {
            for (blueEqui in blueDeviceList) {
                if (DeviceTypeConstants.isBTCommonGroup(currentGroup.grouptype)) {
                    if (!BleManager.getInstance().isConnected(blueEqui.mac)) {
                        continue
                    }
                    if (BleDevice.isQCDevice(blueEqui.filter.deviceClass)) {
                        if (BleDevice.isQCDeviceHasCW(blueEqui.filter.deviceType)) {
                            val device: BleDevice = BlueConnectionUtil.getInstance()
                                .createBleDevice(blueEqui)
                            CommandUtil.sendQCCW(device, w)
                        } else {
                            val device: BleDevice = BlueConnectionUtil.getInstance()
                                .createBleDevice(blueEqui)
                            CommandUtil.sendQCLightColor(
                                device, Color.red(color),
                                Color.green(color),
                                Color.blue(color),
                                0xff
                            )
                        }
                    } else if (BleDevice.isHCDevice(blueEqui.filter.deviceClass)) {
                        val device: BleDevice = BlueConnectionUtil.getInstance()
                            .createBleDevice(blueEqui)
                        CommandUtil.sendHCLightColor(device, color)
                    }
                }
            }
        }
    }

    private fun startScan() {
        // Only Bluetooth groups scan; Wi-Fi groups return at once.
        if (!DeviceTypeConstants.isBTCommonGroup(currentGroup.grouptype)) {
            return
        }
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
            }

            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Unnamed adverts are ignored. A device must pass the name filter and then the
                // combined name and service-UUID filter before it is considered.
                if (!TextUtils.isEmpty(bleDevice.name)) {
                    val bleDeviceFilter =
                        BlueConnectionUtil.getInstance().containNameFilter(bleDevice.name)
                    if (bleDeviceFilter != null) {
                        val scanRecordUtil = ScanRecordUtil.parseFromBytes(
                            bleDevice.scanRecord
                        )
                        val serviceUuids: List<ParcelUuid>? = scanRecordUtil.serviceUuids
                        if (!serviceUuids.isNullOrEmpty()) {
                            // The whole UUID list's toString, brackets included, is lowercased
                            // with the default locale and passed to the filter as one string.
                            val uuidsLowerCase = serviceUuids.toString().lowercase(Locale.getDefault())
                            val filter = BlueConnectionUtil.getInstance()
                                .containScanUUidAndNameFilter(bleDevice.name, uuidsLowerCase)
                            if (filter != null) {
                                // A protocol is chosen per device class. deviceClass 2 on the name
                                // filter selects MagicLightProtocol, and deviceClass 3 on the UUID
                                // filter selects PIRLightProtocol. Everything else gets
                                // QCLightProtocol.
                                if (bleDeviceFilter.deviceClass == 2) {
                                    bleDevice.protocol = MagicLightProtocol.getInstance()
                                } else if (filter.deviceClass == 3) {
                                    bleDevice.protocol = PIRLightProtocol.instance
                                } else {
                                    bleDevice.protocol = QCLightProtocol.instance
                                }
                                bleDevice.filter = filter
                                // Only members of the current group are connected, and each only
                                // once. The contains check on scanBlueDeviceList stops repeated
                                // scan hits from starting duplicate connects.
                                if (BlueConnectionUtil.getInstance().currentGroup != null &&
                                    BlueConnectionUtil.getInstance().currentGroup
                                        .mBlueEqui
                                        .contains(bleDevice.mac) &&
                                    !scanBlueDeviceList.contains(bleDevice)
                                ) {
                                    scanBlueDeviceList.add(bleDevice)
                                    Log.e("TAG", "onScanning: 发现匹配设备$bleDevice")
                                    BlueConnectionUtil.getInstance()
                                        .connect(bleDevice)
                                }
                            }
                        }
                    }
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
            }
        })
    }

    /**
     * 初始化扫描条件
     */
    private fun setScanRule() {
        // Installs the rule globally on BleManager; startScan must run after this to use it.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setScanTimeOut(0)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    companion object {
        /**
         * The six preset swatches in grid order. Their positions are the values stored in
         * commonColorIndex.
         */
        val initColorList = intArrayOf(
            "#FF0000".toColorInt(),
            "#00FF00".toColorInt(),
            "#0000FF".toColorInt(),
            "#00FFFF".toColorInt(),
            "#FFFF00".toColorInt(),
            "#FF00FF".toColorInt()
        )
    }
}
