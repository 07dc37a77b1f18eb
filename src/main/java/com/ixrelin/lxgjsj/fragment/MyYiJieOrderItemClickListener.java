/*
 * Opens OrderInfoActivity for the tapped row of MyYiJieOrderFragment's orders list and passes the
 * order object as an Intent extra.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelin.lxgjsj.activity.OrderInfoActivity;

class MyYiJieOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyYiJieOrderFragment fragment;

    MyYiJieOrderItemClickListener(MyYiJieOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.context, OrderInfoActivity.class);
        // The key orderDatas is the name the started activity has to read to get the order back.
        intent.putExtra("orderDatas", fragment.orders.get(position));
        fragment.startActivity(intent);
    }
}
