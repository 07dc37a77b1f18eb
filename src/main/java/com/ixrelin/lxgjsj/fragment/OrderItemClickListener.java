/*
 * Row click handler for MyWeiJieOrderFragment's order list: it takes the clicked order by index
 * and opens the schedule detail screen with that order's wdid, wdgpeople, col4 and col5 values as
 * extras.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelin.lxgjsj.activity.ScheduleInfoActivity;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final MyWeiJieOrderFragment fragment;
    OrderItemClickListener(MyWeiJieOrderFragment myWeiJieOrderFragment) {
        fragment = myWeiJieOrderFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //跳转页面
        Intent scheduleIntent = new Intent(fragment.context, ScheduleInfoActivity.class);
        // The adapter position i is used directly as an index into fragment.orders, which only
        // matches if the list view shows the orders in the same order with no extra rows before
        // them.
        scheduleIntent.putExtra("wdid", fragment.orders.get(i).getWdid());
        scheduleIntent.putExtra("wdgpeople", fragment.orders.get(i).getWdgpeople());
        scheduleIntent.putExtra("col4", fragment.orders.get(i).getCol4());
        scheduleIntent.putExtra("col5", fragment.orders.get(i).getCol5());
        fragment.startActivity(scheduleIntent);
    }
}
