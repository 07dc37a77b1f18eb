/*
 * Opens ScheduleInfoActivity for the tapped JiShiFragment row, copying four of its fields into the
 * intent instead of passing the whole object.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelin.lxgjsj.activity.ScheduleInfoActivity;

class JiShiItemClickListener implements AdapterView.OnItemClickListener{
    final JiShiFragment owner;

    JiShiItemClickListener(JiShiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.context, ScheduleInfoActivity.class);
        // Each extra reads owner.orders at the same position, so the receiver gets wdid,
        // wdgpeople, col4 and col5 from one element.
        intent.putExtra("wdid", owner.orders.get(position).getWdid());
        intent.putExtra("wdgpeople", owner.orders.get(position).getWdgpeople());
        intent.putExtra("col4", owner.orders.get(position).getCol4());
        intent.putExtra("col5", owner.orders.get(position).getCol5());
        owner.startActivity(intent);
    }
}
