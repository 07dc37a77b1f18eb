/*
 * Parses the bind-account response into a Result and acts on its result code. Code 1 shows a
 * success toast and finishes BindAccountActivity. Codes 0, 2 and 3, and transport errors, dismiss
 * the progress dialog and show the network error toast. The activity's bankChecked, alipayChecked
 * and boundCount fields decide when success has been reached.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Result;
import com.ixrelin.lxgjsj.network.ResultCallback;

class BindAccountResultCallback extends ResultCallback{

    final BindAccountActivity activity;

    BindAccountResultCallback(BindAccountActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response)
    {
        Result result = activity.gson.fromJson(response,Result.class);
        switch (result.getResult())
        {
            case 0:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            //返回成功
            case 1:
                activity.progressDialog.dismiss();
                // With both boxes checked, each code-1 response adds one to boundCount. Only the
                // response that brings it to 2 shows the combined toast and finishes the activity,
                // so the first success leaves the screen open.
                if (activity.bankChecked & activity.alipayChecked)
                {
                    activity.boundCount++;
                    if (activity.boundCount == 2)
                    {
                        activity.showToast("绑定银行卡和支付宝账户成功");
                        activity.finish();
                    }

                }
                else
                {
                    // With only one box checked, a single success finishes the activity with the
                    // toast for that account.
                    if (activity.bankChecked)
                    {
                        activity.showToast("绑定银行卡成功");
                        activity.finish();
                    }
                    if (activity.alipayChecked)
                    {
                        activity.showToast("绑定支付宝账户成功");
                        activity.finish();
                    }
                }

                break;

            case 2:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 3:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String errorResult)
    {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError："+"：", errorResult);
    }
}
