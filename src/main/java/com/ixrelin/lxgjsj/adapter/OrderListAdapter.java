/*
 * Binds each awaiting-order row and gives it one button that either cancels or deletes the order,
 * depending on its state. A click sends the oid over HttpClient2, and the outcome is posted as a
 * Message to the handler supplied by the caller. Message codes come in pairs: the base code marks
 * failure and base + 1 marks success. Cancel uses 10/11 and delete uses 20/21.
 */
package com.ixrelin.lxgjsj.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.HttpClient2;
import com.ixrelin.lxgjsj.network.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：司机的订单 适配器. An awaiting order (state 2) can be cancelled, a completed one (16)
 * deleted. The answer goes to the fragment's Handler: what 10/11 for a cancel, 20/21 for a
 * delete; the first carries "msgError", the second "msgData" (the Result JSON) and "position".
 */
public class OrderListAdapter extends BaseListAdapter {
    /**
     * Messages for both the success and failure outcomes go here, and are delivered on the
     * handler's own thread.
     */
    private final Handler handler;
    private final HttpClient2 httpClient;

    public OrderListAdapter(List<AwaitOrder.DataBean> list, Context context, Handler handler) {
        super(list, context);
        this.handler = handler;
        this.httpClient = new HttpClient2(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every view below is set again on each call: text, visibility and
        // listener, so no state carries over from an earlier row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order, null);
        }
        final AwaitOrder.DataBean order = (AwaitOrder.DataBean) getItem(position);
        AwaitOrder.DataBean.WdetailsBean details = order.getWdetails();
        // A value of 0 gives the "不" text and any other value gives the "包" text. For example,
        // col9=0 and col10=1 read "不包吃住 包油 …".
        String zh = details.getCol9() == 0 ? "不包吃住" : "包吃住";
        String by = details.getCol10() == 0 ? "不包油" : "包油";
        String zf = details.getCol11() == 0 ? "不包杂费" : "包杂费";
        String fp = details.getCol12() == 0 ? "不开发票" : "开发票";
        text(convertView, R.id.tv_is_Bao_chi_zhu).setText(zh + " " + by + " " + zf + " " + fp);
        text(convertView, R.id.tv_ding_dan_hao).setText(order.getOid());
        // Keeps the first 16 characters, so the time string must be at least that long.
        text(convertView, R.id.tv_start_date).setText(details.getCol4().substring(0, 16));
        text(convertView, R.id.tv_end_date).setText(details.getCol5().substring(0, 16));
        text(convertView, R.id.tv_jin_e).setText(details.getWdprice());
        text(convertView, R.id.tv_lian_xi_ren).setText(details.getCol6());
        text(convertView, R.id.tv_lian_xi_dh).setText(details.getCol7());

        // Only state 16 counts as completed; any other state shows the cancel button.
        final boolean completed = order.getState() == 16;
        text(convertView, R.id.tv_yi_wanC).setVisibility(completed ? View.VISIBLE : View.GONE);
        TextView button = text(convertView, R.id.tv_wan_cheng);
        button.setText(completed ? "删除订单" : "取消订单");
        // A fresh listener each time captures this row's order and position, replacing the one a
        // reused row carried.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(completed ? ApiConstants.delOrderPath : ApiConstants.cancelOrderPath,
                        order.getOid(), position, completed ? 20 : 10);
            }
        });
        return convertView;
    }

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    /** Sends the order's oid to the path; failure posts what, the answer what + 1. */
    private void send(String path, String oid, final int position, final int what) {
        Map<String, Object> params = new HashMap<>();
        params.put("oid", oid);
        httpClient.request(ApiConstants.baseUrl + path, params, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                Bundle data = new Bundle();
                data.putString("msgData", response);
                data.putInt("position", position);
                post(what + 1, data);
            }

            @Override
            public void onError(String error) {
                Bundle data = new Bundle();
                data.putString("msgError", error);
                post(what, data);
            }
        });
    }

    /**
     * obtainMessage ties the message to this handler, so sendMessage queues it there no matter
     * which thread the callback runs on.
     */
    private void post(int what, Bundle data) {
        Message message = handler.obtainMessage(what);
        message.setData(data);
        handler.sendMessage(message);
    }
}
