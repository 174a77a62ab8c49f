/*
 * Shows and edits the two PIR light alarms, the open clock and the close clock held in
 * GlobalLight.instance.pirLight, and sends every change to the device through CommandUtil. On
 * creation it requests the alarms and keeps re-requesting them on a short timer until the
 * read-clock event arrives. That event stops the timer and redraws both panels from the shared
 * clocks. Switch toggles and the shared time/week dialog change those same Clock objects in place
 * before calling setAlarm, so what is drawn and what is sent always come from one object per
 * panel.
 */
package com.th.pir.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.dialog.TimeWeekSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.setBold
import com.th.common.ext.toIntE
import com.th.common.ext.toTime
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.SharedPreferencesUtility
import com.th.common.utils.TimeUtil
import com.th.pir.R
import com.th.pir.command.CommandUtil
import com.th.pir.databinding.ActivityPirTimeBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PIRTimeActivity : BaseBindingActivity<ActivityPirTimeBinding>() {
    /**
     * One dialog serves both panels: the type passed to show (1 for open, 2 for close) comes back
     * in the callback and picks which clock is edited.
     */
    private val timeWeekSelectDialog = TimeWeekSelectDialog()
    /**
     * Kept so the read-clock event can cancel the remaining re-reads once the device has answered.
     */
    private var syncTimerDisposable: Disposable? = null
    /**
     * Filled in initView with check1 to check7, which the refresh methods map to Monday through
     * Sunday in that order.
     */
    private val openCheckList = ArrayList<TextView>()
    private val closeCheckList = ArrayList<TextView>()
    /**
     * Read once in initView and used only by refreshTimeFormat; the refresh methods read the
     * preference again on every call.
     */
    private var is24TimeFormat: Boolean = false

    override fun initViewBinding(): ActivityPirTimeBinding {
        return ActivityPirTimeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Runs for every BlueMessage after the base handling, but only the read-clock type is acted on
     * here.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_EVENT_READ_CLOCK" -> {
                // Stops further readAlarm calls once an answer has arrived; if the timer was never
                // started, the safe call skips this.
                syncTimerDisposable?.dispose()
                refreshOpenClock(GlobalLight.instance.pirLight.openClock)
                refreshCloseClock(GlobalLight.instance.pirLight.closeClock)
            }
        }
    }

    private fun initView() {
        // The first request goes out at once; the interval below only adds retries.
        CommandUtil.readAlarm()

        is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        refreshTimeFormat()

        var equiptype = SharedPreferencesUtility.getEquiptype()
        // Keep re-reading the alarms until the read-clock event arrives (not for device type 2)
        if(equiptype == null || equiptype != 2){
            // The first tick comes after 300 ms and then one every 1000 ms, capped at five by
            // take, so retries go out at about 300, 1300, 2300, 3300 and 4300 ms. Results are
            // delivered on the main thread, and the empty error and completion handlers let the
            // timer end quietly.
            syncTimerDisposable = Observable.interval(300L, 1000L, TimeUnit.MILLISECONDS)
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

    private fun initListener() {
        // Writes the new state into the shared clock and resends the whole clock. Because
        // refreshOpenClock sets isChecked, a redraw that changes the value also runs this listener
        // and sends the clock.
        mBinding.inOpenLight.openlight.setOnCheckedChangeListener { buttonView, isChecked ->
            GlobalLight.instance.pirLight.openClock.enable = isChecked
            CommandUtil.setAlarm(GlobalLight.instance.pirLight.openClock)
        }
        mBinding.closeLight.closelight.setOnCheckedChangeListener { buttonView, isChecked ->
            GlobalLight.instance.pirLight.closeClock.enable = isChecked
            CommandUtil.setAlarm(GlobalLight.instance.pirLight.closeClock)
        }

        // Preloads the dialog with the open clock's current hour, minute and week byte.
        mBinding.inOpenLight.layout.clickNoRepeat {
            val clock = GlobalLight.instance.pirLight.openClock
            timeWeekSelectDialog.show(
                supportFragmentManager,
                1,
                clock.hour, clock.minute, clock.week
            )
        }

        mBinding.closeLight.layout_2.clickNoRepeat {
            val clock = GlobalLight.instance.pirLight.closeClock
            timeWeekSelectDialog.show(
                supportFragmentManager,
                2,
                clock.hour, clock.minute, clock.week
            )
        }

        // Any confirmed choice also forces enable to true, redraws that panel and then sends it.
        // For example, picking 7:30 with type 2 sets closeClock to hour 7, minute 30 and enabled.
        timeWeekSelectDialog.callback = { type, hour, minute, week ->
            when (type) {
                1 -> {
                    GlobalLight.instance.pirLight.openClock.enable = true
                    GlobalLight.instance.pirLight.openClock.hour = hour.toByte()
                    GlobalLight.instance.pirLight.openClock.minute = minute.toByte()
                    GlobalLight.instance.pirLight.openClock.week = week
                    refreshOpenClock(GlobalLight.instance.pirLight.openClock)
                    CommandUtil.setAlarm(GlobalLight.instance.pirLight.openClock)
                }
                2 -> {
                    GlobalLight.instance.pirLight.closeClock.enable = true
                    GlobalLight.instance.pirLight.closeClock.hour = hour.toByte()
                    GlobalLight.instance.pirLight.closeClock.minute = minute.toByte()
                    GlobalLight.instance.pirLight.closeClock.week = week
                    refreshCloseClock(GlobalLight.instance.pirLight.closeClock)
                    CommandUtil.setAlarm(GlobalLight.instance.pirLight.closeClock)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Redraws the open panel from a clock: the AM/PM label, the switch, the hour and minute text,
     * the weekday marks, and whether the repeat row or the once label is shown.
     */
    private fun refreshOpenClock(clock: Clock) {
        var hour = clock.hour.toIntE()
        var is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        // The index picks the label from the AM/PM string array, and index 0 is passed to
        // time1224Change as its third argument when converting the hour for 12-hour display.
        var isAm = TimeUtil.hour2FormatIndex(hour,is24TimeFormat)
        val AM_PM = resources.getStringArray(R.array.time_format_am_pm)
        // In 24-hour mode the label text is left as it was; refreshTimeFormat hides it instead.
        if(!is24TimeFormat){
            mBinding.inOpenLight.tvTimeFormatOn.text = if(is24TimeFormat) "" else AM_PM[isAm]
        }
        mBinding.inOpenLight.openlight.isChecked = clock.enable
        if (is24TimeFormat) {
            mBinding.inOpenLight.tvHouron.text = hour.toTime()
        } else {
            mBinding.inOpenLight.tvHouron.text = TimeUtil.time1224Change(
                true,
                clock.hour.toIntE(),
                isAm == 0
            ).toTime()
        }
        mBinding.inOpenLight.tvMinon.text = clock.minute.toIntE().toTime()
        val isOnce =
            clock.week.toIntE() == 0 || (clock.week.toIntE() and 0x80) != 0
        // The day marks are set even for a one-shot alarm, although their row is hidden below.
        val weeks = TimeUtil.getWeeks(clock.week)
        mBinding.inOpenLight.check1.isSelected = weeks.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.inOpenLight.check2.isSelected = weeks.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.inOpenLight.check3.isSelected = weeks.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.inOpenLight.check4.isSelected = weeks.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.inOpenLight.check5.isSelected = weeks.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.inOpenLight.check6.isSelected = weeks.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.inOpenLight.check7.isSelected = weeks.contains(TimeUtil.DayOfWeek.SUNDAY)

        // A one-shot alarm hides the weekday row and the repeat row and shows only the once label;
        // a repeating alarm does the reverse.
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
     * Same steps as refreshOpenClock applied to the closeLight views; its hour and minute views
     * share the open panel's names, tvHouron and tvMinon.
     */
    private fun refreshCloseClock(clock: Clock) {
        var hour = clock.hour.toIntE()
        var is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat()
        var isAm = TimeUtil.hour2FormatIndex(hour,is24TimeFormat)
        val AM_PM = resources.getStringArray(R.array.time_format_am_pm)
        if(!is24TimeFormat){
            mBinding.closeLight.tvTimeFormatOff.text = if(is24TimeFormat) "" else AM_PM[isAm]
        }
        mBinding.closeLight.closelight.isChecked = clock.enable
        if (is24TimeFormat) {
            mBinding.closeLight.tvHouron.text = hour.toTime()
        } else {
            mBinding.closeLight.tvHouron.text =
                TimeUtil.time1224Change(true, clock.hour.toIntE(), isAm == 0).toTime()
        }
        mBinding.closeLight.tvMinon.text = clock.minute.toIntE().toTime()
        // Uses the same one-shot rule as the open panel: 0, or bit 0x80 set.
        val isOnce =
            clock.week.toIntE() == 0 || (clock.week.toIntE() and 0x80) != 0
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
     * Hides both AM/PM labels in 24-hour mode. It follows the field read at creation, so a later
     * change to the preference is not reflected here while the activity lives.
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
