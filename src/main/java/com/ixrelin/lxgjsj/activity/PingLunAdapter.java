/*
 * Supplies list rows for PingLunActivity by inflating the item_ping_lun layout; the list and
 * context are handed to BaseListAdapter.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;

import java.util.List;

class PingLunAdapter extends BaseListAdapter {
    final PingLunActivity activity;

    public PingLunAdapter(PingLunActivity activity, List list, Context context) {
        super(list, context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position in place of the recycled convertView, and no
        // list item is bound to it.
        convertView = View.inflate(context, R.layout.item_ping_lun, null);
        return convertView;
    }
}
