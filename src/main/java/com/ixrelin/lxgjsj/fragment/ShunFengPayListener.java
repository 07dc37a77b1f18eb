/*
 * Runs when the driver confirms the terms dialog. It copies the chosen order's wdid and wdprice
 * into ShunFengFragment fields, then starts PayDepositActivity with both values as extras under
 * the keys wdid and wdprice.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.PayDepositActivity;

class ShunFengPayListener implements DialogInterface.OnClickListener {
    final ShunFengAcceptListener parent;
    ShunFengPayListener(ShunFengAcceptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // parent.position was captured at bind time and indexes whatever fragment.orders holds at
        // the moment of the click.
        parent.adapter.fragment.wdid = parent.adapter.fragment.orders.get(parent.position).getWdid();
        parent.adapter.fragment.wdprice = parent.adapter.fragment.orders.get(parent.position).getWdprice();
        Intent intent = new Intent(parent.adapter.context, PayDepositActivity.class);
        intent.putExtra("wdid", parent.adapter.fragment.wdid);
        intent.putExtra("wdprice", parent.adapter.fragment.wdprice);
        parent.adapter.fragment.startActivity(intent);
    }
}
