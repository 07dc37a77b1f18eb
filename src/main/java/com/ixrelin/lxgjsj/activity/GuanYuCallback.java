package com.ixrelin.lxgjsj.activity;

import com.ixrelin.lxgjsj.R;

import java.io.IOException;

class GuanYuCallback implements a.i {
    final GuanYuActivity activity;

    GuanYuCallback(GuanYuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a.h call, a.az response) {
        if (response.b() == 200) {
            activity.apkFile = activity.downloadFile(response);
        }else {
            activity.showToast(R.string.network_error);
        }
    }

    @Override
    public void a(a.h call, IOException e) {
        activity.showToast(R.string.network_error);
    }
}
