/*
 * Asks for confirmation before cancelling the order at a fixed list position. Only the positive
 * button continues, by handing this listener to CancelOrderConfirmListener.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
    final MyWeiJieOrderAdapter adapter;
    final int position;

    CancelOrderClickListener(MyWeiJieOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //提示
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("确认要取消这张订单吗?");
        builder.setCancelable(true);
        // A null listener just closes the dialog, so declining sends nothing.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("是的", new CancelOrderConfirmListener(this));
        builder.show();
    }
}
