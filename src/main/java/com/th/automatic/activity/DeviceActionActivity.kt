/*
 * Lets the user build or edit one action for a single device: an on or off switch, an optional
 * brightness, and at most one of colour temperature, colour or scene mode. The device and any
 * existing DeviceActionBean arrive as serializable intent extras. initView copies the bean into
 * the widgets, and the listeners in addListener keep the bean and the widgets in step. The three
 * refresh methods turn the switch, isCheckedBright and mSingleChoice into visible groups and
 * checked boxes. Pressing the title's confirm image sends the bean with the device over EventBus
 * and closes the screen.
 */
package com.th.automatic.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import com.clj.fastble.data.DeviceTypeConstants
import com.hjq.toast.ToastUtils
import com.th.automatic.R
import com.th.automatic.beans.DeviceActionBean
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ActivityDeviceActionBinding
import com.th.automatic.dialog.SelectColorDialog
import com.th.automatic.dialog.SelectSceneDialog
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.constants.QCSceneUtil
import com.th.common.ext.clickNoRepeat

import org.greenrobot.eventbus.EventBus

/**
 * 添加设备动作
 */
class DeviceActionActivity : BaseBindingActivity<ActivityDeviceActionBinding>() {

    /** 设备动作信息 */
    private lateinit var deviceActionBean: DeviceActionBean

    /** 设备模式 */
    private var mMode = 0

    /** 亮度 */
    private var isCheckedBright = false

    /** 单选项：0 无 1 色温 2 颜色 3 模式 */
    private var mSingleChoice = 0

    /** 颜色选择器 */
    private val selectColorDialog: SelectColorDialog = SelectColorDialog()

    /** 模式选择器 */
    private val selectSceneDialog: SelectSceneDialog = SelectSceneDialog()

    /** 默认选中的颜色 */
    private var mColor = Color.RED

    override fun showTitleRightView(): Boolean = true

    /**
     * The right-hand title image is the confirm icon, and its click lands in rightClick.
     */
    override fun rightImgResId(): Int = R.drawable.group_select_confirm

    override fun initViewBinding(): ActivityDeviceActionBinding {
        return ActivityDeviceActionBinding.inflate(layoutInflater)
    }

    override fun rightClick() {

        // The seek bar values are read here rather than on every drag, so the bean gets the final
        // brightness and temperature positions at confirm time.
        mBinding?.apply {
            deviceActionBean.brightValue = seekBright.rangeProgress
            deviceActionBean.tempValue = seekTemp.rangeProgress
        }

        // initView has already closed the screen when the "device" extra is missing, so this cast
        // expects the extra to be present.
        val equi: BlueEqui = intent.getSerializableExtra("device") as BlueEqui
        val oneKeyExecutionBean = OneKeyExecutionBean(
            equi, deviceActionBean
        )
        val blueMessage = BlueMessage("ACTION_CONFIRM_DEVICE_ACTION", oneKeyExecutionBean)
        // arg1 is true when no "action" extra was passed, which lets the receiver tell a new
        // action from an edited one.
        blueMessage.arg1 = intent.getSerializableExtra("action") == null
        EventBus.getDefault().post(blueMessage)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before addListener, because it creates or restores deviceActionBean,
        // which every listener writes into.
        initView()
        addListener()
    }

