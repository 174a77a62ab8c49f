/*
 * Lets the user create or edit one of two fixed scheduled scenes, a morning one or a night one, by
 * choosing a trigger time, repeat days, an on/off switch and a set of devices. initView decides
 * from the intent whether the scene is new or must first be fetched by id, and refreshInfo copies
 * the loaded bean into actionHour, actionMinute, mRepeatList and mSelectDevice. The time dialog
 * callback, the repeat and device results handled in onEvent, and the list adapter all read or
 * write those same fields. rightClick turns them into a JSON request that creates the scene or
 * updates it with per-device change codes, and closes the screen on success.
 */
package com.th.automatic.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.databinding.ActivityEditMorningNightBinding
import com.th.automatic.dialog.TimeRepeatDialog
import com.th.automatic.request.AutomaticRequest
import com.th.automatic.utils.AutomaticConvert
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.dialog.TimeSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toTime
import com.th.common.http.model.RequestHandler
import com.th.common.request.SimpleCallback
import com.th.common.utils.DensityUtil
import com.th.common.utils.RouterUtil
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil
import org.greenrobot.eventbus.EventBus

class EditMorningNightActivity : BaseBindingActivity<ActivityEditMorningNightBinding>() {
    /**
     * Selects between the two scenes; it decides the title text, the scene name sent to the server
     * and the fixed action string given to each device.
     */
    private var isMorning = true
    /**
     * Hour and minute of the trigger time, set by refreshInfo or the time dialog and sent as the
     * two-element time list.
     */
    private var actionHour = 0
    private var actionMinute = 0
    private var is24TimeFormat = false
    private lateinit var AM_PM: Array<String>
    private var morningBean: AutomaticDataBean? = null
    private var nightBean: AutomaticDataBean? = null
    /**
     * Starts as days 1 to 7, so a new scene with no loaded data repeats on every day until the
     * user or refreshInfo replaces the list.
     */
    private val mRepeatList = ArrayList<Int>().apply {
        repeat(7) {
            add(it + 1)
        }
    }

    /**
     * The adapter is built on this same list object, so it is only ever cleared and refilled,
     * followed by notifyDataSetChanged, and never reassigned.
     */
    internal val mSelectDevice = arrayListOf<BlueEqui>()
    /**
     * One dialog instance is kept for the whole screen so that the callback set once in
     * addListener applies to every later show.
     */
    private val timeSelectDialog = TimeSelectDialog()

    override fun initViewBinding(): ActivityEditMorningNightBinding = ActivityEditMorningNightBinding.inflate(
        layoutInflater
    )

    override fun titleResId(): Int = R.string.day_night_rhythm

    override fun showTitleRightView(): Boolean = true

