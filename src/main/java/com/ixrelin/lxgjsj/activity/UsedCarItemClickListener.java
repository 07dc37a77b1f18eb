/*
 * Opens the car detail screen for a tapped row and passes the matching entry from usedCars as the
 * usedCarDatas extra.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class UsedCarItemClickListener implements AdapterView.OnItemClickListener {

    final UsedDealActivity activity;

    UsedCarItemClickListener(UsedDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity.context, CarsInfoActivity.class);
        // The position indexes usedCars directly, so the list must show usedCars in the same order
        // with no header rows.
        intent.putExtra("usedCarDatas", this.activity.usedCars.get(position));
        this.activity.startActivity(intent);
    }
}
