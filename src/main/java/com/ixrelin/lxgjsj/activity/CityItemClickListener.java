/*
 * Opens GetCityCodeActivity for the tapped province, passing its dmz as the dmlx extra and waiting
 * for a result under request code 102.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final GetCityActivity activity;

    CityItemClickListener(GetCityActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Log.e("setOnItemClickListener："+"：", activity.provinces.get(position).getDmz());
        Intent intent = new Intent(activity.context, GetCityCodeActivity.class);
        intent.putExtra("dmlx", activity.provinces.get(position).getDmz());
        // startActivityForResult keeps this screen on the stack so the picked city can come back
        // under request code 102.
        activity.startActivityForResult(intent, 102);

    }
}
