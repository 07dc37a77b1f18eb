/*
 * Writes the picked start date into the activity's shared calendar and shows it through dateFormat
 * in the start-date label.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 开始日期点击事件监听
 */
class PublicOrderDateListener implements DatePickerDialog.OnDateSetListener {
    final PublicOrderActivity activity;

    PublicOrderDateListener(PublicOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, as Calendar.MONTH is, so it is stored unchanged (0 is
        // January); hour and minute already in the calendar are kept.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, monthOfYear);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        activity.tvStartDate.setText(activity.dateFormat.format(activity.calendar.getTime()));
    }
}
