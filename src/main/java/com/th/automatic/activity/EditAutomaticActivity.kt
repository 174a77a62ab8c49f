/*
 * Lets the user build a new timed automatic or edit a loaded one: a name, a list of time rows that
 * each hold device actions, and a set of repeat days. The header, footer and row list all share
 * one EditAutomaticAdapter. Edits come back from the name, repeat and scene screens as BlueMessage
 * events handled in onEvent, which update the adapter data, mRepeatList or the name. The right
 * title button turns that state into one JSON body through getAddParams and sends it to
 * createAutomatic or updateAutomatic. Rows removed along the way are kept in deleteList and sent
 * as extra records.
 */
package com.th.automatic.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.adapter.EditAutomaticAdapter
import com.th.automatic.beans.ActionTimes
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ActivityEditAutomaticBinding
import com.th.automatic.databinding.LayoutFootEditAutomaticBinding
import com.th.automatic.databinding.LayoutHeadEditAutomaticBinding
import com.th.automatic.dialog.TimeRepeatDialog
import com.th.automatic.request.AutomaticRequest
import com.th.automatic.utils.ActionConvert
import com.th.automatic.utils.AutomaticConvert
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.dialog.EditNametDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.request.SimpleCallback
import com.th.common.utils.DensityUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.SharedPreferencesUtility
import java.util.ArrayList
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus

class EditAutomaticActivity : BaseBindingActivity<ActivityEditAutomaticBinding>() {
    /**
     * Loaded from resources in initHeadView and given to the adapter along with the saved time
     * format.
     */
    private lateinit var AM_PM: Array<String>
    /**
     * Read from the intent in initData. It decides whether the delete button shows, whether saving
     * creates or updates, and how each device's change value is written.
     */
    private var isEdit = false
    private lateinit var mAdapter: EditAutomaticAdapter
    /**
     * Set only when an edit-mode load succeeds, so it stays null in add mode. getAddParams uses it
     * to spot a changed repeat and to supply smartScenesId.
     */
    var mDataBean: AutomaticDataBean? = null
    private lateinit var mFootViewBinding: LayoutFootEditAutomaticBinding
    private lateinit var mHeaderViewBinding: LayoutHeadEditAutomaticBinding
    /**
     * Holds removed rows until save, when getDeleteRecord turns them into records with change 3.
     * It is never cleared, because a successful save finishes the activity.
     */
    private var deleteList = mutableListOf<ActionTimes>()
    /**
     * Starts as [1, 2, 3, 4, 5, 6, 7]. A new automatic whose repeat is never touched therefore
     * saves all seven days.
     */
    private val mRepeatList = ArrayList<Int>().apply {
        repeat(7) {
            add(it + 1)
        }
    }

    override fun initViewBinding(): ActivityEditAutomaticBinding {
        return ActivityEditAutomaticBinding.inflate(layoutInflater)
    }

    override fun showTitleRightView(): Boolean = true
    override fun rightImgResId(): Int = R.drawable.group_select_confirm
    override fun titleResId(): Int = R.string.automatic


    /**
     * initView must run before initData, because initData writes to mFootViewBinding and
     * refreshInfo uses the adapter and both bindings. Any lateinit read before initView would
     * throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        initHeadView()
        initFootView()
        initRv()
    }

    /**
     * Must run before initFootView and initRv, since it creates mAdapter.
     */
    private fun initHeadView() {
        AM_PM = resources.getStringArray(R.array.time_format_am_pm)
        mAdapter = EditAutomaticAdapter(SharedPreferencesUtility.getShareTimeFormat(), AM_PM)
        mHeaderViewBinding = LayoutHeadEditAutomaticBinding.inflate(LayoutInflater.from(this))
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(mHeaderViewBinding.root)
        mHeaderViewBinding.rlAddTimeAction.clickNoRepeat {
            RouterUtil.instance.routerActivity(
                this, "automatic/addAutomaticScene", Bundle().apply {
                    putBoolean("isAdd", true)

                    // Flattens every row's time list. Rows [8, 30] and [20, 0] give [8, 30, 20,
                    // 0], so the next screen sees all times already in use.
                    val timePoints: ArrayList<Int> = ArrayList()
                    for (actionTimes in mAdapter.data) {
                        timePoints.addAll(actionTimes.time)
                    }
                    putIntegerArrayList("timePoints", timePoints)
                }
            )
        }
        mHeaderViewBinding.rlAutomaticName.clickNoRepeat {
            val fm = supportFragmentManager
            val mEditNametDialog = EditNametDialog()
            val bundle = Bundle()
            // The name currently shown is passed in, or an empty string when there is none.
            bundle.putString("equipName", mHeaderViewBinding.tvName.text?.toString() ?: "")
            bundle.putInt("nametype", 1)
            mEditNametDialog.arguments = bundle
            mEditNametDialog.show(fm, EditNametDialog::class.java.simpleName)
        }
    }

