/*
 * Shows a post-detail screen that loads no data. Its only action is that tapping the comment view
 * opens PingLunActivity.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

public class PinglunInfoActivity extends BaseActivity {


    private TextView tvTitle;
    private TextView tvComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pinglun_info;
    }

    @Override
    public void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("帖子详情");
        tvComment = (TextView) findViewById(R.id.tv_ping_lun);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // This is the only click listener, but onInnerClick still checks the view id.
        tvComment.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ping_lun:
                // A plain intent with no extras is used, so PingLunActivity gets nothing about
                // this post.
                startActivity(new Intent(context, PingLunActivity.class));
                break;
        }
    }
}
