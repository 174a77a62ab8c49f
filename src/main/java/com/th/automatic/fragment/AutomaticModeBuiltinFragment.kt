/*
 * Lets the user pick one built-in mode from a wheel picker and reports it through getSceneMode.
 * initPickerView loads the modes from a JSON asset and labels them from a string array.
 * initListener keeps lightMode in step with the wheel. initView then scrolls to any lightMode set
 * before the view was created, so the picker must be filled first.
 */
package com.th.automatic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.th.automatic.R
import com.th.automatic.databinding.FragmentAutomaticModeBuiltinBinding
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.ModeBean
import com.th.common.utils.AssetsUtils
import io.reactivex.ObservableEmitter

class AutomaticModeBuiltinFragment : BaseBindingLifeFragment<FragmentAutomaticModeBuiltinBinding>() {

    private var mDebounceSubscriber: ObservableEmitter<Function0<Unit>>? = null

    /**
     * Falls back to the first mode when nothing was chosen; modes stays empty until initPickerView
     * runs, so this needs the view to have been created.
     */
    fun getSceneMode() = lightMode ?: modes[0]

    /**
     * Can be set from outside before the view exists to preselect a row; after that, every wheel
     * selection replaces it.
     */
    var lightMode: ModeBean? = null

    override fun initViewBinding(inflater: LayoutInflater): FragmentAutomaticModeBuiltinBinding {
        return FragmentAutomaticModeBuiltinBinding.inflate(inflater)
    }

    fun newInstance(position: Int): AutomaticModeBuiltinFragment {
        val fragment = AutomaticModeBuiltinFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPickerView()
        initListener()

        initView()
    }

    private fun initView() {
        //有选中的item就默认选中
        lightMode?.let {
            for (i in modes.indices) {
                // Matches on command rather than identity, so a ModeBean built elsewhere with the
                // same command still finds its row.
                if (modes[i].command == it.command) {
                    mBinding.pickerMode.scrollTo(i)
                    break
                }
            }
        }
    }

    private fun initListener() {
        mBinding.pickerMode.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            override fun onWheelSelected(view: WheelView, position: Int) {
                lightMode = modes[position]
            }
        })
    }

    private fun initPickerView() {
        val configText = AssetsUtils.getTextFromAssets(activity, "qc_mode.json")
        val collectionType = object : TypeToken<List<ModeBean>>() {}.type
        modes = Gson().fromJson<List<ModeBean>>(configText, collectionType)

        val modeArray = resources.getStringArray(R.array.mode)
        val modeList = modeArray.asList()
        // Titles are assigned by index, so the string array must not have more entries than the
        // parsed list; e.g. a 5-entry array needs at least 5 modes from the JSON.
        for (i in modeList.indices) {
            modes[i].title = modeList[i]
        }
        mBinding.pickerMode.setData(modeList)
    }

    private var modes: List<ModeBean> = ArrayList()
}
