/*
 * Returns the tapped city to the calling screen: its dmz and dmsm go back as the cityDmz and
 * cityDmsm extras with RESULT_OK, and GetCityCodeActivity then finishes.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CityCodeItemClickListener implements AdapterView.OnItemClickListener {
    final GetCityCodeActivity activity;

    CityCodeItemClickListener(GetCityCodeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("setOnItemClickListener："+"：", activity.cities.get(position).getDmz());
        //把所选城市的代码和名称返回给上个页面
        Intent intent = new Intent();
        intent.putExtra("cityDmz",activity.cities.get(position).getDmz());
        intent.putExtra("cityDmsm",activity.cities.get(position).getDmsm());
        // setResult has to come before finish for the caller's onActivityResult to receive these
        // extras.
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }
}
