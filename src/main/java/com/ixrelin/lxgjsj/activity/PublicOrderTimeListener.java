/*
 * Sets hour and minute of the shared calendar from the start-time picker and shows them through
 * timeFormat in the start-time label.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 开始时间监听
 */
class PublicOrderTimeListener implements TimePickerDialog.OnTimeSetListener {
    final PublicOrderActivity activity;

    PublicOrderTimeListener(PublicOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The date fields come from whichever date picker last wrote the calendar.
        activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendar.set(Calendar.MINUTE, minute);
        activity.tvStartTime.setText(activity.timeFormat.format(activity.calendar.getTime()));
    }
}
