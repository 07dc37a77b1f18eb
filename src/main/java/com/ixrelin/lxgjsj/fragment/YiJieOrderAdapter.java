/*
 * Binds each AwaitOrder.DataBean of MyYiJieOrderFragment to an item_order row and decides what the
 * row's action button does. The order state picks the action. State 1 opens payment and state 16
 * shows the finished label. Any other state compares the end time in col5 with the current time
 * and chooses between a not-yet warning and a confirm-completion dialog.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;
import com.ixrelin.lxgjsj.bean.AwaitOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：我的订单 适配器
 */

class YiJieOrderAdapter extends BaseListAdapter {
    final MyYiJieOrderFragment fragment;

    public YiJieOrderAdapter(MyYiJieOrderFragment fragment, List data, Context context) {
        super(data, context);
        this.fragment=fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the tag; each branch below sets the listeners and visibility
        // its order needs, so a reused row keeps nothing from its previous order.
        OrderViewHolder holder=null;
        if (convertView==null){
            holder=new OrderViewHolder(this);
            convertView=View.inflate(context, R.layout.item_order,null);
            holder.packageText=(TextView)convertView.findViewById(R.id.tv_is_Bao_chi_zhu);
            holder.orderIdText=(TextView)convertView.findViewById(R.id.tv_ding_dan_hao);
            holder.startDateText=(TextView)convertView.findViewById(R.id.tv_start_date);
            holder.endDateText=(TextView)convertView.findViewById(R.id.tv_end_date);
            holder.amountText =(TextView)convertView.findViewById(R.id.tv_jin_e);
            holder.contactNameText=(TextView)convertView.findViewById(R.id.tv_lian_xi_ren);
            holder.contactPhoneText =(TextView)convertView.findViewById(R.id.tv_lian_xi_dh);
            holder.finishedText=(TextView)convertView.findViewById(R.id.tv_yi_wanC);
            holder.completeCheckBox=(CheckBox)convertView.findViewById(R.id.tv_wan_cheng);
            convertView.setTag(holder);
        }else {
            holder=(OrderViewHolder)convertView.getTag();
        }
        // getItem returns the raw list element, so the list passed in must hold only
        // AwaitOrder.DataBean, or the cast throws ClassCastException.
        AwaitOrder.DataBean order=(AwaitOrder.DataBean)getItem(position);
        // A null item leaves the row's views as they were set earlier.
        if (order!=null){
            // Each flag gives the excluded wording when it is 0 and the included wording for any
            // other value. For example, col9 of 0 and col10 of 1 give 不包吃住 followed by 包油.
            String zh=order.getWdetails().getCol9()==0?"不包吃住":"包吃住";
            String by=order.getWdetails().getCol10()==0?"不包油":"包油";
            String zf=order.getWdetails().getCol11()==0?"不包杂费":"包杂费";
            String fp=order.getWdetails().getCol12()==0?"不开发票":"开发票";
            holder.packageText.setText(zh+" "+by+" "+zf+" "+fp);
            holder.orderIdText.setText(order.getOid());
            // Both dates keep their first 16 characters, which drops the seconds from a yyyy-MM-dd
            // HH:mm:ss value; shorter strings throw StringIndexOutOfBoundsException.
            holder.startDateText.setText(order.getWdetails().getCol4().substring(0,16));
            holder.endDateText.setText(order.getWdetails().getCol5().substring(0,16));
            holder.amountText.setText(order.getWdetails().getWdprice());
            holder.contactNameText.setText(order.getWdetails().getCol6());
            holder.contactPhoneText.setText(order.getWdetails().getCol7());
            //订单状态
            if (order.getState()==1){
                //需要支付订单金额
                holder.completeCheckBox.setVisibility(View.VISIBLE);
                holder.finishedText.setVisibility(View.GONE);
                holder.completeCheckBox.setText("支付订单金额");
                // Clearing the checked-change listener stops an UnfinishedCheckListener left on a
                // recycled row from firing for this payable order.
                holder.completeCheckBox.setOnCheckedChangeListener(null);
                holder.completeCheckBox.setOnClickListener(new PayOrderClickListener(this, order));
            }else if (order.getState()==16){
                //订单完成
                holder.completeCheckBox.setVisibility(View.GONE);
                // State 16 hides the button and shows the finished label; the other states show
                // the button and hide the label.
                holder.finishedText.setVisibility(View.VISIBLE);
            }else {
                // The splitting below expects col5 in the form yyyy-MM-dd HH:mm:ss; with no space
                // in it, dateAndTime[1] throws ArrayIndexOutOfBoundsException.
                String endTime=order.getWdetails().getCol5();
                //将结束时间格式化
                String[] dateAndTime=endTime.split(" ");
                String[] dateParts=dateAndTime[0].split("-");
                String[] timeParts=dateAndTime[1].split(":");
                String stringY=dateParts[0];
                String stringMd=dateParts[1]+dateParts[2];
                String stringH=timeParts[0]+timeParts[1]+timeParts[2];
                // Removing the separators turns yyyy-MM-dd HH:mm:ss into 14 digits in
                // yyyyMMddHHmmss order, which matches the pattern parsed below.
                String date=stringY+stringMd+stringH;
                // The calendar starts at the current time. If parsing fails it keeps that value,
                // and the later currentTimeMillis is not smaller, so the end time counts as passed
                // and completion is offered.
                Calendar calendar= Calendar.getInstance();
                try {
                    Date endDate=new SimpleDateFormat("yyyyMMddHHmmss").parse(date);
                    calendar.setTime(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //判断行程结束时间是否已到
                long timeInMillis = System.currentTimeMillis();
                holder.completeCheckBox.setVisibility(View.VISIBLE);
                holder.finishedText.setVisibility(View.GONE);
                holder.completeCheckBox.setText("完成订单");
                // Before the end time the box gets only the warning listener; from the end time on
                // it gets only the click listener that asks for confirmation. Each path clears the
                // other listener, so a recycled row never carries both.
                if (timeInMillis<calendar.getTimeInMillis()){
                    //订单时间未结束
                    holder.completeCheckBox.setOnClickListener(null);
                    holder.completeCheckBox.setOnCheckedChangeListener(new UnfinishedCheckListener(this));
                }else {
                    holder.completeCheckBox.setOnCheckedChangeListener(null);
                    holder.completeCheckBox.setOnClickListener(new CompleteOrderClickListener(this, order));
                }
            }
        }
        return convertView;
    }

}
