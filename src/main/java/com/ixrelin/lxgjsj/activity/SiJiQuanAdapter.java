/*
 * Supplies rows for SiJiQuanActivity's list by inflating item_sijiquan for every position. No item
 * data is bound, and the passed-in view is overwritten each call, so recycled views are never
 * reused.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;

import java.util.List;

class SiJiQuanAdapter extends BaseListAdapter {
    public SiJiQuanAdapter(SiJiQuanActivity activity, List datas, Context context) {
        super(datas,context);
        this.activity = activity;
    }

    final SiJiQuanActivity activity;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = View.inflate(context, R.layout.item_sijiquan, null);
        return view;
    }
}
