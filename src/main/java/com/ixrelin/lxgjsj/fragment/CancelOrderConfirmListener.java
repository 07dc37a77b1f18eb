/*
 * Runs when the user confirms a cancellation and passes the row position and that order's wid to
 * the fragment's cancelOrder.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener clickListener;

    CancelOrderConfirmListener(CancelOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The order is looked up when the user confirms, not when the button was bound.
        clickListener.adapter.fragment.cancelOrder(
                clickListener.position,
                clickListener.adapter.fragment.orders.get(clickListener.position).getWid());
    }
}
