/*
 * A multi-type list of sub-modes. Type 1 rows have a checkbox and a speed slider, and type 2 fire
 * rows show an animated icon and an optional speaker toggle. selectPos and lastPos are shared by
 * selectItem, convert and clearSelect, and they decide which row is drawn as selected. Selecting a
 * type 1 row, or releasing its slider, calls sendClassData. That call writes the item's command
 * over Bluetooth and posts an EventBus message.
 */
package com.th.hc.adapters

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.utils.HexUtil
import com.th.common.bean.BlueMessage
import com.th.common.bean.ModelItem
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlockUtils
import com.th.common.utils.BlueConnectionUtil
import com.th.hc.R
import com.th.hc.databinding.ItemListSubModelBinding
import com.th.common.utils.BleUtils
import org.greenrobot.eventbus.EventBus

/**
 * When isFire is true, sendClassData always takes the speed-inserting CRC path, whatever the
 * item's modelGif is.
 */
class SubModeAdapter(private val isFire:Boolean)
    : BaseMultiItemQuickAdapter<ModelItem, BaseViewHolder>() {

    private var lastPos = -1
    /**
     * Outside code can read this but not set it; only selectItem and clearSelect change it.
     */
    var selectPos = -1
        private set
    private var clickSpeaker: ((Int, ModelItem) -> Unit)? = null
    /**
     * Only decides which speaker icon fire rows show: true gives the normal icon and false the
     * muted one.
     */
    private var fireAudioEnable = true

    init {
        // Each ModelItem's item type picks its layout: 1 is the sub-mode row and 2 is the fire
        // row.
        addItemType(1, R.layout.item_list_sub_model)
        addItemType(2, R.layout.item_list_fire)
    }


    /**
     * Both indexes are updated before notifying, so the old row rebinds as unselected and the new
     * one as selected. Passing the current position makes that row rebind twice.
     */
    fun selectItem(position: Int) {
        lastPos = selectPos
        selectPos = position
        notifyItemChanged(lastPos)
        notifyItemChanged(selectPos)
    }

    fun setClickSpeakerListener(listener: ((Int, ModelItem) -> Unit)) {
        clickSpeaker = listener
    }

    /**
     * Rebinds every row, because every fire row with a speaker reads this flag.
     */
    fun setFireAudioEnable(enable:Boolean){
        fireAudioEnable = enable
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ModelItem) {
        val position = getItemPosition(item)
        if (holder.itemViewType == 2) {
            val ivSelectFrame = holder.getView<ImageView>(R.id.iv_select_frame)
            val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
            val ivGif = holder.getView<ImageView>(R.id.iv_gif)
            val ivSpeaker = holder.getView<ImageView>(R.id.iv_speaker)
            if (selectPos == position) {
                ivSelectFrame.visibility = View.VISIBLE
                ivSelected.visibility = View.VISIBLE
            } else {
                ivSelectFrame.visibility = View.GONE
                ivSelected.visibility = View.GONE
            }
            Glide.with(context).asGif().load(item.modelIcon)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivGif)
            // The speaker is shown only when soundEffectsFlag is non-zero. A tap passes the bound
            // position and the item to the registered listener, if one is set.
            if (item.soundEffectsFlag != 0) {
                ivSpeaker.visibility = View.VISIBLE
                if (fireAudioEnable){
                    ivSpeaker.setImageResource(R.drawable.speaker)
                }else{
                    ivSpeaker.setImageResource(R.drawable.speaker_mute)
                }
                ivSpeaker.clickNoRepeat {
                    clickSpeaker?.invoke(position, item)
                }
            } else {
                ivSpeaker.visibility = View.GONE
            }
        } else {
            val binding = DataBindingUtil.bind<ItemListSubModelBinding>(holder.itemView)
            if (binding != null) {
                if (lastPos == position) {
                    binding.checkScenery.isChecked = false
                    binding.sbSpeed.isEnabled = false
                    binding.sbSpeed.setOnChangeListener(null)
                    binding.sbSpeed.setActionUpPropagate(false)
                }
                if (selectPos == position) {
                    binding.checkScenery.isChecked = true
                    binding.sbSpeed.isEnabled = true
                    // Only the selected row gets a slider listener. Every change stores the value
                    // in modelSpeed and updates the percent label, but the command is resent only
                    // when the second argument is true.
                    binding.sbSpeed.setOnChangeListener { scale, actionUpPropagate ->
                        item.modelSpeed=scale
                        binding.tvBaibi.text = "${scale}%"
                        if (actionUpPropagate){
                            sendClassData(position, item)
                        }
                    }
                    binding.sbSpeed.setActionUpPropagate(true)
                } else {
                    binding.checkScenery.isChecked = false
                    binding.sbSpeed.isEnabled = false
                    binding.sbSpeed.setOnChangeListener(null)
                    binding.sbSpeed.setActionUpPropagate(false)
                }
                // A tap selects this row and sends its command right away, using the item's
                // current modelSpeed.
                binding.checkScenery.clickNoRepeat {
                    selectItem(position)
                    sendClassData(position,item)
                }
                // When modelGif is 1, the row shows an animated icon instead of the speed
                // controls; any other value shows the slider and label set from modelSpeed.
                if (item.modelGif == 1) {
                    binding.llSpeed.visibility = View.GONE
                    binding.ivType.visibility = View.VISIBLE
                    Glide.with(context).asGif().load(item.modelIcon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivType)
                } else {
                    binding.llSpeed.visibility = View.VISIBLE
                    binding.ivType.visibility = View.GONE
                    binding.sbSpeed.setCurrent(item.modelSpeed)
                    binding.tvBaibi.text = "${item.modelSpeed}%"
                }
                binding.tvType.text = item.modelName
                binding.executePendingBindings()
            }
        }
    }

     /**
      * modelOrder is a hex string that is turned into bytes. When modelGif is 0 or isFire is true,
      * BleUtils.insert adds modelSpeed as one byte and a CRC16 of the result is appended in
      * swapped order. Otherwise the decoded bytes are sent unchanged. Either way, a BlueMessage is
      * posted afterwards.
      */
     fun sendClassData(position: Int, item: ModelItem) {
        val tempBytes = HexUtil.hexStringToBytes(item.modelOrder)
        if (item.modelGif == 0||isFire) {
            // Insert the speed byte into the command, then append the CRC16 (two bytes, swapped)
            val speedArr = BleUtils.insert(tempBytes, item.modelSpeed.toByte())
            val temp = BlockUtils.crc16CheckHasEnd(speedArr)
            val crc16CheckByte = BleUtils.getShortToByte(temp)
            // The speed-inserted bytes are copied into a list so the two CRC bytes can be appended
            // before it is turned back into an array.
            val list = ArrayList<Byte>()
            for (aByte in speedArr) {
                list.add(aByte)
            }

            list.add(crc16CheckByte[1])
            list.add(crc16CheckByte[0])

            BlueConnectionUtil.getInstance().writeCmd(list.toByteArray())
        } else {
            BlueConnectionUtil.getInstance().writeCmd(HexUtil.hexStringToBytes(item.modelOrder))
        }
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_SET_SUB_MODE"))
    }

    /**
     * Clears both indexes so that no row is selected and rebinds all rows; it sends no command.
     */
    fun clearSelect() {
        selectPos=-1
        lastPos=-1
        notifyDataSetChanged()
    }
}
