/*
 * Handles the update download for HomeActivity. A 200 reply is written out by the activity's
 * downloadFile and stored in apkFile. Other statuses and transport failures post
 * HomeUpdateFailRunnable to the UI thread.
 */
package com.ixrelin.lxgjsj.activity;

import java.io.IOException;

class HomeUpdateCallback implements okhttp3.Callback {
    final HomeActivity activity;

    HomeUpdateCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        if (response.code() == 200) {
            activity.apkFile = activity.downloadFile(response);
        } else {
            // The response is closed here only on the failure path; on 200 it is passed on to
            // downloadFile.
            response.close();
            activity.runOnUiThread(new HomeUpdateFailRunnable(this));
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        activity.runOnUiThread(new HomeUpdateFailRunnable(this));
    }
}
