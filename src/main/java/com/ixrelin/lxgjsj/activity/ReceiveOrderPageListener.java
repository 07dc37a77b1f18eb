/*
 * Highlights the tab header that matches the current page of ReceiveOrderActivity's pager: the
 * selected page's tab becomes pressed, focusable and selected, and the other two are cleared.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.ViewPager;

/**
 * viewPager滑动监听
 */
class ReceiveOrderPageListener implements ViewPager.OnPageChangeListener {
    final ReceiveOrderActivity activity;

    ReceiveOrderPageListener(ReceiveOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Only page selection matters; scroll state and offsets are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each of the three tabs is checked on its own, so exactly one is highlighted for
        // positions 0 to 2 and none for any higher position.
        if (position == 0) {
            activity.tabOneView.setPressed(true);
            activity.tabOneView.setFocusable(true);
            activity.tabOneView.setSelected(true);
        } else {
            activity.tabOneView.setPressed(false);
            activity.tabOneView.setFocusable(false);
            activity.tabOneView.setSelected(false);
        }
        if (position == 1) {
            activity.tabTwoView.setPressed(true);
            activity.tabTwoView.setFocusable(true);
            activity.tabTwoView.setSelected(true);
        } else {
            activity.tabTwoView.setPressed(false);
            activity.tabTwoView.setFocusable(false);
            activity.tabTwoView.setSelected(false);
        }
        if (position == 2) {
            activity.tabThreeView.setPressed(true);
            activity.tabThreeView.setFocusable(true);
            activity.tabThreeView.setSelected(true);
        } else {
            activity.tabThreeView.setPressed(false);
            activity.tabThreeView.setFocusable(false);
            activity.tabThreeView.setSelected(false);
        }
    }
}
