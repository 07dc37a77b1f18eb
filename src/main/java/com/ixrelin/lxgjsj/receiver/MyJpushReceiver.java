/*
 * Receives JPush broadcasts and, when their custom extras carry a noticeid, opens the matching
 * screen. Ids 2 and 4 open my orders, 3 opens my messages, and 5 opens the instant order list. The
 * extras string is parsed as JSON. Any other id starts nothing, including the 0 left when parsing
 * fails.
 */
package com.ixrelin.lxgjsj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixrelin.lxgjsj.activity.MyMessagActivity;
import com.ixrelin.lxgjsj.activity.MyOrderActivity;
import com.ixrelin.lxgjsj.activity.ReceiveOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        if (!TextUtils.isEmpty(extras)) {
            // 0 is the fallback: if the JSON is malformed or lacks an int noticeid, the exception
            // is printed and the switch matches no case.
            int noticeid = 0;
            try {
                JSONObject object = new JSONObject(extras);
                noticeid =  object.getInt("noticeid");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity,
            // and starting an activity from it without a task flag fails.
            switch (noticeid) {
                case 2:
                    //前往 "我的订单"
                    context.startActivity(new Intent(context, MyOrderActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 3:
                    //前往我的消息
                    context.startActivity(new Intent(context, MyMessagActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 4:
                    //前往我的订单
                    context.startActivity(new Intent(context, MyOrderActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 5:
                    //前往即时接单
                    context.startActivity(new Intent(context, ReceiveOrderActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
            }
        }
    }
}
