/*
 * Stores the code for the selected spinner row in the activity's carType.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择座位数监听事件
 */
class PublicUsedCarsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsSpinnerListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // carTypeCodes is indexed by row position, so it must match the spinner's item order.
        activity.carType = activity.carTypeCodes.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
