package com.ixrelin.lxgjsj.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Blocks accepting for states 3, 0 and 5, and shows the terms dialog for any other state.
 */
class YuYueAcceptListener implements View.OnClickListener {
    final YuYueOrderAdapter adapter;
    final int position;
    YuYueAcceptListener(YuYueOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This needs driverUser, which only YuYueUserCallback sets.
        switch (adapter.fragment.driverUser.getDriver().getState()) {
            case 3://未认证
                AlertDialog.Builder alert = new AlertDialog.Builder(adapter.context);
                alert.setMessage("您还未认真成为司机,不可以接单");
                alert.setCancelable(true);
                alert.setNegativeButton("暂不需要", null);
                alert.setPositiveButton("立即成为司机", new YuYueChengWeiListener(this));
                alert.show();
                break;
            case 0://审核中
                AlertDialog.Builder alert_1 = new AlertDialog.Builder(adapter.context);
                alert_1.setTitle("您申请成为司机正在审核中,请耐心等待");
                alert_1.setCancelable(true);
                alert_1.setPositiveButton("确定", null);
                alert_1.show();
                break;
            case 5://休息中
                AlertDialog.Builder alert2 = new AlertDialog.Builder(adapter.context);
                alert2.setMessage("您现在在休息状态中,不可以接单");
                alert2.setCancelable(true);
                alert2.setNegativeButton("取消", null);
                alert2.setPositiveButton("去修改状态", new YuYueAccountListener(this));
                alert2.show();
                break;
            default:
                AlertDialog.Builder alert1 = new AlertDialog.Builder(adapter.context);
                // The terms must be confirmed before the deposit page opens.
                alert1.setMessage("如有车辆必须在订单开始前六小时前告知司机及平台(不包括晚上时间20点-7点),否则视为违约,违约需支付违约金。");
                alert1.setCancelable(true);
                alert1.setNegativeButton("取消", null);
                alert1.setPositiveButton("接单", new YuYuePayListener(this));
                alert1.show();
        }
    }
}
