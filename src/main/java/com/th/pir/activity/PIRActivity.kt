/*
 * Hosts five PIR screens in one container and keeps every fragment instance alive, toggling
 * visibility instead of replacing them. initView builds the list once in a fixed order, and each
 * switch method picks a fragment by index, so list order and indexes must stay in step.
 * switchCenter hides the current fragment, adds the target on first use or shows it afterwards,
 * and records it as current.
 */
package com.th.pir.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.th.common.base.BaseBindingActivity
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.pir.R
import com.th.pir.databinding.ActivityPirBinding
import com.th.pir.fragment.PirCombinedFragment
import com.th.pir.fragment.PirMainFragment
import com.th.pir.fragment.PirManualFragment
import com.th.pir.fragment.PirPIRFragment
import com.th.pir.fragment.PirPhotodiodeD22116CFragment

class PIRActivity : BaseBindingActivity<ActivityPirBinding>() {
    override fun isStatusDarkMode(): Boolean {
        return false
    }

    override fun initViewBinding(): ActivityPirBinding {
        return ActivityPirBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window and inflated views pick it up.
        setTheme(R.style.PIRAppTheme)
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onBackPressed() {
        val fragmentList = supportFragmentManager.fragments
        var isPressed = false;
        // Stop at the first fragment that handles the back press
        for (fragment in fragmentList) {
            // Only BaseBindingLifeFragment children can consume the press; if none returns true,
            // the activity handles it.
            if (fragment is BaseBindingLifeFragment<*>) {
                isPressed = fragment.onBackPressed();
                if (isPressed) {
                    break
                }
            }
        }
        if (!isPressed) {
            super.onBackPressed()
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
    }

    var mCurFragment: Fragment? = null
    /**
     * Indexes: 0 main, 1 manual, 2 PIR, 3 photodiode, 4 combined.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()

    private fun showDisconnectView() {
    }

    private fun hideDisconnectView() {
    }

    private fun initView() {
        fragmentList.clear()
        fragmentList.add(PirMainFragment())
        fragmentList.add(PirManualFragment())
        fragmentList.add(PirPIRFragment())
        fragmentList.add(PirPhotodiodeD22116CFragment())
        fragmentList.add(PirCombinedFragment())

        switchCenter(fragmentList[0])
    }

    fun switchMainFragment() {
        if (fragmentList.isEmpty()) {
            return
        }
        switchCenter(fragmentList[0])
    }

    fun switchManualMode() {
        if (fragmentList.isEmpty()) {
            return
        }
        switchCenter(fragmentList[1])
    }

    fun switchPIRMode() {
        if (fragmentList.isEmpty()) {
            return
        }
        switchCenter(fragmentList[2])
    }

    fun switchPhotodiodeMode() {
        if (fragmentList.isEmpty()) {
            return
        }
        switchCenter(fragmentList[3])
    }

    fun switchCombinedMode() {
        if (fragmentList.isEmpty()) {
            return
        }
        switchCenter(fragmentList[4])
    }


    private fun switchCenter(userFragment: Fragment) {
        val fm = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        if (mCurFragment != null) {
            // Re-selecting the current fragment skips the hide, so it is not hidden and shown in
            // one transaction.
            if (mCurFragment != userFragment) {
                ft.hide(mCurFragment!!)
            }
        }
        if (!userFragment.isAdded) {
            // The class simple name is the tag, so each of the five types gets a distinct tag.
            ft.add(R.id.main_fragment, userFragment, userFragment.javaClass.simpleName)
        } else {
            ft.show(userFragment)
        }
        // Lets a switch commit even after state is saved, though the change may be lost on
        // restore.
        ft.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

}
