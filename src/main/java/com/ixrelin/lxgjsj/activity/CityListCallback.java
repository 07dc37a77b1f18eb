/*
 * Loads the province list for GetCityActivity. onStart creates and shows a fresh progress dialog.
 * onSuccess parses a SysCode response and, on code 1, appends its entries to provinces and
 * refreshes the adapter. Any other code or a transport error dismisses the dialog and shows the
 * network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.SysCode;
import com.ixrelin.lxgjsj.network.ResultCallback;

//获取城市列表
class CityListCallback extends ResultCallback{

    final GetCityActivity activity;

    CityListCallback(GetCityActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("正在加载数据");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(true);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String response){

        SysCode sysCode = activity.gson.fromJson(response,SysCode.class);
        //SUCCESS
        if (sysCode.getResult()==1)
        {
            // Entries are appended without clearing, so a second successful load adds to what is
            // already shown.
            activity.provinces.addAll(sysCode.getSyscode());
            activity.adapter.notifyDataSetChanged();
            activity.progressDialog.dismiss();
        }
        else
        {
            activity.progressDialog.dismiss();
            activity.showToast(R.string.network_error);
        }
    }

    @Override
    public void onError(String errorResult){
        activity.progressDialog.dismiss();
        Log.e("onError："+"：", errorResult);
        activity.showToast(R.string.network_error);
    }
}
