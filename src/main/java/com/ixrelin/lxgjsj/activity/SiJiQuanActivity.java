/*
 * Driver-circle feed: a list with a publish action in the title bar that opens
 * PublicSijiquanActivity. It also supports pull-to-refresh and item clicks, each handled by a
 * listener class given this activity. The rows come from a local list of seven integers passed to
 * SiJiQuanAdapter. The refresh layout is looked up in initListeners rather than in initViews.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import java.util.ArrayList;
import java.util.List;

public class SiJiQuanActivity extends BaseActivity {
    private TextView titleView, publishView;
    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    @Override
    public int getLayoutId() {
        return R.layout.activity_si_ji_quan;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        publishView = (TextView) findViewById(R.id.tv_fa_bu);
        publishView.setVisibility(View.VISIBLE);
        titleView.setText("司机圈");
        publishView.setText("发布");
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        publishView.setOnClickListener(this);
        // Seven entries, each 1, so the adapter gets seven rows; the list is local, and no field
        // keeps a reference to it.
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        SiJiQuanAdapter adapter = new SiJiQuanAdapter(this, list, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SiJiQuanItemClickListener(this));
        refreshLayout=(SwipeRefreshLayout)findViewById(R.id.swip_layout);
        // The refresh spinner cycles through these four colours while refreshing.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new SiJiQuanRefreshListener(this));
    }

    @Override
    public void onInnerClick(View v) {
     switch (v.getId()){
         case R.id.tv_fa_bu:
             startActivity(new Intent(context,PublicSijiquanActivity.class));
             break;
     }
    }
}
