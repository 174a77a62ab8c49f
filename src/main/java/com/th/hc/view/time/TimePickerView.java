/*
 * A date and time picker shown as a dialog at the bottom of the screen: the pickerview_time wheels
 * inside layout_basepickerview's content container, with only the columns the builder's type asks
 * for. The wheels start at the current time, the year kept within the builder's range, and the day
 * column follows the chosen month. Every turn of a wheel reports the date to the change listener;
 * tv_sure hands it to the OnTimeSelectListener and closes, tv_cancel just closes.
 */
package com.th.hc.view.time;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.th.hc.R;
import com.th.hc.databinding.LayoutBasepickerviewBinding;
import com.th.hc.databinding.PickerviewTimeBinding;
import com.th.hc.view.ArrayWheelAdapterType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView {

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final PickerviewTimeBinding wheels;
    private final int startYear;

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        LayoutBasepickerviewBinding base = LayoutBasepickerviewBinding.inflate(inflater);
        wheels = PickerviewTimeBinding.inflate(inflater, base.contentContainer, true);

        Calendar now = Calendar.getInstance();
        startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : now.get(Calendar.YEAR);
        int endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : startYear;
        setItems(wheels.year, startYear, endYear, "%d");
        setItems(wheels.month, 1, 12, "%02d");
        setItems(wheels.hour, 0, 23, "%02d");
        setItems(wheels.min, 0, 59, "%02d");
        setItems(wheels.second, 0, 59, "%02d");
        wheels.year.setCurrentItem(Math.max(0, Math.min(endYear, now.get(Calendar.YEAR)) - startYear));
        wheels.month.setCurrentItem(now.get(Calendar.MONTH));
        updateDays();
        wheels.day.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        wheels.hour.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        wheels.min.setCurrentItem(now.get(Calendar.MINUTE));
        wheels.second.setCurrentItem(now.get(Calendar.SECOND));

        WheelView[] columns = {wheels.year, wheels.month, wheels.day, wheels.hour, wheels.min, wheels.second};
        for (int i = 0; i < columns.length; i++) {
            columns[i].setCyclic(false);
            columns[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            columns[i].setOnItemSelectedListener(index -> onWheelChanged());
        }

        wheels.tvCancel.setText(R.string.cancel);
        wheels.tvSure.setText(R.string.hc_picker_submit);
        if (builder.cancelColor != 0) wheels.tvCancel.setTextColor(builder.cancelColor);
        if (builder.submitColor != 0) wheels.tvSure.setTextColor(builder.submitColor);

        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(base.getRoot());
        wheels.tvCancel.setOnClickListener(v -> dialog.dismiss());
        wheels.tvSure.setOnClickListener(v -> {
            builder.timeSelectListener.onTimeSelect(getDate(), v);
            dialog.dismiss();
        });
    }

    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static void setItems(WheelView wheel, int from, int to, String format) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.format(Locale.US, format, i));
        }
        wheel.setAdapter(new ArrayWheelAdapterType<>(items));
    }

    /** Fills the day column with the days of the chosen month, keeping the chosen day where it fits. */
    private void updateDays() {
        int days = new GregorianCalendar(startYear + wheels.year.getValue(), wheels.month.getValue(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels.day.getValue(), days - 1);
        setItems(wheels.day, 1, days, "%02d");
        wheels.day.setCurrentItem(day);
    }

    private void onWheelChanged() {
        updateDays();
        if (builder.timeSelectChangeListener != null) {
            builder.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(startYear + wheels.year.getValue(), wheels.month.getValue(), wheels.day.getValue() + 1,
                wheels.hour.getValue(), wheels.min.getValue(), wheels.second.getValue());
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
