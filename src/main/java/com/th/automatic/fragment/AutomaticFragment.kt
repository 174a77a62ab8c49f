/*
 * Shows the automation screen: a header with fixed good-morning and good-night scenes above a
 * two-column grid of other scenes, loaded page by page through AutomaticRequest. Setup builds the
 * adapter, inflates the header with default beans, then wires listeners. The first visible moment
 * triggers a refresh that calls loadData. Each page is split by AutomaticConvert into the morning
 * bean, the night bean and the rest: the first two redraw the header and the rest fill the
 * adapter. mPage is shared by refresh, load-more, reload and event handlers, and enable toggles go
 * through enableAutomatic.
 */
package com.th.automatic.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.th.automatic.R
import com.th.automatic.adapter.AutomaticListAdapter
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.beans.AutomaticPageBean
import com.th.automatic.databinding.FragmentAutomaticBinding
import com.th.automatic.databinding.LayoutMorningNightBinding
import com.th.automatic.request.AutomaticRequest
import com.th.automatic.utils.AutomaticConvert
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toSwitchInt
import com.th.common.ext.toTime
import com.th.common.http.model.RequestHandler
import com.th.common.request.SimpleCallback
import com.th.common.utils.DensityUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil

/**
 * 自动化业务
 */
class AutomaticFragment : BaseBindingLifeFragment<FragmentAutomaticBinding>() {

    /**
     * AM/PM labels, indexed by the value TimeUtil.hour2FormatIndex returns; used by both the
     * adapter and the header rows.
     */
    private lateinit var amPm: Array<String>

    private lateinit var mAdapter: AutomaticListAdapter
    /**
     * Next page to request; reset to 1 by refresh, reload and list events, and advanced to
     * currPage + 1 after a non-empty page.
     */
    private var mPage = 1

    private lateinit var morningNightBinding: LayoutMorningNightBinding
    /**
     * Both start as defaults from getDefaultDayNight and are replaced only when a loaded page
     * contains the matching scene; toggles and the edit screen read these fields.
     */
    private lateinit var morningBean: AutomaticDataBean
    private lateinit var nightBean: AutomaticDataBean

    override fun initViewBinding(inflater: LayoutInflater): FragmentAutomaticBinding {
        return FragmentAutomaticBinding.inflate(inflater)
    }

