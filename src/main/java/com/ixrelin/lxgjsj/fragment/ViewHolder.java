/*
 * Holds the views of one row of untaken trips, so a row can be rebound without looking its views
 * up again.
 */
package com.ixrelin.lxgjsj.fragment;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one row of my not-yet-taken trips.
 */
class ViewHolder {
    TextView keepFood;
    TextView oil;
    TextView misc;
    TextView invoice;
    TextView price;
    TextView startDate;
    TextView endDate;
    TextView carType;
    TextView startPlace;
    TextView endPlace;
    TextView contactName;
    TextView contactPhone;
    TextView remark;
    Button cancelButton;
    /**
     * Set once at construction; the row keeps a reference to the adapter that created it.
     */
    final MyWeiJieOrderAdapter adapter;

    ViewHolder(MyWeiJieOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
