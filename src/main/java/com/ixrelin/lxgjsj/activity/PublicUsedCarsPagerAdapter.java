/*
 * Serves the pre-built views in activity.pageViews as pager pages, each view acting as both the
 * page and its key.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;
import android.view.ViewGroup;

/**
 * viewPager适配器
 */
class PublicUsedCarsPagerAdapter extends android.support.v4.view.PagerAdapter {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsPagerAdapter(PublicUsedCarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added to the container and returned as the key, so isViewFromObject can
        // compare by identity and destroyItem removes the same view.
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
