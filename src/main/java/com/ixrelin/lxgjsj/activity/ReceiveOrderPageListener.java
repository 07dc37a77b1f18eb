package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.eb;

/**
 * viewPager滑动监听
 */
class ReceiveOrderPageListener implements eb {
    final ReceiveOrderActivity activity;

    ReceiveOrderPageListener(ReceiveOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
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
