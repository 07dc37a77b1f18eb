/*
 * Copies the selected carLicenses entry into ChengWeiActivity.platePrefix whenever the spinner
 * selection changes. Positions index carLicenses directly, so the list must match the items the
 * adapter shows.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CarLicenseSpinnerListener implements AdapterView.OnItemSelectedListener{

    final ChengWeiActivity activity;

    CarLicenseSpinnerListener(ChengWeiActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.platePrefix = activity.carLicenses.get(position);
        Log.e("carLicenses::",activity.carLicenses.get(position));
    }

    /**
     * With nothing selected, platePrefix keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
