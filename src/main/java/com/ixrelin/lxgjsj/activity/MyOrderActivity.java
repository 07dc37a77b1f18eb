/*
 * Order screen with a two-page ViewPager: page 0 is AwaitOrderFragment and page 1 is
 * CompleteOrderFragment. The two tab labels jump straight to those pages, and OrderTabPageListener
 * is told of page changes. tagView is sized to half the screen width as a tab indicator. The
 * search icon only shows a toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.MyFragmentAdapter;
import com.ixrelin.lxgjsj.fragment.AwaitOrderFragment;
import com.ixrelin.lxgjsj.fragment.CompleteOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends BaseActivity {

    TextView tab1View;
    TextView tab2View;

    private ImageView searchView;
    private TextView titleView;
    TextView tagView;
    private ViewPager viewPager;

    private List<android.support.v4.app.Fragment> fragments;
    /**
     * Width of the default display in pixels, set in initData and kept in a field instead of a
     * local.
     */
    int screenWidth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initViews() {
        searchView = (ImageView) findViewById(R.id.iv_search);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("\u6211\u7684\u8ba2\u5355");
        searchView.setBackgroundResource(R.mipmap.search_03);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tab1View = (TextView) findViewById(R.id.tv_tab1);
        tab2View = (TextView) findViewById(R.id.tv_tab2);
        tagView = (TextView) findViewById(R.id.tv_tag);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        // List order fixes the page indices: 0 is awaiting and 1 is complete. The tab clicks in
        // onInnerClick rely on this.
        fragments.add(new AwaitOrderFragment());
        fragments.add(new CompleteOrderFragment());

        // Display.getWidth returns pixels. On a 1080-pixel-wide screen the indicator becomes 540
        // by 5 pixels, one tab wide.
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(screenWidth / 2, 5);
        tagView.setLayoutParams(lps);
    }

    @Override
    public void initListeners() {
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        // Uses the fragments list built in initData, which must run first or the adapter gets
        // null.
        MyFragmentAdapter adapter = new MyFragmentAdapter(fm, fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new OrderTabPageListener(this));

        tab1View.setOnClickListener(this);
        tab2View.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search://搜索
                // The search icon only shows a toast; no search is run.
                showToast("\u641c\u7d22");
                break;
            case R.id.tv_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
