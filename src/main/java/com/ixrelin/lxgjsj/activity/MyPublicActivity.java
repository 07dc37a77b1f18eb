/*
 * Publish screen with a two-page ViewPager: page 0 is MyWeiJieOrderFragment (not yet taken) and
 * page 1 is MyYiJieOrderFragment (taken). The tab labels switch pages and PublicTabPageListener
 * follows page changes. A header button, made visible here, opens PublicOrderActivity to create a
 * new post.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.MyFragmentAdapter;
import com.ixrelin.lxgjsj.fragment.MyWeiJieOrderFragment;
import com.ixrelin.lxgjsj.fragment.MyYiJieOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
public class MyPublicActivity extends BaseActivity {

    TextView tab1View;
    TextView tab2View;

    private TextView titleView;
    private TextView publishView;
    private ViewPager viewPager;
    private List<android.support.v4.app.Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_public;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        publishView = (TextView) findViewById(R.id.tv_fa_bu);
        titleView.setText("\u6211\u7684\u53d1\u5e03");
        // The shared header keeps this button hidden unless a screen shows it, and this screen
        // does.
        publishView.setVisibility(View.VISIBLE);
        publishView.setText("\u53d1\u5e03");

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tab1View = (TextView) findViewById(R.id.tv_tab1);
        tab2View = (TextView) findViewById(R.id.tv_tab2);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // Index 0 is the not-taken list and index 1 the taken list; the tab cases in onInnerClick
        // use these indices.
        fragments.add(new MyWeiJieOrderFragment());
        fragments.add(new MyYiJieOrderFragment());
    }

    @Override
    public void initListeners() {
        publishView.setOnClickListener(this);

        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        MyFragmentAdapter adapter = new MyFragmentAdapter(fm, fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new PublicTabPageListener(this));
        // The pager starts on page 0, and tab1 is marked pressed, focusable and selected by hand
        // so the tab matches that first page.
        viewPager.setCurrentItem(0);

        tab1View.setPressed(true);
        tab1View.setFocusable(true);
        tab1View.setSelected(true);

        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.ll_dian_ji://点击刷新
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_tab1://未接单
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab2://已接单
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_fa_bu://发布按钮
                // Opens the publish form; this screen does nothing on return.
                Intent intent = new Intent(context, PublicOrderActivity.class);
                startActivity(intent);
                break;
        }
    }
}
