package com.th.automatic.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.th.automatic.R
import com.th.automatic.databinding.DialogTimeRepeatBinding
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import org.greenrobot.eventbus.EventBus

/**
 * Dialog for choosing repeat weekdays, numbered 1 for Monday through 7 for Sunday both when read
 * from the arguments and when posted back.
 */
class TimeRepeatDialog : DialogFragment() {
    /**
     * Assigned inside onCreateDialog before initView runs, and initView reads it at once, so that
     * order must hold.
     */
    private lateinit var mBinding: DialogTimeRepeatBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Inflated with the fragment's layoutInflater and kept in mBinding so initView can
            // reach the day views.
            mBinding = DialogTimeRepeatBinding.inflate(this@TimeRepeatDialog.layoutInflater)
            setContentView(mBinding.root)
            // Taps outside do not close it, so only the cancel and confirm buttons call dismiss.
            setCanceledOnTouchOutside(false)
            val window = window
            val layoutParams = window?.attributes
            // Centers the dialog and stretches it to full width; the attributes are then written
            // back to the window so they take effect.
            layoutParams?.gravity = Gravity.CENTER
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = layoutParams
        }
        // Runs after the binding exists, since initView uses mBinding straight away.
        initView()
        return dialog
    }

    private fun initView() {
        // Preselects days from the "repeatList" argument; if it is absent, every day starts
        // unselected. For example, [1, 5] selects Monday and Friday.
        val repeatList = arguments?.getIntegerArrayList("repeatList")
        if (repeatList != null) {
            mBinding.slMonday.isSelected = repeatList.contains(1)
            mBinding.slTuesday.isSelected = repeatList.contains(2)
            mBinding.slWednesday.isSelected = repeatList.contains(3)
            mBinding.slThursday.isSelected = repeatList.contains(4)
            mBinding.slFriday.isSelected = repeatList.contains(5)
            mBinding.slSaturday.isSelected = repeatList.contains(6)
            mBinding.slSunday.isSelected = repeatList.contains(7)
        }

        // Each day view's selected state is the only record of the choice, and a click flips it.
        mBinding.slMonday.clickNoRepeat {
            mBinding.slMonday.isSelected = !mBinding.slMonday.isSelected
        }
        mBinding.slTuesday.clickNoRepeat {
            mBinding.slTuesday.isSelected = !mBinding.slTuesday.isSelected
        }
        mBinding.slWednesday.clickNoRepeat {
            mBinding.slWednesday.isSelected = !mBinding.slWednesday.isSelected
        }
        mBinding.slThursday.clickNoRepeat {
            mBinding.slThursday.isSelected = !mBinding.slThursday.isSelected
        }
        mBinding.slFriday.clickNoRepeat {
            mBinding.slFriday.isSelected = !mBinding.slFriday.isSelected
        }
        mBinding.slSaturday.clickNoRepeat {
            mBinding.slSaturday.isSelected = !mBinding.slSaturday.isSelected
        }
        mBinding.slSunday.clickNoRepeat {
            mBinding.slSunday.isSelected = !mBinding.slSunday.isSelected
        }

        mBinding.slCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.slSure.clickNoRepeat {
            // Days are collected in Monday-to-Sunday order, so choosing Sunday and Wednesday gives
            // [3, 7]; with nothing selected, an empty list is still posted.
            val tempList = arrayListOf<Int>()
            if (mBinding.slMonday.isSelected) tempList.add(1)
            if (mBinding.slTuesday.isSelected) tempList.add(2)
            if (mBinding.slWednesday.isSelected) tempList.add(3)
            if (mBinding.slThursday.isSelected) tempList.add(4)
            if (mBinding.slFriday.isSelected) tempList.add(5)
            if (mBinding.slSaturday.isSelected) tempList.add(6)
            if (mBinding.slSunday.isSelected) tempList.add(7)
            // The result reaches the caller only through EventBus under the "selectRepeat" tag.
            EventBus.getDefault().post(BlueMessage("selectRepeat", tempList))
            dismiss()
        }
    }
}
