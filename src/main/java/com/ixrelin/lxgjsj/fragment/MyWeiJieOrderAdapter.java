/*
 * Builds each row of the pending-orders list from the fragment's shared orders list, reusing
 * recycled row views through a ViewHolder stored as the view's tag. Four integer flags become
 * included or not-included labels, and two time strings are cut to their first 16 characters. The
 * vehicle type code is translated through the fragment's carTypeNames map. Every bind attaches a
 * fresh cancel listener holding the row's position, which starts the confirm-then-cancel chain.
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

class MyWeiJieOrderAdapter extends BaseListAdapter {
    final MyWeiJieOrderFragment fragment;

    /**
     * The list goes to BaseListAdapter, but getView reads every row through fragment.orders, so
     * both should refer to the same list.
     */
    public MyWeiJieOrderAdapter(MyWeiJieOrderFragment fragment, List data, Context context) {
        super(data, context);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row looks up its child views; recycled rows get them back from
        // the tag, which avoids repeating the findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = View.inflate(context, R.layout.item_public_order, null);

            holder.keepFood = (TextView) convertView.findViewById(R.id.tv_bao_chi_zhu);
            holder.oil = (TextView) convertView.findViewById(R.id.tv_bao_you);
            holder.misc = (TextView) convertView.findViewById(R.id.tv_bao_za_fei);
            holder.invoice = (TextView) convertView.findViewById(R.id.tv_kai_fP);
            holder.price = (TextView) convertView.findViewById(R.id.tv_wdprice);
            holder.startDate = (TextView) convertView.findViewById(R.id.tv_start_date);
            holder.endDate = (TextView) convertView.findViewById(R.id.tv_end_date);
            holder.carType = (TextView) convertView.findViewById(R.id.tv_car_tepy);
            holder.startPlace = (TextView) convertView.findViewById(R.id.tv_qi_dian);
            holder.endPlace = (TextView) convertView.findViewById(R.id.tv_zhong_dian);
            holder.contactName = (TextView) convertView.findViewById(R.id.tv_lian_xi_ren);
            holder.contactPhone = (TextView) convertView.findViewById(R.id.tv_lian_xi_dh);
            holder.remark = (TextView) convertView.findViewById(R.id.tv_bei_zhu);
            holder.cancelButton = (Button) convertView.findViewById(R.id.bt_qu_xiao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each flag maps 0 to the negative label and any other value to the positive one; for
        // example, col10 of 0 gives 不包油 and 1 gives 包油.
        String keepFood = fragment.orders.get(position).getCol9() == 0 ?
                "不包吃住" : "包吃住";
        String oil = fragment.orders.get(position).getCol10() == 0 ? "不包油" : "包油";
        String misc = fragment.orders.get(position).getCol11() == 0 ?
                "不包杂费" : "包杂费";
        String invoice = fragment.orders.get(position).getCol12() == 0 ? "不开发票" : "开发票";

        holder.keepFood.setText(keepFood);
        holder.oil.setText(oil);
        holder.misc.setText(misc);
        holder.invoice.setText(invoice);
        holder.price.setText(fragment.orders.get(position).getWdprice());
        // substring(0, 16) requires col4 and col5 to hold at least 16 characters; a shorter string
        // throws StringIndexOutOfBoundsException.
        holder.startDate.setText(
                fragment.orders
                        .get(position)
                        .getCol4()
                        .substring(0, 16));
        holder.endDate.setText(
                fragment.orders
                        .get(position)
                        .getCol5()
                        .substring(0, 16));

        // The numeric type code becomes a string key, so 3763 looks up "3763"; a code absent from
        // the map yields null.
        String carTypeName = fragment.carTypeNames.get(
                String.valueOf(fragment.orders.get(position).getCol3()));

        holder.carType.setText(carTypeName);
        holder.startPlace.setText(fragment.orders.get(position).getCol1());
        holder.endPlace.setText(fragment.orders.get(position).getCol2());
        holder.contactName.setText(fragment.orders.get(position).getCol6());
        holder.contactPhone.setText(fragment.orders.get(position).getCol7());
        holder.remark.setText(fragment.orders.get(position).getCol8());

        // The listener is set on every bind because a recycled row keeps its old listener, which
        // would otherwise cancel the order at the row's former position.
        holder.cancelButton.setOnClickListener(new CancelOrderClickListener(this, position));
        return convertView;
    }
}
