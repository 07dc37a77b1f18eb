/*
 * Opens PinglunInfoActivity when any row is tapped; position and id are ignored, so every row
 * leads to the same screen with no extras.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SiJiQuanItemClickListener implements AdapterView.OnItemClickListener {
    SiJiQuanItemClickListener(SiJiQuanActivity activity) {
        this.activity = activity;
    }

    final SiJiQuanActivity activity;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, PinglunInfoActivity.class);
        activity.startActivity(intent);
    }
}
