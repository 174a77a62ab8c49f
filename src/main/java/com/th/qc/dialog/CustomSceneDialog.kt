/*
 * Edits a custom lighting scene in a bottom sheet. It loads a color list stored per target from
 * the database, seeding three defaults on first use, and lets the user recolor one swatch with
 * either a color picker or a white-temperature picker. On confirm it saves the list and sends the
 * colors, effect mode, brightness and speed to the light. initMacAndList must run before the
 * database work in initView, because both the seed rows and the query filter on mac. colorList
 * always ends with two placeholder entries, and confirmColorScene strips them before encoding.
 */
package com.th.qc.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.th.common.adapter.CommonAdapter
import com.th.common.bean.QCSceneColorBean
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.storage.DBManager
import com.th.common.storage.QCSceneColorBeanDao
import com.th.common.utils.BlueConnectionUtil
import com.th.common.utils.ClickUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.widget.LinearColorView
import com.th.common.widget.LinearWhiteView
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.DialogCustomSceneBinding
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit

class CustomSceneDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogCustomSceneBinding
    /**
     * Invoked last in confirmColorScene, after every command has been sent.
     */
    var callback: (() -> Unit)? = null
    /**
     * Three default swatches, rebuilt by initMacAndList; they seed an empty table and are the
     * state restored by resetColorScene.
     */
    private val initColorList = arrayListOf<QCSceneColorBean>()

    /**
     * Index into the adapter data that the picker callbacks recolor; out-of-range values make
     * getOrNull return null, so no entry changes.
     */
    var commonColorIndex = 0

    /**
     * Captured by initDebounceListener; a function emitted through it runs on the main thread, and
     * only the last one in each 150 ms window runs.
     */
    private var mDebounceSubscriber: ObservableEmitter<() -> Unit>? = null
    private var mDebounceDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestWindowFeature has to come before the dialog's content is set, so it runs here
        // before the binding is inflated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initDebounceListener()
        binding = DialogCustomSceneBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // On show, the Material bottom sheet container is looked up and forced to expanded, so the
        // whole form appears instead of only the peek height.
        dialog?.let { dialog ->
            dialog.setOnShowListener {
                dialog.window?.let { window ->
                    val bottomSheet = window.decorView.findViewById<View>(R.id.design_bottom_sheet)
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sliders and labels reflect the brightness and speed last
        // stored in GlobalLight, including values from an earlier confirm.
        GlobalLight.instance.light.apply {
            binding.sbBright.setCurrent(bright)
            binding.tvBright.text = bright.toString() + "%"
            binding.sbSpeed.setCurrent(speed)
            binding.tvSpeed.text = speed.toString() + "%"
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when not already added and the manager has not saved state, avoiding a double
        // add or a commit after onSaveInstanceState.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        // A dismiss while not added or not resumed is silently ignored.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    /**
     * Key stored in each color row's remarks column; in group mode it holds the group id as text.
     */
    private var mac = ""
    val colorList = arrayListOf<QCSceneColorBean>()
    private fun initMacAndList() {
        // Equipment type 2: group, otherwise a single device
        mac = if (SharedPreferencesUtility.getEquiptype() == 2) {
            BlueConnectionUtil.getInstance().currentGroup.id.toString()
        } else {
            BlueConnectionUtil.getInstance().currentDbBle.mac
        }
        // Cleared first so that repeated calls replace the defaults rather than append three more.
        initColorList.clear()
        initColorList.add(QCSceneColorBean().apply {
            color = Color.RED
            colorW = 101
            type = 0
            remarks = mac
        })
        initColorList.add(QCSceneColorBean().apply {
            color = Color.GREEN
            colorW = 101
            type = 0
            remarks = mac
        })
        initColorList.add(QCSceneColorBean().apply {
            color = Color.BLUE
            colorW = 101
            type = 0
            remarks = mac
        })
    }

    /**
     * Builds the tabs and the color grid, wires the pickers and sliders, and restores the selected
     * effect; initMacAndList must run first.
     */
    private fun initView() {
        initMacAndList()
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        // 颜色制式Tab
        val tabTitles =
            arrayOf(getString(R.string.qc_scene_colorful), getString(R.string.qc_scene_white))
        tabTitles.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.linearColorView.visibility = View.VISIBLE
                    binding.linearWhiteView.visibility = View.GONE
                } else {
                    binding.linearColorView.visibility = View.GONE
                    binding.linearWhiteView.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // 颜色列表
        colorList.clear()
        // Loads only the rows saved for the current mac, so each device or group keeps its own
        // palette.
        val tempList = DBManager.get().qcSceneColorBeanDao.queryBuilder().where(
            QCSceneColorBeanDao.Properties.Remarks.eq(mac)
        ).list()
        // No saved rows: show the defaults and store them at once, so the next open reads them
        // back from the table.
        if (tempList.isNullOrEmpty()) {
            colorList.addAll(initColorList)
            DBManager.get().qcSceneColorBeanDao.insertOrReplaceInTx(initColorList)
        } else {
            colorList.addAll(tempList)
        }
        // Two trailing placeholders; with three colors the list holds five entries, and
        // confirmColorScene sends only the first three.
        colorList.add(QCSceneColorBean(0, 101, 0))
        colorList.add(QCSceneColorBean(0, 101, 0))

        binding.listColor.layoutManager = GridLayoutManager(activity, 6)
        binding.listColor.adapter = ColorListAdapter(this, activity, colorList)

        // 模式效果Tab
        val effects = GlobalLight.instance.isSupportStore.let {
            if (it) {
                arrayOf(
                    R.string.scene_mode_dynamic,
                    R.string.scene_mode_breathe,
                    R.string.scene_mode_strobe
                )
            } else {
                arrayOf(R.string.scene_mode_dynamic, R.string.scene_mode_breathe)
            }
        }
        effects.forEach {
            binding.tabEffect.addTab(binding.tabEffect.newTab().setText(it))
        }
        binding.tabEffect.addOnTabSelectedListener(TabEffectListener())
        // Sub scene modes: 193 dynamic, 194 breathe, 195 strobe
        when (GlobalLight.instance.subSceneMode) {
            193 -> {
                binding.tabEffect.getTabAt(0)?.select()
                // 速度滑动条显示
                binding.layoutSpeed.visibility = View.VISIBLE
            }

            194 -> {
                binding.tabEffect.getTabAt(1)?.select()
                // 速度滑动条显示
                binding.layoutSpeed.visibility = View.VISIBLE
            }

            195 -> {
                binding.tabEffect.getTabAt(2)?.select()
                // 速度滑动条显示
                binding.layoutSpeed.visibility = View.VISIBLE
            }
        }

        //取色轮选择取色回调
        binding.linearColorView.setOnColorChangeListener(object :
            LinearColorView.OnColorChangedListener {
            override fun onColorChanged(hexColor: Int) {
            }

            override fun onColorSelecting(r: Int, g: Int, b: Int, hexColor: Int) {
                // Live preview while dragging: the selected swatch is updated and redrawn on every
                // move.
                val item = (binding.listColor.adapter as CommonAdapter<QCSceneColorBean, *>).data.getOrNull(commonColorIndex)
                item?.let {
                    // Color.rgb gives an opaque color; type 0 marks the entry as a plain color.
                    it.color = Color.rgb(r, g, b)
                    // 颜色类型 [0：颜色,1：色温]
                    it.type = 0
                }
                binding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }

            override fun onColorSelected(r: Int, g: Int, b: Int) {
                val item = (binding.listColor.adapter as CommonAdapter<QCSceneColorBean, *>).data.getOrNull(commonColorIndex)
                item?.let {
                    it.color = Color.rgb(r, g, b)
                    // [0：颜色,1：色温]
                    it.type = 0
                }
                binding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }
        })

        //白光选择回调
        binding.linearWhiteView.setOnColorTemperatureListener(object :
            LinearWhiteView.OnColorTemperatureListener {
            override fun onColorTemperatureSelecting(colorW: Int, color: Int) {
                // White mode keeps both the preview color and colorW, and type 1 tells
                // confirmColorScene to send colorW.
                val item = (binding.listColor.adapter as CommonAdapter<QCSceneColorBean, *>).data.getOrNull(commonColorIndex)
                item?.let {
                    it.color = color
                    it.colorW = colorW
                    // [0：颜色,1：色温]
                    it.type = 1
                }
                binding.listColor.adapter?.notifyItemChanged(commonColorIndex)
            }

            override fun onColorTemperatureSelected(colorW: Int, color: Int) {
                // Final value of a white-picker drag; it only updates the entry and does not
                // redraw the item.
                val item = (binding.listColor.adapter as CommonAdapter<QCSceneColorBean, *>).data.getOrNull(commonColorIndex)
                item?.let {
                    it.color = color
                    it.colorW = colorW
                    // [0：颜色,1：色温]
                    it.type = 1
                }
            }
        })

        // 滑动条
        binding.sbBright.setActionUpPropagate(true)
        // Only the label follows the thumb; the value is read from the slider in
        // confirmColorScene.
        binding.sbBright.setOnChangeListener { current, fromUser ->
            binding.tvBright.text = "$current%"
        }
        binding.sbSpeed.setActionUpPropagate(true)
        binding.sbSpeed.setOnChangeListener { current, fromUser ->
            binding.tvSpeed.text = current.toString() + "%"
        }

        //重置
        ClickUtils.applyGlobalDebouncing(binding.tvReset) {
            resetColorScene()
        }
        //确认
        ClickUtils.applyGlobalDebouncing(binding.tvConfirm) {
            // Dismiss comes first, but confirmColorScene still runs even when dismiss is ignored,
            // and binding stays initialized.
            dismiss()
            confirmColorScene()
        }
    }

    /**
     * Inserts a fully saturated, full-brightness color with a random hue at index and switches to
     * the color tab. For example, nextFloat 0.5 gives hue 180, which is cyan (0, 255, 255).
     */
    fun addColor(index: Int) {
        //随机彩色
        val hsv = FloatArray(3)
        hsv[0] = Random().nextFloat() * 360f // 色相
        hsv[1] = 1.0f // 饱和度
        hsv[2] = 1.0f // 亮度
        val addColor = Color.HSVToColor(hsv)
        colorList.add(index, QCSceneColorBean().apply {
            color = addColor
            colorW = 101
            type = 0
            remarks = mac
        })
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * Opens the picker that matches the entry's type and loads its value: the RGB color for type
     * 0, colorW for type 1.
     */
    fun refreshColorSb(mode: QCSceneColorBean) {
        if (mode.type == 0) {
            binding.tabLayout.getTabAt(0)?.select()
            binding.linearColorView.setColor(mode.color)
        } else {
            binding.tabLayout.getTabAt(1)?.select()
            binding.linearWhiteView.setColorW(mode.colorW)
        }
    }

    override fun onDestroyView() {
        mDebounceDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Sets up the throttled pipeline that consumes mDebounceSubscriber; it is rebuilt on each
     * onCreateView.
     */
    private fun initDebounceListener() {
        mDebounceDisposable = Observable.create<() -> Unit> { it ->
            mDebounceSubscriber = it
        }.throttleLast(150, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it.invoke() }
    }

    /**
     * Puts back the three default swatches plus the two placeholders, sets both sliders to 50 and
     * selects the first effect tab.
     */
    private fun resetColorScene() {
        colorList.clear()
        initMacAndList()
        colorList.addAll(initColorList)

        colorList.add(QCSceneColorBean(0, 101, 0))
        colorList.add(QCSceneColorBean(0, 101, 0))

        binding.sbBright.setCurrent(50)
        binding.sbSpeed.setCurrent(50)

        binding.tabEffect.getTabAt(0)?.select()
        binding.listColor.adapter?.notifyDataSetChanged()
    }

    private fun confirmColorScene() {
        // A view without the two trailing placeholders; for a list of size 5 it covers indices 0
        // to 2.
        val tempList = colorList.subList(0, colorList.size - 2)
        val data: ArrayList<Byte> = ArrayList()
        // One leading byte, then four bytes per color. The three defaults give 1 + 3 × 4 = 13
        // bytes.
        data.add((-62).toByte())
        tempList.forEach {
            // Channels above 127 wrap when converted to Byte; for example, red 255 is stored as
            // -1.
            data.add(Color.red(it.color).toByte())
            data.add(Color.green(it.color).toByte())
            data.add(Color.blue(it.color).toByte())
            // Type 0 entries always send 101, whatever their colorW; type 1 entries send colorW
            // truncated to a byte.
            data.add(if (it.type == 0) 101 else it.colorW.toByte())
        }
        // Saved before any command is sent, so the stored palette matches what the light receives.
        refreshDBColorBean(tempList)
        CommandUtil.sendCustomSceneColor(data.toByteArray())

        // Mode 194 is the scene mode; sub modes 193/194/195 follow the effect tabs
        when (binding.tabEffect.selectedTabPosition) {
            0 -> {
                GlobalLight.instance.light.mode = 194
                GlobalLight.instance.light.subMode = 193
                GlobalLight.instance.subSceneMode = 193
                CommandUtil.sendLightMode(
                    GlobalLight.instance.light.mode,
                    GlobalLight.instance.light.subMode
                )
            }

            1 -> {
                GlobalLight.instance.light.mode = 194
                GlobalLight.instance.light.subMode = 194
                GlobalLight.instance.subSceneMode = 194
                CommandUtil.sendLightMode(
                    GlobalLight.instance.light.mode,
                    GlobalLight.instance.light.subMode
                )
            }

            2 -> {
                GlobalLight.instance.light.mode = 194
                GlobalLight.instance.light.subMode = 195
                GlobalLight.instance.subSceneMode = 195
                CommandUtil.sendLightMode(
                    GlobalLight.instance.light.mode,
                    GlobalLight.instance.light.subMode
                )
            }
        }

        // Slider values are written to GlobalLight so that onStart shows them next time, and then
        // sent to the light.
        GlobalLight.instance.light.bright = binding.sbBright.current
        CommandUtil.sendLightBright(binding.sbBright.current)

        GlobalLight.instance.light.speed = binding.sbSpeed.current
        CommandUtil.sendLightSpeed(binding.sbSpeed.current)

        // Runs after the mode, brightness and speed commands have been issued.
        callback?.invoke()
    }

    /**
     * Replaces the saved palette for mac: every row for that key is deleted, then each entry is
     * inserted or replaced one by one, outside a transaction.
     */
    private fun refreshDBColorBean(list: MutableList<QCSceneColorBean>) {
        DBManager.get().qcSceneColorBeanDao.queryBuilder().where(
            QCSceneColorBeanDao.Properties.Remarks.eq(mac)
        ).buildDelete().executeDeleteWithoutDetachingEntities()
        list.forEach {
            DBManager.get().qcSceneColorBeanDao.insertOrReplace(it)
        }
    }

    /**
     * Effect tabs: any chosen effect (dynamic, breathe, strobe) runs at a speed, so the speed
     * slider shows; confirmColorScene reads the chosen tab.
     */
    inner class TabEffectListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            binding.layoutSpeed.visibility = View.VISIBLE
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
