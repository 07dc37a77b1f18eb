/*
 * Deletes the account in the bank panel, style 3, when the dialog button is pressed. With a single
 * account in activity.banks it deletes that entry without checking its style. Otherwise it uses
 * the first of entries 0 and 1 whose style is 3, and deletes nothing if neither matches.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.DialogInterface;

class TiXianBankStyle3Listener implements DialogInterface.OnClickListener {
    TiXianBankStyle3Listener(TiXianActivity activity) {
        this.activity = activity;
    }

    final TiXianActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.banks.getBank().size() == 1) {
            activity.deleteAccount(activity.banks.getBank().get(0).getBankid());
        } else if (activity.banks.getBank().get(0).getStyle() == 3) {
            activity.deleteAccount(activity.banks.getBank().get(0).getBankid());
        } else if (activity.banks.getBank().get(1).getStyle() == 3) {
            activity.deleteAccount(activity.banks.getBank().get(1).getBankid());
        }
    }
}
