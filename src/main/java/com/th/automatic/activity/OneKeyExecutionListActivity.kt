/*
 * Lets the user create or edit a one-key execution, which is a name plus a list of device actions,
 * and save it through TapRunRequest. The shared list oneKeyExecutions backs the RecyclerView
 * adapter directly. Two placeholder entries at its head stand for the name row and the add row, so
 * every loop over real actions starts at index 2. Chosen actions and the edited name arrive as
 * EventBus messages in onEvent, which change the list or tapRunName and refresh the rows. The
 * confirm button turns entries 2 onward into TapRunBody commands, sends an add or an update, posts
 * an event for other listeners and finishes.
 */
package com.th.automatic.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ActivityOneKeyExecutionListBinding
import com.th.automatic.databinding.ItemOneKeyActionBinding
import com.th.automatic.databinding.ItemOneKeyAddBinding
import com.th.automatic.databinding.ItemOneKeyNameBinding
import com.th.automatic.utils.ActionConvert
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.AddTapRunBean
import com.th.common.bean.BlueMessage
import com.th.common.bean.TapRunBean
import com.th.common.bean.TapRunBody
import com.th.common.bean.TapToRunObjBody
import com.th.common.dialog.EditNametDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.request.SimpleCallback
import com.th.common.request.TapRunRequest
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import org.greenrobot.eventbus.EventBus

class OneKeyExecutionListActivity : BaseBindingActivity<ActivityOneKeyExecutionListBinding>() {

    companion object {
        /**
         * Intent extra read with a default of true, so a launch without it opens in add mode; edit
         * mode also reads "id" and "name" from the intent.
         */
        const val BUNDLE_KEY_IS_ADD = "BUNDLE_KEY_IS_ADD"
    }

    // Index 0 is the name row, index 1 the add row; device actions start at index 2.
    val oneKeyExecutions = mutableListOf<OneKeyExecutionBean>()
    /**
     * Current run name, empty until typed in the dialog or loaded in edit mode; rightClick refuses
     * to save while it is empty.
     */
    var tapRunName: String = ""


    override fun showTitleRightView() = true

    override fun rightImgResId() = R.drawable.group_select_confirm

