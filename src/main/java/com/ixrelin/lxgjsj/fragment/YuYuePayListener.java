/*
 * Runs when the driver confirms the terms dialog from YuYueAcceptListener. It stores the chosen
 * order's wdid in YuYueFragment.wdid and starts PayDepositActivity with that value as the wdid
 * extra.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrelin.lxgjsj.activity.PayDepositActivity;

class YuYuePayListener implements DialogInterface.OnClickListener {
    final YuYueAcceptListener parent;
    YuYuePayListener(YuYueAcceptListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The position was taken at bind time and indexes the current contents of fragment.orders.
        parent.adapter.fragment.wdid = parent.adapter.fragment.orders.get(parent.position).getWdid();
        Intent intent = new Intent(parent.adapter.context, PayDepositActivity.class);
        intent.putExtra("wdid", parent.adapter.fragment.wdid);
        parent.adapter.fragment.startActivity(intent);
    }
}
