/*
 * Keeps MyOrderActivity's two-tab header in step with its ViewPager. On each page selection it
 * slides tagView under the chosen tab and sets the tab text colors; the scroll callbacks are left
 * empty.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

import com.ixrelin.lxgjsj.R;

class OrderTabPageListener implements ViewPager.OnPageChangeListener {

    final MyOrderActivity activity;

    OrderTabPageListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // Selecting page 0 slides tagView from half the screen width back to 0; with
            // screenWidth 1080 that is from 540 to 0 over 300 ms.
            TranslateAnimation animation = new TranslateAnimation(activity.screenWidth / 2, 0.0F, 0.0F, 0.0F);
            animation.setDuration(300L);
            // setFillAfter keeps the view at the end position after the animation, because a
            // TranslateAnimation does not move the view itself.
            animation.setFillAfter(true);
            activity.tagView.startAnimation(animation);
            activity.tab1View.setTextColor(activity.getResources().getColor(R.color.pager_tab_pressed));
        } else {
            activity.tab1View.setTextColor(activity.getResources().getColor(R.color.pager_tab_normal));
        }
        if (position == 1) {
            TranslateAnimation animation = new TranslateAnimation(0.0F, activity.screenWidth / 2, 0.0F, 0.0F);
            animation.setDuration(300L);
            animation.setFillAfter(true);
            activity.tagView.startAnimation(animation);
            activity.tab2View.setTextColor(activity.getResources().getColor(R.color.pager_tab_pressed));
        } else {
            activity.tab2View.setTextColor(activity.getResources().getColor(R.color.pager_tab_normal));
        }
    }
}
