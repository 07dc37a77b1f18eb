/*
 * Runs when the completion dialog is confirmed. It reaches the fragment through the adapter held
 * by the CompleteOrderClickListener and calls confirmOrder with that order's oid.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;

/**
 * 描述： 完成订单提示，确定完成
 */

class CompleteConfirmListener implements DialogInterface.OnClickListener {
    final CompleteOrderClickListener listener;

    CompleteConfirmListener(CompleteOrderClickListener listener) {
        this.listener=listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.adapter.fragment.confirmOrder(listener.order.getOid());
    }
}
