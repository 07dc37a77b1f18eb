/*
 * Keeps HomeActivity's banner caption and dot indicators in step with the selected ViewPager page;
 * scroll events are ignored.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.ViewPager;

final class HomeBannerPageListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;

    HomeBannerPageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Assumes bannerTitles and dots are indexed the same way as the pages.
        activity.topNewsTitle.setText(activity.bannerTitles.get(index));
        for (int i = 0; i < activity.dots.size(); i++) {
            // The selected dot is disabled and every other dot is enabled; for example, index 2
            // with four dots leaves dots 0, 1 and 3 enabled.
            if (i == index) {
                activity.dots.get(i).setEnabled(false);
            } else {
                activity.dots.get(i).setEnabled(true);
            }
        }
    }
}
