/*
 * Supplies count, item and id for an AdapterView from a List it holds. Subclasses add getView. An
 * item's id is its position.
 */
package com.ixrelin.lxgjsj.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List; subclasses inflate their own rows in getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    /**
     * Must not be null: getCount calls size() on it directly.
     */
    public List list;
    public Context context;

    /**
     * Leaves context null, so a subclass that inflates rows needs the two-argument constructor.
     */
    public BaseListAdapter(List list) {
        this.list = list;
    }

    public BaseListAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
