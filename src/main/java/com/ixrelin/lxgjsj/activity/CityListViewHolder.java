/*
 * Caches the name TextView and Spinner of one item_city row for CityListAdapter.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.Spinner;
import android.widget.TextView;

class CityListViewHolder {
    public TextView cityName;
    public Spinner citySpinner;
}
