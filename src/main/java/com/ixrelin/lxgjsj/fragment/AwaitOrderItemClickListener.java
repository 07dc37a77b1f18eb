/*
 * Opens OrderInfoActivity for the tapped order in an AwaitOrderFragment list, passing the whole
 * order object from fragment.orders as the "orderDatas" extra.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelin.lxgjsj.activity.OrderInfoActivity;

/**
 * 描述：点击订单，跳转订单详情
 */

class AwaitOrderItemClickListener implements AdapterView.OnItemClickListener {
    final AwaitOrderFragment fragment;

    AwaitOrderItemClickListener(AwaitOrderFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(fragment.context, OrderInfoActivity.class);
        // The row position indexes fragment.orders directly, so the list view must be backed by
        // that same list in the same order.
        intent.putExtra("orderDatas",fragment.orders.get(position));
        fragment.startActivity(intent);
    }
}
