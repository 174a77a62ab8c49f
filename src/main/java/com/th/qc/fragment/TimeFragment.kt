/*
 * Shows and edits two device alarms, an on-timer and an off-timer, both kept in the shared
 * GlobalLight.instance.light object. When the fragment becomes visible it reads the time-format
 * preference and, unless the stored equipment type is 2, asks the device for its alarms up to five
 * times. A "MSG_EVENT_READ_CLOCK" event stops that polling and redraws both panels from the shared
 * clocks. The switches and the one time/week dialog write into those same clock objects and then
 * send them with CommandUtil.setAlarm, so events, dialog and switches all change one shared state.
 */
package com.th.qc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.Clock
import com.th.common.bean.EventBusMessage
import com.th.common.dialog.TimeWeekSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.setBold
import com.th.common.ext.toIntE
import com.th.common.ext.toTime
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcTimeBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TimeFragment : BaseBindingLifeFragment<FragmentQcTimeBinding>() {
    /**
     * Set again on every onVisible; a clock-read event disposes it so the remaining polls are not
     * sent.
     */
    private var syncTimerDisposable: Disposable? = null

    /**
     * One dialog serves both panels: type 1 means the open clock and type 2 the close clock, and
     * the callback set in initListener branches on that number.
     */
    private val timeWeekSelectDialog: TimeWeekSelectDialog = TimeWeekSelectDialog()
    /**
     * Cached copy of the preference, read only by refreshTimeFormat; the refresh methods read the
     * preference again themselves.
     */
    private var is24TimeFormat: Boolean = false

    /**
     * Filled in initView with the seven day views in check1..check7 order, which the refresh
     * methods map to Monday..Sunday.
     */
    private val openCheckList: ArrayList<TextView> = ArrayList()
    private val closeCheckList: ArrayList<TextView> = ArrayList()

    override fun initViewBinding(inflater: LayoutInflater): FragmentQcTimeBinding {
        return FragmentQcTimeBinding.inflate(inflater)
    }

    override fun onVisible() {
        super.onVisible()
        is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        refreshTimeFormat()
        val equiptype = SharedPreferencesUtility.getEquiptype()
        // Equipment type 2 skips the device poll, though the format labels were already refreshed
        // above.
        if (equiptype != null && equiptype == 2) {
            return
        }
        // First tick after 300 ms, then one every 1000 ms; take(5) sends readAlarm at about 0.3,
        // 1.3, 2.3, 3.3 and 4.3 s and then completes. The error, completion and subscribe handlers
        // do nothing.
        syncTimerDisposable = Observable.interval(300, 1000, TimeUnit.MILLISECONDS)
            .take(5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                CommandUtil.readAlarm()
            }, {

            }, {

            }, {

            })
    }

    /**
     * Instance method that builds a separate fragment carrying a "position" argument; this
     * fragment never reads that argument.
     */
    fun newInstance(position: Int): TimeFragment {
        val fragment = TimeFragment()
        val b = Bundle()
        b.putInt("position", position)
        fragment.arguments = b
        return fragment
    }

    /**
     * Events arrive on the base class's event path; any other message text is ignored.
     */
    override fun onEvent(message: EventBusMessage) {
        when (message.message) {
            "MSG_EVENT_READ_CLOCK" -> {
                // A reply has arrived, so later poll ticks are cancelled before both panels are
                // drawn from the updated shared clocks.
                syncTimerDisposable?.dispose()
                refreshOpenClock(GlobalLight.instance.light.openClock)
                refreshCloseClock(GlobalLight.instance.light.closeClock)
            }
            "MSG_EVENT_READ_LIGHT" -> CommandUtil.readAlarm()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        mBinding.inOpenLight.tvHouron.setBold(3f)
        mBinding.inOpenLight.tvMinon.setBold(3f)
        mBinding.inOpenLight.tvTimeFormatOn.setBold(3f)
        mBinding.closeLight.tvHouron.setBold(3f)
        mBinding.closeLight.tvMinon.setBold(3f)
        mBinding.closeLight.tvTimeFormatOff.setBold(3f)
        openCheckList.add(mBinding.inOpenLight.check1)
        openCheckList.add(mBinding.inOpenLight.check2)
        openCheckList.add(mBinding.inOpenLight.check3)
        openCheckList.add(mBinding.inOpenLight.check4)
        openCheckList.add(mBinding.inOpenLight.check5)
        openCheckList.add(mBinding.inOpenLight.check6)
        openCheckList.add(mBinding.inOpenLight.check7)
        closeCheckList.add(mBinding.closeLight.closecheck1)
        closeCheckList.add(mBinding.closeLight.closecheck2)
        closeCheckList.add(mBinding.closeLight.closecheck3)
        closeCheckList.add(mBinding.closeLight.closecheck4)
        closeCheckList.add(mBinding.closeLight.closecheck5)
        closeCheckList.add(mBinding.closeLight.closecheck6)
        closeCheckList.add(mBinding.closeLight.closecheck7)
    }

    /**
     * These listeners change the shared clocks directly, so each change is sent to the device
     * right away.
     */
    private fun initListener() {
        //定时开关监听
        mBinding.inOpenLight.openlight.setOnCheckedChangeListener { _, isChecked ->
            GlobalLight.instance.light.openClock.enable = isChecked
            // CompoundButton calls this listener whenever the checked state changes, including
            // when refreshOpenClock sets isChecked from device data. A read that flips the state
            // therefore also sends setAlarm.
            CommandUtil.setAlarm(GlobalLight.instance.light.openClock)
        }

        mBinding.closeLight.closelight.setOnCheckedChangeListener { _, isChecked ->
            GlobalLight.instance.light.closeClock.enable = isChecked
            CommandUtil.setAlarm(GlobalLight.instance.light.closeClock)
        }

        //开灯控制器，不可重复点击的监听
        mBinding.inOpenLight.layout.clickNoRepeat {
            val clock = GlobalLight.instance.light.openClock
            // The dialog opens with the clock's current hour, minute and week values; type 1 sends
            // its result to the open-clock branch below.
            timeWeekSelectDialog.show(childFragmentManager, 1, clock.hour, clock.minute, clock.week)
        }

        mBinding.closeLight.layout_2.clickNoRepeat {
            val clock = GlobalLight.instance.light.closeClock
            timeWeekSelectDialog.show(childFragmentManager, 2, clock.hour, clock.minute, clock.week)
        }

        //开关弹出窗口
        timeWeekSelectDialog.callback = { type, hour, minute, week ->
            when (type) {
                // Confirming always enables the clock. Hour and minute are narrowed to bytes. If
                // the switch was off, the refresh turns it on, which also fires the switch
                // listener and sends the alarm from there as well.
                1 -> {
                    GlobalLight.instance.light.openClock.enable = true
                    GlobalLight.instance.light.openClock.hour = hour.toByte()
                    GlobalLight.instance.light.openClock.minute = minute.toByte()
                    GlobalLight.instance.light.openClock.week = week
                    refreshOpenClock(GlobalLight.instance.light.openClock)
                    CommandUtil.setAlarm(GlobalLight.instance.light.openClock)
                }
                2 -> {
                    GlobalLight.instance.light.closeClock.enable = true
                    GlobalLight.instance.light.closeClock.hour = hour.toByte()
                    GlobalLight.instance.light.closeClock.minute = minute.toByte()
                    GlobalLight.instance.light.closeClock.week = week
                    refreshCloseClock(GlobalLight.instance.light.closeClock)
                    CommandUtil.setAlarm(GlobalLight.instance.light.closeClock)
                }
            }
        }
    }

    private fun refreshOpenClock(clock: Clock) {
        // Hour and minute are turned to Int with toIntE before formatting. hour2FormatIndex gives
        // an index into the am/pm string array, and index 0 is passed to time1224Change as the
        // flag for the 12-hour display value.
        val hour: Int = clock.hour.toIntE()
        val is24Format = SharedPreferencesUtility.getShareTimeFormat()
        val isAm = TimeUtil.hour2FormatIndex(hour, is24Format)
        val ampms = resources.getStringArray(R.array.time_format_am_pm)
        if (!is24Format) {
            // The am/pm label is written only in 12-hour mode and kept as it was otherwise;
            // refreshTimeFormat hides it in 24-hour mode.
            mBinding.inOpenLight.tvTimeFormatOn.text = if (is24Format) "" else (ampms[isAm])
        }
        mBinding.inOpenLight.openlight.isChecked = clock.enable

        // The week value decides the layout. For example, 0x1F is nonzero with bit 0x80 clear, so
        // the day row and repeat row show. Both 0x81 and 0 keep isOnce true, so only the "once"
        // view shows.
        var isOnce = true
        if (is24Format) {
            mBinding.inOpenLight.tvHouron.text = hour.toTime()
        } else {
            mBinding.inOpenLight.tvHouron.text =
                TimeUtil.time1224Change(true, hour, isAm == 0).toTime()
        }
        mBinding.inOpenLight.tvMinon.text = clock.minute.toIntE().toTime()
        //如果一星期为0或者第8位为1
        if (clock.week.toIntE() != 0 && (clock.week.toIntE() and 0x80) == 0) {
            isOnce = false
        }
        // Days are marked even when the alarm is one-time, though the day row is hidden then.
        val weeks = TimeUtil.getWeeks(clock.week)
        mBinding.inOpenLight.check1.isSelected = weeks.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.inOpenLight.check2.isSelected = weeks.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.inOpenLight.check3.isSelected = weeks.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.inOpenLight.check4.isSelected = weeks.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.inOpenLight.check5.isSelected = weeks.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.inOpenLight.check6.isSelected = weeks.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.inOpenLight.check7.isSelected = weeks.contains(TimeUtil.DayOfWeek.SUNDAY)
        if (isOnce) {
            mBinding.inOpenLight.llWeek.visibility = View.GONE
            mBinding.inOpenLight.rlRepeat.visibility = View.GONE
            mBinding.inOpenLight.tvOnce.visibility = View.VISIBLE
        } else {
            mBinding.inOpenLight.llWeek.visibility = View.VISIBLE
            mBinding.inOpenLight.rlRepeat.visibility = View.VISIBLE
            mBinding.inOpenLight.tvOnce.visibility = View.GONE
        }
    }

    /**
     * Same steps as refreshOpenClock, applied to the close panel, which uses the tvHouron and
     * tvMinon views and the closecheck1..7 days.
     */
    private fun refreshCloseClock(clock: Clock) {
        val hour = clock.hour.toIntE()
        val is24Format = SharedPreferencesUtility.getShareTimeFormat()
        val isAm = TimeUtil.hour2FormatIndex(hour, is24Format)
        val ampms = resources.getStringArray(R.array.time_format_am_pm)
        if (!is24Format) {
            mBinding.closeLight.tvTimeFormatOff.text = if (is24Format) "" else (ampms[isAm])
        }
        // Like the open switch, a programmatic change here fires the close listener and sends
        // setAlarm.
        mBinding.closeLight.closelight.isChecked = clock.enable
        var isOnce = true
        if (is24Format) {
            mBinding.closeLight.tvHouron.text = hour.toTime()
        } else {
            mBinding.closeLight.tvHouron.text =
                TimeUtil.time1224Change(true, hour, isAm == 0).toTime()
        }
        mBinding.closeLight.tvMinon.text = clock.minute.toIntE().toTime()
        //如果一星期为0或者第8位为1
        if (clock.week.toIntE() != 0 && (clock.week.toIntE() and 0x80) == 0) {
            isOnce = false
        }
        val weeks = TimeUtil.getWeeks(clock.week)
        mBinding.closeLight.closecheck1.isSelected = weeks.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.closeLight.closecheck2.isSelected = weeks.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.closeLight.closecheck3.isSelected = weeks.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.closeLight.closecheck4.isSelected = weeks.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.closeLight.closecheck5.isSelected = weeks.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.closeLight.closecheck6.isSelected = weeks.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.closeLight.closecheck7.isSelected = weeks.contains(TimeUtil.DayOfWeek.SUNDAY)
        if (isOnce) {
            mBinding.closeLight.llWeek.visibility = View.GONE
            mBinding.closeLight.rlRepeat.visibility = View.GONE
            mBinding.closeLight.tvOnce.visibility = View.VISIBLE
        } else {
            mBinding.closeLight.llWeek.visibility = View.VISIBLE
            mBinding.closeLight.rlRepeat.visibility = View.VISIBLE
            mBinding.closeLight.tvOnce.visibility = View.GONE
        }
    }

    /**
     * Changes only whether the am/pm labels are shown, using the value cached in onVisible; the
     * label text is set in the refresh methods.
     */
    private fun refreshTimeFormat() {
        if (is24TimeFormat) {
            mBinding.inOpenLight.tvTimeFormatOn.visibility = View.GONE
            mBinding.closeLight.tvTimeFormatOff.visibility = View.GONE
        } else {
            mBinding.inOpenLight.tvTimeFormatOn.visibility = View.VISIBLE
            mBinding.closeLight.tvTimeFormatOff.visibility = View.VISIBLE
        }
    }

}
