/*
 * Shows a two-tab dialog for choosing either a built-in mode or a scene, and passes the chosen
 * value and its title to callback on confirm. Tab 0 hosts an AutomaticModeBuiltinFragment and tab
 * 1 an AutomaticModeSceneFragment, both kept in fragmentList. switchCenter swaps them inside
 * R.id.mode_fragment by hiding and showing, so each tab keeps its state while the dialog is open.
 */
package com.th.automatic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.th.automatic.R
import com.th.automatic.databinding.DialogSelectSceneBinding
import com.th.automatic.fragment.AutomaticModeBuiltinFragment
import com.th.automatic.fragment.AutomaticModeSceneFragment
import com.th.common.ext.clickNoRepeat

class SelectSceneDialog : DialogFragment() {

    /**
     * On confirm, tab 0 supplies mode.command and tab 1 supplies mode.sceneValue, each with
     * mode.title.
     */
    var callback: ((command: Int, title: String) -> Unit)? = null

    lateinit var mBinding: DialogSelectSceneBinding

    /**
     * The child fragment currently shown, which switchCenter hides when another tab is chosen.
     */
    var mCurFragment: Fragment? = null

    /**
     * Index 0 is the built-in fragment and index 1 the scene fragment. The casts in confirm depend
     * on this order.
     */
    var fragmentList = mutableListOf<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mBinding = DialogSelectSceneBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }


    override fun onStart() {
        super.onStart()
        //宽度设置全屏宽度
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.bg_transparent))
    }

    private fun initView() {
        // Filled only when empty, so the same fragment instances are reused if the view is created
        // again.
        if (fragmentList.isEmpty()) {
            fragmentList.add(AutomaticModeBuiltinFragment().newInstance(0))
            fragmentList.add(AutomaticModeSceneFragment().newInstance(1))
        }

        mBinding.tabLayout.setCallback {
            mBinding.tabLayout.setSelected(it)
            switchCenter(fragmentList[it])
        }
        // Selects and shows tab 0 at start, because the tab callback may not fire for the initial
        // selection.
        mBinding.tabLayout.setSelected(0)
        switchCenter(fragmentList[0])
    }

    private fun initListener() {
        mBinding.tvCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.tvConfirm.clickNoRepeat {
            if (mBinding.tabLayout.selectedIndex == 0) {
                val curFragment = fragmentList[0] as AutomaticModeBuiltinFragment
                val mode = curFragment.getSceneMode()
                // When the current tab has no selection, no callback is made, but the dialog still
                // closes.
                if (mode != null) {
                    callback?.invoke(mode.command, mode.title)
                }
            } else {
                val curFragment = fragmentList[1] as AutomaticModeSceneFragment
                val mode = curFragment.getSceneMode()
                if (mode != null) {
                    callback?.invoke(mode.sceneValue, mode.title)
                }
            }
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!this.isAdded && !this.isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        if (this.isAdded && this.isResumed) {
            super.dismiss()
        }
    }


    /**
     * Adds a fragment on first use, tagged with its class name, and only shows it afterwards. This
     * keeps the earlier fragment's view and selection instead of replacing it.
     */
    private fun switchCenter(userFragment: Fragment) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        mCurFragment?.let {
            if (it != userFragment) {
                ft.hide(it)
            }
        }
        if (!userFragment.isAdded) { // 先判断是否被add过
            ft.add(
                R.id.mode_fragment, userFragment, userFragment.javaClass.simpleName
            )
        }
        ft.show(userFragment)
        // commitAllowingStateLoss lets a tab switch go through even after state has been saved, at
        // the cost of that switch not being restored.
        ft.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

}