    private fun initView() {

        val device = intent.getSerializableExtra("device")
        // Without a device the screen cannot work, so an error toast is shown and the activity
        // finishes; deviceActionBean is left uninitialised on this path.
        if (device == null) {
            Log.e("TAG", "未传入设备")
            ToastUtils.show(R.string.http_unknown_error)
            finish()
            return
        }
        val targetDevice: BlueEqui = device as BlueEqui

        val action = intent.getSerializableExtra("action")
        if (action == null) {
            // A fresh bean leaves the widgets at their layout defaults, and refreshSwitchState is
            // not called for it.
            deviceActionBean = DeviceActionBean()
        } else {
            // An edited action is restored from the extra, and each widget is set from its fields.
            deviceActionBean = action as DeviceActionBean
            // 初始化选中值
            mBinding?.apply {
                // The two switch boxes are set opposite each other, so exactly one starts checked.
                cbSwitchOn.isChecked = deviceActionBean.switch
                cbSwitchOff.isChecked = !deviceActionBean.switch
                // 亮度
                isCheckedBright = deviceActionBean.isHasBright
                seekBright.rangeProgress = deviceActionBean.brightValue

                // Temperature wins over colour, and colour wins over mode, when several flags are
                // set. For example, isHasTemp false, isHasColor true and isHasMode true gives 2,
                // so only the colour group shows.
                mSingleChoice = if (deviceActionBean.isHasTemp) {
                    1
                } else if (deviceActionBean.isHasColor) {
                    2
                } else if (deviceActionBean.isHasMode) {
                    3
                } else {
                    0
                }
                refreshSingleChoice()

                seekTemp.rangeProgress = deviceActionBean.tempValue

                viewField.setColor(deviceActionBean.colorValue)
                // When the saved switch is off, this clears all four boxes and hides their groups.
                // isCheckedBright and mSingleChoice keep their restored values, so switching on
                // later shows those options again.
                refreshSwitchState(cbSwitchOn.isChecked)

                // 选中模式文字
                tvModeCurrent.text = getString(
                    QCSceneUtil.getSceneTextForValue(deviceActionBean.modeValue)
                )
            }
        }

        // 只有支持冷暖的设备才可以显示色温
        if (DeviceTypeConstants.isHasQCColdWarm(targetDevice.filter.deviceType)){
            // The temperature row shows only for device types accepted by isHasQCColdWarm;
            // otherwise it is gone and cannot be chosen.
            mBinding?.layoutTemp?.visibility = View.VISIBLE
        }else{
            mBinding?.layoutTemp?.visibility = View.GONE
        }
    }

