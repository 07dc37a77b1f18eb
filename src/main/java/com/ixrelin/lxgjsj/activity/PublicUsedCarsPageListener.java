/*
 * Keeps the dot indicators of PublicUsedCarsActivity's pager in step with the current page.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.ViewPager;

/**
 * viewPager滑动监听--最终类
 */
final class PublicUsedCarsPageListener implements ViewPager.OnPageChangeListener {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsPageListener(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // The dot at the selected position is disabled and every other dot enabled; with three
        // dots and position 1, dot 1 is off and dots 0 and 2 are on.
        for (int i = 0; i < activity.dotViews.size(); i++) {
            if (i == position) {
                activity.dotViews.get(i).setEnabled(false);
            } else {
                activity.dotViews.get(i).setEnabled(true);
            }
        }
    }
}
