/*
 * Binds each order of the instant order list to a row of item_receive_order. The flag columns col9
 * to col12 become fixed Chinese labels, the start and end times are trimmed, the car type id is
 * looked up in the fragment's carTypeNames map, and the contact phone is masked. Each row's accept
 * button gets a fresh ReceiveOrderClickListener that carries this adapter and the row index. The
 * dialog listeners later follow it back to the fragment's orders and driver state.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;

import java.util.List;

class ReceiveOrderAdapter extends BaseListAdapter {

    /**
     * getView reads every order from this fragment's orders list by position, not from the list
     * passed to the base class.
     */
    final JiShiFragment fragment;

    public ReceiveOrderAdapter(JiShiFragment jiShiFragment, List list, Context context) {
        super(list, context);
        fragment = jiShiFragment;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ReceiveOrderViewHolder holder;

        // Rows are recycled: a view is inflated and its children looked up only when there is no
        // old view to reuse, and the holder kept in the tag lets a reused view skip findViewById.
        if (view == null) {
            holder = new ReceiveOrderViewHolder(this);
            view = View.inflate(context, R.layout.item_receive_order, null);

            holder.tvBaoChiZhu = (TextView) view.findViewById(R.id.tv_bao_chi_zhu);
            holder.tvBaoYou = (TextView) view.findViewById(R.id.tv_bao_you);
            holder.tvBaoZaFei = (TextView) view.findViewById(R.id.tv_bao_za_fei);
            holder.tvKaiFP = (TextView) view.findViewById(R.id.tv_kai_fP);
            holder.tvWdprice = (TextView) view.findViewById(R.id.tv_wdprice);
            holder.tvStartDate = (TextView) view.findViewById(R.id.tv_start_date);
            holder.tvEndDate = (TextView) view.findViewById(R.id.tv_end_date);
            holder.tvCarType = (TextView) view.findViewById(R.id.tv_car_tepy);
            holder.tvQiDian = (TextView) view.findViewById(R.id.tv_qi_dian);
            holder.tvZhongDian = (TextView) view.findViewById(R.id.tv_zhong_dian);
            holder.tvLianXiRen = (TextView) view.findViewById(R.id.tv_lian_xi_ren);
            holder.tvLianXiDh = (TextView) view.findViewById(R.id.tv_lian_xi_dh);
            holder.tvBeiZhu = (TextView) view.findViewById(R.id.tv_bei_zhu);
            holder.btJieDan = (Button) view.findViewById(R.id.bt_jie_dan);
            view.setTag(holder);
        } else {
            holder = (ReceiveOrderViewHolder) view.getTag();
        }

        String bao_chi;
        // Each of col9 to col12 is a flag where 0 means not included and any other value means
        // included, e.g. col10 == 0 gives 不包油 while col10 == 1 or 2 gives 包油.
        if (fragment.orders.get(i).getCol9() == 0) {
            bao_chi = "不包吃住";
        } else {
            bao_chi = "包吃住";
        }

        String bao_you;
        if (fragment.orders.get(i).getCol10() == 0) {
            bao_you = "不包油";
        } else {
            bao_you = "包油";
        }

        String bao_za;
        if (fragment.orders.get(i).getCol11() == 0) {
            bao_za = "不包杂费";
        } else {
            bao_za = "包杂费";
        }

        String kai_fP;
        if (fragment.orders.get(i).getCol12() == 0) {
            kai_fP = "不开发票";
        } else {
            kai_fP = "开发票";
        }

        holder.tvBaoChiZhu.setText(bao_chi);
        holder.tvBaoYou.setText(bao_you);
        holder.tvBaoZaFei.setText(bao_za);
        holder.tvKaiFP.setText(kai_fP);
        holder.tvWdprice.setText(fragment.orders.get(i).getWdprice());
        // substring(0, 16) keeps the first 16 characters, which for a yyyy-MM-dd HH:mm:ss value
        // drops the seconds; a shorter string throws StringIndexOutOfBoundsException.
        holder.tvStartDate.setText(fragment.orders.get(i).getCol4().substring(0, 16));
        holder.tvEndDate.setText(fragment.orders.get(i).getCol5().substring(0, 16));
        // The numeric col3 is turned into a String key because carTypeNames is looked up by
        // string; an id with no entry yields null, which setText shows as empty text.
        String carTypeName = fragment.carTypeNames.get(String.valueOf(fragment.orders.get(i).getCol3()));
        holder.tvCarType.setText(carTypeName);
        holder.tvQiDian.setText(fragment.orders.get(i).getCol1());
        holder.tvZhongDian.setText(fragment.orders.get(i).getCol2());
        holder.tvLianXiRen.setText(fragment.orders.get(i).getCol6());
        // Masks an 11-character phone: characters 0 to 2 are kept, 3 to 6 become ****, and 7 to 10
        // are kept, so 12345678901 shows as 123****8901. Anything past index 10 is dropped, and a
        // value shorter than 11 characters throws StringIndexOutOfBoundsException.
        String phone = fragment.orders.get(i).getCol7().substring(0, 3) + "****" + fragment.orders.get(i).getCol7().substring(7, 11);
        holder.tvLianXiDh.setText(phone);
        holder.tvBeiZhu.setText(fragment.orders.get(i).getCol8());
        // A new listener replaces the one left on a recycled button on every bind, so the button
        // always reports the position it currently shows.
        holder.btJieDan.setOnClickListener(new ReceiveOrderClickListener(this,  i));
        return view;
    }
}
