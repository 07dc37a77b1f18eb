/*
 * Opens PayOrderActivity for an order in state 1, passing its price as "orderMoney" and its oid as
 * "oid".
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrelin.lxgjsj.activity.PayOrderActivity;
import com.ixrelin.lxgjsj.bean.AwaitOrder;

/**
 * 描述： 支付订单金额点击监听器
 */

class PayOrderClickListener implements View.OnClickListener {
    final YiJieOrderAdapter adapter;
    final AwaitOrder.DataBean order;

    PayOrderClickListener(YiJieOrderAdapter adapter, AwaitOrder.DataBean order) {
        this.adapter=adapter;
        this.order=order;
    }

    @Override
    public void onClick(View v) {
        Intent payForMoneyIntent=new Intent(adapter.context, PayOrderActivity.class);
        payForMoneyIntent.putExtra("orderMoney",order.getWdetails().getWdprice());
        payForMoneyIntent.putExtra("oid",order.getOid());
        // The intent is built from the adapter's context but started through the fragment, so the
        // fragment must still be attached to an activity.
        adapter.fragment.startActivity(payForMoneyIntent);
    }
}