    /**
     * Re-reads the time-format preference on every show, so the adapter and both header times
     * follow a change made while the fragment was hidden.
     */
    override fun onVisible() {
        super.onVisible()
        mAdapter.setIs24TimeFormat(SharedPreferencesUtility.getShareTimeFormat())
        resetMorning()
        resetNight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    /**
     * Order matters: amPm and mAdapter must exist before initDayNight adds the header and formats
     * times with amPm, and the header binding must exist before addListener wires its views.
     */
    private fun initView() {
        amPm = resources.getStringArray(R.array.time_format_am_pm)
        val is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        mAdapter = AutomaticListAdapter(is24TimeFormat, amPm)
        initDayNight()
        initScene()
        addListener()

    }

    //设置早晚安
    private fun initDayNight() {
        // Defaults let the header show times before the first page arrives; removing headers first
        // keeps a repeated call from stacking two header views.
        morningBean = AutomaticRequest.instance.getDefaultDayNight(true)
        nightBean = AutomaticRequest.instance.getDefaultDayNight(false)
        morningNightBinding = LayoutMorningNightBinding.inflate(LayoutInflater.from(mContext))
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(morningNightBinding.root)
        resetMorning()
        resetNight()
    }

    /**
     * Hour and minute come from time[0] and time[1] of the first body entry, which must exist and
     * hold Int values or the cast throws. In 12-hour mode the hour is converted and the label
     * picked from amPm is shown on a second line; the checkbox is on only when smartScenesEnable
     * is 1.
     */
    private fun resetMorning() {
        val is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        var hour = morningBean.smartScenesBody[0].time[0] as Int
        val minute = morningBean.smartScenesBody[0].time[1] as Int
        val isAm = TimeUtil.hour2FormatIndex(hour,is24TimeFormat)
        if (!is24TimeFormat) {
            hour = TimeUtil.time1224Change(true, hour, isAm == 0)
        }
        val strHour = hour.toTime()

        if (is24TimeFormat) {
            morningNightBinding.tvTimeMorning.text = "$strHour:${minute.toTime()}"
        } else {
            morningNightBinding.tvTimeMorning.text = "$strHour:${minute.toTime()} \n${amPm[isAm]}"
        }
        morningNightBinding.tvRepeatMorning.text =
            AutomaticRequest.instance.getServerRepeatText(
                morningBean.smartScenesDay
            )
        morningNightBinding.cbMorning.isChecked = morningBean.smartScenesEnable == 1
    }

    /**
     * Same formatting as resetMorning, applied to nightBean and the night views.
     */
    private fun resetNight() {
        val is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        var hour = nightBean.smartScenesBody[0].time[0] as Int
        val minute = nightBean.smartScenesBody[0].time[1] as Int
        val isAm = TimeUtil.hour2FormatIndex(hour,is24TimeFormat)
        if (!is24TimeFormat) {
            hour = TimeUtil.time1224Change(true, hour, isAm == 0)
        }
        val strHour = hour.toTime()
        if (is24TimeFormat) {
            morningNightBinding.tvTimeNight.text = "$strHour:${minute.toTime()}"
        } else {
            morningNightBinding.tvTimeNight.text = "$strHour:${minute.toTime()} \n${amPm[isAm]}"
        }
        morningNightBinding.tvRepeatNight.text = AutomaticRequest.instance.getServerRepeatText(
            nightBean.smartScenesDay
        )
        morningNightBinding.cbNight.isChecked = nightBean.smartScenesEnable == 1
    }

    //初始化场景
    private fun initScene() {
        // Two columns, with 15 dp transparent dividers acting as spacing between cells.
        mBinding.rvScene.layoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
        mContext.dividerBuilder()
            .colorRes(R.color.transparent)
            .size(DensityUtil.dp2px(15f))
            .build()
            .addTo(mBinding.rvScene)
        mBinding.rvScene.adapter = mAdapter
        mBinding.rvScene.setHasFixedSize(true)
    }

    private fun addListener() {

        morningNightBinding.ivDayNightTip.clickNoRepeat {
            DialogUtils.showKnowDialogWithTitle(
                this@AutomaticFragment.requireActivity(),
                getString(R.string.day_night_rhythm),
                getString(R.string.day_night_rhythm_tip)
            )
        }
        // Without a positive smartScenesId there is no server scene to switch, so the click is
        // redirected to the row's handler, which opens the edit screen.
        morningNightBinding.cbMorning.clickNoRepeat {
            if (morningBean.smartScenesId <= 0) {
                //未启用，
                morningNightBinding.rlGoodMorning.callOnClick()
            } else {
                enableAutomatic(morningNightBinding.cbMorning, morningBean)
            }

        }
        // The edit screen gets the whole bean plus isMorning to tell which of the two scenes it
        // edits.
        morningNightBinding.rlGoodMorning.clickNoRepeat {
            RouterUtil.instance
                .routerActivity("automatic/editMorningNight", Bundle().apply {
                    putSerializable("editMorningNight", morningBean)
                    putBoolean("isMorning", true)
                })
        }
        morningNightBinding.cbNight.clickNoRepeat {
            if (nightBean.smartScenesId <= 0) {
                //未启用，
                morningNightBinding.rlGoodNight.callOnClick()
            } else {
                enableAutomatic(morningNightBinding.cbNight, nightBean)
            }
        }
        morningNightBinding.rlGoodNight.clickNoRepeat {
            RouterUtil.instance
                .routerActivity("automatic/editMorningNight", Bundle().apply {
                    putSerializable("editMorningNight", nightBean)
                    putBoolean("isMorning", false)
                })
        }

        // Opens the edit screen in edit mode with the clicked item's smartScenesId.
        mAdapter.setOnItemClickListener { _, _, position ->
            RouterUtil.instance.routerActivity(
                this,
                "automatic/editAutomatic",
                Bundle().apply {
                    putBoolean("isEditAutomatic", true)
                    putLong("id", mAdapter.data[position].smartScenesId)
                })
        }

        mAdapter.setEnableClick { cb, item ->
            enableAutomatic(cb, item)
        }

        // 刷新和加载
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Refresh restarts at page 1 and re-enables load-more, which may have been switched
            // off after the last page.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mBinding.refreshLayout.setEnableLoadMore(true)
                mPage = 1
                loadData()
            }

            // Requests mPage as left by the previous successful page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
        morningNightBinding.ivAddScene.clickNoRepeat {
            RouterUtil.instance
                .routerActivity(this, "automatic/editAutomatic")
        }
        // autoRefresh ends in onRefresh, which resets the page again before loadData.
        mBinding.tvReload.clickNoRepeat {
            mBinding.refreshLayout.setEnableLoadMore(true)
            mPage = 1
            mBinding.refreshLayout.autoRefresh()
        }


    }

