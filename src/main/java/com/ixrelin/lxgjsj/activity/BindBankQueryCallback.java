/*
 * Checks which withdrawal accounts are already bound and adapts BindAccountActivity's form to the
 * answer. onStart shows the shared progress dialog, and every outcome dismisses it. On result code
 * 1 with exactly one stored entry, the form is narrowed according to that entry's style, and
 * bankChecked and alipayChecked are preset to match. Codes 0 and 3 and transport errors show the
 * network error toast.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Banks;
import com.ixrelin.lxgjsj.network.ResultCallback;

//查询银行卡绑定支付宝，是否有数据
    class BindBankQueryCallback extends ResultCallback {

        final BindAccountActivity activity;

        BindBankQueryCallback(BindAccountActivity activity){
            this.activity = activity;
        }

        @Override
        public void onStart()
        {
            activity.progressDialog.show();
        }

        @Override
        public void onSuccess(String response)
        {
            Banks bankInfo = activity.gson.fromJson(response,Banks.class);
            switch (bankInfo.getResult())
            {
                case 0:
                    activity.progressDialog.dismiss();
                    activity.showToast(R.string.network_error);
                    break;
                //返回成功
                case 1:
                    // With zero entries, or two or more, the form stays as laid out and both flags
                    // keep their current values; only a single entry narrows it.
                    if (bankInfo.getBank().size()==1)
                    {
                        // A lone entry with style 3 hides the bank layout, the tip and the Alipay
                        // checkbox, and sets alipayChecked true and bankChecked false. A later
                        // bind success then takes the single-account branch of
                        // BindAccountResultCallback.
                        if (bankInfo.getBank().get(0).getStyle()==3)    //是支付宝
                        {
                            activity.bankLayout.setVisibility(View.GONE);
                            activity.tipText.setVisibility(View.GONE);
                            activity.alipayCheck.setVisibility(View.GONE);
                            activity.bankChecked = false;
                            activity.alipayChecked = true;
                        }
                        else    //是银行卡
                        {
                            activity.bankCheck.setVisibility(View.GONE);
                            activity.tipText.setVisibility(View.GONE);
                            activity.alipayLayout.setVisibility(View.GONE);
                            activity.alipayChecked = false;
                            activity.bankChecked = true;
                        }
                    }
                    activity.progressDialog.dismiss();
                    break;

                // Code 2 only closes the dialog, with no toast, unlike codes 0 and 3.
                case 2:
                    activity.progressDialog.dismiss();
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
