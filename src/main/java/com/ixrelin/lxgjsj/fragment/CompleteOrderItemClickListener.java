/*
 * Opens OrderInfoActivity for the tapped CompleteOrderFragment row and passes the whole order
 * object under the key orderDatas.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelin.lxgjsj.activity.OrderInfoActivity;

class CompleteOrderItemClickListener implements AdapterView.OnItemClickListener {
    final CompleteOrderFragment owner;

    CompleteOrderItemClickListener(CompleteOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.context, OrderInfoActivity.class);
        // The list position indexes owner.orders directly, so each list row must match the element
        // at the same index.
        intent.putExtra("orderDatas", owner.orders.get(position));
        owner.startActivity(intent);
    }
}
