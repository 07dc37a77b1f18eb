/*
 * Shows a short toast with the banner title at the clicked page's position, using HomeActivity's
 * context and bannerTitles list.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.Toast;

import com.ixrelin.lxgjsj.view.OnPageClickListener;

class HomeItemClickListener implements OnPageClickListener {
    final HomeActivity activity;

    HomeItemClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageClick(int position) {
        // position must index into bannerTitles, which is filled in the same order as the banner
        // images.
        Toast.makeText(activity.context, activity.bannerTitles.get(position), Toast.LENGTH_SHORT).show();
    }
}
