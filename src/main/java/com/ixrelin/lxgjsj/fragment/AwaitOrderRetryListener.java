/*
 * Sends a tap on AwaitOrderFragment's retry view back to the owner by calling its reloadOrders
 * method.
 */
package com.ixrelin.lxgjsj.fragment;

import android.view.View;

class AwaitOrderRetryListener implements View.OnClickListener{
    final AwaitOrderFragment owner;

    AwaitOrderRetryListener(AwaitOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.reloadOrders();
    }
}