    private fun addListener() {

        mBinding?.cbSwitchOn?.clickNoRepeat {
            // If the box is unchecked when the handler runs, it is checked again and nothing else
            // changes, so one box of the pair stays checked. Otherwise the off box is cleared and
            // the bean's switch follows cbSwitchOn.
            if (!mBinding?.cbSwitchOn!!.isChecked) {
                mBinding?.cbSwitchOn!!.isChecked = true
                return@clickNoRepeat
            }
            mBinding?.cbSwitchOff!!.isChecked =
                !mBinding?.cbSwitchOn!!.isChecked
            refreshSwitchState(mBinding?.cbSwitchOn!!.isChecked)
            deviceActionBean.switch = mBinding?.cbSwitchOn!!.isChecked
        }


        // Mirrors the cbSwitchOn handler, with the bean's switch still taken from cbSwitchOn.
        mBinding?.cbSwitchOff?.clickNoRepeat {
            if (!mBinding?.cbSwitchOff!!.isChecked) {
                mBinding?.cbSwitchOff!!.isChecked = true
                return@clickNoRepeat
            }
            mBinding?.cbSwitchOn!!.isChecked =
                !mBinding?.cbSwitchOff!!.isChecked
            refreshSwitchState(mBinding?.cbSwitchOn!!.isChecked)
            deviceActionBean.switch = mBinding?.cbSwitchOn!!.isChecked
        }

        mBinding?.layoutBright?.clickNoRepeat {
            // A tap on the brightness row only turns brightness on and never turns it off, unlike
            // a tap on cbBright itself.
            if (!mBinding?.cbBright!!.isChecked) {
                isCheckedBright = !mBinding?.cbBright!!.isChecked
                refreshBright()
                deviceActionBean.isHasBright = mBinding?.cbBright!!.isChecked
                deviceActionBean.brightValue = mBinding?.seekBright!!.rangeProgress
            }
        }

        mBinding?.cbBright?.clickNoRepeat {
            // isCheckedBright takes the opposite of the box's current state, and refreshBright
            // then writes it back to the box and the group.
            isCheckedBright = !mBinding?.cbBright!!.isChecked
            refreshBright()
            deviceActionBean.isHasBright = mBinding?.cbBright!!.isChecked
            deviceActionBean.brightValue = mBinding?.seekBright!!.rangeProgress
        }

        mBinding?.layoutTemp?.clickNoRepeat {
            // A tap on the temperature row always selects temperature, and refreshSingleChoice
            // then unchecks colour and mode.
            mSingleChoice = 1
            refreshSingleChoice()
            deviceActionBean.setSingleChoiceTemp(true)
            deviceActionBean.tempValue = mBinding?.seekTemp!!.rangeProgress
        }

        mBinding?.cbTemp?.clickNoRepeat {
            // The box is flipped here in code. mSingleChoice then becomes 1 when the box is
            // checked and 0 when it is not, so unchecking temperature leaves no single choice.
            mBinding?.cbTemp!!.isChecked = !mBinding?.cbTemp!!.isChecked
            mSingleChoice = if (mBinding?.cbTemp!!.isChecked) {
                1
            } else {
                0
            }
            refreshSingleChoice()
            deviceActionBean.setSingleChoiceTemp(mBinding?.cbTemp!!.isChecked)
            deviceActionBean.tempValue = mBinding?.seekTemp!!.rangeProgress
        }

        // 选择颜色
        selectColorDialog.callback = { color ->
            mColor = color
            // A picked colour is kept in mMode's sibling mColor, so the next dialog opens with it;
            // it is also shown in viewField and made the single choice.
            mBinding?.viewField?.setColor(color)
            mSingleChoice = 2
            refreshSingleChoice()
            deviceActionBean.setSingleChoiceColor(true)
            deviceActionBean.colorValue = color
        }

        mBinding?.layoutColor?.clickNoRepeat {
            // The picker opens with the last picked colour, which is Color.RED until one is
            // chosen.
            selectColorDialog.show(supportFragmentManager, mColor)
        }

        mBinding?.cbColor?.clickNoRepeat {
            // An unchecked colour box opens the picker instead of selecting colour, and the
            // selection then happens in the callback above. A checked box is flipped, and
            // mSingleChoice becomes 2 or 0.
            if (!mBinding?.cbColor!!.isChecked) {
                selectColorDialog.show(supportFragmentManager, mColor)
                return@clickNoRepeat
            }
            mBinding?.cbColor!!.isChecked = !mBinding?.cbColor!!.isChecked
            mSingleChoice = if (mBinding?.cbColor!!.isChecked) {
                2
            } else {
                0
            }
            refreshSingleChoice()
            deviceActionBean.setSingleChoiceColor(mBinding?.cbColor!!.isChecked)
        }


        // The scene dialog reports the numeric mode, which is stored in the bean, and the display
        // name, which is shown in tvModeCurrent. Choosing a scene makes mode the single choice.
        selectSceneDialog.callback = { mode, sceneName ->
            mMode = mode
            mBinding?.tvModeCurrent?.text = sceneName
            mSingleChoice = 3
            refreshSingleChoice()
            deviceActionBean.modeValue = mode
            deviceActionBean.setSingleChoiceMode(true)
        }

        mBinding?.layoutMode?.clickNoRepeat {
            selectSceneDialog.show(supportFragmentManager, "")
        }


        mBinding?.cbMode?.clickNoRepeat {
            // Follows the cbColor pattern: an unchecked box opens the scene picker, and a checked
            // one is flipped so mSingleChoice becomes 3 or 0.
            if (!mBinding?.cbMode!!.isChecked) {
                selectSceneDialog.show(supportFragmentManager, "")
                return@clickNoRepeat
            }
            mBinding?.cbMode!!.isChecked = !mBinding?.cbMode!!.isChecked
            mSingleChoice = if (mBinding?.cbMode!!.isChecked) {
                3
            } else {
                0
            }
            refreshSingleChoice()
            deviceActionBean.setSingleChoiceMode(mBinding?.cbMode!!.isChecked)
        }
    }