    /**
     * Checks the name and the action count, builds one TapRunBody per device action, then adds or
     * updates depending on the intent extra.
     */
    override fun rightClick() {
        if (TextUtils.isEmpty(tapRunName)) {
            ToastUtils.show(R.string.name_not_null_tip)
            return
        }
        // Size 2 means only the two placeholder rows exist and no action was chosen; one chosen
        // action gives size 3, which passes.
        if (oneKeyExecutions.size <= 2) {
            ToastUtils.show(R.string.group_cannot_empty_tip)
            return
        }
        val isAdd = intent.getBooleanExtra(BUNDLE_KEY_IS_ADD, true)
        val tapToRunBody = mutableListOf<TapRunBody>()
        // Skips the two placeholders; each real entry becomes one TapRunBody keyed by its device's
        // cloud name, or an empty string when the bean has no device.
        for (i in 2 until oneKeyExecutions.size) {
            val oneKey = oneKeyExecutions[i]
            val cloudName = oneKey.blueEqui?.cloudName ?: ""
            // deviceActionBean is asserted non-null, so every entry past index 1 must carry an
            // action, as those built in onEvent and initView do.
            val actions = ActionConvert.actionBean2Command(oneKey.deviceActionBean!!)
            tapToRunBody.add(TapRunBody(cloudName, actions))
        }
        showLoading()
        if (isAdd) {
            TapRunRequest.getInstance()
                .appAddTabRun(tapRunName, tapToRunBody, object : SimpleCallback<AddTapRunBean> {
                    override fun onSuccess(bean: AddTapRunBean) {
                        dismissLoading()
                        ToastUtils.show(R.string.tips_added_success)
                        // Carries the server-assigned id and the name so listeners can show the
                        // new run without reloading; the body part is left null.
                        EventBus.getDefault().post(BlueMessage("EVENT_TAP_RUN_ADD").apply {
                            value = TapRunBean(bean.tapToRunId, tapRunName, null)
                        })
                        finish()
                    }

                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(RequestHandler.getNetErrorMessage(this@OneKeyExecutionListActivity, e))
                    }
                })
        } else {
            // Id of the run being edited, taken from the intent; 0 if the extra is missing.
            val id = intent.getLongExtra("id", 0L)
            TapRunRequest.getInstance()
                .updateAddTabRun(id, tapRunName,tapToRunBody, object : SimpleCallback<Any?> {
                    override fun onSuccess(t: Any?) {
                        ToastUtils.show(R.string.tips_update_success)
                        // Listeners get the same id with the new name so they can update their
                        // copy.
                        EventBus.getDefault().post(BlueMessage("EVENT_TAP_RUN_UPDATE").apply {
                            value = TapRunBean(id, tapRunName, null)
                        })
                        finish()
                    }

                    override fun onFailed(e: Exception?) {
                        dismissLoading()
                        ToastUtils.show(RequestHandler.getNetErrorMessage(this@OneKeyExecutionListActivity, e))
                    }
                })
        }
    }

    /**
     * Handles the result of the device action screen and the renamed value coming back from the
     * name dialog.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        when (blueMessage.type) {
            "ACTION_CONFIRM_DEVICE_ACTION" -> {
                val oneKeyExecutionBean = blueMessage.value as OneKeyExecutionBean
                // arg1 tells whether the action is for a newly picked device, which is appended,
                // or an edit of an existing row.
                val isAdd = blueMessage.arg1 as Boolean
                if (isAdd) {
                    oneKeyExecutions.add(oneKeyExecutionBean)
                } else {
                    // Rows are matched by blueEqui equality rather than by position, and only
                    // their action is replaced, so the row order stays the same.
                    oneKeyExecutions.forEach { oneKey ->
                        if (oneKey.blueEqui == oneKeyExecutionBean.blueEqui) {
                            oneKey.deviceActionBean = oneKeyExecutionBean.deviceActionBean
                        }
                    }
                }
                // A full refresh is used because the change is either an append or an in-place
                // update at a position not tracked here.
                mBinding!!.rvOneKey.adapter?.notifyDataSetChanged()
            }

            "equipmentdeitname" -> {
                // Only row 0 shows the name, so only that row is redrawn.
                tapRunName = blueMessage.name
                mBinding!!.rvOneKey.adapter?.notifyItemChanged(0)
            }
        }
    }

    override fun initViewBinding(): ActivityOneKeyExecutionListBinding {
        return ActivityOneKeyExecutionListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    private fun initView() {
        // These two empty beans fill positions 0 and 1 so that the position-based view types line
        // up with the list contents.
        oneKeyExecutions.add(OneKeyExecutionBean())
        oneKeyExecutions.add(OneKeyExecutionBean())
        val isAdd = intent.getBooleanExtra(BUNDLE_KEY_IS_ADD, true)
        if (isAdd) {
            setCenterTitle(R.string.title_add_one_key_execution)
            // The delete button is hidden for a new run because no id exists yet to delete.
            mBinding!!.tvDelete.visibility = View.GONE
        } else {
            setCenterTitle(R.string.title_edit_one_key_execution)
            mBinding!!.tvDelete.visibility = View.VISIBLE
            tapRunName = intent.getStringExtra("name") ?: ""
            val id  = intent.getLongExtra("id", 0L)
            Log.e("TAG", "initView: 编辑一键执行： $id", )
            showLoading()
            // Loads the saved actions for this id; on failure the screen closes, since there is
            // nothing to edit.
            TapRunRequest.getInstance().queryTabRun(id, object : SimpleCallback<TapToRunObjBody> {
                override fun onSuccess(obj: TapToRunObjBody) {
                    dismissLoading()
                    Log.e("TAG", "onSuccess: $obj")
                    // Server bodies are converted back into beans and appended after the two
                    // placeholders, keeping real actions at index 2 onward.
                    oneKeyExecutions.addAll(ActionConvert.tapToRunBody2OneKeyExecutionBeans(obj.tapToRunBody))
                    mBinding!!.rvOneKey.adapter?.notifyDataSetChanged()
                }

                override fun onFailed(e: Exception?) {
                    dismissLoading()
                    ToastUtils.show(RequestHandler.getNetErrorMessage(this@OneKeyExecutionListActivity, e))
                    finish()
                }
            })
        }

        mBinding!!.rvOneKey.layoutManager = LinearLayoutManager(this)
        mBinding!!.rvOneKey.adapter =
            object : CommonAdapter<OneKeyExecutionBean, ViewBinding>(this, oneKeyExecutions) {
                // View type depends only on position: 0 gives the name layout, 1 the add layout,
                // anything else an action row. Layout ids serve as view type ids, so
                // getViewBinding can switch on them directly.
                override fun getItemViewType(position: Int): Int {
                    return when (position) {
                        0 -> R.layout.item_one_key_name
                        1 -> R.layout.item_one_key_add
                        else -> R.layout.item_one_key_action
                    }
                }

                override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
                    return when (viewType) {
                        R.layout.item_one_key_name -> {
                            ItemOneKeyNameBinding.inflate(layoutInflater, parent, false)
                        }

                        R.layout.item_one_key_add -> {
                            ItemOneKeyAddBinding.inflate(layoutInflater, parent, false)
                        }

                        else -> {
                            ItemOneKeyActionBinding.inflate(layoutInflater, parent, false)
                        }
                    }
                }

                // Binds each row by the concrete binding class that getViewBinding produced for
                // its view type.
                override fun convert(v: ViewBinding, t: OneKeyExecutionBean, position: Int) {
                    when (v) {
                        is ItemOneKeyNameBinding -> {
                            v.tvName.text = tapRunName
                            v.layout_2.clickNoRepeat {
                                val fm = supportFragmentManager
                                EditNametDialog().apply {
                                    arguments = Bundle().apply {
                                        // The dialog is opened with the current name under
                                        // "equipName" and a fixed "nametype" value.
                                        putString("equipName", tapRunName)
                                        putInt("nametype", -5)
                                    }
                                }.show(fm, "mEditNametDialog")
                            }
                        }

                        is ItemOneKeyAddBinding -> {
                            v.layout_2.clickNoRepeat {
                                // Collects the cloud names of devices already in the list so the
                                // selection screen can be told about them; with actions for two
                                // devices the list holds two names, and devices without a cloud
                                // name add nothing.
                                val filterCloudNameList = arrayListOf<String>().apply {
                                    for (i in 2 until oneKeyExecutions.size) {
                                        val oneKey = oneKeyExecutions[i]
                                        oneKey.blueEqui?.cloudName?.let {
                                            add(it)
                                        }
                                    }
                                }
                                RouterUtil.instance
                                    .routerActivity(this@OneKeyExecutionListActivity, "automatic/selectDevice",
                                        Bundle().apply {
                                            putStringArrayList(
                                                "filter_cloud_name_list",
                                                filterCloudNameList
                                            )
                                        })
                            }
                        }

                        is ItemOneKeyActionBinding -> {
                            // An action row shows the device name, the action text, an optional
                            // colour swatch and a short summary, all taken from deviceActionBean
                            // through ActionConvert.
                            v.tvActionName.text = t.blueEqui?.name
                            v.tvActionContent.text =
                                ActionConvert.action2Content(this@OneKeyExecutionListActivity, t.deviceActionBean!!)
                            // The swatch is shown only when the action supports colour and is
                            // switched on. Otherwise it is set to GONE, so a recycled row does not
                            // keep a previous colour.
                            if (t.deviceActionBean!!.isHasColor && t.deviceActionBean!!.switch) {
                                v.viewField.visibility = View.VISIBLE
                                v.viewField.setBackgroundColor(t.deviceActionBean!!.colorValue)
                            } else {
                                v.viewField.visibility = View.GONE
                            }
                            v.tvActionSingle.text =
                                ActionConvert.action2Single(this@OneKeyExecutionListActivity, t.deviceActionBean!!)
                            v.tvDelete.clickNoRepeat {
                                // The row is removed at its bound position, and the range change
                                // then rebinds the following rows so their click handlers capture
                                // their new positions.
                                oneKeyExecutions.removeAt(position)
                                notifyItemRemoved(position)
                                notifyItemRangeChanged(position, oneKeyExecutions.size)
                            }
                            v.layout_2.clickNoRepeat {
                                // Opens the action screen with this row's device and action so
                                // that the action can be changed.
                                RouterUtil.instance
                                    .routerActivity(this@OneKeyExecutionListActivity, "automatic/deviceAction",
                                        Bundle().apply {
                                            putSerializable("device", t.blueEqui)
                                            putSerializable("action", t.deviceActionBean)
                                        })
                            }
                        }
                    }
                }
            }
    }

    private fun addListener() {
        // The run is deleted only after the user confirms in a dialog, and the request uses the id
        // from the intent.
        mBinding!!.tvDelete.setOnClickListener {
            DialogUtils.showConfirmDialog(this, getString(R.string.delete), {}) {
                showLoading()
                TapRunRequest.getInstance()
                    .deleteTabRun(
                        intent.getLongExtra("id", 0L),
                        object : SimpleCallback<Any> {
                            override fun onSuccess(t: Any?) {
                                dismissLoading()
                                ToastUtils.show(R.string.delete_success)
                                finish()
                                // The deleted id is posted so listeners can drop the run from
                                // their lists.
                                EventBus.getDefault().post(BlueMessage("EVENT_TAP_RUN_DELETE").apply {
                                    value = intent.getLongExtra("id", 0L)
                                })
                            }

                            override fun onFailed(e: java.lang.Exception?) {
                                dismissLoading()
                                ToastUtils.show(
                                    RequestHandler.getNetErrorMessage(
                                        this@OneKeyExecutionListActivity,
                                        e
                                    )
                                )
                            }
                        })
            }
        }
    }
}
