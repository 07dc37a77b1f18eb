/*
 * Shows a dialog saying the trip has not ended yet whenever the completion checkbox of an
 * unfinished order changes state.
 */
package com.ixrelin.lxgjsj.fragment;

import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;

/**
 * 描述： 未完成行程，选择提示
 */

class UnfinishedCheckListener implements CompoundButton.OnCheckedChangeListener {
    final YiJieOrderAdapter adapter;

    UnfinishedCheckListener(YiJieOrderAdapter adapter) {
        this.adapter=adapter;
    }

    /**
     * isChecked is ignored, so checking and unchecking both show the dialog, and the box keeps its
     * new checked state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AlertDialog.Builder dialog=new AlertDialog.Builder(adapter.fragment.getActivity());
        dialog.setMessage("行程还未结束,不能完成").setNegativeButton("确定",null).show();
    }
}
