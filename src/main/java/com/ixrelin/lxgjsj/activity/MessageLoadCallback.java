/*
 * Handles the first load of MyMessagActivity's messages behind a progress dialog. Result 1
 * replaces activity.messages and refreshes the adapter, result 2 shows a no-messages hint, and any
 * other code or an error shows the tap-to-refresh hint.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Message;
import com.ixrelin.lxgjsj.network.ResultCallback;

class MessageLoadCallback extends ResultCallback {

    final MyMessagActivity activity;

    MessageLoadCallback(MyMessagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // A new ProgressDialog is built on every start and stored on the activity, replacing the
        // previous one.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在加载数据");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(true);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String json) {
        final Message message = activity.gson.fromJson(json, Message.class);
        if (message.getResult() == 1) {//有消息
            // Clearing before addAll leaves the list holding only this reply, and
            // notifyDataSetChanged tells the adapter to redraw.
            activity.messages.clear();
            activity.refreshHintLayout.setVisibility(View.GONE);
            activity.messages.addAll(message.getMsg());
            Log.e("datas：：", activity.messages.size() + "");
            activity.adapter.notifyDataSetChanged();
            activity.progressDialog.dismiss();
        } else if (message.getResult() == 2) {//无消息
            // Unlike MessageRefreshCallback, this branch does not clear the current list.
            activity.refreshHintView.setText("暂无消息，点击刷新");
            activity.refreshHintLayout.setVisibility(View.VISIBLE);
            activity.progressDialog.dismiss();
        } else {
            activity.refreshHintView.setText(R.string.dian_ji_shuaXin);
            activity.refreshHintLayout.setVisibility(View.VISIBLE);
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onError(String json) {
        activity.refreshHintView.setText(R.string.dian_ji_shuaXin);
        activity.refreshHintLayout.setVisibility(View.VISIBLE);
        activity.progressDialog.dismiss();
        Log.e("onError：：", json);
    }
}