    private fun initFootView() {
        mFootViewBinding = LayoutFootEditAutomaticBinding.inflate(LayoutInflater.from(this))
        mAdapter.removeAllFooterView()
        mAdapter.addFooterView(mFootViewBinding.root)
        mFootViewBinding.timeRepeatView.rlRepeatTime.clickNoRepeat {
            val repeatDialog = TimeRepeatDialog()
            val bundle = Bundle()
            bundle.putIntegerArrayList("repeatList", mRepeatList)
            repeatDialog.arguments = bundle
            repeatDialog.show(supportFragmentManager, TimeRepeatDialog::class.java.simpleName)
        }
        // The button only shows in edit mode. Deletion goes by mDataBean's smartScenesId. On
        // success, EVENT_AUTOMATIC_DELETE is posted and the screen closes; on failure it stays
        // open with an error toast.
        mFootViewBinding.tvDelete.clickNoRepeat {
            DialogUtils.showConfirmDialog(this@EditAutomaticActivity,
                getString(R.string.tips_delete_automatic),
                {
                    //取消
                },
                {
                    //确定
                    showLoading()
                    AutomaticRequest.instance
                        .deleteAutomatic(this@EditAutomaticActivity, mDataBean!!.smartScenesId,
                            object : SimpleCallback<Any> {
                                override fun onSuccess(t: Any) {
                                    dismissLoading()
                                    ToastUtils.show(R.string.delete_success)
                                    EventBus.getDefault().post(BlueMessage("EVENT_AUTOMATIC_DELETE"))
                                    finish()
                                }

                                override fun onFailed(e: Exception) {
                                    dismissLoading()
                                    ToastUtils.show(
                                        RequestHandler.getNetErrorMessage(
                                            this@EditAutomaticActivity, e
                                        )
                                    )
                                    Log.e("TAG", "onFail: $e")
                                }
                            })
                })
        }
    }