    override fun rightImgResId(): Int = R.drawable.group_select_confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    private fun initView() {
        // A missing extra reads as false, so the screen then edits the night scene.
        isMorning = intent.getBooleanExtra("isMorning", false)
        if (isMorning) {
            morningBean = intent.getSerializableExtra("editMorningNight") as? AutomaticDataBean
            mBinding.tvMorningNight.text = "Good Morning"
        } else {
            nightBean = intent.getSerializableExtra("editMorningNight") as? AutomaticDataBean
            mBinding.tvMorningNight.text = "Good Night"
        }
        is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        AM_PM = resources.getStringArray(R.array.time_format_am_pm)
        // A bean that is absent or has an id of zero or less counts as a new scene; rightClick
        // repeats this test to choose between create and update.
        val isNew = if (isMorning) {
            (morningBean?.smartScenesId ?: 0L) <= 0L
        } else {
            (nightBean?.smartScenesId ?: 0L) <= 0L
        }
        // A new scene is filled from the passed bean when there is one; otherwise the fields keep
        // their defaults of 0:00, all seven days and no devices.
        if (isNew) {
            if (isMorning) {
                morningBean?.let {
                    refreshInfo(it)
                }
            } else {
                nightBean?.let {
                    refreshInfo(it)
                }
            }
        } else {
            showLoading()
            if (isMorning) {
                AutomaticRequest.instance.getAutomaticByID(this, morningBean!!.smartScenesId, object : SimpleCallback<AutomaticDataBean> {
                    override fun onSuccess(t: AutomaticDataBean) {
                        dismissLoading()
                        // A day list holding only 0 is treated as no repeat and emptied;
                        // rightClick sends [0] again when the list is empty, so the two form a
                        // round trip.
                        if (t.smartScenesDay.size == 1 &&  t.smartScenesDay[0] == 0){
                            t.smartScenesDay.clear()
                        }
                        morningBean = t
                        refreshInfo(morningBean!!)
                    }

                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(RequestHandler.getNetErrorMessage(this@EditMorningNightActivity, e))
                        // The screen closes when the existing scene cannot be loaded, so it never
                        // edits a scene with stale or default values.
                        finish()
                    }
                })
            } else {
                AutomaticRequest.instance.getAutomaticByID(this, nightBean!!.smartScenesId, object : SimpleCallback<AutomaticDataBean> {
                    override fun onSuccess(t: AutomaticDataBean) {
                        dismissLoading()
                        if (t.smartScenesDay.size == 1 &&  t.smartScenesDay[0] == 0){
                            t.smartScenesDay.clear()
                        }
                        nightBean = t
                        refreshInfo(nightBean!!)
                    }

                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(RequestHandler.getNetErrorMessage(this@EditMorningNightActivity, e))
                        finish()
                    }
                })
            }
        }
        // The list uses a vertical layout with transparent 10dp dividers between device rows.
        mBinding.rvDevice.setHasFixedSize(true)
        mBinding.rvDevice.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,
            false
        )
        mBinding.rvDevice.adapter = DeviceAdapter(this, mSelectDevice)
        this.dividerBuilder()
            .size(DensityUtil.dp2px(10f)).colorRes(R.color.transparent).build()
            .addTo(mBinding.rvDevice)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshInfo(data: AutomaticDataBean) {
        // Expects the first body entry to hold a time list whose elements 0 and 1 are the hour and
        // minute.
        actionHour = data.smartScenesBody[0].time[0].toInt()
        actionMinute = data.smartScenesBody[0].time[1].toInt()
        mBinding.cbOnOff.isChecked = data.smartScenesEnable == 1
        actionHour = data.smartScenesBody[0].time[0].toInt()
        actionMinute = data.smartScenesBody[0].time[1].toInt()
        // The index from hour2FormatIndex picks the AM/PM label and, compared with 0, is the flag
        // given to time1224Change; in 24-hour mode the hour is shown unchanged with an empty
        // suffix.
        val isAm =
            TimeUtil.hour2FormatIndex(actionHour, is24TimeFormat)
        val showHour = (if (is24TimeFormat) actionHour else TimeUtil.time1224Change(
            true,
            actionHour,
            isAm == 0
        ))
            .toTime()
        mBinding.tvSetTime.text =
            "$showHour:${actionMinute.toTime()} ${if (is24TimeFormat) "" else AM_PM[isAm]}"
        mRepeatList.clear()
        // The repeat list is taken directly from the bean, so a scene loaded with [0] that
        // initView emptied leaves this list empty.
        mRepeatList.addAll(data.smartScenesDay)
        mBinding.timeRepeatView.tvRepeatTime.text =
            AutomaticRequest.instance.getServerRepeatText(data.smartScenesDay)
        mSelectDevice.clear()
        // Devices come only from the first body entry; with no body entries the list stays empty.
        if (data.smartScenesBody.isNotEmpty()){
            mSelectDevice.addAll(AutomaticConvert.automatic2DeviceList(data.smartScenesBody[0]))
        }
        mBinding.rvDevice.adapter?.notifyDataSetChanged()
    }

    private fun addListener() {
        mBinding.ivAddDevice.clickNoRepeat { }
        mBinding.timeRepeatView.rlRepeatTime.clickNoRepeat {
            val timeRepeatDialog = TimeRepeatDialog()
            val bundle = Bundle()
            // Hands the dialog the current days; a newly chosen list is taken in by the
            // selectRepeat branch of onEvent.
            bundle.putIntegerArrayList("repeatList", mRepeatList)
            timeRepeatDialog.arguments = bundle
            timeRepeatDialog.show(
                supportFragmentManager,
                TimeRepeatDialog::class.java.simpleName
            )
        }
        mBinding.rlActionTime.clickNoRepeat {
            val is24Hour = is24TimeFormat
            val isAm =
                TimeUtil.hour2FormatIndex(actionHour, is24Hour)
            // The dialog opens on the current hour and minute, passed as bytes since both stay
            // well inside 0 to 59.
            timeSelectDialog.show(
                supportFragmentManager,
                actionHour.toByte(), actionMinute.toByte()
            )
        }
        // Applies the chosen time to the fields and builds the same label as refreshInfo, so the
        // two places must format alike.
        timeSelectDialog.callback = { hour, minute ->
            Log.e("JoyLight", "hour=$hour, minute=$minute")
            actionMinute = minute
            actionHour = hour
            val is24Hour = is24TimeFormat
            val isAm =
                TimeUtil.hour2FormatIndex(actionHour, is24Hour)
            val showHour = (if (is24Hour) actionHour else TimeUtil.time1224Change(
                true,
                actionHour,
                isAm == 0
            ))
                .toTime()
            mBinding.tvSetTime.text =
                "$showHour:${actionMinute.toTime()} ${if (is24Hour) "" else AM_PM[isAm]}"
        }

        mBinding.ivAddDevice.clickNoRepeat {
            // The MAC addresses of the devices already chosen are passed to the picker only when
            // there is at least one; the picked devices come back through the
            // EVENT_MULTI_SELECT_DEVICE branch of onEvent.
            val list = arrayListOf<String>()
            mSelectDevice.forEach {
                list.add(it.mac)
            }
            RouterUtil.instance.routerActivity("automatic/multiSelectWifiDevice", Bundle().apply {
                if (list.isNotEmpty()){
                    putStringArrayList("macList", list)
                }
            })
        }
    }

    /**
     * Handles results posted as BlueMessage values; each branch casts the value to the list type
     * it expects and replaces the matching field wholesale.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "selectRepeat" -> {
                // Replaces the repeat days and refreshes only the label; the devices list is not
                // touched.
                val repeatList = blueMessage.value as ArrayList<Int>
                mRepeatList.clear()
                mRepeatList.addAll(repeatList)
                Log.e("JoyLight", repeatList.toString())
                mBinding.timeRepeatView.tvRepeatTime.text =
                    AutomaticRequest.instance.getServerRepeatText(repeatList)
            }

            "EVENT_MULTI_SELECT_DEVICE" -> {
                // Replaces the selected devices completely, so devices the picker left out are
                // dropped and later sent with change code 3 by rightClick.
                val multiSelectDevice = blueMessage.value as ArrayList<BlueEqui>
                Log.e("JoyLight", multiSelectDevice.toString())
                mSelectDevice.clear()
                mSelectDevice.addAll(multiSelectDevice)
                mBinding.rvDevice.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun rightClick() {
        // A scene must keep at least one device; otherwise a toast is shown and nothing is sent.
        if (mSelectDevice.isEmpty()) {
            ToastUtils.show(R.string.group_cannot_empty_tip)
            return
        }
        var isAdd = if (isMorning) {
            (morningBean?.smartScenesId ?: 0L) <= 0L
        } else {
            (nightBean?.smartScenesId ?: 0L) <= 0L
        }

        // The flag is read from the intent again and written back to the field, so the scene name
        // and the device action string follow the launch extra.
        val isMorning = intent.getBooleanExtra("isMorning", false)
        this.isMorning = isMorning
        val data = if (isAdd) null
        else if (isMorning) morningBean else nightBean
        // Both change tests are false when adding because data is then null. Day lists are
        // compared element by element in order, so [1,2] against [2,1] counts as changed.
        val isChangeRepeat = data?.let {
            !mRepeatList.toIntArray().contentEquals(it.smartScenesDay.toIntArray())
        } ?: false
        val isChangeTime = data?.let {
            // Compares the stored time with the current one, e.g. stored [7,30] against 7:45
            // counts as a changed time.
            !it.smartScenesBody[0].time.toIntArray().contentEquals(intArrayOf(actionHour, actionMinute))
        } ?: false
        val params = mutableMapOf<String, Any>()
        params["smartScenesName"] = if (this.isMorning) "Good Morning" else "Good Night"
        params["smartScenesEnable"] = if (mBinding.cbOnOff.isChecked) 1 else 0
        params["smartScenesType"] = 0
        val actionList = arrayListOf<Any>()
        // An empty day list is sent as [0], the value initView clears back to empty on load.
        params["smartScenesDay"] = mRepeatList.ifEmpty {
            arrayListOf(0)
        }
        params["smartScenesBody"] = arrayOf(
            AutomaticDataBean.SmartScenesBody().apply {
                time = listOf(actionHour, actionMinute)
                val devices = arrayListOf<AutomaticDataBean.SmartScenesBody.DeviceAction>()
                val repetitions = arrayListOf<AutomaticDataBean.SmartScenesBody.DeviceAction>()
                val originDiff = arrayListOf<AutomaticDataBean.SmartScenesBody.DeviceAction>()
                val latestDiff = arrayListOf<AutomaticDataBean.SmartScenesBody.DeviceAction>()
                // On create, every selected device is sent with change code 1 and the fixed action
                // string for the morning or night scene.
                if (isAdd) {
                    mSelectDevice.forEach {
                        devices.add(AutomaticDataBean.SmartScenesBody.DeviceAction().apply {
                            this.actions = listOf(if (isMorning) "A0110401B121" else "A011040070E1").toString()
                            this.deviceId = it.cloudDeviceId
                            this.change = 1
                        })
                    }
                } else {
                    data?.let {
                        params["smartScenesId"] = it.smartScenesId
                        if (it.smartScenesBody.isNotEmpty()) {
                            val body = it.smartScenesBody[0]
                            val origin = body.devices
                            // First pass over the stored devices: those still selected are carried
                            // over with their stored name, action and local id, and removed ones
                            // are marked 3. For example, with a repeat change every kept device
                            // gets 2; with only a time change, a kept device gets 2 only when its
                            // stored code is 0.
                            origin.forEach { action ->
                                if (isHasFormBlueEqui(mSelectDevice, action.deviceId)) {
                                    var change = action.change
                                    if (isChangeRepeat || isChangeTime && change == 0) {
                                        change =
                                            2 // 重复发生变化，或时间变化且 change 为 0 时，change 设为 2
                                    }
                                    repetitions.add(
                                        getDeviceAction(
                                            action.deviceId, action.deviceName,
                                            action.actions, action.localId, change
                                        )
                                    )
                                } else {
                                    originDiff.add(
                                        getDeviceAction(
                                            action.deviceId, action.deviceName,
                                            action.actions, action.localId, 3
                                        )
                                    ) // 对于已经删除的设备，设置 change 为 3
                                }
                            }

                            // Second pass over the selection: devices already carried over in the
                            // first pass are skipped, so none appears twice, and devices absent
                            // from the stored scene are added as new with code 1, local id -1 and
                            // the fixed action string.
                            mSelectDevice.forEach {
                                val tempAction = isHasFormDeviceAction(origin, it.cloudDeviceId)
                                if (tempAction != null) {
                                    val oldAction =
                                        isHasFormDeviceAction(repetitions, it.cloudDeviceId)
                                    if (oldAction == null) {
                                        var change = tempAction.change
                                        if (isChangeRepeat || isChangeTime && change == 0) {
                                            change =
                                                2 // 重复发生变化，或时间变化且 change 为 0 时，change 设为 2
                                        }

                                        repetitions.add(
                                            getDeviceAction(
                                                it.cloudDeviceId, it.cloudName,
                                                tempAction.actions, tempAction.localId, change
                                            )
                                        )
                                    }
                                } else {
                                    latestDiff.add(
                                        getDeviceAction(
                                            it.cloudDeviceId, it.cloudName,
                                            listOf(if (isMorning) "A0110401B121" else "A011040070E1").toString(), -1, 1
                                        )
                                    )
                                }
                            }
                            // The request lists new devices first, then removed ones, then kept
                            // ones.
                            devices.addAll(latestDiff)
                            devices.addAll(originDiff)
                            devices.addAll(repetitions)
                        } else {
                            // A stored scene with no body entries sends every selected device as
                            // new with code 1, as on create.
                            mSelectDevice.forEach {
                                devices.add(AutomaticDataBean.SmartScenesBody.DeviceAction().apply {
                                    this.actions = listOf(if (isMorning) "A0110401B121" else "A011040070E1").toString()
                                    this.deviceId = it.cloudDeviceId
                                    this.change = 1
                                })
                            }
                        }
                    }
                }
                this.devices = devices
            })
        Log.e("JoyLight", "昼夜节律指令参数---->" + Gson().toJson(params))
        showLoading()
        if (isAdd) {
            // Create and update send the same parameter map as JSON; only update adds
            // smartScenesId, and each success posts a different event before closing the screen.
            AutomaticRequest.instance.createAutomatic(this, Gson().toJson(params), object : SimpleCallback<Any> {
                override fun onSuccess(t: Any?) {
                    dismissLoading()
                    ToastUtils.show(R.string.tips_added_success)
                    EventBus.getDefault().post(
                        BlueMessage(
                            "EVENT_AUTOMATIC_ADD"
                        )
                    )
                    finish()
                }

                // On failure the screen stays open with the user's edits, so the confirm button
                // can be pressed again.
                override fun onFailed(e: Exception?) {
                    dismissLoading()
                    ToastUtils.show(RequestHandler.getNetErrorMessage(this@EditMorningNightActivity, e))
                    Log.e("TAG", "onFail: ${e}")
                }
            })

        } else {
            // The update path is reached only when the bean for the chosen scene has an id above
            // zero, so it is present here.
            val morningBean = (if (isMorning) morningBean else nightBean)!!
            params["smartScenesId"] = morningBean.smartScenesId
            AutomaticRequest.instance.updateAutomatic(this, Gson().toJson(params),
                object : SimpleCallback<Any> {
                    override fun onSuccess(t: Any?) {
                        dismissLoading()
                        ToastUtils.show(R.string.tips_update_success)
                        EventBus.getDefault()
                            .post(
                                BlueMessage(
                                    "EVENT_AUTOMATIC_UPDATE"
                                )
                            )
                        finish()
                    }

                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(RequestHandler.getNetErrorMessage(this@EditMorningNightActivity, e))
                        Log.e("TAG", "onFail: ${e}")
                    }

                })
        }
    }

    /**
     * Linear scan returning true on the first selected device whose cloud id matches.
     */
    private fun isHasFormBlueEqui(list: List<BlueEqui>, cloudID: Long): Boolean {
        list.let {
            it.forEach { e ->
                if (e.cloudDeviceId == cloudID) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same scan as the id version, matching on cloud name with equals; a null name on a device
     * never matches.
     */
    private fun isHasFormBlueEqui(list: List<BlueEqui>, cloudName: String): Boolean {
        list.let {
            it.forEach { e ->
                if (cloudName.equals(e.cloudName)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the first action whose device id matches, or null when the list has none, so callers
     * can tell a stored device from a new one.
     */
    private fun isHasFormDeviceAction(
        list: List<AutomaticDataBean.SmartScenesBody.DeviceAction>,
        deviceId: Long
    ): AutomaticDataBean.SmartScenesBody.DeviceAction? {
        list.let {
            it.forEach { e ->
                if (e.deviceId == deviceId) {
                    return e
                }
            }
        }
        return null
    }

    /**
     * Name-based variant of the lookup, comparing the given name with each action's device name.
     */
    private fun isHasFormDeviceAction(
        list: List<AutomaticDataBean.SmartScenesBody.DeviceAction>,
        cloudName: String
    ): AutomaticDataBean.SmartScenesBody.DeviceAction? {
        list.let {
            it.forEach { e ->
                if (cloudName.equals(e.deviceName)) {
                    return e
                }
            }
        }
        return null
    }

    /**
     * Builds a device action from the five values, used for kept, removed and new devices so that
     * each carries the change code given here.
     */
    private fun getDeviceAction(
        cloudID: Long,
        deviceName: String,
        actions: String,
        localId: Long,
        change: Int
    ): AutomaticDataBean.SmartScenesBody.DeviceAction {
        val deviceAction = AutomaticDataBean.SmartScenesBody.DeviceAction()
        deviceAction.deviceId = cloudID
        deviceAction.deviceName = deviceName
        deviceAction.actions = actions
        deviceAction.localId = localId
        deviceAction.change = change
        return deviceAction
    }
}
