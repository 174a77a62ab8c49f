/*
 * Shows the sub-modes of one model class as a list, or as a three-column grid for fireworks
 * classes, and sends the chosen mode through the adapter. Rows come from the local database first,
 * then from a bundled asset JSON when the database holds none, and optionally from paged network
 * requests. Every source is written back to the database through saveModel. The arguments and
 * initView must run before onVisibleFirst loads data, because loading fills modeAdapter. In
 * fireworks mode a speed bar edits the selected row, and incoming firework action events play rise
 * or boom sounds scaled by that speed.
 */
package com.th.hc.fragemnts

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.utils.HexUtil
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.th.common.CaiApplication
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.ModelItem
import com.th.common.http.model.HttpListData
import com.th.common.interfaces.RequestCallback
import com.th.common.storage.DBManager
import com.th.common.utils.DensityUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.SoundPoolUtil
import com.th.common.utils.StringUtils
import com.th.hc.R
import com.th.hc.adapters.SubModeAdapter
import com.th.hc.api.ModeListApi
import com.th.hc.databinding.FragmentSubModelBinding
import com.th.hc.dialogs.FireAudioDialog
import com.th.hc.request.ModelUtil
import java.lang.reflect.Type
import java.util.Locale

/**
 * 子模式
 */
class SubModelFragment : BaseBindingLifeFragment<FragmentSubModelBinding>() {

    /**
     * Created in initView, which onViewCreated calls, so it exists before any loading, click or
     * event callback touches it.
     */
    private lateinit var modeAdapter: SubModeAdapter
    /**
     * The class whose sub-modes are shown; it is also the parent id for database queries and part
     * of the asset file name.
     */
    private var modelClassId: Int = 0
    /**
     * Set when the isFireworks argument equals 1; it switches the grid layout, the speed bar and
     * the sound handling.
     */
    private var isFire: Boolean = false //是否烟花模式

    /**
     * Read from SP_KEY_AUDIO_ENABLE on each onVisible and updated by EVENT_HC_YH_AUDIO_ENABLE;
     * when false, firework actions play nothing and the speaker opens only a notice.
     */
    private var fireAudioEnable: Boolean = false //是否开启烟花声音
    private val fireAudioDialog: FireAudioDialog = FireAudioDialog()

    /**
     * Next page to request; onRefresh resets it to 1, and a successful non-last page advances it.
     */
    private var page = 1

    /**
     * When true, only stored or bundled rows are shown and no network refresh starts.
     */
    private var showLocal: Boolean = true //是否显示为本地数据


    override fun initViewBinding(inflater: LayoutInflater): FragmentSubModelBinding {
        return FragmentSubModelBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            modelClassId = getInt("modelClassId", 0)
            isFire = getInt("isFireworks", 0) == 1
            showLocal = getBoolean("showLocalData", true)
            Log.e("JoyLight", "modelClassId---$modelClassId " + "----isFire=$isFire " + "---showLocal=$showLocal")
        }

        initView()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // Local rows are shown at once; the auto refresh then replaces them once page 1 arrives
        // from the network.
        loadLocalData()
        if (!showLocal) {
            //需要请求网络
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Reread here so a change made on another screen takes effect when this one becomes
        // visible again.
        fireAudioEnable = SharedPreferencesUtility.getBoolean(
            "SP_KEY_AUDIO_ENABLE",
            true
        )
    }