    /**
     * The click has already toggled the box, so it is first set back to its state before the
     * click, and the request asks for the opposite of that, which is the user's choice. Only on
     * success is the box flipped again and its state stored in item.smartScenesEnable, so a
     * failure leaves box and bean unchanged. Example: box off, user taps, box turns on, is
     * reverted to off, the request sends the value for true, and success turns it on.
     */
    private fun enableAutomatic(cb: CheckBox, item: AutomaticDataBean) {
        cb.isChecked = !cb.isChecked
        showLoading()
        AutomaticRequest.instance.enableAutomatic(
            this,
            (!cb.isChecked).toSwitchInt(),
            item.smartScenesId,
            item.smartScenesType,
            object : SimpleCallback<Any> {
                override fun onSuccess(t: Any?) {
                    dismissLoading()
                    cb.isChecked = !cb.isChecked
                    item.smartScenesEnable = cb.isChecked.toSwitchInt()
                }

                // The box was reverted before the request, so only the dialog and the error
                // message need handling here.
                override fun onFailed(e: Exception?) {
                    dismissLoading()
                    ToastUtils.show(RequestHandler.getNetErrorMessage(requireActivity(), e))
                    Log.e("TAG", "onFail: $e")
                }
            }
        )
    }

    /**
     * The first page load starts here; autoRefresh drives the listener's onRefresh.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Any of these events reloads from page 1 without the pull animation, keeping header and grid
     * in step with scenes changed elsewhere.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "LOGIN_SUCCESS",
            "EVENT_AUTOMATIC_DELETE",
            "EVENT_WIFI_DEIVCE_SUCCESS",
            "EVENT_AUTOMATIC_UPDATE",
            "EVENT_AUTOMATIC_ADD",

            -> {
                //刷新列表
                mBinding.refreshLayout.setEnableLoadMore(true)
                mPage = 1
                loadData()

            }
        }
    }

    private fun loadData() {
        val page = mPage

        AutomaticRequest.instance.getAutomaticList(
            this@AutomaticFragment,
            mPage,
            object :
                SimpleCallback<AutomaticPageBean> {
                override fun onSuccess(t: AutomaticPageBean?) {
                    // A visible layout_2 marks that at least one load succeeded; onFailed checks
                    // it to decide whether to show the reload button.
                    if (morningNightBinding.layout_2.visibility != View.VISIBLE) {
                        morningNightBinding.layout_2.visibility = View.VISIBLE
                    }
                    mBinding.tvReload.visibility = View.GONE
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    t?.let {
                        if (page != mPage) return@let
                        // Page 1 replaces the grid data; later pages append.
                        if (mPage == 1) {
                            mAdapter.data.clear()

                        }
                        // Example: currPage 2 of totalPage 3 sets mPage to 3 and leaves load-more
                        // on; currPage 3 of 3 turns it off. An empty list leaves mPage and
                        // load-more as they were.
                        if (it.list.isNotEmpty()) {
                            //设置下一页
                            mPage = it.currPage + 1
                            //关闭加载
                            if (it.currPage >= it.totalPage) {
                                mBinding.refreshLayout.setEnableLoadMore(false)
                            }
                        }
                        //早晚安单独处理
                        val morningBeanTemp = AutomaticConvert.getMorningBean(it.list)
                        val nightBeanTemp = AutomaticConvert.getNightBean(it.list)

                        // When a page has no morning or night scene, the bean already held is kept
                        // and its header row is not redrawn.
                        if (morningBeanTemp != null) {
                            morningBean = morningBeanTemp
                            resetMorning()
                        }
                        if (nightBeanTemp != null) {
                            nightBean = nightBeanTemp
                            resetNight()
                        }
                        // Only scenes other than morning and night go into the grid.
                        val automaticOtherList =
                            AutomaticConvert.getAutomaticOtherList(it.list)
                        mAdapter.data.addAll(automaticOtherList)
                        // Whole-list notify, since page 1 clears and rebuilds the data.
                        mAdapter.notifyDataSetChanged()

                    }

                }

                // The reload button appears only while no load has yet succeeded; after that a
                // failure shows only the toast.
                override fun onFailed(e: Exception?) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                    if (morningNightBinding.layout_2.visibility != View.VISIBLE) {
                        mBinding.tvReload.visibility = View.VISIBLE
                    }
                    ToastUtils.show(RequestHandler.getNetErrorMessage(requireActivity(), e))

                }


            }
        )
    }


}
