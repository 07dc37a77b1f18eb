/*
 * Turns a tap on CompleteOrderFragment's retry view into a call to the owner's reloadOrders
 * method.
 */
package com.ixrelin.lxgjsj.fragment;

import android.view.View;

class CompleteOrderRetryListener implements View.OnClickListener{
    final CompleteOrderFragment owner;

    CompleteOrderRetryListener(CompleteOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.reloadOrders();
    }
}
