/*
 * Stores the picked registration date in the activity's calendar and shows it through dateFormat
 * in the register-date label.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 注册日期点击监听
 */
class PublicUsedCarsDateListener implements DatePickerDialog.OnDateSetListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsDateListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar.MONTH takes the picker's zero-based month directly, so 11 means December.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, monthOfYear);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        activity.registerDateText.setText(activity.dateFormat.format(activity.calendar.getTime()));

    }
}
