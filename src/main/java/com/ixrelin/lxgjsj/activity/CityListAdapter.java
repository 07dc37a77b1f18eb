/*
 * Renders each entry of GetCityActivity.provinces as an item_city row with its dmsm text, caching
 * the row's views in a CityListViewHolder.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;

import java.util.List;

class CityListAdapter extends BaseListAdapter{

    final GetCityActivity activity;

    public CityListAdapter(GetCityActivity activity, List list, Context context){
        super(list, context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CityListViewHolder holder ;

        // New rows are inflated, their views are looked up once and the holder is stored as the
        // tag; recycled rows reuse the tagged holder.
        if (null == convertView) {
            holder = new CityListViewHolder();
            convertView = View.inflate(context, R.layout.item_city, null);

            holder.citySpinner = (Spinner) convertView.findViewById(R.id.spinner);
            holder.cityName = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        }else{
            holder = (CityListViewHolder) convertView.getTag();
        }

        // The text is read from activity.provinces by position, not from the list handed to the
        // constructor.
        holder.cityName.setText(activity.provinces.get(position).getDmsm());

        return convertView;
    }
}
