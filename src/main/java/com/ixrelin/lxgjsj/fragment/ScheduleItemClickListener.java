/*
 * Opens ScheduleInfoActivity for the tapped row of ShunFengFragment, passing four fields of that
 * order ("wdid", "wdgpeople", "col4", "col5") as separate extras.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelin.lxgjsj.activity.ScheduleInfoActivity;

/**
 * 描述： 点击日程列表，跳转页面
 */

class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final ShunFengFragment fragment;

    ScheduleItemClickListener(ShunFengFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(fragment.context, ScheduleInfoActivity.class);
        // The row position indexes fragment.orders directly, so the list view must show that list
        // in the same order with no rows placed before it.
        intent.putExtra("wdid",fragment.orders.get(position).getWdid());
        intent.putExtra("wdgpeople",fragment.orders.get(position).getWdgpeople());
        intent.putExtra("col4",fragment.orders.get(position).getCol4());
        intent.putExtra("col5",fragment.orders.get(position).getCol5());
        fragment.startActivity(intent);
    }
}
