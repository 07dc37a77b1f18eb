/*
 * Dialog choice handler that sets LoginActivity's userType to 0, which makes LoginCallback take
 * its VipUser branch.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class LoginVipTypeListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginVipTypeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.userType = 0;
    }
}
