/*
 * Loads banner data for HomeActivity. It shows the loading dialog at start and parses the reply
 * into RollImg with the activity's Gson. On result 1 it rebuilds the image URL and title lists,
 * passes them to the roll view pager and refreshes the dots. Results 0, 2 and 3, and request
 * errors, dismiss the dialog and show a network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.RollImg;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.ResultCallback;

class HomeRollImgCallback extends ResultCallback {
    final HomeActivity activity;

    HomeRollImgCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
       activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        RollImg result = activity.gson.fromJson(response, RollImg.class);
        // A result outside 0 to 3 matches no case and leaves the loading dialog showing.
        switch (result.getResult()) {
            case 0://失败
                activity.loadingDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                // Both lists are cleared first, so a repeated load replaces the earlier banners
                // instead of appending to them; each DataBean adds one entry to each list, keeping
                // them index-aligned.
                activity.imageUrls.clear();
                activity.bannerTitles.clear();
                for (int i = 0; i < result.getData().size(); i++) {
                    RollImg.DataBean bean = result.getData().get(i);
                    // BASE_URL is prefixed to each image path before it reaches the pager.
                    activity.imageUrls.add(ApiConstants.BASE_URL + bean.getAdvert().getImg());
                    activity.bannerTitles.add(bean.getAdvert().getName());
                }
                activity.rollViewPager.setImageUrls(activity.imageUrls);
                // Auto roll and the first caption are set only when data arrived; an empty list
                // still reaches refreshDots and dismisses the dialog.
                if (!activity.bannerTitles.isEmpty()) {
                    activity.rollViewPager.startAutoRoll();
                    activity.topNewsTitle.setText(activity.bannerTitles.get(0));
                }
                activity.refreshDots();
                activity.loadingDialog.dismiss();
                break;
            case 2:
                activity.loadingDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 3:
                activity.loadingDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String error) {
        activity.loadingDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError：：", error);
    }
}
