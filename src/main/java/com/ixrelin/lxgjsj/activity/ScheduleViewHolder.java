/*
 * Caches the five text views of one itinerary row so ScheduleAdapter can rebind a recycled view
 * without looking them up again.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

class ScheduleViewHolder {
    ScheduleViewHolder(ScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    final ScheduleAdapter adapter;
    TextView dayText;
    TextView destinationText;
    TextView placeText;
    TextView firstLabelText;
    TextView secondLabelText;
}
