/*
 * Mirrors MyPublicActivity's ViewPager page onto its two tab views. It sets each view's pressed,
 * focusable and selected flags together, turning them on for the current page's tab and off for
 * the other; the scroll callbacks are left empty.
 */
package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.ViewPager;

class PublicTabPageListener implements ViewPager.OnPageChangeListener {

    final MyPublicActivity activity;

    PublicTabPageListener(MyPublicActivity activity) {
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
        // Each tab is set by its own check, so a position other than 0 or 1 clears both tabs.
        if (position == 0) {
            activity.tab1View.setPressed(true);
            activity.tab1View.setFocusable(true);
            activity.tab1View.setSelected(true);
        } else {
            activity.tab1View.setPressed(false);
            activity.tab1View.setFocusable(false);
            activity.tab1View.setSelected(false);
        }
        if (position == 1) {
            activity.tab2View.setPressed(true);
            activity.tab2View.setFocusable(true);
            activity.tab2View.setSelected(true);
        } else {
            activity.tab2View.setPressed(false);
            activity.tab2View.setFocusable(false);
            activity.tab2View.setSelected(false);
        }
    }
}
