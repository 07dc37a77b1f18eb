/*
 * Handles the first load of the used car list on the activity. onStart builds and shows a new
 * progress dialog. On result 1 the reply's entries replace the contents of usedCars and the
 * adapter redraws. Results 0, 2 and 3, and errors, show the empty layout with a message, and every
 * handled outcome closes the dialog.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.UsedCar;
import com.ixrelin.lxgjsj.network.ResultCallback;

class UsedDealListCallback extends ResultCallback {
    final UsedDealActivity activity;

    UsedDealListCallback(UsedDealActivity usedDealActivity) {
        this.activity = usedDealActivity;
    }

    @Override
    public void onStart() {
        // A new dialog replaces the activity's previous one on each load; the branches below
        // dismiss this one.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("正在加载数据");
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.setCanceledOnTouchOutside(true);
        this.activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response) {
        UsedCar usedCar = this.activity.gson.fromJson(response, UsedCar.class);
        switch (usedCar.getResult()) {
            case 0:
                this.activity.emptyText.setText(R.string.dian_ji_shuaXin);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.progressDialog.dismiss();
                return;
            case 1:
                // Clearing before addAll replaces the entries rather than appending to them, and
                // notifyDataSetChanged then redraws the list from usedCars.
                this.activity.usedCars.clear();
                this.activity.emptyLayout.setVisibility(View.GONE);
                this.activity.usedCars.addAll(usedCar.getData());
                this.activity.adapter.notifyDataSetChanged();
                this.activity.progressDialog.dismiss();
                return;
            case 2:
                // Result 2 uses the zan_wu_dingDan text, while results 0 and 3, and errors, use
                // dian_ji_shuaXin.
                this.activity.emptyText.setText(R.string.zan_wu_dingDan);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.progressDialog.dismiss();
                return;
            case 3:
                this.activity.emptyText.setText(R.string.dian_ji_shuaXin);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.progressDialog.dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(String error) {
        this.activity.emptyText.setText(R.string.dian_ji_shuaXin);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.progressDialog.dismiss();
        Log.e("onError：：", error);
    }
}
