/*
 * Copies the car type id for the selected spinner row into the activity's carTypeId.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 使用车辆选择的监听事件
 */
class PublicOrderSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PublicOrderActivity activity;

    PublicOrderSpinnerListener(PublicOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // carTypeIds must follow the same order as the spinner's items, since the row position
        // indexes it directly.
        activity.carTypeId = activity.carTypeIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
