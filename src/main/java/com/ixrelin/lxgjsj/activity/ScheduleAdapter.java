/*
 * Renders an order's itinerary in a list, one row per SchendulingInfo.DataBean, and reuses row
 * views through a ScheduleViewHolder kept in each view's tag. The last position, judged by the
 * size of the activity's schedules list, is drawn as the return leg using the activity's endTime
 * and the entry's end place. Every other row shows the day number, destination and stay place.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;
import com.ixrelin.lxgjsj.bean.SchendulingInfo;

import java.util.List;

class ScheduleAdapter extends BaseListAdapter {
    public ScheduleAdapter(ScheduleInfoActivity activity, List datas, Context context) {
        super(datas,context);
        this.activity = activity;
    }

    final ScheduleInfoActivity activity;

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ScheduleViewHolder holder;
        // The layout is inflated and the five text views looked up only for a new row; a recycled
        // row already carries its holder in the tag.
        if (view == null) {
            holder = new ScheduleViewHolder(this);
            view = View.inflate(context, R.layout.item_xing_cheng_info, null);
            holder.dayText = (TextView) view.findViewById(R.id.tv_date);
            holder.destinationText = (TextView) view.findViewById(R.id.tv_di_dian);
            holder.placeText = (TextView) view.findViewById(R.id.tv_jv_dian);
            holder.firstLabelText = (TextView) view.findViewById(R.id.tv1);
            holder.secondLabelText = (TextView) view.findViewById(R.id.tv2);
            view.setTag(holder);
        } else {
            holder = (ScheduleViewHolder) view.getTag();
        }

        SchendulingInfo.DataBean bean = (SchendulingInfo.DataBean) getItem(position);
        // The size comes from activity.schedules, not from the adapter's own list, so both must
        // hold the same items; for example, with 3 schedules, position 2 is the return row and
        // positions 0 and 1 are day rows.
        if (activity.schedules.size() - 1 == position) {
            // Both labels are set on every bind because a recycled view may last have shown the
            // other row kind.
            holder.firstLabelText.setText("时间 ：");
            holder.secondLabelText.setText("集合地 ：");
            holder.dayText.setText("返程");

            // substring(0, 16) keeps the first 16 characters and throws if endTime is shorter than
            // that.
            holder.destinationText.setText(activity.endTime.substring(0, 16));
            holder.placeText.setText(bean.getEndplace());
        } else {
            holder.firstLabelText.setText("去哪 ：");
            holder.secondLabelText.setText("住宿 ：");
            holder.dayText.setText("第" + bean.getSort() + "天");
            holder.destinationText.setText(bean.getDestination());
            holder.placeText.setText(bean.getStayplace());
        }
        return view;
    }
}
