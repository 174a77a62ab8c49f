/*
 * Shows the light-control page, where the user picks a color from a wheel or a ring, sets a white
 * level or brightness, or taps one of the preset colors, and each choice goes to the light through
 * CommandUtil. All pickers write into the shared GlobalLight light object first, so that object
 * always holds the latest r, g, b, w and brightness values that the UI shows. Sends made during
 * drags go through one RxJava emitter throttled to 150 ms, so only the last command in each window
 * reaches the device. initDebounceListener must run before initListener, because every listener
 * calls mDebounceSubscriber. A read-light event pushes GlobalLight's values back into the views.
 */
package com.th.qc.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.data.DeviceTypeConstants
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.EventBusMessage
import com.th.common.bean.QCColorBean
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.storage.DBManager
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.ClickUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.widget.ArcSeekBar
import com.th.common.widget.HSVRingColorView
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcLightBinding
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LightFragment : BaseBindingLifeFragment<FragmentQcLightBinding>() {
    //0：色盘，1：色环，2：白光
    private var pickerType: Int = 0
    /**
     * Rebuilt by every initView call, so in-memory edits to the presets last only until the
     * fragment next becomes visible.
     */
    private lateinit var colorList: MutableList<QCColorBean>

    companion object

    /**
     * Builds a new fragment whose arguments carry "position". It is declared on the instance, so
     * the caller needs an existing LightFragment to reach it.
     */
    fun newInstance(position: Int): LightFragment {
        return LightFragment().apply {
            arguments = Bundle().apply {
                this.putInt("position", position)
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcLightBinding {
        return FragmentQcLightBinding.inflate(inflater)
    }

    /**
     * Runs initView again on each visibility change, which resets the preset list and adapter and
     * reloads brightness from GlobalLight. commonColorIndex keeps its value across these calls.
     */
    override fun onVisible() {
        super.onVisible()
        initView()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
    }

    /**
     * Only "MSG_EVENT_READ_LIGHT" is handled. It copies brightness and color from GlobalLight into
     * the label, slider, RGB group, wheel and ring, and sends nothing back to the device.
     */
    override fun onEvent(message: EventBusMessage) {
        when (message.message) {
            "MSG_EVENT_READ_LIGHT" -> {
                GlobalLight.instance.let {
                    mBinding.run {
                        it.light.apply {
                            tvBright.text = "$bright%";
                            sbBright.setCurrent(bright)
                            rgbGroup.setColor(Color.rgb(r, g, b))
                            pickerWheel.setColor(Color.rgb(r, g, b), false)
                            pickerRing.setColor(r, g, b)
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: the emitter must exist before initListener registers callbacks that push into
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDebounceListener()
        initView()
        initListener()
    }

    /**
     * Assigned synchronously when initDebounceListener subscribes. Calling onNext before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mDebounceSubscriber: ObservableEmitter<() -> Unit>

    private var mDebounceDisposable: Disposable? = null

    override fun onDestroyView() {
        mDebounceDisposable?.dispose()
        mDebounceDisposable = null
        super.onDestroyView()
    }

    /**
     * Observable.create runs its body at subscribe time, which captures the emitter.
     * throttleLast(150 ms) passes on only the newest lambda in each window. For example, lambdas
     * queued at 10, 60 and 140 ms leave only the 140 ms one to run, on the main thread.
     */
    private fun initDebounceListener() {
        mDebounceDisposable?.dispose()
        mDebounceDisposable = Observable.create<() -> Unit> {
            mDebounceSubscriber = it
        }.throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { c: () -> Unit? -> c.invoke() }
    }

    /**
     * -1 means no preset is selected; otherwise this is an index into colorList.
     */
    internal var commonColorIndex: Int = -1//底部点击的颜色
    private fun initView() {
        // The presets saved when edit mode was last turned off, else the defaults.
        colorList = DBManager.get().qcColorBeanDao.loadAll().ifEmpty { mutableListOf(
            QCColorBean(null, 255, 0, 0, 255, 1, ""),
            QCColorBean(null, 0, 255, 0, 255, 1, ""),
            QCColorBean(null, 0, 0, 255, 255, 1, ""),
            QCColorBean(null, 0, 255, 255, 255, 1, ""),
            QCColorBean(null, 255, 255, 0, 255, 1, ""),
            QCColorBean(null, 255, 0, 255, 255, 1, "")
        ) }

        mBinding.run {
            // Restores brightness from GlobalLight, so a rebuilt view shows the last known level
            // instead of a default.
            sbBright.setCurrent(GlobalLight.instance.light.bright)
            tvBright.text = "${GlobalLight.instance.light.bright}%"
            //亮度拖动完成指示
            sbBright.setActionUpPropagate(true)
            // Called before the adapter is attached, so a preset appended here is already in
            // colorList when the grid first binds.
            refreshDeviceType()
            refreshPicker()

            // Six columns, so the six default presets fill one row and an appended seventh starts
            // a second row.
            listCommonColor.layoutManager = GridLayoutManager(activity, 6)
            listCommonColor.adapter = object : CommonAdapter<QCColorBean, ItemCommonColorBinding>(
                activity,
                colorList
            ) {

                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCommonColorBinding {
                    return ItemCommonColorBinding.inflate(layoutInflater, parent, false)
                }


                // Binds one preset swatch. It shows as selected only when its position equals
                // commonColorIndex.
                override fun convert(v: ItemCommonColorBinding, t: QCColorBean, position: Int) {
                    v.apply {
                        this.colorField.setColor(Color.rgb(t.r, t.g, t.b))
                        this.colorField.setSelectState(commonColorIndex == position)
                        // Selecting a preset rebinds both the old and the new rows so their
                        // selection states redraw. It then writes the preset into GlobalLight and
                        // sends it.
                        layout_2.setOnClickListener {
                            val temp = commonColorIndex;
                            commonColorIndex = position
                            notifyItemChanged(temp)
                            notifyItemChanged(position)
                            GlobalLight.instance.light.let {
                                it.r = t.r
                                it.g = t.g
                                it.b = t.b
                                //尝试直接发送更改的颜色
                                if (t.temp == 0) {
                                    CommandUtil.sendLightColor(t.w)
                                } else {
                                    CommandUtil.sendLightColor(it.r, it.g, it.b, 255)
                                    //刷新色轮
                                    refreshCommonColorToWheel(t.r, t.g, t.b)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    private fun initListener() {
        mBinding.run {
            // Switching to the wheel re-sends the wheel's current color at once, so the light
            // follows the visible picker. The ring handler below does the same with the ring's
            // color.
            ClickUtils.applyGlobalDebouncing(ivPickerWheel) { //选择颜色色盘
                pickerType = 0
                refreshPicker()
                GlobalLight.instance.light.let {
                    it.r = Color.red(pickerWheel.color)
                    it.g = Color.green(pickerWheel.color)
                    it.b = Color.blue(pickerWheel.color)

                    rgbGroup.setColor(pickerWheel.color)
                    CommandUtil.sendLightColor(it.r, it.g, it.b, 255)
                }

            }
            ClickUtils.applyGlobalDebouncing(ivPickerRing) { //选择色环
                pickerType = 1
                refreshPicker()
                GlobalLight.instance.light.let {
                    it.r = Color.red(pickerRing.color)
                    it.g = Color.green(pickerRing.color)
                    it.b = Color.blue(pickerRing.color)

                    rgbGroup.setColor(pickerRing.color)
                    CommandUtil.sendLightColor(it.r, it.g, it.b, 255)
                }

            }
            // White mode sends only a light-mode command. r, g and b in GlobalLight stay
            // unchanged.
            ClickUtils.applyGlobalDebouncing(ivPickerRingWhite) { //选择白光
                pickerType = 2
                refreshPicker()
                CommandUtil.sendLightMode(0, 0)
            }
            //色盘
            pickerWheel.subscribe { color, fromUser, shouldPropagate ->
                rgbGroup.setColor(color)

                GlobalLight.instance.light.let {
                    it.r = Color.red(color)
                    it.g = Color.green(color)
                    it.b = Color.blue(color)
                    //编辑颜色
                    editColorBean(it.r, it.g, it.b)
                    //发送LED数据包，发送间隔150毫秒
                    if (fromUser && shouldPropagate) {
                        mDebounceSubscriber.onNext {
                            CommandUtil.sendLightColor(it.r, it.g, it.b, 255)
                        }
                    }
                    //拖动色盘之后取消颜色点击状态
                    if (!tvEdit.editState && commonColorIndex >= 0) {
                        if (shouldPropagate) {
                            commonColorIndex = -1
                            listCommonColor.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            //色环
            pickerRing.setOnColorChangeListener(object : HSVRingColorView.OnColorChangedListener {
                override fun onColorChanged(hexColor: Int) {

                }

                // Fires while the ring is dragged. State and preview are updated, but nothing is
                // sent until onColorSelected.
                override fun onColorSelecting(r: Int, g: Int, b: Int, hexColor: Int) {
                    rgbGroup.setColor(r, g, b)

                    GlobalLight.instance.light.let {
                        it.r = r
                        it.g = g
                        it.b = b
                        //编辑颜色
                        editColorBean(it.r, it.g, it.b)

                    }
                }

                // Final ring choice: the color is sent through the throttle, and the preset
                // selection is cleared unless edit mode is on.
                override fun onColorSelected(r: Int, g: Int, b: Int) {

                    rgbGroup.setColor(r, g, b)
                    //发送LED数据包，发送间隔150毫秒
                    GlobalLight.instance.light.let {
                        it.r = r
                        it.g = g
                        it.b = b
                        //编辑颜色
                        editColorBean(it.r, it.g, it.b)

                        mDebounceSubscriber.onNext {  //间隔150毫秒
                            CommandUtil.sendLightColor(r, g, b, 255)
                        }
                    }
                    //角度选择后重置颜色状态
                    if (!tvEdit.editState && commonColorIndex >= 0) {
                        commonColorIndex = -1
                        listCommonColor.adapter?.notifyDataSetChanged()
                    }
                }
            })

            pickerRingWhite.setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener {
                // Only records w in GlobalLight; the send happens in onStopTrackingTouch.
                override fun onProgressChanged(seekBar: ArcSeekBar, progress: Int, isUser: Boolean) {
                    GlobalLight.instance.light.let {
                        it.w = progress
                    }
                }

                override fun onStartTrackingTouch(seekBar: ArcSeekBar) {

                    // When GlobalLight's mode is not 0, a mode command is sent before the white
                    // level is dragged.
                    if (GlobalLight.instance.light.mode != 0) {
                        CommandUtil.sendLightMode(0, 1)
                    }
                    //白光拖动重置颜色状态
                    if (commonColorIndex >= 0) {
                        commonColorIndex = -1
                        listCommonColor.adapter?.notifyDataSetChanged()
                    }
                }

                override fun onStopTrackingTouch(seekBar: ArcSeekBar) {
                    seekBar.apply {
                        GlobalLight.instance.light.let {
                            // Rereads progress at release so the sent value matches the final
                            // thumb position.
                            it.w = this.progress
                            mDebounceSubscriber.onNext { //间隔150毫秒
                                CommandUtil.sendLightColor(it.w)
                            }
                        }
                    }
                }
            })
            // Label and GlobalLight follow every move. The command is queued only when
            // actionUpShouldPropagate is true, which depends on setActionUpPropagate(true) in
            // initView.
            sbBright.setOnChangeListener { current, actionUpShouldPropagate ->
                GlobalLight.instance.light.let {
                    it.bright = current.toInt()
                    mBinding.tvBright.text = "${it.bright}%"
                    if (actionUpShouldPropagate) {
                        mDebounceSubscriber.onNext {
                            CommandUtil.sendLightBright(it.bright)
                        }
                    }
                }

            }
            // Toggles edit mode. Turning it off writes each current preset, with its edits, to the
            // database with insertOrReplace; turning it on writes nothing.
            ClickUtils.applyGlobalDebouncing(tvEdit) { //编辑预存颜色开关
                tvEdit.editState = !tvEdit.editState
                if (!tvEdit.editState) {
                    for (it in colorList) {
                        DBManager.get().qcColorBeanDao.insertOrReplace(it)
                    }
                }
            }
        }

    }


    /**
     * Hidden pickers use INVISIBLE, so they keep their layout space and the page does not shift.
     * In white mode the RGB group is GONE. The chosen icon gets alpha 1; the others get 0.2,
     * except the white icon, which rests at 0.7.
     */
    private fun refreshPicker() {
        mBinding.apply {
            when (pickerType) {
                0 -> {
                    rgbGroup.visibility = View.VISIBLE
                    pickerWheel.visibility = View.VISIBLE
                    pickerRing.visibility = View.INVISIBLE
                    pickerRingWhite.visibility = View.INVISIBLE
                    ivPickerWheel.alpha = 1f
                    ivPickerRing.alpha = 0.2f
                    ivPickerRingWhite.alpha = 0.7f
                }

                1 -> {
                    rgbGroup.visibility = View.VISIBLE
                    pickerWheel.visibility = View.INVISIBLE
                    pickerRing.visibility = View.VISIBLE
                    pickerRingWhite.visibility = View.INVISIBLE
                    ivPickerWheel.alpha = 0.2f
                    ivPickerRing.alpha = 1f
                    ivPickerRingWhite.alpha = 0.7f
                }

                2 -> {
                    rgbGroup.visibility = View.GONE
                    pickerWheel.visibility = View.INVISIBLE
                    pickerRing.visibility = View.INVISIBLE
                    pickerRingWhite.visibility = View.VISIBLE
                    ivPickerWheel.alpha = 0.2f
                    ivPickerRing.alpha = 0.2f
                    ivPickerRingWhite.alpha = 1f
                }

                else -> {
                    rgbGroup.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing unless edit mode is on and a preset is selected. It then overwrites that
     * preset's r, g and b in memory and redraws only its row.
     */
    private fun editColorBean(r: Int, g: Int, b: Int) {
        if (mBinding.tvEdit.editState && commonColorIndex >= 0) {
            colorList[commonColorIndex].let {
                it.r = r
                it.g = g
                it.b = b
                mBinding.listCommonColor.adapter?.notifyItemChanged(commonColorIndex)
            }
        }
    }

    /**
     * 刷新常用颜色到色盘
     */
    internal fun refreshCommonColorToWheel(r: Int, g: Int, b: Int) {
        // Moves both the ring and the wheel, so whichever picker is visible shows the chosen
        // preset.
        mBinding.pickerRing.setColor(r, g, b)
        mBinding.pickerWheel.setColor(Color.rgb(r, g, b), false)
    }

    /**
     * Chooses the device record that decides which controls appear. For equiptype 2 with a
     * non-empty current group, the first group address is looked up in the database. Otherwise the
     * connection's current device is used. If the record or its filter is null, nothing changes.
     */
    private fun refreshDeviceType() {
        val equiType = SharedPreferencesUtility.getEquiptype()
        val equi = if (equiType != null && equiType == 2) {
            //判断分组是否为空
            if (!BlueConnectionUtil.getInstance().currentGroup.mBlueEqui.isNullOrEmpty()) {
                DBManager.get().queryDevice(BlueConnectionUtil.getInstance().currentGroup.mBlueEqui.first()!!) //第一个设备地址作为主机，方便连接指令
            } else
                BlueConnectionUtil.getInstance().currentDbBle
        } else BlueConnectionUtil.getInstance().currentDbBle;
        //display white light picker ring...
        equi?.filter?.apply {
            // The white picker icon is shown only when deviceClass is 1 and the device type passes
            // isHasQCColdWarm; otherwise it is INVISIBLE.
            if (this.deviceClass.toInt() == 1
                && DeviceTypeConstants.isHasQCColdWarm(this.deviceType)
            ) mBinding.ivPickerRingWhite.visibility = View.VISIBLE else mBinding.ivPickerRingWhite.visibility = View.INVISIBLE
            if (this.deviceClass.toInt() == 1 && DeviceTypeConstants.isQC4Line(this.deviceType)) {
                //修改默认颜色白光
                if (colorList.isNotEmpty() && colorList.last().temp != 0) {
                    colorList.add(
                        QCColorBean(null, 255, 255, 255, 255, 0, "")
                    )
                }
            }
        }
    }

}
