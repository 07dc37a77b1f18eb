/*
 * Binds used car entries to list rows. Each row view is inflated once, and its child views are
 * cached in a UsedCarViewHolder stored as the row's tag. Each call then fills the image, title, a
 * summary line and the price from the DataBean at that position.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;
import com.ixrelin.lxgjsj.bean.UsedCar.DataBean;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.List;

class UsedCarAdapter extends BaseListAdapter {
    final UsedDealActivity activity;

    public UsedCarAdapter(UsedDealActivity usedDealActivity, List data, Context context) {
        super(data, context);
        this.activity = usedDealActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UsedCarViewHolder holder;
        // convertView is null only for a new row. Recycled rows reuse the holder from their tag,
        // which avoids calling findViewById again.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_used_cars, null);
            holder = new UsedCarViewHolder(this.activity);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_user_cars_img);
            holder.title = (TextView) convertView.findViewById(R.id.tv_user_cars_title);
            holder.msg = (TextView) convertView.findViewById(R.id.tv_user_cars_msg);
            holder.money = (TextView) convertView.findViewById(R.id.tv_user_cars_money);
            convertView.setTag(holder);
        } else {
            holder = (UsedCarViewHolder) convertView.getTag();
        }
        DataBean data = (DataBean) getItem(position);
        String carUrl = ApiConstants.baseUrl + data.getWare().getImg();
        com.squareup.picasso.Picasso.with(this.context).load(carUrl).into(holder.image);
        // Invalidating the URL drops Picasso's cached copy, so a later load fetches the image
        // again.
        com.squareup.picasso.Picasso.with(this.context).invalidate(carUrl);
        holder.title.setText(data.getWare().getWname());
        String buildTime = data.getCol4();
        String mileage = data.getCol2();
        // The summary line joins the area name looked up from col1, the date from col4 and the
        // mileage from col2, separated by slashes.
        String areaName = this.activity.getAreaName(data.getCol1());
        String msg;
        if (!TextUtils.isEmpty(buildTime)) {
            // buildTime must have at least seven characters. For example, "2015-06-01" gives the
            // year "2015" and the month "06", producing a summary such as "area/2015年06月/3.5万公里".
            msg = areaName + "/" + (buildTime.substring(0, 4) + "年") + (buildTime.substring(5, 7) + "月") + "/" + mileage + "万公里";
        } else {
            // An empty build time is concatenated unchanged.
            msg = areaName + "/" + buildTime + "/" + mileage + "万公里";
        }
        holder.msg.setText(msg);
        holder.money.setText("￥" + String.valueOf(data.getWdprice()));
        return convertView;
    }
}
