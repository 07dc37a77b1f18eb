/*
 * Handles one order row's accept button by picking a dialog from the driver's state in
 * JiShiFragment.driverUser. State 0 shows an under-review notice, 3 offers to become a driver, and
 * 5 offers to leave the resting status. Any other value shows the breach-of-contract terms with an
 * accept button. The button listeners receive this object and reach the adapter, fragment and row
 * position through it.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ReceiveOrderClickListener implements View.OnClickListener {

    final ReceiveOrderAdapter adapter;
    /**
     * This is the row index captured at bind time, and AcceptOrderDialogListener reads the order
     * at this position.
     */
    final int position;

    ReceiveOrderClickListener(ReceiveOrderAdapter receiveOrderAdapter, int position) {
        adapter = receiveOrderAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        switch (adapter.fragment.driverUser.getDriver().getState()){
            case 0:
                //弹框，正在审核中...
                AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
                dialog.setTitle("您申请成为司机正在审核中,请耐心等待");
                dialog.setCancelable(true);
                // A null listener means the button only dismisses the dialog.
                dialog.setPositiveButton("确定", null);
                dialog.show();
                break;
            case 3:
                //弹框，去成为司机
                AlertDialog.Builder becomeDriver = new AlertDialog.Builder(adapter.context);
                becomeDriver.setMessage("您还未认真成为司机,不可以接单");
                becomeDriver.setCancelable(true);
                becomeDriver.setNegativeButton("暂不需要", null);
                becomeDriver.setPositiveButton("立即成为司机", new BecomeDriverDialogListener(this));
                becomeDriver.show();
                break;
            case 5:
                //弹框,去修改状态
                AlertDialog.Builder changeStatus = new AlertDialog.Builder(adapter.context);
                changeStatus.setMessage("您现在在休息状态中,不可以接单");
                changeStatus.setCancelable(true);
                changeStatus.setNegativeButton("取消", null);
                changeStatus.setPositiveButton("去修改状态", new ChangeStatusDialogListener(this));

                changeStatus.show();
                break;
            // Every state other than 0, 3 and 5 counts as able to take orders, and only this
            // branch leads on to the deposit screen.
            default:


                AlertDialog.Builder order = new AlertDialog.Builder(adapter.context);
                order.setMessage("如有车辆必须在订单开始前六小时前告知司机及平台(不包括晚上时间20点-7点),否则视为违约,违约需支付违约金。");
                order.setCancelable(true);
                order.setNegativeButton("取消", null);
                order.setPositiveButton("接单", new AcceptOrderDialogListener(this));

                order.show();
                break;
        }


    }
}
