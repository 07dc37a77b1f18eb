/*
 * Shows the activity_residual_pay layout titled for balance payment; it loads no data and wires no
 * listeners.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

public class ResidualPayActivity extends BaseActivity {
    private TextView titleView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_residual_pay;
    }

    @Override
    public void initViews() {
        titleView=(TextView)findViewById(R.id.tv_title);
        titleView.setText("余额支付");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }
}
