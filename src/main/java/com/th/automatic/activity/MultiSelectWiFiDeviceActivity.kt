/*
 * Lets the user pick several configured Wi-Fi devices from the local database and posts the chosen
 * ones back over EventBus. initView builds one SelectDeviceBean row per eligible device and
 * pre-ticks those whose MAC is in the "macList" extra. mSelectDeviceList mirrors the ticked rows.
 * Row taps and the title-bar toggle keep the row flags, that list and the right icon in step. The
 * confirm button posts the list as EVENT_MULTI_SELECT_DEVICE and closes the screen.
 */
package com.th.automatic.activity

import android.os.Bundle
import android.text.TextUtils
import com.th.automatic.R
import com.th.automatic.adapter.MultiSelectDeviceAdapter
import com.th.automatic.beans.SelectDeviceBean
import com.th.automatic.databinding.ActicityMultiSelectWifiDeviceBinding
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.storage.DBManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus

class MultiSelectWiFiDeviceActivity : BaseBindingActivity<ActicityMultiSelectWifiDeviceBinding>() {

    private val mAdapter = MultiSelectDeviceAdapter()

    /**
     * Devices currently ticked; isSelectAll compares its size with the row count, so it must hold
     * one entry per ticked row.
     */
    private val mSelectDeviceList = mutableListOf<BlueEqui>()

    override fun initViewBinding(): ActicityMultiSelectWifiDeviceBinding {
        return ActicityMultiSelectWifiDeviceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun showTitleRightView(): Boolean = true

    /**
     * With no rows isSelectAll is already true (0 == 0), so a press goes to unselectAll.
     */
    override fun rightClick() {
        if (isSelectAll()) {
            unselectAll()
        } else {
            selectAll()
        }
    }

    private fun initView() {
        mBinding.rvDevice.layoutManager =
            LinearLayoutManager(this@MultiSelectWiFiDeviceActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.rvDevice.adapter = mAdapter
        mSelectDeviceList.clear()
        val mMACList = intent.getStringArrayListExtra("macList")
        // Keeps configured Wi-Fi devices that have a cloud name or a positive cloud device id; an
        // empty name with id 0 is dropped.
        DBManager.get().getBlueEquiDao().loadAll().filter { it.isWifiDevice && it.isWifiConfig && (!TextUtils.isEmpty(it.cloudName) || it.cloudDeviceId > 0) }.forEach {
            var isSelect = false
            // Pre-ticked rows are also counted in mSelectDeviceList so the icon check below
            // reflects them.
            if (null != mMACList && mMACList.any { mac -> mac == it.mac }) {
                isSelect = true
                mSelectDeviceList.add(it)
            }
            mAdapter.addData(SelectDeviceBean(isSelect, it))
            mAdapter.notifyDataSetChanged()
        }
        if (isSelectAll()) {
            mBinding.layoutTop.ivRight.setImageResource(R.drawable.group_select_confirm)
        } else {
            mBinding.layoutTop.ivRight.setImageResource(R.drawable.group_unselect_all)
        }
    }

    private fun selectAll() {
        // Cleared first so re-adding every row's device leaves no duplicates and the sizes match.
        mSelectDeviceList.clear()
        mBinding.layoutTop.ivRight.setImageResource(R.drawable.group_select_confirm)
        mAdapter.data.forEach {
            it.select = true
            addSelect(it.device)
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun unselectAll() {
        mSelectDeviceList.clear()
        mBinding.layoutTop.ivRight.setImageResource(R.drawable.group_unselect_all)
        mAdapter.data.forEach {
            it.select = false
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun addListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val selectDeviceBean: SelectDeviceBean = mAdapter.data[position]
            // The row flag and mSelectDeviceList change together so the two stay in step.
            selectDeviceBean.select = !selectDeviceBean.select
            mAdapter.notifyItemChanged(position)
            if (selectDeviceBean.select) {
                addSelect(selectDeviceBean.device)
            } else {
                removeSelect(selectDeviceBean.device)
            }
        }
        mBinding.tvSure.clickNoRepeat {
            EventBus.getDefault()
                .post(BlueMessage("EVENT_MULTI_SELECT_DEVICE", mSelectDeviceList))
            finish()
        }
    }

    /**
     * Any deselection means not everything is ticked, so the icon resets unconditionally; only the
     * first entry with the same MAC is removed.
     */
    private fun removeSelect(blueEqui: BlueEqui) {
        mBinding.layoutTop.ivRight.setImageResource(R.drawable.group_unselect_all)
        val iterator = mSelectDeviceList.iterator()
        while (iterator.hasNext()) {
            val blueEqui1: BlueEqui = iterator.next()
            if (blueEqui1.mac == blueEqui.mac) {
                iterator.remove()
                break
            }
        }
    }

    private fun addSelect(equi: BlueEqui) {
        mSelectDeviceList.add(equi)
        // The confirm icon appears once the count reaches the row count, e.g. ticking the third of
        // three rows.
        if (isSelectAll()) {
            mBinding.layoutTop.ivRight.setImageResource(R.drawable.group_select_confirm)
        }
    }

    private fun isSelectAll(): Boolean {
        return mSelectDeviceList.size == mAdapter.itemCount
    }
}