    /**
     * Sets up the list with transparent 8dp dividers, plus the two row listeners: delete a row, or
     * open it for editing.
     */
    private fun initRv() {
        mBinding.rvAutomaticTime.run {
            layoutManager = LinearLayoutManager(this@EditAutomaticActivity)
            adapter = mAdapter
            this@EditAutomaticActivity.dividerBuilder().size(DensityUtil.dp2px(8f))
                .colorRes(R.color.transparent).build().addTo(this)
        }
        // Only tv_delete taps reach the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_delete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_delete) {
                // The row leaves the visible list at once, but a copy of it is queued in
                // deleteList so the server can be told at save time.
                val bean = mAdapter.data.removeAt(position)

                val tempBeans = mutableListOf<OneKeyExecutionBean>()
                bean.executionBeans.forEach {
                    // Only beans with localId above 0 go into the delete record. A row with no
                    // such bean still adds a record, with an empty devices list.
                    if (it.localId > 0) {
                        tempBeans.add(it)
                    }
                }

                deleteList.add(ActionTimes().apply {
                    time = bean.time
                    executionBeans = tempBeans
                })
                mAdapter.notifyDataSetChanged()
            }
        }
        // The row's position goes out with the request. EVENT_EDIT_AUTOMATIC_SCENE later returns
        // it in postion so that same slot is replaced.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            RouterUtil.instance.routerActivity(
                this,
                "automatic/addAutomaticScene",
                Bundle().apply {
                    putBoolean("isAdd", false)
                    putInt("position", position)
                    // Index 0 of time is sent as the hour and index 1 as the minute.
                    putInt("hour", mAdapter.data[position].time[0])
                    putInt("minute", mAdapter.data[position].time[1])
                    putSerializable("data", mAdapter.data[position])

                    // Every row's times except the tapped row's own. With rows [8, 30] and [20, 0]
                    // and position 1, the result is [8, 30].
                    val timePoints: ArrayList<Int> = ArrayList()
                    for (i in mAdapter.data.indices) {
                        if (i != position) {
                            timePoints.addAll(mAdapter.data[i].time)
                        }
                    }
                    putIntegerArrayList("timePoints", timePoints)
                })
        }
    }

    /**
     * In edit mode the delete button shows and the automatic with the intent's id (0 if none was
     * given) is fetched. refreshInfo fills the screen only after that fetch succeeds.
     */
    private fun initData() {
        isEdit = intent.getBooleanExtra("isEditAutomatic", false)
        if (!isEdit) {
            //自动化新增
            mFootViewBinding.tvDelete.visibility = View.GONE
        } else {
            //自动化编辑/修改
            mFootViewBinding.tvDelete.visibility = View.VISIBLE
            showLoading()
            val id = intent.getLongExtra("id", 0)
            AutomaticRequest.instance
                .getAutomaticByID(this, id, object : SimpleCallback<AutomaticDataBean> {
                    override fun onSuccess(t: AutomaticDataBean) {
                        dismissLoading()
                        // 重复日只有一个 0 时清空
                        if (t.smartScenesDay.size == 1 && t.smartScenesDay[0] == 0) {
                            t.smartScenesDay.clear()
                        }
                        mDataBean = t
                        refreshInfo(t)
                    }

                    override fun onFailed(e: Exception) {
                        dismissLoading()
                        ToastUtils.show(
                            RequestHandler.getNetErrorMessage(this@EditAutomaticActivity, e)
                        )
                        // With nothing to edit, the screen closes.
                        finish()
                    }
                })
        }

    }

    /**
     * 刷新自动化名称、设置的执行时点以及重复
     */
    private fun refreshInfo(bean: AutomaticDataBean) {
        mHeaderViewBinding.tvName.text = bean.smartScenesName
        // mRepeatList now matches smartScenesDay. getAddParams treats the repeat as changed only
        // after a selectRepeat event makes them differ.
        mRepeatList.clear()
        mRepeatList.addAll(bean.smartScenesDay)
        mFootViewBinding.timeRepeatView.tvRepeatTime.text =
            AutomaticRequest.instance.getServerRepeatText(bean.smartScenesDay)

        mAdapter.data.clear()
        // The server's body is converted back into rows, and all earlier rows are replaced.
        mAdapter.data.addAll(AutomaticConvert.automatic2ActionTimes(bean.smartScenesBody))
        mAdapter.notifyDataSetChanged()

    }

    /**
     * Applies the results of the other screens and dialogs to the shared state by message type.
     * Unknown types are ignored after the base handling.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "EVENT_EDIT_AUTOMATIC_SCENE" -> {
                val actionTimes = blueMessage.value as ActionTimes
                val position = blueMessage.postion
                // Replaces the row at the position sent back by the scene screen. This relies on
                // the list not shifting while that screen was open.
                mAdapter.data[position] = actionTimes
                mAdapter.notifyDataSetChanged()
            }
            "EVENT_ADD_AUTOMATIC_SCENE" -> {
                val actionTimes = blueMessage.value as ActionTimes
                // New rows go at the end of the list.
                mAdapter.addData(actionTimes)
                mAdapter.notifyDataSetChanged()
            }
            "automaticName" -> {
                mHeaderViewBinding.tvName.text = blueMessage.name
            }
            "selectRepeat" -> {
                // The value is cast straight to ArrayList<Int>. The same list feeds both
                // mRepeatList and the label text.
                val list = blueMessage.value as ArrayList<Int>
                mRepeatList.clear()
                mRepeatList.addAll(list)

                Log.e("JoyLight", list.toString())
                mFootViewBinding.timeRepeatView.tvRepeatTime.text =
                    AutomaticRequest.instance.getServerRepeatText(list)
            }
        }
    }

    /**
     * 自动化新增/编辑参数
     *
     * @return
     */
    private fun getAddParams(): String {
        // LinkedHashMap keeps the keys in insertion order in the JSON.
        var params: MutableMap<String, Any?> = LinkedHashMap()
        params["smartScenesName"] = mHeaderViewBinding.tvName.text
        params["smartScenesEnable"] = 1
        params["smartScenesType"] = 1

        // 未选择重复时传 [0]
        params["smartScenesDay"] =
            if (mRepeatList.isNotEmpty()) mRepeatList else arrayListOf(0)

        val bodys: MutableList<Any?> = ArrayList()
        for (actionTimes in mAdapter.data) {
            val sceneBody: MutableMap<String, Any?> = LinkedHashMap()
            val actionList = ArrayList<Any?>()
            // Worked out again for each row, but it depends only on mRepeatList and mDataBean, so
            // every row gets the same result. It stays false in add mode, where mDataBean is null.
            var isChangeRepeat = false
            mDataBean?.let {
                // Example: loaded days [1, 3], now [1, 3, 5]. The arrays differ, so beans with
                // change 0 are sent with change 2.
                if (!mRepeatList.toIntArray().contentEquals(it.smartScenesDay.toIntArray())) {
                    //重复改变了
                    isChangeRepeat = true
                }
            }
            actionTimes.executionBeans.forEach {
                val deviceAction = mutableMapOf<String, Any?>()
                deviceAction["actions"] =
                    ActionConvert.actionBean2Command(it.deviceActionBean!!)
                deviceAction["deviceId"] = it.blueEqui?.cloudDeviceId ?: 0L
                deviceAction["deviceName"] = it.blueEqui?.cloudName ?: ""
                // In add mode every device gets change 1 and no localId. In edit mode localId is
                // sent, and the bean's own change is kept unless the repeat-change rule applies.
                if (!isEdit) {//新增1
                    deviceAction["change"] = 1
                } else {
                    deviceAction["localId"] = it.localId
                    if (isChangeRepeat && it.change == 0) {
                        deviceAction["change"] = 2
                    } else {
                        deviceAction["change"] = it.change
                    }
                }
                actionList.add(deviceAction)
            }
            sceneBody["time"] = actionTimes.time
            sceneBody["devices"] = actionList
            bodys.add(sceneBody)
        }
        // 需要删除的添加进去,多记录
        if (deleteList.isNotEmpty()) {
            // Deleted records go after the live rows in the same smartScenesBody list.
            bodys.addAll(getDeleteRecord(deleteList))
        }
        params["smartScenesBody"] = bodys

        // smartScenesId is sent only for an update, never for a create.
        if (mDataBean != null && isEdit) {
            params["smartScenesId"] = mDataBean!!.smartScenesId
        }
        Log.e("JoyLight", "增加自动化--参数---->" + Gson().toJson(params))
        return Gson().toJson(params)
    }

    /**
     * Builds one record per removed row, in the same shape as the live rows in getAddParams. Every
     * device keeps its localId and is marked change 3.
     */
    private fun getDeleteRecord(deletes: List<ActionTimes>): List<MutableMap<String, Any?>> {
        val bodys: MutableList<MutableMap<String, Any?>> = ArrayList()
        deletes.forEach {
            val sceneBody: MutableMap<String, Any?> = LinkedHashMap()
            val actionList = ArrayList<Any?>()
            it.executionBeans.forEach {
                val deviceAction = mutableMapOf<String, Any?>()
                deviceAction["actions"] =
                    ActionConvert.actionBean2Command(it.deviceActionBean!!)
                deviceAction["deviceId"] = it.blueEqui?.cloudDeviceId ?: 0L
                deviceAction["deviceName"] = it.blueEqui?.cloudName ?: ""
                deviceAction["localId"] = it.localId
                deviceAction["change"] = 3
                actionList.add(deviceAction)
            }
            sceneBody["time"] = it.time
            sceneBody["devices"] = actionList
            bodys.add(sceneBody)
        }
        return bodys
    }

    /**
     * Checks run in order: an empty name stops first, then an empty row list. Only then is a
     * create or update sent, chosen by isEdit. The activity finishes only on success, so a failure
     * keeps the user's edits on screen.
     */
    override fun rightClick() {
        if (mHeaderViewBinding.tvName.text.isNullOrEmpty()) {
            ToastUtils.show(R.string.name_not_null_tip)
        } else if (mAdapter.data.isEmpty()) {
            ToastUtils.show(R.string.tips_add_time_point)
        } else if (!isEdit) {
            showLoading()
            AutomaticRequest.instance.createAutomatic(this@EditAutomaticActivity,
                getAddParams(),
                object : SimpleCallback<Any> {
                    override fun onSuccess(t: Any) {
                        dismissLoading()
                        ToastUtils.show(R.string.tips_added_success)
                        // Posted so other listeners can react to the new automatic before this
                        // screen closes.
                        EventBus.getDefault().post(BlueMessage("EVENT_AUTOMATIC_ADD"))
                        finish()
                    }

                    override fun onFailed(e: Exception) {
                        dismissLoading()
                        ToastUtils.show(
                            RequestHandler.getNetErrorMessage(
                                this@EditAutomaticActivity,
                                e
                            )
                        )
                        Log.e("TAG", "onFail: $e")
                    }
                })
        } else {
            showLoading()
            AutomaticRequest.instance
                .updateAutomatic(this@EditAutomaticActivity,
                    getAddParams(),
                    object : SimpleCallback<Any> {
                        override fun onSuccess(t: Any) {
                            dismissLoading()
                            ToastUtils.show(R.string.tips_update_success)
                            // Same pattern as a create, except the update message is posted.
                            EventBus.getDefault().post(BlueMessage("EVENT_AUTOMATIC_UPDATE"))
                            finish()
                        }

                        override fun onFailed(e: Exception) {
                            dismissLoading()
                            ToastUtils.show(
                                RequestHandler.getNetErrorMessage(
                                    this@EditAutomaticActivity, e
                                )
                            )
                            Log.e("TAG", "onFail: $e")
                        }
                    })
        }
    }
}
