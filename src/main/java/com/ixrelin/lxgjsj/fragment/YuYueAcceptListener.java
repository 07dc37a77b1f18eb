package com.ixrelin.lxgjsj.fragment;

import android.support.v7.app.ae;
import android.view.View;

/**
 * Blocks accepting for states 3, 0 and 5, and shows the terms dialog for any other state.
 */
class YuYueAcceptListener implements View.OnClickListener {
    final YuYueOrderAdapter adapter;
    final int position;
    YuYueAcceptListener(YuYueOrderAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public void onClick(View view) {
        // This needs driverUser, which only YuYueUserCallback sets.
        switch (adapter.fragment.driverUser.getDriver().getState()) {
            case 3://未认证
                ae alert = new ae(adapter.context);
                alert.b("您还未认真成为司机,不可以接单");
                alert.a(true);
                alert.b("暂不需要", null);
                alert.a("立即成为司机", new YuYueChengWeiListener(this));
                alert.c();
                break;
            case 0://审核中
                ae alert_1 = new ae(adapter.context);
                alert_1.a("您申请成为司机正在审核中,请耐心等待");
                alert_1.a(true);
                alert_1.a("确定", null);
                alert_1.c();
                break;
            case 5://休息中
                ae alert2 = new ae(adapter.context);
                alert2.b("您现在在休息状态中,不可以接单");
                alert2.a(true);
                alert2.b("取消", null);
                alert2.a("去修改状态", new YuYueAccountListener(this));
                alert2.c();
                break;
            default:
                ae alert1 = new ae(adapter.context);
                // The terms must be confirmed before the deposit page opens.
                alert1.b("如有车辆必须在订单开始前六小时前告知司机及平台(不包括晚上时间20点-7点),否则视为违约,违约需支付违约金。");
                alert1.a(true);
                alert1.b("取消", null);
                alert1.a("接单", new YuYuePayListener(this));
                alert1.c();
        }
    }
}
