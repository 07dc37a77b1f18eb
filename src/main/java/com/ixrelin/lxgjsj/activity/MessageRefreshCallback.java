/*
 * Handles a pull-to-refresh of MyMessagActivity's messages. It mirrors MessageLoadCallback but
 * ends by stopping the SwipeRefreshLayout spinner through setRefreshing(false) instead of
 * dismissing a dialog, and it has no onStart.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Message;
import com.ixrelin.lxgjsj.network.ResultCallback;

class MessageRefreshCallback extends ResultCallback {

    final MyMessagActivity activity;

    MessageRefreshCallback(MyMessagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        final Message message = activity.gson.fromJson(json, Message.class);
        if (message.getResult() == 1) {//有消息
            // The old messages are cleared before the new ones are added, so repeated refreshes do
            // not stack duplicates.
            activity.messages.clear();
            activity.refreshHintLayout.setVisibility(View.GONE);
            activity.messages.addAll(message.getMsg());
            Log.e("datas：：", activity.messages.size() + "");
            activity.adapter.notifyDataSetChanged();
            activity.refreshLayout.setRefreshing(false);
        } else if (message.getResult() == 2) {//无消息
            // With no messages the list is emptied and the adapter notified, so stale rows do not
            // remain under the hint.
            activity.messages.clear();
            activity.adapter.notifyDataSetChanged();
            activity.refreshHintView.setText("暂无消息，点击刷新");
            activity.refreshHintLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setRefreshing(false);
        } else {
            // Other result codes keep the current rows and only show the tap-to-refresh hint.
            activity.refreshHintView.setText(R.string.dian_ji_shuaXin);
            activity.refreshHintLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String json) {
        activity.refreshHintView.setText(R.string.dian_ji_shuaXin);
        activity.refreshHintLayout.setVisibility(View.VISIBLE);
        activity.refreshLayout.setRefreshing(false);
        Log.e("onError：：", json);
    }
}
