/*
 * Answers the accept button on a ShunFeng order row by checking the current driver's state and
 * showing one of four dialogs. State 3 offers a route to ChengWeiActivity through
 * ShunFengChengWeiListener, and state 5 offers MyAccountActivity through ShunFengAccountListener.
 * State 0 only informs. Every other state shows the terms, and confirming them hands off to
 * ShunFengPayListener with this listener's row position.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

class ShunFengAcceptListener implements View.OnClickListener {
    final ShunFengOrderAdapter adapter;
    /**
     * Row index fixed when ShunFengOrderAdapter bound the row; ShunFengPayListener uses it to pick
     * the order out of fragment.orders.
     */
    final int position;
    ShunFengAcceptListener(ShunFengOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The state is read from fragment.driverUser at click time, so the user and its driver
        // must be loaded before any row is tapped.
        switch (adapter.fragment.driverUser.getDriver().getState()) {
            case 3://未认证
                AlertDialog.Builder becomeDriver = new AlertDialog.Builder(adapter.context);
                // In case 0 the message goes through setTitle() and not setMessage() like the other
                // branches; that wording is kept as it stands.
                becomeDriver.setMessage("您还未认真成为司机,不可以接单");
                // Cancelable dialogs can be dismissed with back, which does nothing further, the
                // same as the negative button with its null listener.
                becomeDriver.setCancelable(true);
                becomeDriver.setNegativeButton("暂不需要", null);
                becomeDriver.setPositiveButton("立即成为司机", new ShunFengChengWeiListener(this));
                becomeDriver.show();
                break;
            case 0://审核中
                AlertDialog.Builder underReview = new AlertDialog.Builder(adapter.context);
                underReview.setTitle("您申请成为司机正在审核中,请耐心等待");
                underReview.setCancelable(true);
                underReview.setPositiveButton("确定", null);
                underReview.show();
                break;
            case 5://休息中
                AlertDialog.Builder changeStatus = new AlertDialog.Builder(adapter.context);
                changeStatus.setMessage("您现在在休息状态中,不可以接单");
                changeStatus.setCancelable(true);
                changeStatus.setNegativeButton("取消", null);
                changeStatus.setPositiveButton("去修改状态", new ShunFengAccountListener(this));
                changeStatus.show();
                break;
            default:
                AlertDialog.Builder acceptTerms = new AlertDialog.Builder(adapter.context);
                acceptTerms.setMessage("如有车辆必须在订单开始前六小时前告知司机及平台(不包括晚上时间20点-7点),否则视为违约,违约需支付违约金。");
                acceptTerms.setCancelable(true);
                acceptTerms.setNegativeButton("取消", null);
                acceptTerms.setPositiveButton("接单", new ShunFengPayListener(this));
                acceptTerms.show();
        }
    }
}
