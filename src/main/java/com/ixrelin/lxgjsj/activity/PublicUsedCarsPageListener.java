package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.eb;

/**
 * viewPager滑动监听--最终类
 */
final class PublicUsedCarsPageListener implements eb {
    final PublicUsedCarsActivity activity;

    PublicUsedCarsPageListener(PublicUsedCarsActivity activity) {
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

        for (int i = 0; i < activity.dotViews.size(); i++) {
            if (i == position) {
                activity.dotViews.get(i).setEnabled(false);
            } else {
                activity.dotViews.get(i).setEnabled(true);
            }
        }
    }
}
