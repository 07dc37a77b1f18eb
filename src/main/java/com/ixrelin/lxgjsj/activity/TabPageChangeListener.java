/*
 * Keeps a two-tab header in step with a ViewPager. Selecting a page slides the indicator view
 * between the left and right halves of the screen and switches the tab text colours between the
 * pressed and normal colours.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

import com.ixrelin.lxgjsj.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final ZhangDanActivity activity;

    TabPageChangeListener(ZhangDanActivity zhangDanActivity) {
        this.activity = zhangDanActivity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // With a screenWidth of 1080, the indicator moves from x 540 back to 0 over 300 ms.
            // setFillAfter keeps it at the end position once the animation finishes.
            TranslateAnimation animation = new TranslateAnimation(this.activity.screenWidth / 2, 0.0f, 0.0f, 0.0f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            this.activity.tagView.startAnimation(animation);
            this.activity.tab1View.setTextColor(this.activity.getResources().getColor(R.color.pager_tab_pressed));
        } else {
            this.activity.tab1View.setTextColor(this.activity.getResources().getColor(R.color.pager_tab_normal));
        }
        if (position == 1) {
            // This is the mirror of the page 0 animation; with a width of 1080, it slides from 0
            // to 540.
            TranslateAnimation animation = new TranslateAnimation(0.0f, this.activity.screenWidth / 2, 0.0f, 0.0f);
            animation.setDuration(300);
            animation.setFillAfter(true);
            this.activity.tagView.startAnimation(animation);
            this.activity.tab2View.setTextColor(this.activity.getResources().getColor(R.color.pager_tab_pressed));
            // Returning here keeps tab 2 pressed. Any page index other than 0 or 1 leaves both
            // tabs in the normal colour with no animation.
            return;
        }
        this.activity.tab2View.setTextColor(this.activity.getResources().getColor(R.color.pager_tab_normal));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
