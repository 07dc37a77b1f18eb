/*
 * Shows the activity_public_sijiquan layout with its title set to 发布司机圈; it loads no data and
 * registers no listeners, so nothing in the layout acts from this class.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

public class PublicSijiquanActivity extends BaseActivity {


    private TextView tvTitle;
    @Override
    public int getLayoutId() {
        return R.layout.activity_public_sijiquan;
    }

    @Override
    public void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("发布司机圈");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

}
