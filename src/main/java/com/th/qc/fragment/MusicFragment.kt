/*
 * Hosts SongsFragment at index 0 and MicFragment at index 1, and swaps them in the music_fragment
 * container by hiding the current page and adding or showing the target. A tab change stores the
 * index in GlobalLight and sends a light-mode command chosen from the tab and recordMicIndex. The
 * tab selection and page switch are then passed to the second lambda of ProtocolManager.judgeType.
 * A later light-mode event applies the tab layout's temp index.
 */
package com.th.qc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.protocol.ProtocolManager
import com.th.common.protocol.qc.model.GlobalLight
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcMusicBinding

class MusicFragment : BaseBindingLifeFragment<FragmentQcMusicBinding>() {
    /**
     * Stays null until the first switchCenter call and is hidden on the next switch.
     */
    var mCurFragment: Fragment? = null
    var fragmentList: MutableList<Fragment> = mutableListOf()
    override fun initViewBinding(inflater: LayoutInflater): FragmentQcMusicBinding {
        return FragmentQcMusicBinding.inflate(inflater)
    }

    fun newInstance(position: Int): MusicFragment {
        val fragment = MusicFragment()
        val b = Bundle()
        b.putInt("position", position)
        fragment.arguments = b
        return fragment
    }


    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_EVENT_LIGHT_MODE" -> {
                // The temp index also indexes fragmentList, so it must be 0 or 1.
                if (mBinding.tabLayout.tempIndex != mBinding.tabLayout.selectedIndex) {
                    mBinding.tabLayout.setSelected(mBinding.tabLayout.tempIndex)
                    switchCenter(fragmentList[mBinding.tabLayout.tempIndex])
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        fragmentList.add(SongsFragment().newInstance(0))
        fragmentList.add(MicFragment().newInstance(1))
        mBinding.tabLayout.setCallback {
            GlobalLight.instance.recordMusicIndex = it
            if (GlobalLight.instance.recordMusicIndex == 0) {
                // Tab 0 always sends 176 with 0. Tab 1 sends 161 when recordMicIndex is 0 and 160
                // otherwise, each with subMusicMode, and skips the send if light.mode already
                // holds that value.
                CommandUtil.sendLightMode(176, 0)
            } else {
                if (GlobalLight.instance.recordMicIndex == 0) {
                    if (GlobalLight.instance.light.mode != 161) {
                        CommandUtil.sendLightMode(
                            161,
                            GlobalLight.instance.subMusicMode
                        )
                    }
                } else {
                    if (GlobalLight.instance.light.mode != 160) {
                        CommandUtil.sendLightMode(
                            160,
                            GlobalLight.instance.subMusicMode
                        )
                    }
                }
            }
            ProtocolManager.instance.judgeType({
            }, {
                mBinding.tabLayout.setSelected(it)
                switchCenter(fragmentList[it])
            })
        }
        // Starts on the mic page with its tab selected, without sending a command.
        mBinding.tabLayout.setSelected(1)
        mBinding.tabLayout.tempIndex = 1
        switchCenter(fragmentList[1])
    }

    fun switchCenter(userFragment: Fragment) {
        val fm: FragmentManager = childFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        mCurFragment?.let {
            // The identity check stops a reselected page from being hidden.
            if (it !== userFragment) {
                ft.hide(it)
            }
        }
        if (!userFragment.isAdded) { // 先判断是否被add过
            ft.add(R.id.music_fragment, userFragment, userFragment.javaClass.simpleName) // add到music_fragment容器中
        } else {
            ft.show(userFragment)
        }
        // Lets the switch go through even after the host has saved its state, where commit would
        // throw.
        ft.commitAllowingStateLoss()
        mCurFragment = userFragment
    }
}
