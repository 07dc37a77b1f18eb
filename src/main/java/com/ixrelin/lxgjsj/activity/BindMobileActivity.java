/*
 * Shows the bind-phone screen with its title set; it loads no data and adds no listeners beyond
 * the back button wired by BaseActivity.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

public class BindMobileActivity extends BaseActivity {

    private TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("绑定手机");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

}
