/*
 * Binds each record in the ZhiChuZhangDan list to an item_zhang_dan row, showing its content, a
 * shortened jointime and its ddprice. Rows are recycled with the view-holder pattern: a view is
 * inflated and its three TextViews are cached in an ExpenseViewHolder tag only when convertView is
 * null.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;
import com.ixrelin.lxgjsj.bean.Dealdetails.DealdetailsBean;

import java.util.List;

class ExpenseAdapter extends BaseListAdapter {
    final ZhiChuZhangDan owner;

    public ExpenseAdapter(ZhiChuZhangDan owner, List datas, Context context) {
        super(datas, context);
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpenseViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_zhang_dan, null);
            holder = new ExpenseViewHolder(this.owner);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_jin_e);
            convertView.setTag(holder);
        } else {
            holder = (ExpenseViewHolder) convertView.getTag();
        }
        DealdetailsBean item = (DealdetailsBean) getItem(position);
        // substring(0,16) keeps the first 16 characters, e.g. a 19-character value loses its last
        // 3. A value shorter than 16 characters throws StringIndexOutOfBoundsException.
        holder.date.setText(item.getJointime().substring(0,16));
        holder.title.setText(item.getContent());
        holder.amount.setText("￥ " + item.getDdprice());
        return convertView;
    }
}
