/*
 * Renders each entry of GetCityCodeActivity.cities as an item_city_next row showing its dmsm text,
 * reusing recycled rows through CityCodeViewHolder.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;

import java.util.List;

class CityCodeAdapter extends BaseListAdapter{

    final GetCityCodeActivity activity;

    public CityCodeAdapter(GetCityCodeActivity activity, List list, Context context){
        super(list, context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CityCodeViewHolder holder ;

        // A fresh row is inflated, its TextView is looked up once and the holder is cached in the
        // row's tag; recycled rows take the holder from the tag and skip findViewById.
        if (null == convertView) {
            holder = new CityCodeViewHolder();
            convertView = View.inflate(context, R.layout.item_city_next, null);

            holder.cityName = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        }else{
            holder = (CityCodeViewHolder) convertView.getTag();
        }

        // The text is read from activity.cities by position rather than from the list given to the
        // constructor.
        holder.cityName.setText(activity.cities.get(position).getDmsm());

        return convertView;
    }
}