    private fun initView() {
        if (isFire) {
            mBinding.rvModel.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
            val decoration = mContext.dividerBuilder().color(Color.TRANSPARENT)
                .size(DensityUtil.dp2px(13F)).build()
            decoration.addTo(mBinding.rvModel)
        } else {

            mBinding.rvModel.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        }
        modeAdapter = SubModeAdapter(isFire)
        // The adapter receives the stored flag at creation; later changes reach it only through
        // the audio-enable event.
        fireAudioEnable = SharedPreferencesUtility.getBoolean("SP_KEY_AUDIO_ENABLE", true)
        modeAdapter.setFireAudioEnable(fireAudioEnable)
        // With no item animator, notifyDataSetChanged and selection changes redraw rows without
        // flicker.
        mBinding.rvModel.itemAnimator = null
        mBinding.rvModel.adapter = modeAdapter

        // 选中回调
        modeAdapter.setOnItemClickListener { adapter, view, position ->
            modeAdapter.selectItem(position)
            // Selecting a row sends that mode immediately, using the row's current speed.
            modeAdapter.sendClassData(position, modeAdapter.data[position])
            if (isFire) {
                mBinding.sbSpeed.isEnabled = true
                // The bar shows the speed stored on the selected row, so each mode keeps its own
                // speed.
                mBinding.sbSpeed.rangeProgress = modeAdapter.data[position].modelSpeed
                // The first-use tip appears only for modes with sound effects, and only until the
                // user confirms it, which sets SP_KEY_AUDIO_TIPS.
                if (modeAdapter.data[position].soundEffectsFlag != 0) {
                    if (!SharedPreferencesUtility.getBoolean("SP_KEY_AUDIO_TIPS", false)) {
                        DialogUtils.showKnowDialog(
                            requireActivity(),
                            getString(R.string.hc_yh_audio_first_use_tips)
                        ) {
                            SharedPreferencesUtility.saveBoolean("SP_KEY_AUDIO_TIPS", true)
                        }
                    }
                }
            }
        }

        //刷新
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }


        })

        // Rise and boom choices are saved per modelId; the EVENT_HC_YH_ACTION handler reads them
        // back when it plays sounds.
        fireAudioDialog.setSelectedListener { modelItem, riseIndex, boomIndex ->
            SharedPreferencesUtility.setRiseFireAudio(
                modelItem.modelId,
                riseIndex
            )
            SharedPreferencesUtility.setBoomFireAudio(
                modelItem.modelId,
                boomIndex
            )
        }
        modeAdapter.setClickSpeakerListener { position, modelItem ->
            Log.e("TAG", "initView: $position")
            if (!fireAudioEnable) {
                DialogUtils.showKnowDialog(
                    requireActivity(),
                    getString(R.string.hc_yh_audio_disable_tips)
                )
            } else {
                fireAudioDialog.show(childFragmentManager, modelItem)
            }
        }

        //速度控制
        mBinding.sbSpeed.setRangeCallback { view, formUser, moveStop ->
            val selectPos = modeAdapter.selectPos
            // With no selected row (selectPos below 0), moving the bar changes nothing.
            if (selectPos >= 0) {
                val rangeProgress = view.rangeProgress
                modeAdapter.data[selectPos].modelSpeed = rangeProgress
                mBinding.tvSpeed.text = "$rangeProgress%"

                // While dragging, only the row and the label update; the mode is sent once, when
                // the drag stops.
                if (moveStop) {//停止移动发送速度
                    modeAdapter.sendClassData(selectPos, modeAdapter.data[selectPos])
                }
            }
        }
    }

    private fun loadData() {
        val modeUtil = ModelUtil.getInstance()
        // Requests the page held in page for this class and the stored equipment type.
        modeUtil.requestModelList(
            this,
            modelClassId,
            page,
            SharedPreferencesUtility.getEquiptype(),
            object : RequestCallback<HttpListData.ListBean<ModeListApi.DataBean>> {
                override fun result(data: HttpListData.ListBean<ModeListApi.DataBean>?) {
                    if (data != null) {
                        val bean = data
                        // Example: page 1 arrives and is not the last page, so page becomes 2 and
                        // the next load-more asks for page 2.
                        if (!bean.isLastPage) {//不是最后一页  可以加载下一页数据
                            page++
                        }
                        mBinding.refreshLayout.setEnableLoadMore(!bean.isLastPage)
                        // A first page replaces everything: the adapter rows and the stored rows
                        // for this class are cleared before the new items are saved.
                        if (bean.pageIndex == 1) {
                            mBinding.refreshLayout.finishRefresh()
                            if (modeAdapter.selectPos >= 0) {
                                modeAdapter.clearSelect()
                            }
                            modeAdapter.data.clear()
                            DBManager.get().deleteAllByParentId(modelClassId)
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }

                        saveModel(bean.items)
                        // The speed bar state is recomputed only after a full reload, since that
                        // is when the row set may become empty or non-empty.
                        if (bean.pageIndex == 1) {
                            showSpeed()
                        }
                    } else {
                        // With no data, both indicators are stopped, because the same path serves
                        // refresh and load-more.
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                        if (page == 1) {
                            mBinding.refreshLayout.setEnableLoadMore(false)
                            //如果列表为空，加载本地数据
                            if (modeAdapter.data.isEmpty()) {
                                loadLocalData()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 加载本地数据
     */
    private fun loadLocalData() {
        // Stored rows take priority over the asset file hc_model_<modelClassId>.json, which is
        // read only when the database has no rows for this class.
        val queryModelItemByParentId = DBManager.get().queryModelItemByParentId(modelClassId)
        if (queryModelItemByParentId.isEmpty()) {
            val readAssets2String = StringUtils.readAssets2String("hc_model_$modelClassId.json")
            if (readAssets2String.isNotEmpty()) {
                //子模式
                Log.e("JoyLight", "loadLocalData---$modelClassId")
                // The asset is a JSON array parsed with Gson into the same bean type the network
                // returns, so saveModel handles both sources.
                val type: Type = object : TypeToken<List<ModeListApi.DataBean?>?>() {}.type
                val data: List<ModeListApi.DataBean> = Gson().fromJson(readAssets2String, type)
                saveModel(data)
            }
        } else {
            modeAdapter.data.clear()
            queryModelItemByParentId.forEach {
                // A stored speed of 0 is shown as 50, the same default saveModel applies.
                it.modelSpeed = if (it.modelSpeed == 0) 50 else it.modelSpeed
            }
            modeAdapter.data.addAll(queryModelItemByParentId)
            modeAdapter.notifyDataSetChanged()
        }
        showSpeed()
    }

    /**
     * 是否显示速度控制
     */
    private fun showSpeed() {
        // The bar starts disabled and is enabled only when a row is already selected, so it never
        // edits a missing row.
        mBinding.sbSpeed.isEnabled = false
        if (isFire && modeAdapter.data.isNotEmpty()) {
            mBinding.llSpeed.visibility = View.VISIBLE
            if (modeAdapter.selectPos >= 0) {
                mBinding.sbSpeed.isEnabled = true
            }
        } else {
            mBinding.llSpeed.visibility = View.GONE
        }
    }

    /**
     * 保存数据库
     */
    private fun saveModel(data: List<ModeListApi.DataBean>) {
        // Maps each bean to a ModelItem tagged with this class as parent and appends it, so a
        // load-more page extends the list. A zero speed becomes 50.
        val models: MutableList<ModelItem> = ArrayList()
        data.forEach {
            val modelItem = ModelItem()
            modelItem.setModelId(it.getModelId())
            modelItem.setModelIcon(it.getModelIcon())
            modelItem.setModelFireworks(it.getModelFireworks())
            modelItem.setModelGif(it.getModelGif())
            modelItem.setModelOrder(it.getModelOrder())
            modelItem.setModelName(it.getModelName())
            modelItem.setParentClassId(modelClassId)
            modelItem.setModelSpeed(if (it.getModelSpeed() == 0) 50 else it.getModelSpeed())
            modelItem.setSoundEffectsFlag(it.getSoundEffectsFlag())
            modelItem.setServiceVersion(it.getServiceVersion())
            // Each row is inserted one at a time, in the order it arrived.
            DBManager.get().getModelItemDao().insert(modelItem)

            models.add(modelItem)
        }


        modeAdapter.data.addAll(models)
        modeAdapter.notifyDataSetChanged()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Messages are matched by their type string; other types are ignored here.
        when (blueMessage.getType()) {
            "MSG_EVENT_SET_SUB_MODE"                       -> {
                // When a sub-mode is set on another screen, this hidden fragment drops its own
                // selection and disables its speed bar.
                if (!isVisibleToUser) {
                    if (modeAdapter.selectPos >= 0) {
                        modeAdapter.clearSelect()
                        if (isFire) {
                            mBinding.sbSpeed.isEnabled = false
                        }
                    }
                }
            }
            "EVENT_HC_YH_ACTION"                           -> {
                if (!fireAudioEnable) return
                //烟花模式特有
                if (fireAudioDialog.isShowing) {
                    return
                }
                // The first byte of the payload selects the action: 1 means rise and 2 means boom.
                val value = blueMessage.value as ByteArray
                Log.e("TAG", "烟花动作 : " + HexUtil.formatHexString(value, true))
                val currPos: Int = modeAdapter.selectPos
                if (currPos < 0) return
                val modelItem: ModelItem = modeAdapter.data[currPos]
                // The playback rate is speed divided by 200, rounded to one decimal, plus 0.5; for
                // example, speed 100 gives 0.5 and a rate of 1.0. Locale.ROOT keeps the decimal
                // point parseable by toFloat.
                val speed =
                    "%.1f".format(Locale.ROOT, modelItem.getModelSpeed() / 200f).toFloat() + 0.5f

                // The second argument is the fallback used when no rise sound is stored for this
                // mode.
                val riseAudioId =
                    SharedPreferencesUtility.getRiseFireAudio(
                        modelItem.getModelId(),
                        1
                    )
                // The second argument is the fallback used when no boom sound is stored for this
                // mode.
                val boomAudioId =
                    SharedPreferencesUtility.getBoomFireAudio(
                        modelItem.getModelId(),
                        5
                    )
                when (value[0].toInt()) {
                    //升空
                    1                              -> {
                        // An id with no entry in the application's sound map plays nothing.
                        val rise = CaiApplication.getInstance().fireAudioRiseMap[riseAudioId]
                        if (rise != null) {
                            SoundPoolUtil.instance.playRes(rise, speed)
                        }

                    }
                    //爆炸
                    2                              -> {
                        val boom = CaiApplication.getInstance().fireAudioBoomMap[boomAudioId]
                        if (boom != null) {
                            SoundPoolUtil.instance.playRes(boom, speed)
                        }
                    }
                }
            }
            "EVENT_HC_YH_AUDIO_ENABLE"                     -> {
                // The new flag goes to both this fragment and the adapter, so the action handler
                // and the rows agree.
                fireAudioEnable = blueMessage.value as Boolean
                modeAdapter.setFireAudioEnable(fireAudioEnable)

            }
        }
    }

}
