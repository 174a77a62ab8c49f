/*
 * Edits one timed automation entry: a trigger hour and minute plus a list of device actions,
 * either new or loaded from the intent for editing. The time is shown in 12- or 24-hour form and
 * is changed through a dialog. Actions are added on another screen that reports back through
 * onEvent, and are removed or reopened from the list. Each action carries a change code: 1 added,
 * 2 modified, 3 deleted. On confirm the result is posted on EventBus as an add or edit event and
 * the activity finishes.
 */
package com.th.automatic.activity

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.adapter.AutomaticActionAdapter
import com.th.automatic.beans.ActionTimes
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ActivityAddAutomaticSceneBinding
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.dialog.TimeSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toTime
import com.th.common.utils.RouterUtil
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil
import org.greenrobot.eventbus.EventBus

/**
 * 添加自动化场景
 **/
class AddAutomaticSceneActivity : BaseBindingActivity<ActivityAddAutomaticSceneBinding>() {

    /**
     * Holds the raw hour passed to and from the time dialog; the shown hour is derived from it
     * only when the label text is built.
     */
    private var actionHour = 0
    private var actionMinute = 0

    private var is24TimeFormat = false//是否24小时
    /**
     * Indexed by the value from TimeUtil.hour2FormatIndex, and read only when is24TimeFormat is
     * false.
     */
    private lateinit var AM_PM: Array<String>

    private val mAdapter = AutomaticActionAdapter()

    private val timeSelectDialog: TimeSelectDialog = TimeSelectDialog()

    /**
     * Collects removed actions that had a positive localId; on confirm they are appended again
     * with change 3, so the receiver learns which stored actions to drop.
     */
    private var deleteList = mutableListOf<OneKeyExecutionBean>()

    override fun initViewBinding(): ActivityAddAutomaticSceneBinding {
        return ActivityAddAutomaticSceneBinding.inflate(layoutInflater)
    }

    override fun titleResId(): Int {
        return R.string.add_automatic_scene
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        addListener()
    }

    private fun initView() {
        // In edit mode the "data" extra is cast without a null check, so it must be present
        // whenever isAdd is false.
        val isAdd = intent.getBooleanExtra("isAdd", false)
        if (!isAdd) {//编辑，初始化时间、动作集合
            val actionTimes = intent.getSerializableExtra("data") as ActionTimes
            // The list is cleared first so the adapter holds exactly the loaded actions.
            mAdapter.data.clear()
            mAdapter.data.addAll(actionTimes.executionBeans)
            actionHour = intent.getIntExtra("hour", 0)
            actionMinute = intent.getIntExtra("minute", 0)
        }
        is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        AM_PM = resources.getStringArray(R.array.time_format_am_pm)

        // isAm is the index into AM_PM, and index 0 counts as AM, which is why time1224Change is
        // given isAm == 0.
        val isAm = TimeUtil.hour2FormatIndex(actionHour, is24TimeFormat)
        val hour = if (is24TimeFormat) actionHour else TimeUtil.time1224Change(true, actionHour, isAm == 0)
        mBinding.tvSceneTime.text = "${hour.toTime()}:${actionMinute.toTime()} ${if (is24TimeFormat) "" else AM_PM[isAm]}"

        mBinding.rvAction.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvAction.adapter = mAdapter
    }

    private fun addListener() {
        mBinding.rlSceneTime.clickNoRepeat {
            TimeUtil.hour2FormatIndex(actionHour, is24TimeFormat)
            timeSelectDialog.show(supportFragmentManager, actionHour.toByte(), actionMinute.toByte())
        }

        // This callback is registered once, so every pick updates both stored fields and rebuilds
        // the label the same way initView does.
        timeSelectDialog.callback = { hour, minute ->
            Log.e("JoyLight","hour=$hour, minute=$minute")
            actionMinute = minute
            actionHour = hour

            val isAm = TimeUtil.hour2FormatIndex(hour, is24TimeFormat)
            val showHour = if (is24TimeFormat) actionHour else TimeUtil.time1224Change(true, hour, isAm == 0)

            mBinding.tvSceneTime.text = "${showHour.toTime()}:${actionMinute.toTime()} ${if (is24TimeFormat) "" else AM_PM[isAm]}"
        }


        mBinding.rlAddAction.clickNoRepeat {
            RouterUtil.instance.routerActivity(
                "automatic/selectDevice", Bundle().apply {
                    //收集未标记为删除的设备的云端名称，用于过滤
                    putStringArrayList("filter_cloud_name_list", arrayListOf<String>().apply {
                        // Actions marked 3 and actions without a cloud name are skipped, so the
                        // list holds only the devices still in use here, for the next screen to
                        // filter on.
                        mAdapter.data.forEach {
                            if (it.change != 3 && it.blueEqui?.cloudName != null) {
                                add(it.blueEqui?.cloudName!!)
                            }
                        }
                    })
                    putBoolean("automaticAddScene", true)
                })
        }

        mAdapter.addChildClickViewIds(R.id.tv_delete)
        // Items with a localId of 0 or less are dropped without a record. The whole list is then
        // redrawn.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val deleteBean = mAdapter.data.removeAt(position)
            if (deleteBean.localId > 0) {
                deleteList.add(deleteBean)
            }
            mAdapter.notifyDataSetChanged()
        }

