/*
 * Shows a comment list built from five fixed entries through PingLunAdapter and wires
 * pull-to-refresh to PingLunRefreshListener; no server request is made.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评论: the comments of a post, a fixed list like the driver circle's; a pull stops the spinner.
 */
public class PingLunActivity extends BaseActivity {
    SwipeRefreshLayout refreshLayout;

    private TextView titleView;
    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_lun;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("评论");
        listView = (ListView) findViewById(R.id.listView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip_layout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Copying into an ArrayList gives the adapter a list that can grow, unlike the fixed-size
        // view that Arrays.asList returns.
        List<Integer> list = new ArrayList<>(Arrays.asList(1, 1, 1, 1, 1));
        listView.setAdapter(new PingLunAdapter(this, list, context));
        // The listener is set here rather than in initViews, after the adapter is in place.
        refreshLayout.setOnRefreshListener(new PingLunRefreshListener(this));
    }
}
