/*
 * Turns a click on any view it is attached to into a call to the fragment's reloadOrders.
 */
package com.ixrelin.lxgjsj.fragment;

import android.view.View;

class MyYiJieOrderRefreshListener implements View.OnClickListener {
    final MyYiJieOrderFragment fragment;

    MyYiJieOrderRefreshListener(MyYiJieOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reloadOrders();
    }

}
