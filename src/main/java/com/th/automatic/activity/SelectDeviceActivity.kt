/*
 * Lists configured Wi-Fi devices from the local database and opens the device-action screen for
 * the one tapped. initView filters the stored devices and shows either the list or an empty-state
 * tip. It then binds a CommonAdapter that shows each device name. The screen closes itself when an
 * ACTION_CONFIRM_DEVICE_ACTION message arrives through onEvent.
 */
package com.th.automatic.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.th.automatic.databinding.ActivitySelectDeviceBinding
import com.th.automatic.databinding.ItemAutomaticSelectDeviceBinding
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.storage.DBManager
import com.th.common.utils.RouterUtil
import java.io.Serializable

class SelectDeviceActivity : BaseBindingActivity<ActivitySelectDeviceBinding>() {

    private var isAutomatic: Boolean = false

    private val blueDeviceList: MutableList<BlueEqui> = mutableListOf()

    override fun initViewBinding(): ActivitySelectDeviceBinding {
        return ActivitySelectDeviceBinding.inflate(layoutInflater)
    }

    /**
     * Finishes only on ACTION_CONFIRM_DEVICE_ACTION; every other message type is ignored.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        when (blueMessage.type) {
            "ACTION_CONFIRM_DEVICE_ACTION" -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    private fun initView() {
        isAutomatic = intent.getBooleanExtra("automaticAddScene", false)
        val cloudNameList = intent.getStringArrayListExtra("filter_cloud_name_list")
        val tempList = DBManager.get().blueEquiDao.loadAll()
        tempList.forEach {
            if (it.isWifiDevice && it.isWifiConfig) {
                // Devices whose cloud name appears in the non-empty "filter_cloud_name_list" extra
                // are skipped; a null or empty extra filters nothing by name.
                if (null != cloudNameList && cloudNameList.isNotEmpty() && cloudNameList.contains(it.cloudName)) return@forEach
                // A device needs a cloud name or a positive cloud device id to stay; an empty name
                // with id 0 is skipped, the same name with id 5 is kept.
                if (TextUtils.isEmpty(it.cloudName) && it.cloudDeviceId <= 0) return@forEach
                blueDeviceList.add(it)
            }
        }
        // Visibility is decided once from the filtered list, which this screen does not change
        // afterwards.
        if (blueDeviceList.isEmpty()) {
            mBinding.rvDevice.visibility = View.GONE
            mBinding.tvEmptyTips.visibility = View.VISIBLE
        } else {
            mBinding.rvDevice.visibility = View.VISIBLE
            mBinding.tvEmptyTips.visibility = View.GONE
        }
        mBinding.rvDevice.layoutManager = LinearLayoutManager(this@SelectDeviceActivity)
        mBinding.rvDevice.adapter = object : CommonAdapter<BlueEqui, ItemAutomaticSelectDeviceBinding>(this@SelectDeviceActivity, blueDeviceList) {
            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemAutomaticSelectDeviceBinding {
                return ItemAutomaticSelectDeviceBinding.inflate(this@SelectDeviceActivity.layoutInflater, parent, false)
            }

            override fun convert(v: ItemAutomaticSelectDeviceBinding, t: BlueEqui, position: Int) {
                v.tvName.text = t.name
                v.layout_2.clickNoRepeat {
                    val bundle = Bundle()
                    // The tapped BlueEqui is cast to Serializable and passed under "device" to the
                    // routed "automatic/deviceAction" screen.
                    bundle.putSerializable("device", t as Serializable)
                    RouterUtil.instance.routerActivity(this@SelectDeviceActivity, "automatic/deviceAction", bundle)
                }
            }
        }
    }

    private fun addListener() {
    }
}
