/*
 * Opens ScheduleInfoActivity for a tapped row of the YuYue order list. It passes that order's
 * wdid, wdgpeople, col4 and col5 as extras under keys of the same names.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelin.lxgjsj.activity.ScheduleInfoActivity;

class YuYueItemClickListener implements AdapterView.OnItemClickListener{
    final YuYueFragment fragment;

    YuYueItemClickListener(YuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent it = new Intent(fragment.context, ScheduleInfoActivity.class);
        // The list position i is used directly as an index into fragment.orders.
        it.putExtra("wdid", fragment.orders.get(i).getWdid());
        it.putExtra("wdgpeople", fragment.orders.get(i).getWdgpeople());
        it.putExtra("col4", fragment.orders.get(i).getCol4());
        it.putExtra("col5", fragment.orders.get(i).getCol5());
        fragment.startActivity(it);
    }
}
