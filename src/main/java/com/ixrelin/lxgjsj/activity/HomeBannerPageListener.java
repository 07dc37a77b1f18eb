package com.ixrelin.lxgjsj.activity;

import android.support.v4.view.eb;
import android.widget.ImageView;

final class HomeBannerPageListener implements eb {
    final HomeActivity activity;

    HomeBannerPageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int position, float offset, int offsetPixels) {

    }

    @Override
    public void b(int index) {
        activity.topNewsTitle.setText(activity.bannerTitles.get(index));
        for (int i = 0; i < activity.dots.size(); i++) {
            if (i == index) {
                ((ImageView) activity.dots.get(i)).setEnabled(false);
            } else {
                ((ImageView) activity.dots.get(i)).setEnabled(true);
            }
        }
    }
}
