/*
 * Shows the user agreement under the title 用户协议; it loads nothing and listens to nothing, so
 * initData and initListeners stay empty.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

/**
 * Shows the user agreement; the text is in the layout.
 */
public class XieYiActivity extends BaseActivity {

    private TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xie_yi;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("用户协议");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

}
