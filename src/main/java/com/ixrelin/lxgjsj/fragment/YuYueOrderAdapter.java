/*
 * Binds each YuYue order into an item_receive_order row, caching its views in a YuYueViewHolder
 * stored as the row tag. Values are read by position from fragment.orders and car names from
 * fragment.typeNames. Each bind sets a fresh YuYueAcceptListener with that position on the row's
 * button, which opens the accept dialogs.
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

/**
 * 抢单适配器
 */
class YuYueOrderAdapter extends BaseListAdapter {
    /**
     * Owning fragment, which supplies orders, typeNames, driverUser and startActivity to this
     * adapter and its listeners.
     */
    final YuYueFragment fragment;
    public YuYueOrderAdapter(YuYueFragment fragment, List list, Context context) {
        super(list, context);
        this.fragment = fragment;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        YuYueViewHolder holder;
        // Only a new row is inflated and looked up; a recycled convertView returns its holder from
        // the tag set at the end of this branch.
        if (convertView == null) {
            holder = new YuYueViewHolder(this);
            convertView = View.inflate(this.context, R.layout.item_receive_order, null);
            holder.baoChiZhu = (TextView) convertView.findViewById(R.id.tv_bao_chi_zhu);
            holder.baoYou = (TextView) convertView.findViewById(R.id.tv_bao_you);
            holder.baoZaFei = (TextView) convertView.findViewById(R.id.tv_bao_za_fei);
            holder.kaiFaPiao = (TextView) convertView.findViewById(R.id.tv_kai_fP);
            holder.wdPrice = (TextView) convertView.findViewById(R.id.tv_wdprice);
            holder.startDate = (TextView) convertView.findViewById(R.id.tv_start_date);
            holder.endDate = (TextView) convertView.findViewById(R.id.tv_end_date);
            holder.carType = (TextView) convertView.findViewById(R.id.tv_car_tepy);
            holder.qiDian = (TextView) convertView.findViewById(R.id.tv_qi_dian);
            holder.zhongDian = (TextView) convertView.findViewById(R.id.tv_zhong_dian);
            holder.lianXiRen = (TextView) convertView.findViewById(R.id.tv_lian_xi_ren);
            holder.lianXiDh = (TextView) convertView.findViewById(R.id.tv_lian_xi_dh);
            holder.beiZhu = (TextView) convertView.findViewById(R.id.tv_bei_zhu);
            holder.acceptButton = (Button) convertView.findViewById(R.id.bt_jie_dan);
            convertView.setTag(holder);
        } else {
            holder = (YuYueViewHolder) convertView.getTag();
        }
        String baoChiZhu, baoYou, baoZaFei, kaiFaPiao;
        // Data comes from fragment.orders rather than the constructor's list, so pos must index
        // it. For col9 to col12, a value of 0 selects the "not included" text and any other value
        // selects the "included" text.
        if (fragment.orders.get(pos).getCol9() == 0) {
            baoChiZhu = "不包吃住";
        } else {
            baoChiZhu = "包吃住";
        }
        if (fragment.orders.get(pos).getCol10() == 0) {
            baoYou = "不包油";
        } else {
            baoYou = "包油";
        }
        if (fragment.orders.get(pos).getCol11() == 0) {
            baoZaFei = "不包杂费";
        } else {
            baoZaFei = "包杂费";
        }
        if (fragment.orders.get(pos).getCol12() == 0) {
            kaiFaPiao = "不开发票";
        } else {
            kaiFaPiao = "开发票";
        }
        holder.baoChiZhu.setText(baoChiZhu);
        holder.baoYou.setText(baoYou);
        holder.baoZaFei.setText(baoZaFei);
        holder.kaiFaPiao.setText(kaiFaPiao);
        holder.wdPrice.setText(fragment.orders.get(pos).getWdprice());
        // substring(0, 16) keeps the first 16 characters of col4 and col5, so a 19-character value
        // drops its last 3. Anything shorter than 16 throws.
        holder.startDate.setText(fragment.orders.get(pos).getCol4().substring(0, 16));
        holder.endDate.setText(fragment.orders.get(pos).getCol5().substring(0, 16));
        // typeNames is keyed by col3 as a string; for example a col3 of 4 is looked up as "4".
        String carType = fragment.typeNames.get(String.valueOf(fragment.orders.get(pos).getCol3()));
        holder.carType.setText(carType);
        holder.qiDian.setText(fragment.orders.get(pos).getCol1());
        holder.zhongDian.setText(fragment.orders.get(pos).getCol2());
        holder.lianXiRen.setText(fragment.orders.get(pos).getCol6());
        // Replaces characters 3-6 of col7 with four asterisks, so "12345678901" is shown as
        // "123****8901". col7 must be at least 11 characters long.
        String phone = fragment.orders.get(pos).getCol7().substring(0, 3)
                + "****"
                + fragment.orders.get(pos).getCol7().substring(7, 11);
        holder.lianXiDh.setText(phone);
        holder.beiZhu.setText(fragment.orders.get(pos).getCol8());
        // The listener is rebuilt on each bind so that a reused row's button carries its current
        // position.
        holder.acceptButton.setOnClickListener(new YuYueAcceptListener(this, pos));
        return convertView;
    }

}
