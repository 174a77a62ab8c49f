/*
 * Shows and edits a light device's two timed alarms (light on and light off) and a single
 * countdown, sending each change to the device through HCCommandUtil and keeping the countdown's
 * end time in SharedPreferencesUtility. When the view is created it registers with EventBus, asks
 * for a time sync and, for a single device, the device timing, then resumes any stored countdown.
 * EventBus messages drive the rest: "readAlarm" replaces hcClock and redraws both alarm panels,
 * "secondstype" starts the on-screen timer, and "lighttype" and "reconnectionScu" ask the device
 * again. The stored countdown is keyed by the current group id when equiptype is 2 and by the
 * current device's MAC otherwise, so save, read and remove all follow that same key rule.
 */
package com.th.hc.fragemnts;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.Clock;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.dialog.TimeWeekSelectDialog;
import com.th.common.ext.ValueExtKt;
import com.th.common.ext.ViewExtKt;
import com.th.common.protocol.hc.model.HCClock;
import com.th.common.utils.BleDataUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.TimeUtil;
import com.th.hc.R;
import com.th.hc.command.HCCommandUtil;
import com.th.hc.databinding.FragmentTimeBinding;
import com.th.hc.dialogs.TimingDialog;
import com.th.hc.view.time.OnTimeSelectListener;
import com.th.hc.view.time.TimePickerBuilder;
import com.th.hc.view.time.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeFragment extends BaseBindingLifeFragment<FragmentTimeBinding> implements View.OnClickListener {
    private TimeUtil.DayOfWeek[] weekDay;
    /**
     * Length of the countdown in milliseconds; checkCountdown or chooseTiming must set it before
     * seconds() reads it, and onClick passes it to TimingDialog. The ticks never change it.
     */
    private long countdownMillis = 0;
    private CountDownTimer countDownTimer;//倒计时
    private Context instance;
    private int equiptype = 0;// 2:组合设备，else:单个设备
    private boolean is24TimeFormat = false;// 是否24小时格式

    /**
     * One dialog serves both alarms; the type passed to show (1 for light on, 2 for light off)
     * comes back in the callback and selects which clock is edited.
     */
    private TimeWeekSelectDialog timeWeekSelectDialog = new TimeWeekSelectDialog();

    /**
     * Starts empty and is replaced whole on "readAlarm"; the switches and the dialog callback
     * change its two clocks in place before writing them to the device.
     */
    private HCClock hcClock = new HCClock();

    @Override
    public FragmentTimeBinding initViewBinding(LayoutInflater inflater) {
        return FragmentTimeBinding.inflate(inflater);
    }

    /**
     * Rereads the 12/24-hour setting on every show, but only the AM/PM labels are shown or hidden
     * here; the hour digits change only when updateClockUI runs again.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        // 重新读取时间显示格式
        is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat();
        refreshTimeFormat();
    }

    /**
     * Builds a separate fragment with "position" in its arguments; the receiving fragment is not
     * changed, and this class never reads "position".
     */
    public TimeFragment newInstance(int position) {
        TimeFragment fragment = new TimeFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * A new binding is inflated on every view creation, and initView must run after it is assigned
     * because everything there uses mBinding. The isRegistered check keeps a recreated view from
     * registering twice; unregistering happens only in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTimeBinding mBinding = this.mBinding;
        this.mBinding = FragmentTimeBinding.inflate(inflater);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return this.mBinding.getRoot();
    }

    private void initView() {
        instance = getActivity();
        // equiptype must be read before checkCountdown, which uses it to choose the group id or
        // MAC key.
        equiptype = SharedPreferencesUtility.getEquiptype();
        HCCommandUtil.INSTANCE.syncTime();
        if (equiptype != 2) HCCommandUtil.INSTANCE.getDeviceTiming();
        checkCountdown();
        // Debounced so a fast double tap cannot open two pickers or send two cancel commands. The
        // switch's state after the tap decides the action: checked opens the picker, unchecked
        // cancels.
        ClickUtils.applySingleDebouncing(mBinding.switchCountdown, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.switchCountdown.isChecked()) {
                    chooseTiming();
                } else {
                    cancelCountDown();
                }
            }
        });
        mBinding.rlTiming.setOnClickListener(this);
        // 定时明灯
        mBinding.inOpenlight.openlight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            hcClock.getOpenClock().setEnable(isChecked);
            saveTimingData(hcClock.getOpenClock());
        });
        // 定时灭灯
        mBinding.closelight.closelight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            hcClock.getCloseClock().setEnable(isChecked);
            saveTimingData(hcClock.getCloseClock());
        });
        // 点击事件
        mBinding.inOpenlight.layout.setOnClickListener(view -> {
            Clock clock = hcClock.getOpenClock();
            // The dialog opens at the clock's current hour, minute and week; type 1 routes the
            // result to the light-on clock.
            timeWeekSelectDialog.show(getChildFragmentManager(), 1, clock.getHour(), clock.getMinute(), clock.getWeek());
        });
        mBinding.closelight.layout_2.setOnClickListener(view -> {
            Clock clock = hcClock.getCloseClock();
            timeWeekSelectDialog.show(getChildFragmentManager(), 2, clock.getHour(), clock.getMinute(), clock.getWeek());
        });

        // 设置加粗
        ViewExtKt.setBold(mBinding.inOpenlight.tvHouron, 3.0F);
        ViewExtKt.setBold(mBinding.inOpenlight.tvMinon, 3.0F);
        ViewExtKt.setBold(mBinding.closelight.tvHouron, 3.0F);
        ViewExtKt.setBold(mBinding.closelight.tvMinon, 3.0F);

        // 时间设置回调监听
        timeWeekSelectDialog.setCallback((type, hour, minute, week) -> {
            switch (type) {
                case 1:
                    hcClock.getOpenClock().setEnable(true);
                    hcClock.getOpenClock().setHour(hour.byteValue());
                    hcClock.getOpenClock().setMinute(minute.byteValue());
                    hcClock.getOpenClock().setWeek(week);
                    saveTimingData(hcClock.getOpenClock());
                    updateClockUI(hcClock);
                    break;
                case 2:
                    hcClock.getCloseClock().setEnable(true);
                    hcClock.getCloseClock().setHour(hour.byteValue());
                    hcClock.getCloseClock().setMinute(minute.byteValue());
                    hcClock.getCloseClock().setWeek(week);
                    saveTimingData(hcClock.getCloseClock());
                    updateClockUI(hcClock);
                    break;
            }
            return null;
        });
    }

    /**
     * Runs on the main thread, so the view updates below can touch mBinding directly. chooseTiming
     * posts "secondstype" itself after saving a new countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {
        switch (blueMessage.getType()) {
            // 开始倒计时
            case "secondstype":
                seconds();
                break;
            case "readAlarm":
                if (blueMessage.getValue() != null) {
                    // The value is cast without a type check, so a "readAlarm" message must carry
                    // an HCClock.
                    hcClock = (HCClock) blueMessage.getValue();
                    if (hcClock != null) {
                        updateClockUI(hcClock);
                    }
                }
                break;
            case "lighttype":
                HCCommandUtil.INSTANCE.getDeviceTiming();
                break;
            case "reconnectionScu":
                HCCommandUtil.INSTANCE.syncTime();
                break;
        }
    }

    /**
     * Bound to the main looper, so the CountDownTimer in seconds() is built on the main thread
     * whatever thread calls it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts a timer for countdownMillis milliseconds that ticks each second, writes the remaining time
     * into dumiao and posts it as a "timing" message for other listeners. It does not stop an
     * earlier timer; chooseTiming does that before asking for a new one.
     */
    private void seconds() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isAdded()) {
                            SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.format_time_hms));
                            // Formatting in GMT+00:00 makes the remaining milliseconds read as a
                            // plain duration with no local offset: 5,415,000 ms shows as 1 hour,
                            // 30 minutes, 15 seconds.
                            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                            String hms = formatter.format(millisUntilFinished);
                            mBinding.dumiao.setText(String.format(getString(R.string.execute), hms));
                            BlueMessage mBlueMessage = new BlueMessage();
                            mBlueMessage.setDatatime(millisUntilFinished);
                            mBlueMessage.setType("timing");
                            EventBus.getDefault().post(mBlueMessage);
                        } else {
                            // If the fragment is no longer attached, getString and the views
                            // cannot be used, so the timer stops itself.
                            cancel();
                        }
                    }

                    // setChecked does not call the switch's debounced OnClickListener, so clearing
                    // the switch here sends no cancel command; it only hides the label and deletes
                    // the stored end time.
                    public void onFinish() {
                        mBinding.dumiao.setVisibility(View.GONE);
                        mBinding.switchCountdown.setChecked(false);
                        if (equiptype == 2) {
                            EquipeGroupBean currentGroup = BlueConnectionUtil.getInstance().getCurrentGroup();
                            SharedPreferencesUtility.removeCountdown(String.valueOf(currentGroup.getId()));
                        } else {
                            SharedPreferencesUtility.removeCountdown(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac());
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * 取消计时
     */
    private void cancelCountDown() {
        mBinding.dumiao.setVisibility(View.GONE);
        if (null != countDownTimer) countDownTimer.cancel();// 停止计时器
        byte[] bytes = new byte[]{0};
        HCCommandUtil.INSTANCE.switchCountdown(bytes);
        if (equiptype == 2) {
            EquipeGroupBean currentGroup = BlueConnectionUtil.getInstance().getCurrentGroup();
            SharedPreferencesUtility.removeCountdown(String.valueOf(currentGroup.getId()));
        } else {
            SharedPreferencesUtility.removeCountdown(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac());
        }
    }

    /**
     * 检查是否有倒计时
     */
    private void checkCountdown() {
        long countDownTime;
        if (equiptype == 2) {
            EquipeGroupBean currentGroup = BlueConnectionUtil.getInstance().getCurrentGroup();
            countDownTime = SharedPreferencesUtility.getCountdown(String.valueOf(currentGroup.getId()));
        } else
            countDownTime = SharedPreferencesUtility.getCountdown(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac());
        if (countDownTime > 0) {
            countdownMillis = countDownTime - System.currentTimeMillis();
            if (countdownMillis > 0) {
                mBinding.dumiao.setVisibility(View.VISIBLE);
                mBinding.switchCountdown.setChecked(true);
                seconds();
            }
        }
    }

    /**
     * Unregisters from EventBus and stops the timer so neither calls back into the destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * A week of 0 means "once" and is replaced, before sending, by the value BleDataUtils gives
     * for the clock's hour and minute. The last byte is 1 only when the clock's number is 1.
     */
    private void saveTimingData(Clock clock) {
        byte week = clock.getWeek() == 0 ? BleDataUtils.INSTANCE.getOnlyOnceWeek(clock.getHour(), clock.getMinute()) : clock.getWeek();
        setAlarmOn(clock.getNumber(), clock.getEnable(), week, clock.getHour(),
                clock.getMinute(), clock.getSecond(), clock.getNumber() == 1);
    }

    /**
     * Builds a 7-byte command in a fixed order. An enabled clock at 7:30:00 becomes {number, 1,
     * week, 7, 30, 0, flag}.
     */
    public void setAlarmOn(byte number, boolean enable, byte week, byte hour, byte minute, byte second, boolean lightOff) {
        // 序号  是否启用  星期  时  分  秒  开关灯
        byte[] data = new byte[]{number, (byte) (enable ? 1 : 0), week, hour, minute, second, (byte) (lightOff ? 1 : 0)};
        HCCommandUtil.INSTANCE.writeClock(data);
    }

    /**
     * The picker shows only the hour, minute and second columns (the last three type flags), so
     * only the time of the chosen date is used.
     */
    private void chooseTiming() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2022, 0, 1, 0, 0, 0);
        endDate.set(2023, 11, 31, 23, 59, 59);

        TimePickerView pvTime = new TimePickerBuilder(instance, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time becomes milliseconds: 1 h 30 m 15 s gives 3,600,000 + 1,800,000
                // + 15,000 = 5,415,000.
                int hours = date.getHours() * 1000 * 60 * 60;
                int minutes = date.getMinutes() * 1000 * 60;
                int second = date.getSeconds() * 1000;
                // Choosing 00:00:00 is treated as turning the countdown off rather than starting
                // one of zero length.
                if (hours == 0 && minutes == 0 && second == 0) {
                    mBinding.switchCountdown.setChecked(false);
                    cancelCountDown();
                } else {
                    // Stops any running timer first so that two timers cannot both write to
                    // dumiao.
                    if (countDownTimer != null) countDownTimer.cancel();
                    countdownMillis = hours + minutes + second;
                    Log.e("tag", "second===" + second);
                    mBinding.dumiao.setVisibility(View.VISIBLE);
                    Log.e("tag", "hours===" + date.getHours());
                    Log.e("tag", "minutes===" + date.getMinutes());
                    Log.e("tag", "second===" + date.getSeconds());
                    // Device command {1, h, m, s}: the leading 1 starts the countdown, in contrast
                    // to the {0} sent by cancelCountDown.
                    byte[] bytes = new byte[]{1, (byte) date.getHours(), (byte) date.getMinutes(), (byte) date.getSeconds()};
                    HCCommandUtil.INSTANCE.switchCountdown(bytes);
                    if (equiptype == 2) {
                        EquipeGroupBean currentGroup = BlueConnectionUtil.getInstance().getCurrentGroup();
                        // Saves now + countdownMillis as the end time so checkCountdown can work out the
                        // remaining time when the screen is opened again.
                        SharedPreferencesUtility.saveCountdown(String.valueOf(currentGroup.getId()), System.currentTimeMillis() + countdownMillis);
                    } else {
                        SharedPreferencesUtility.saveCountdown(BlueConnectionUtil.getInstance().getCurrentDbBle().getMac(), System.currentTimeMillis() + countdownMillis);
                    }
                    // Starting the timer goes through EventBus; MessageEventBus receives
                    // "secondstype" on the main thread and calls seconds(), which reads the
                    // countdownMillis set just above.
                    BlueMessage mBlueMessage = new BlueMessage();
                    mBlueMessage.setType("secondstype");
                    EventBus.getDefault().post(mBlueMessage);
                }
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_9e9e9e))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setTimeSelectChangeListener(date -> {})
                .setType(new boolean[]{false, false, false, true, true, true})
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * The detail dialog opens only while a countdown is on; it gets countdownMillis as it was when the
     * countdown was started or resumed.
     */
    @Override
    public void onClick(View view) {
        // 计时
        if (view.getId() == R.id.rl_timing && mBinding.switchCountdown.isChecked()) {
            FragmentManager fm = getChildFragmentManager();
            final TimingDialog mTimingDialog = new TimingDialog();
            Bundle bundle = new Bundle();
            bundle.putLong("DataTime", countdownMillis);
            mTimingDialog.setArguments(bundle);
            mTimingDialog.show(fm, "mTimingDialog");
        }
    }

    // 更新时钟的UI
    private void updateClockUI(HCClock clock) {
        Clock openClock = clock.getOpenClock();
        Clock closeClock = clock.getCloseClock();

        // 设置时间显示格式
        boolean is24TimeFormat = SharedPreferencesUtility.getShareTimeFormat();
        String[] AM_PM = getResources().getStringArray(R.array.time_format_am_pm);
        int isAmOn = TimeUtil.hour2FormatIndex(openClock.getHour(), is24TimeFormat);
        if (!is24TimeFormat)
            mBinding.inOpenlight.tvTimeFormatOn.setText(AM_PM[isAmOn]);

        // 设置定时明灯的时间
        if (is24TimeFormat) {
            mBinding.inOpenlight.tvHouron.setText(ValueExtKt.toTime(openClock.getHour()));
        } else {
            mBinding.inOpenlight.tvHouron.setText(ValueExtKt.toTime(TimeUtil.time1224Change(true, openClock.getHour(), isAmOn == 0)));
        }
        mBinding.inOpenlight.tvMinon.setText(ValueExtKt.toTime(openClock.getMinute()));
        mBinding.inOpenlight.openlight.setChecked(openClock.getEnable());

        // 设置定时明灯的重复
        // 星期为0或最高位为1时为单次
        boolean isOpenOnce = false;
        // A week of 0, or one with its top bit set, is shown as "once": 0x81 hides the weekday row
        // and the repeat row and shows tvOnce.
        if (openClock.getWeek() == 0 || (openClock.getWeek() & 0x80) != 0) isOpenOnce = true;
        // The weekday marks are set from the week value's days even when the panel shows "once"
        // and hides them.
        TimeUtil.DayOfWeek[] weeks = TimeUtil.getWeeks(openClock.getWeek());
        mBinding.inOpenlight.check1.setSelected(containsWeek(weeks, TimeUtil.DayOfWeek.MONDAY));
        mBinding.inOpenlight.check2.setSelected(containsWeek(weeks, TimeUtil.DayOfWeek.TUESDAY));
        mBinding.inOpenlight.check3.setSelected(containsWeek(weeks, TimeUtil.DayOfWeek.WEDNESDAY));
        mBinding.inOpenlight.check4.setSelected(containsWeek(weeks, TimeUtil.DayOfWeek.THURSDAY));
        mBinding.inOpenlight.check5.setSelected(containsWeek(weeks, TimeUtil.DayOfWeek.FRIDAY));
        mBinding.inOpenlight.check6.setSelected(containsWeek(weeks, TimeUtil.DayOfWeek.SATURDAY));
        mBinding.inOpenlight.check7.setSelected(containsWeek(weeks, TimeUtil.DayOfWeek.SUNDAY));
        // 是否显示星期和重复
        if (isOpenOnce) {
            mBinding.inOpenlight.llWeek.setVisibility(View.GONE);
            mBinding.inOpenlight.rlRepeat.setVisibility(View.GONE);
            mBinding.inOpenlight.tvOnce.setVisibility(View.VISIBLE);
        } else {
            mBinding.inOpenlight.llWeek.setVisibility(View.VISIBLE);
            mBinding.inOpenlight.rlRepeat.setVisibility(View.VISIBLE);
            mBinding.inOpenlight.tvOnce.setVisibility(View.GONE);
        }

        // Same steps as the light-on panel, using the light-off clock and the closelight views.
        int isAmOff = TimeUtil.hour2FormatIndex(closeClock.getHour(), is24TimeFormat);
        if (!is24TimeFormat)
            mBinding.closelight.tvTimeFormatOff.setText(AM_PM[isAmOff]);
        // 设置定时灭灯的时间
        if (is24TimeFormat) {
            mBinding.closelight.tvHouron.setText(ValueExtKt.toTime(closeClock.getHour()));
        } else {
            mBinding.closelight.tvHouron.setText(ValueExtKt.toTime(TimeUtil.time1224Change(true, closeClock.getHour(), isAmOff == 0)));
        }
        mBinding.closelight.tvMinon.setText(ValueExtKt.toTime(closeClock.getMinute()));
        mBinding.closelight.closelight.setChecked(closeClock.getEnable());

        // 设置定时灭灯的重复
        // 星期为0或最高位为1时为单次
        boolean isCloseOnce = false;
        if (closeClock.getWeek() == 0 || (closeClock.getWeek() & 0x80) != 0) isCloseOnce = true;
        TimeUtil.DayOfWeek[] weeks2 = TimeUtil.getWeeks(closeClock.getWeek());
        mBinding.closelight.closecheck1.setSelected(containsWeek(weeks2, TimeUtil.DayOfWeek.MONDAY));
        mBinding.closelight.closecheck2.setSelected(containsWeek(weeks2, TimeUtil.DayOfWeek.TUESDAY));
        mBinding.closelight.closecheck3.setSelected(containsWeek(weeks2, TimeUtil.DayOfWeek.WEDNESDAY));
        mBinding.closelight.closecheck4.setSelected(containsWeek(weeks2, TimeUtil.DayOfWeek.THURSDAY));
        mBinding.closelight.closecheck5.setSelected(containsWeek(weeks2, TimeUtil.DayOfWeek.FRIDAY));
        mBinding.closelight.closecheck6.setSelected(containsWeek(weeks2, TimeUtil.DayOfWeek.SATURDAY));
        mBinding.closelight.closecheck7.setSelected(containsWeek(weeks2, TimeUtil.DayOfWeek.SUNDAY));
        // 是否显示星期和重复
        if (isCloseOnce) {
            mBinding.closelight.llWeek.setVisibility(View.GONE);
            mBinding.closelight.rlRepeat.setVisibility(View.GONE);
            mBinding.closelight.tvOnce.setVisibility(View.VISIBLE);
        } else {
            mBinding.closelight.llWeek.setVisibility(View.VISIBLE);
            mBinding.closelight.rlRepeat.setVisibility(View.VISIBLE);
            mBinding.closelight.tvOnce.setVisibility(View.GONE);
        }

    }

    /**
     * A linear scan over at most seven days; returns false for an empty array.
     */
    private boolean containsWeek(TimeUtil.DayOfWeek[] weeks, TimeUtil.DayOfWeek findWeek) {
        for (TimeUtil.DayOfWeek week : weeks) {
            if (week == findWeek) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows or hides only the AM/PM labels; the hour digits keep whatever format updateClockUI
     * last used.
     */
    private void refreshTimeFormat() {
        if (is24TimeFormat) {
            mBinding.inOpenlight.tvTimeFormatOn.setVisibility(View.GONE);
            mBinding.closelight.tvTimeFormatOff.setVisibility(View.GONE);
        } else {
            mBinding.inOpenlight.tvTimeFormatOn.setVisibility(View.VISIBLE);
            mBinding.closelight.tvTimeFormatOff.setVisibility(View.VISIBLE);
        }
    }
}
