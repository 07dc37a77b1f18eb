/*
 * Holds the city-name TextView of one item_city_next row for CityCodeAdapter.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

class CityCodeViewHolder {
    public TextView cityName;
}
