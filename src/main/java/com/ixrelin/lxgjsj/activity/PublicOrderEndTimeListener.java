/*
 * Sets hour and minute of the activity's shared calendar from the end-time picker and shows the
 * result through timeFormat in the end-time label.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

class PublicOrderEndTimeListener implements TimePickerDialog.OnTimeSetListener {
    final PublicOrderActivity activity;

    PublicOrderEndTimeListener(PublicOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Year, month and day stay as the last date picker set them.
        activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendar.set(Calendar.MINUTE, minute);
        activity.tvEndTime.setText(activity.timeFormat.format(activity.calendar.getTime()));
    }
}