        // Opens the action editor for this device. Its confirmation comes back to onEvent with
        // arg1 false and is matched by blueEqui.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            RouterUtil.instance.routerActivity(this, "automatic/deviceAction", Bundle().apply {
                putSerializable("device", item.blueEqui)
                putSerializable("action", item.deviceActionBean)
            })
        }

        mBinding.tvSure.clickNoRepeat {
            // The checks run in order: a clash with an existing time point first, then an empty
            // action list.
            if(filterPointAlreadyExists()){
                ToastUtils.show(R.string.time_not_repeat)
            } else if (mAdapter.data.isEmpty()) {
                ToastUtils.show(R.string.tips_add_action)
            } else {
                val isAddScene = intent.getBooleanExtra("isAdd", false)
                if (isAddScene) {
                    // In a new scene every action is marked 1, because none of them is stored yet.
                    EventBus.getDefault().post(BlueMessage("EVENT_ADD_AUTOMATIC_SCENE", ActionTimes().apply {
                        time = listOf(actionHour, actionMinute)
                        mAdapter.data.forEach {
                            it.change = 1
                        }
                        executionBeans = mAdapter.data
                    }))
                } else {
                    //判断时间是否没变化
                    val actionTimes = intent.getSerializableExtra("data") as ActionTimes
                    // If the time changed, untouched actions (change 0) become 2 so they are
                    // written again with the new time; codes 1 and 2 stay as they are. For
                    // example, moving 08:30 to 09:00 turns every 0 into 2.
                    if (!actionTimes.time.toIntArray().contentEquals(listOf(actionHour, actionMinute).toIntArray())) {
                        mAdapter.data.forEach {
                            if (it.change == 0) {
                                it.change = 2
                            }
                        }
                    }
                    val editData = ActionTimes().apply {
                        time = listOf(actionHour, actionMinute)
                        executionBeans = mAdapter.data
                        // Deleted entries follow the live ones with change 3; deleteList is also
                        // passed separately as arg1.
                        deleteList.forEach {
                            //删除的数据标记为删除状态后加入集合
                            it.change = 3
                            executionBeans.add(it)
                        }
                    }
                    EventBus.getDefault().post(BlueMessage("EVENT_EDIT_AUTOMATIC_SCENE", editData).apply {
                        // Position tells the receiver which entry to replace; it falls back to 0
                        // when the extra is absent.
                        postion = intent.getIntExtra("position", 0)
                        arg1 = deleteList
                    })
                }
                finish()
            }
        }

    }

    /**
     * timePoints is a flat list of hour and minute pairs. For example, [7,0,21,30] holds 07:00 and
     * 21:30, so picking 21:30 returns true; a null or empty list never clashes.
     */
    private fun filterPointAlreadyExists(): Boolean {
        val timePoints = intent.getIntegerArrayListExtra("timePoints")
        if (!timePoints.isNullOrEmpty()) {
            for (i in 0..timePoints.size - 1 step 2) {
                if (timePoints[i] == actionHour && timePoints[i + 1] == actionMinute) {
                    return true
                }
            }
        }
        return false
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "ACTION_CONFIRM_DEVICE_ACTION" -> {
                val oneKeyExecutionBean = blueMessage.value as OneKeyExecutionBean
                // When arg1 is true, the action is new: it is marked 1 and appended. Otherwise it
                // replaces the action of a device already in the list.
                val isAdd = blueMessage.arg1 as Boolean
                if (isAdd) {
                    oneKeyExecutionBean.change = 1
                    mAdapter.data.add(oneKeyExecutionBean)
                } else {
                    mAdapter.data.forEach {
                        // Actions are matched by blueEqui equality. Only stored actions (localId >
                        // 0) become 2; the others keep their code.
                        if (it.blueEqui == oneKeyExecutionBean.blueEqui) {
                            it.deviceActionBean = oneKeyExecutionBean.deviceActionBean
                            if (it.localId > 0) {
                                it.change = 2
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }


}
