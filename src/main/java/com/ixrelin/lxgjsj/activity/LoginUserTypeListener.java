/*
 * Dialog choice handler that sets LoginActivity's userType to 1, which makes LoginCallback parse
 * the login reply as a User.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class LoginUserTypeListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginUserTypeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.userType = 1;
    }
}
