/*
 * Lists the driver's messages in a ListView whose MessageListAdapter is given the same list object
 * that the field messages holds. loadMessages runs once from initData. refreshMessages exists for
 * the refresh paths wired in initListeners: the tap hint goes to MessageButtonClickListener and
 * the pull gesture to MessageRefreshListener. Both requests send the same parameters and differ
 * only in which callback handles the reply. Item taps go to MessageItemClickListener.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Message;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class MyMessagActivity extends BaseActivity {

    ProgressDialog progressDialog;
    List<Message.MsgBean> messages;//消息数据
    SwipeRefreshLayout refreshLayout;

    private TextView titleView;
    private ListView listView;
    MessageListAdapter adapter;
    LinearLayout refreshHintLayout;
    TextView refreshHintView;

    /**
     * Same URL and parameters as refreshMessages; the only difference is that MessageLoadCallback
     * handles the reply.
     */
    public void loadMessages() {
        String url = ApiConstants.baseUrl + ApiConstants.queryUserMessageByUserIdPath;
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        // usertype is sent as the string "2", not as an int.
        params.put("usertype", "2");
        httpClient.request(url, params, new MessageLoadCallback(this));
    }
    public void refreshMessages()
    {
        String url = ApiConstants.baseUrl + ApiConstants.queryUserMessageByUserIdPath;
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("usertype", "2");
        httpClient.request(url, params, new MessageRefreshCallback(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("\u6211\u7684\u6d88\u606f");

        listView = (ListView) findViewById(R.id.listViwe);
        refreshLayout=(SwipeRefreshLayout) findViewById(R.id.swip_layout);
        refreshHintLayout=(LinearLayout) findViewById(R.id.ll_dian_ji);
        refreshHintView=(TextView) findViewById(R.id.tv_fa_bu1);
        // The tap-to-refresh hint is visible from the start, before any reply arrives.
        refreshHintLayout.setVisibility(View.VISIBLE);
        refreshHintView.setText(R.string.dian_ji_shuaXin);
    }

    @Override
    public void initData() {
        // The list must exist before loadMessages, and before initListeners hands it to the
        // adapter; if initListeners ran first, the adapter would be given null.
        messages = new ArrayList<>();
        loadMessages();
    }

    @Override
    public void initListeners() {
        // The adapter receives the messages field itself, so any change to that list is what the
        // adapter sees.
        adapter = new MessageListAdapter(this, messages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MessageItemClickListener(this));

        refreshHintView.setOnClickListener(new MessageButtonClickListener(this));

        //配置刷新
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
    }
}
