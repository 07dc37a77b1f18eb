/*
 * Handles the confirm button of the accept-order dialog by taking the order at the clicked row's
 * position from JiShiFragment.orders, reached through the row listener and its adapter, and
 * opening the deposit payment screen with that order's id and price.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.PayDepositActivity;

class AcceptOrderDialogListener implements DialogInterface.OnClickListener {
    final ReceiveOrderClickListener listener;

    AcceptOrderDialogListener(ReceiveOrderClickListener receiveOrderClickListener) {
        listener = receiveOrderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The order id and price are stored on the fragment's wdid and wdprice fields and then
        // passed on as extras.
        listener.adapter.fragment.wdid = listener.adapter.fragment.orders.get(listener.position).getWdid();
        // The position was fixed when getView built the row's button listener, so it indexes the
        // list as it was at bind time.
        listener.adapter.fragment.wdprice = listener.adapter.fragment.orders.get(listener.position).getWdprice();

        //跳转到支付定金页面
        Intent depositIntent = new Intent(listener.adapter.context, PayDepositActivity.class);
        depositIntent.putExtra("wdid", listener.adapter.fragment.wdid);
        depositIntent.putExtra("wdprice", listener.adapter.fragment.wdprice);
        // The activity is started through the fragment rather than the adapter's context, so the
        // launch goes through the fragment's host activity.
        listener.adapter.fragment.startActivity(depositIntent);
    }
}
