/*
 * Applies the outcome of an order deletion to CompleteOrderFragment on the thread whose Looper
 * this handler was bound to. Code 20 only shows a failure toast. Code 21 parses the JSON in the
 * bundle's msgData entry and, on result 1, removes the row at the bundled position and shows or
 * hides dianJiLayout depending on whether any orders remain. Any other code is ignored.
 */
package com.ixrelin.lxgjsj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;

class CompleteOrderHandler extends Handler {
    final CompleteOrderFragment owner;

    CompleteOrderHandler(CompleteOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20: {
                owner.showToastText("删除订单失败");
                break;
            }
            case 21: {
                Bundle data = msg.getData();
                String msgData = data.getString("msgData");
                Result result = owner.gson.fromJson(msgData, Result.class);
                if (result.getResult() == 1) {
                    owner.showToastText("删除订单成功");
                    // With an int argument List.remove drops by index, so position must still be a
                    // valid index into orders when the message is handled.
                    int position = msg.getData().getInt("position");
                    owner.orders.remove(position);
                    owner.adapter.notifyDataSetChanged();
                    if(owner.orders.size()==0){
                        owner.dianJiLayout.setVisibility(View.VISIBLE);
                        owner.refreshText.setText(R.string.zan_wu_dingDan);
                    }else {
                        owner.dianJiLayout.setVisibility(View.GONE);
                    }
                } else {
                    owner.showToastText("删除订单失败");
                }
                break;
            }
        }
    }
}
