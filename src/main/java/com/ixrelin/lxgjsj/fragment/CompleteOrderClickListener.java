/*
 * Asks the driver to confirm completing one order. YiJieOrderAdapter attaches it once the order's
 * end time has passed, and it holds the adapter and the order for CompleteConfirmListener to use.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixrelin.lxgjsj.bean.AwaitOrder;

/**
 * 描述： 完成订单时间已到，选择提示
 */

class CompleteOrderClickListener implements View.OnClickListener {
    final YiJieOrderAdapter adapter;
    final AwaitOrder.DataBean order;

    CompleteOrderClickListener(YiJieOrderAdapter adapter, AwaitOrder.DataBean order) {
        this.adapter=adapter;
        this.order=order;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog=new AlertDialog.Builder(adapter.fragment.getActivity());
        // The button labelled 确定 runs CompleteConfirmListener; the other button has a null
        // listener and only closes the dialog.
        dialog.setMessage("确认要完成该订单吗").setNegativeButton("确定",new CompleteConfirmListener(this))
                .setPositiveButton("取消",null).show();
    }
}
