/*
 * Hosts the built-in and scene mode fragments under a tab layout, hiding and showing them in the
 * child fragment manager so each keeps its view state. A tab tap stores the index in GlobalLight
 * and sends that tab's stored mode, then switches tabs inside judgeType's second callback. A
 * light-mode Bluetooth message moves the selection to the tab layout's tempIndex.
 */
package com.th.qc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.protocol.ProtocolManager
import com.th.common.protocol.qc.model.GlobalLight
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcModeBinding

class ModeFragment : BaseBindingLifeFragment<FragmentQcModeBinding>() {
    /**
     * Index 0 is the built-in fragment and 1 the scene fragment, matching tab positions.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()

    /**
     * Null until the first switchCenter call.
     */
    var mCurFragment: Fragment? = null

    fun newInstance(position: Int): ModeFragment {
        val fragment = ModeFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // tempIndex is used directly as an index into fragmentList, so it must be 0 or 1.
        if (blueMessage.type == "MSG_EVENT_LIGHT_MODE") {
            if (mBinding.tabLayout.tempIndex != mBinding.tabLayout.selectedIndex) {
                mBinding.tabLayout.setSelected(mBinding.tabLayout.tempIndex)
                switchCenter(fragmentList[mBinding.tabLayout.tempIndex])
            }
        }
    }


    private fun initView() {
        fragmentList.add(ModeBuiltinFragment().newInstance(0))
        fragmentList.add(ModeSceneFragment().newInstance(1))

        // The mode command is sent before judgeType is called, so it goes out whichever branch
        // runs; only the second branch changes the visible tab.
        mBinding.tabLayout.setCallback { index: Int ->
            GlobalLight.instance.recordSceneIndex = index
            if (GlobalLight.instance.recordSceneIndex == 0) {
                CommandUtil.sendLightMode(GlobalLight.instance.builtinMode, 255)
            } else {
                CommandUtil.sendLightMode(GlobalLight.instance.sceneMode, 255)
            }
            ProtocolManager.instance.judgeType({
            }, {
                mBinding.tabLayout.setSelected(index)
                switchCenter(fragmentList[index])
            })
        }
        switchCenter(fragmentList[0])
    }

    /**
     * Passing the fragment already shown only re-shows it; a new fragment is added once, tagged
     * with its class simple name.
     */
    fun switchCenter(userFragment: Fragment) {
        val supportFragmentManager = childFragmentManager
        // 改用commitAllowingStateLoss，避免报出异常
        val transaction = supportFragmentManager.beginTransaction()
        if (mCurFragment != null && mCurFragment !== userFragment) {
            transaction.hide(mCurFragment!!)
        }
        if (!userFragment.isAdded) {
            transaction.add(
                R.id.mode_fragment,
                userFragment,
                userFragment::class.java.simpleName
            )
        } else {
            transaction.show(userFragment)
        }
        // The commit can go through after the state is saved, but such a change can be lost if the
        // state is restored.
        transaction.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcModeBinding {
        return FragmentQcModeBinding.inflate(inflater)
    }

}
