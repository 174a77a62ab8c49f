/*
 * Shows four work modes for a Bluetooth light: 0 manual, 1 PIR, 2 photodiode and 3 combined.
 * Tapping a mode writes it through CommandUtil and stores it in the shared GlobalLight singleton.
 * The checked states are then redrawn from that singleton. Becoming visible asks the device for
 * its mode, and mode or light-status events redraw the options. Back closes the BLE connection and
 * finishes the host activity.
 */
package com.th.pir.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.clj.fastble.BleManager
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.DensityUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.pir.R
import com.th.pir.activity.PIRActivity
import com.th.pir.command.CommandUtil
import com.th.pir.databinding.FragmentPirMainBinding

class PirMainFragment : BaseBindingLifeFragment<FragmentPirMainBinding>() {

    /**
     * Assigned in initAllMembersData, which onViewCreated runs, and used by onInvisible and
     * onEvent, so both depend on the view having been created first.
     */
    private lateinit var pirTwinkleTipsDialog: AlertDialog

    override fun initViewBinding(inflater: LayoutInflater): FragmentPirMainBinding {
        return FragmentPirMainBinding.inflate(inflater)
    }

    override fun onInvisible() {
        super.onInvisible()
        pirTwinkleTipsDialog.dismiss()
    }

    override fun onVisible() {
        super.onVisible()
        CommandUtil.readPirWorkMode()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        when (blueMessage.type) {
            "MSG_EVENT_READ_PIR_INFO" -> refreshModeSelect()
            "MSG_EVENT_READ_PIR_TWINKLE" -> {
                // Shows the tips only while this page is visible, and never opens a second copy
                // over one already showing.
                if (isVisibleToUser() && !pirTwinkleTipsDialog.isShowing) {
                    pirTwinkleTipsDialog.show()
                }
            }
            "MSG_EVENT_LIGHT_STATUS" -> refreshModeSelect()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAllMembersData()
    }

    private fun initAllMembersData() {
        mBinding.apply {
            llContainer.setPadding(0, DensityUtil.dp2px(40f), 0, 0)

            pirTwinkleTipsDialog = DialogUtils.getKnowDialog(requireActivity(), getString(R.string.pir_photodiode_value_tips_10))
            back.setOnClickListener {
                disconnectDevice()
                activity?.finish()
            }
            // Besides writing mode 0, the manual option also asks PIRActivity to switch to its
            // manual page.
            modeManual.modeClickListener = {
                CommandUtil.writePirWorkMode(0)
                (activity as PIRActivity).switchManualMode()
                // The singleton is set before refreshModeSelect because that method reads only
                // pirCurrentMode.
                GlobalLight.instance.pirLight.pirCurrentMode = 0
                refreshModeSelect()
            }
            modePir.modeClickListener = {
                CommandUtil.writePirWorkMode(1)
                GlobalLight.instance.pirLight.pirCurrentMode = 1
                refreshModeSelect()
            }
            modePhotodiode.modeClickListener = {
                CommandUtil.writePirWorkMode(2)
                GlobalLight.instance.pirLight.pirCurrentMode = 2
                refreshModeSelect()
            }
            modeCombined.modeClickListener = {
                CommandUtil.writePirWorkMode(3)
                GlobalLight.instance.pirLight.pirCurrentMode = 3
                refreshModeSelect()
            }
            // Edit buttons open the matching page in PIRActivity without changing the selected
            // mode.
            modePir.editClickListener = {
                (activity as PIRActivity).switchPIRMode()
            }
            modePhotodiode.editClickListener = {
                // The photodiode edit button asks the device for its current mode again before
                // opening the page.
                CommandUtil.readPirWorkMode()
                (activity as PIRActivity).switchPhotodiodeMode()
            }
            modeCombined.editClickListener = {
                (activity as PIRActivity).switchCombinedMode()
            }
        }
        // Draws the first state from whatever mode GlobalLight already holds.
        refreshModeSelect()
    }

    /**
     * Each option is checked only when pirCurrentMode equals its index, so a value of 2 checks
     * only modePhotodiode, and a value outside 0..3 leaves every option unchecked.
     */
    private fun refreshModeSelect() {
        mBinding.apply {
            modeManual.setChecked(GlobalLight.instance.pirLight.pirCurrentMode.toInt() == 0)
            modePir.setChecked(GlobalLight.instance.pirLight.pirCurrentMode.toInt() == 1)
            modePhotodiode.setChecked(GlobalLight.instance.pirLight.pirCurrentMode.toInt() == 2)
            modeCombined.setChecked(GlobalLight.instance.pirLight.pirCurrentMode.toInt() == 3)
        }
    }

    /**
     * 蓝牙断开连接
     */
    private fun disconnectDevice() {
        // Stops scanning, resets the shared light state and clears the "establishJump" flag. For
        // the stored current device, it then cancels a pending connect before disconnecting; with
        // no stored device only the first steps run.
        val bleManager: BleManager = BleManager.getInstance()
        bleManager.cancelScan()
        GlobalLight.instance.reset()

        SharedPreferencesUtility.saveBoolean("establishJump", false)

        val blueEqui: BlueEqui? = BlueConnectionUtil.getInstance().currentDbBle
        blueEqui?.let {
            if (bleManager.isDeviceConnecting(it.mac)) {
                bleManager.cancelConnect(it.mac)
            }
            bleManager.disconnect(it.mac)
        }
    }


    /**
     * Returns false while hidden so the back press is left for other handlers; otherwise it reuses
     * the back button's handler, which disconnects and finishes.
     */
    override fun onBackPressed(): Boolean {
        if (!isVisibleToUser()) {
            return false
        }
        mBinding.back.callOnClick()
        return true
    }
}
