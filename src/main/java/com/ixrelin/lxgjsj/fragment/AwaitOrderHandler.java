/*
 * Handles the outcome of an order cancellation delivered to the main thread as a Message. A
 * message with what 10 carries a logged error under msgError. A message with what 11 carries the
 * server's JSON under msgData and the list index under position. On result code 1 it removes that
 * row from the fragment's shared orders list, refreshes the adapter and toggles the empty layout.
 * Any other code only shows the failure toast.
 */
package com.ixrelin.lxgjsj.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;

class AwaitOrderHandler extends Handler {
    final AwaitOrderFragment fragment;

    AwaitOrderHandler(AwaitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                Log.e("msgError:::", msg.getData().getString("msgError"));
                fragment.showToastText("取消订单失败");
                break;
            case 11:
                String data = msg.getData().getString("msgData");
                Result result = fragment.gson.fromJson(data, Result.class);

                if (result.getResult() == 1) {
                    fragment.showToastText("取消订单成功");
                    int position = msg.getData().getInt("position");
                    // List.remove(int) drops by index, so position must still point at the
                    // cancelled order; for example, removing position 2 from 5 rows leaves 4.
                    fragment.orders.remove(position);
                    fragment.adapter.notifyDataSetChanged();
                    // Once the last row is gone, the empty layout appears with the no-orders text;
                    // otherwise it stays hidden.
                    if (fragment.orders.size() == 0) {
                        fragment.dianJiLayout.setVisibility(View.VISIBLE);
                        fragment.refreshText.setText(R.string.zan_wu_dingDan);
                    } else
                        fragment.dianJiLayout.setVisibility(View.GONE);
                } else if (result.getResult() == 2) {
                    fragment.showToastText("取消订单失败");
                } else {
                    fragment.showToastText("取消订单失败");
                }
                break;
            default:
                break;
        }
    }
}
