/*
 * Lists saved devices, with each row showing its name and MAC address. A debounced tap on the row
 * passes it to the host listener, and a second debounced control opens a more-actions dialog.
 * Choosing delete asks for confirmation. A Wi-Fi device that is already configured is first
 * removed from its cloud group remotely, with loading shown and hidden through EventBus messages,
 * and is deleted locally only when the result is true. delete removes the database record,
 * disconnects BLE, clears the current connection, prunes group data on an IO thread, drops the row
 * and posts a deletion event.
 */
package com.project.huancaiapp.adapters

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.hjq.toast.ToastUtils
import com.project.huancaiapp.R
import com.th.common.bean.BlueEqui
import com.th.common.bean.BlueMessage
import com.th.common.interfaces.RequestCallback
import com.th.common.storage.DBManager
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.ClickUtils
import com.th.common.utils.DBDeviceUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.ThreadUtils
import com.th.common.utils.wifi.WifiControlManager
import com.th.hc.listener.OnPostItemClickListener
import org.greenrobot.eventbus.EventBus

class DeviceListAdapter(
    val mContext: Activity,
    val postItemClickListener: OnPostItemClickListener
) :
    BaseQuickAdapter<BlueEqui, BaseViewHolder>(R.layout.adapter_equipment) {

    override fun convert(holder: BaseViewHolder, blueEqui: BlueEqui) {
        holder.setText(R.id.tv_myCommunitAdd, blueEqui.name)
        holder.setText(R.id.tv_macadress, blueEqui.mac)
        holder.setBackgroundResource(R.id.image_serial, R.drawable.serial)
        holder.setBackgroundResource(R.id.image_eaitor, R.drawable.editor)
        holder.setBackgroundResource(R.id.iv_myCommunityAdd, R.drawable.liget)
        holder.setTextColor(R.id.tv_myCommunitAdd, mContext.resources.getColor(R.color.black))

        // The position is looked up from the item when the click happens rather than captured
        // during convert. This way it reflects rows removed after this one was bound.
        ClickUtils.applySingleDebouncing(holder.getView(R.id.ll_equip)) {
            postItemClickListener.onRecyclerViewItemClicked(getItemPosition(blueEqui), holder)
        }

        ClickUtils.applySingleDebouncing(holder.getView(R.id.ll_delect)) {
            showMoreAction(getItemPosition(blueEqui), blueEqui)
        }
    }

    private fun showMoreAction(position: Int, blueEqui: BlueEqui) {
        DialogUtils.showDeviceMoreActionDialog(mContext, {
        }, {
            //删除
            DialogUtils.showConfirmDialog(mContext, mContext.getString(
                R.string.delete_device_tip), {

            }) {
                // Only devices that are both Wi-Fi and configured have a cloud group to leave. Any
                // other device is deleted locally straight away.
                if (blueEqui.isWifiDevice && blueEqui.isWifiConfig) {

                    EventBus.getDefault().post(BlueMessage("MSG_SHOW_LOADING"))
                    WifiControlManager.getInstance()
                        .romeGroupDevice(blueEqui.cloudGroupId, object : RequestCallback<Boolean> {
                            override fun result(data: Boolean?) {

                                // Loading is dismissed before the result is checked, so the
                                // indicator closes on true, false and null alike.
                                EventBus.getDefault()
                                    .post(BlueMessage("MSG_DISMISS_LOADING"))
                                // A false or null result leaves the device in the list and shows
                                // no message.
                                if (data == true) {
                                    delete(position, blueEqui)
                                    WifiControlManager.getInstance()
                                        .disconnectDevice(blueEqui.cloudName)
                                    ToastUtils.show(R.string.delete_success)
                                    EventBus.getDefault()
                                        .post(BlueMessage("EVENT_WIFI_DEIVCE_SUCCESS"))
                                }

                            }
                        })
                } else {
                    delete(position, blueEqui)
                    ToastUtils.show(R.string.delete_success)
                }
            }
        })
    }

    fun delete(position: Int, blueEqui: BlueEqui) {
        DBManager.get().blueEquiDao.delete(blueEqui)
        BleManager.getInstance().disconnect(blueEqui.mac)

        // Clears the shared current connection reference so it no longer points at the removed
        // device.
        if (BlueConnectionUtil.getInstance().currentDbBle?.mac == blueEqui.mac) {
            BlueConnectionUtil.getInstance().currentDbBle = null
        }
        // Pruning runs on an IO thread, and the list update below does not wait for it to finish.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Any>() {
            override fun doInBackground(): Any? {
                DBDeviceUtil.deleteNonexistentDeviceByGroup(null)
                return null
            }

            override fun onSuccess(result: Any?) {

            }
        })
        // Removes the row at the position captured when the delete was chosen, then rebinds every
        // row.
        data.removeAt(position)
        notifyDataSetChanged()
        val mBlueMessage = BlueMessage()
        mBlueMessage.type = ("delectequip")
        EventBus.getDefault().post(mBlueMessage)
    }


}
