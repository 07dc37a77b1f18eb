/*
 * Binds each deal record of the ShouRuZhangDan income list to an item_zhang_dan row. Each row
 * shows the record's content, the first 16 characters of its join time and its price after a "￥ "
 * prefix.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;
import com.ixrelin.lxgjsj.bean.Dealdetails;

import java.util.List;

/**
 * 描述： 收入账单 列表 适配器
 */

class IncomeAdapter extends BaseListAdapter {
    final ShouRuZhangDan fragment;

    public IncomeAdapter(ShouRuZhangDan fragment, List data, Context context) {
        super(data, context);
        this.fragment=fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are found once when a row is inflated and kept in an IncomeViewHolder tag, so
        // recycled rows skip the findViewById lookups.
        IncomeViewHolder holder=null;
        if (convertView==null){
            convertView= View.inflate(context, R.layout.item_zhang_dan,null);
            holder=new IncomeViewHolder(fragment);
            holder.titleText=(TextView)convertView.findViewById(R.id.tv_title);
            holder.dateText=(TextView)convertView.findViewById(R.id.tv_date);
            holder.amountText=(TextView)convertView.findViewById(R.id.tv_jin_e);
            convertView.setTag(holder);
        }else {
            holder=(IncomeViewHolder)convertView.getTag();
        }
        Dealdetails.DealdetailsBean dealdetailsBean=(Dealdetails.DealdetailsBean)getItem(position);
        // Takes characters 0 to 15; a join time shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        holder.dateText.setText(dealdetailsBean.getJointime().substring(0,16));
        holder.titleText.setText(dealdetailsBean.getContent());
        holder.amountText.setText("￥ "+dealdetailsBean.getDdprice());
        return convertView;
    }

}
