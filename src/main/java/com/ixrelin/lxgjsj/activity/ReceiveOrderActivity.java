/*
 * A three-tab order screen puts three fragments in a ViewPager and switches pages from three tab
 * labels. Tab clicks call setCurrentItem with the tab's index, and ReceiveOrderPageListener is
 * given the activity and its package-visible tab views to follow page changes.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.MyFragmentAdapter;
import com.ixrelin.lxgjsj.fragment.JiShiFragment;
import com.ixrelin.lxgjsj.fragment.ShunFengFragment;
import com.ixrelin.lxgjsj.fragment.YuYueFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 开始接单
 */

public class ReceiveOrderActivity extends BaseActivity{
	private TextView titleView;
	private ViewPager viewPager;
	private List<android.support.v4.app.Fragment> fragments;
	TextView tabOneView, tabTwoView, tabThreeView;

	@Override
	public int getLayoutId() {
		return R.layout.activity_receive_order;
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("开始接单");
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tabOneView = (TextView) findViewById(R.id.tv_tab1);
		tabTwoView = (TextView) findViewById(R.id.tv_tab2);
		tabThreeView = (TextView) findViewById(R.id.tv_tab3);
	}

	@Override
	public void initData() {
		// List order fixes the page index: 0 is the first tab's fragment, 1 the second, 2 the
		// third.
		fragments = new ArrayList<android.support.v4.app.Fragment>();
		fragments.add(new YuYueFragment());
		fragments.add(new JiShiFragment());
		fragments.add(new ShunFengFragment());
	}

	@Override
	public void initListeners() {
		android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
		MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(
				fragmentManager, fragments);
		viewPager.setAdapter(fragmentAdapter);
		viewPager.addOnPageChangeListener(new ReceiveOrderPageListener(this));
		// Page 0 is already current, so the change listener is not triggered here; the first tab
		// is therefore marked pressed and selected by hand.
		viewPager.setCurrentItem(0);
		tabOneView.setPressed(true);
		tabOneView.setFocusable(true);
		tabOneView.setSelected(true);
		tabOneView.setOnClickListener(this);
		tabTwoView.setOnClickListener(this);
		tabThreeView.setOnClickListener(this);
	}

	@Override
	public void onInnerClick(View view) {
		// Each tab id maps to its fragment index; clicks on any other view do nothing.
		switch (view.getId()) {
		// 预约单
		case R.id.tv_tab1:
			viewPager.setCurrentItem(0);
			break;
		// 即时单
		case R.id.tv_tab2:
			viewPager.setCurrentItem(1);
			break;
		// 顺风单
		case R.id.tv_tab3:
			viewPager.setCurrentItem(2);
			break;
		}
	}
}
