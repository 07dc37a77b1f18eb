/*
 * Stores the code at the selected position of carTypeCodes into ChengWeiActivity.carStyle, so the
 * spinner's items must be in the same order as carTypeCodes.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CarTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ChengWeiActivity activity;

    CarTypeSpinnerListener(ChengWeiActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.carStyle = activity.carTypeCodes.get(position);

        Log.e("carTypeCode::",activity.carTypeCodes.get(position));
    }

    /**
     * carStyle keeps its previous value when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
