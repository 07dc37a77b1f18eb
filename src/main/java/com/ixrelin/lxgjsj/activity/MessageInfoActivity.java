/*
 * Shows one message's title, content and creation date, read from a Message.MsgBean parcelable
 * that the launching intent carries under the key "mid".
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Message;

public class MessageInfoActivity extends BaseActivity {
    private TextView headerTitleView;
    public TextView contentView;
    public TextView titleView;
    public TextView dateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void initViews() {
        headerTitleView=(TextView) findViewById(R.id.tv_title);
        headerTitleView.setText("\u6d88\u606f\u8be6\u60c5");
         titleView=(TextView) findViewById(R.id.tv_biao_ti);
         contentView=(TextView) findViewById(R.id.tv_msg);
         dateView=(TextView) findViewById(R.id.tv_ri_qi);
    }

    @Override
    public void initData() {
        // The "mid" extra is required: getParcelableExtra returns null when it is absent, and the
        // next line would then fail. It also needs the text views found in initViews.
        Message.MsgBean msgBean=getIntent().getParcelableExtra("mid");
        titleView.setText(msgBean.getTitle());
        contentView.setText(msgBean.getContent());
        dateView.setText(msgBean.getCreatedate());
    }

    @Override
    public void initListeners() {

    }
}