    /**
     * 刷新开关状态
     */
    private fun refreshSwitchState(isOpen: Boolean) {

        // Each brightness, temperature, colour and mode widget is drawn at full opacity when the
        // switch is on and at half opacity when it is off.
        mBinding?.ivBright?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.cbBright?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.tvBright?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.seekBright?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }

        mBinding?.ivTemp?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.cbTemp?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.tvTemp?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.seekTemp?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }

        mBinding?.ivColor?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.cbColor?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }

        mBinding?.tvColor?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.tvColorTips?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.viewField?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }

        mBinding?.ivMode?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.tvMode?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.cbMode?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.tvModeTips?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }
        mBinding?.tvModeCurrent?.alpha = if (isOpen) {
            1.0f
        } else {
            0.5f
        }

        // While the switch is off, the rows, boxes and seek bars are also disabled, so no option
        // can change until the switch is turned back on.
        mBinding?.layoutBright?.isEnabled = isOpen
        mBinding?.layoutTemp?.isEnabled = isOpen
        mBinding?.layoutColor?.isEnabled = isOpen
        mBinding?.layoutMode?.isEnabled = isOpen
        mBinding?.cbBright?.isEnabled = isOpen
        mBinding?.cbTemp?.isEnabled = isOpen
        mBinding?.cbColor?.isEnabled = isOpen
        mBinding?.cbMode?.isEnabled = isOpen
        mBinding?.seekTemp?.isEnabled = isOpen
        mBinding?.seekBright?.isEnabled = isOpen

        // refreshBright runs in both branches, so brightness first follows isCheckedBright. When
        // the switch is off, the else branch then overrides the box and the group.
        refreshBright()

        if (isOpen) {
            refreshSingleChoice()
        } else {
            // Only the widgets are cleared; isCheckedBright, mSingleChoice and the bean flags keep
            // their values.
            mBinding?.cbBright?.isChecked = false
            mBinding?.cbTemp?.isChecked = false
            mBinding?.cbColor?.isChecked = false
            mBinding?.cbMode?.isChecked = false
            mBinding?.groupBright?.visibility = View.GONE
            mBinding?.groupTemp?.visibility = View.GONE
            mBinding?.groupColor?.visibility = View.GONE
            mBinding?.groupMode?.visibility = View.GONE
        }
    }

    /**
     * 刷新亮度地段
     */
    private fun refreshBright() {
        // Ties the brightness group's visibility and cbBright's checked state to isCheckedBright.
        mBinding?.groupBright?.visibility = if (isCheckedBright) View.VISIBLE else View.GONE
        mBinding?.cbBright?.isChecked = isCheckedBright
    }

    /**
     * 刷新色温 颜色 和模式
     */
    private fun refreshSingleChoice() {
        // Each of the three groups shows, and its box is checked, only when mSingleChoice holds
        // that group's number, and 0 hides all three. For example, 3 shows groupMode, hides
        // groupTemp and groupColor, and unchecks cbTemp and cbColor.
        mBinding?.groupTemp?.visibility = if (mSingleChoice == 1) View.VISIBLE else View.GONE
        mBinding?.cbTemp?.isChecked = mSingleChoice == 1

        mBinding?.groupColor?.visibility = if (mSingleChoice == 2) View.VISIBLE else View.GONE
        mBinding?.cbColor?.isChecked = mSingleChoice == 2

        mBinding?.groupMode?.visibility = if (mSingleChoice == 3) View.VISIBLE else View.GONE
        mBinding?.cbMode?.isChecked = mSingleChoice == 3
    }

}
