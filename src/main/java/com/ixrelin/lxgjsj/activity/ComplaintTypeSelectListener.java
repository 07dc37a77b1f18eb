/*
 * Stores the spinner selection as the activity's feedback type.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;
import android.widget.AdapterView;

class ComplaintTypeSelectListener implements AdapterView.OnItemSelectedListener {

    final YiJianActivity activity;

    ComplaintTypeSelectListener(YiJianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Types are numbered from 1, so the first entry gives 1 and the third gives 3. If nothing
        // is selected, the previous value stays in place.
        this.activity.feedbackType = position + 1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
