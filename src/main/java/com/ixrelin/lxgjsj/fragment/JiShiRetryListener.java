/*
 * Responds to a tap on JiShiFragment's retry view by calling the owner's loadOrders method.
 */
package com.ixrelin.lxgjsj.fragment;

import android.view.View;

class JiShiRetryListener implements View.OnClickListener{
    final JiShiFragment owner;

    JiShiRetryListener(JiShiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.loadOrders();
    }
}
