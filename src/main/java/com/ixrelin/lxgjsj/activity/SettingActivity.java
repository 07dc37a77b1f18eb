/*
 * Settings menu with three rows: one opens the about screen, one opens the user profile, and one
 * clears the app cache through CacheUtil and confirms with a toast. The rows are wired in
 * initListeners and handled in onInnerClick.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.util.CacheUtil;

public class SettingActivity extends BaseActivity {
    private TextView titleView;
    private LinearLayout aboutLayout, personalInfoLayout, clearCacheLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("设置");
        aboutLayout = (LinearLayout) findViewById(R.id.ll_guan_yu);
        personalInfoLayout = (LinearLayout) findViewById(R.id.ll_ge_ren_zl);
        clearCacheLayout = (LinearLayout) findViewById(R.id.ll_qing_huan_cun);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        aboutLayout.setOnClickListener(this);
        personalInfoLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);

    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.ll_guan_yu:
                startActivity(new Intent(context, GuanYuActivity.class));
                break;
            case R.id.ll_ge_ren_zl:
                startActivity(new Intent(context, UserInfoActivity.class));
                break;
            case R.id.ll_qing_huan_cun:
                // The success toast is shown as soon as the call returns; no result from
                // clearAllCache is checked.
                CacheUtil.clearAllCache(context);
                showToast("清除成功");
                break;
        }
    }
}
