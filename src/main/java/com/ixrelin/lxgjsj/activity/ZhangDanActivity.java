/*
 * Bill screen with two tabs over a ViewPager. initData creates the two bill fragments and sizes a
 * tag indicator to half the screen width. initListeners wires the fragments into a
 * MyFragmentAdapter and adds a TabPageChangeListener, and tab clicks move the pager to the
 * matching page. initListeners uses the fragment list from initData, so that order is required.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.MyFragmentAdapter;
import com.ixrelin.lxgjsj.fragment.ShouRuZhangDan;
import com.ixrelin.lxgjsj.fragment.ZhiChuZhangDan;

import java.util.ArrayList;
import java.util.List;

public class ZhangDanActivity extends BaseActivity{


    private TextView titleView;
    private ViewPager viewPager;
    TextView tab1View;
    TextView tab2View;
    TextView tagView;
    private List<Fragment> fragments;
    /**
     * Package-private, like the tab views and tag, so other classes in this package can read it.
     */
    int screenWidth;



    @Override
    public int getLayoutId() {
        return R.layout.activity_zhang_dan;
    }

 
    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("账单明细");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tab1View = (TextView) findViewById(R.id.tv_tab1);
        tab1View.setText("支出明细");
        tab2View = (TextView) findViewById(R.id.tv_tab2);
        tab2View.setText("收入明细");
        tagView = (TextView) findViewById(R.id.tv_tag);

    }

  
    @Override
    public void initData() {

        fragments = new ArrayList<>();
        // Add order sets the page index: ZhiChuZhangDan is page 0 under tab1, and ShouRuZhangDan
        // is page 1 under tab2.
        fragments.add(new ZhiChuZhangDan());
        fragments.add(new ShouRuZhangDan());
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The tag is half the screen wide and 5 pixels tall, which is one tab's width; for
        // example, a 1080 px screen gives 540 px.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenWidth / 2, 5);
        tagView.setLayoutParams(param);
    }


    @Override
    public void initListeners() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentAdapter adapter = new MyFragmentAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
    }

 
    @Override
    public void onInnerClick(View view) {

        // The tab ids map to the page indexes set by the fragment order in initData.
        switch (view.getId()) {
            case R.id.tv_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
