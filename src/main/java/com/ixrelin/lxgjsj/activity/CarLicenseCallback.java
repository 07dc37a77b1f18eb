/*
 * Fills ChengWeiActivity's carLicenses list from a CarLicense response and refreshes
 * carLicenseAdapter. CarLicenseSpinnerListener later reads that list by position.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.CarLicense;
import com.ixrelin.lxgjsj.network.ResultCallback;

class CarLicenseCallback extends ResultCallback{

    final ChengWeiActivity activity;

    CarLicenseCallback(ChengWeiActivity activity){
        this.activity = activity;
    }

    /**
     * onStart only defers to ResultCallback, so no progress dialog is shown for this request.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(String response)
    {
        CarLicense carLicense = activity.gson.fromJson(response,CarLicense.class);
        if (carLicense.getResult()==1)
        {
            // The list is cleared first so a repeated request replaces the entries instead of
            // appending duplicates; each Syscode entry contributes its dmsm string, in response
            // order.
            activity.carLicenses.clear();
            for ( int i = 0 ; i < carLicense.getSyscode().size() ; i++ ){
                CarLicense.SyscodeBean bean = carLicense.getSyscode().get(i);
                activity.carLicenses.add(bean.getDmsm());
            }
            activity.carLicenseAdapter.notifyDataSetChanged();
            Log.e("carLicenses::",activity.carLicenses.get(0));
        }
        else
        {
            activity.showToast(R.string.network_error);
        }
        Log.e("onSuccess::",response);
    }

    @Override
    public  void onError(String errorResult)
    {
        activity.showToast(R.string.network_error);
        Log.e("onSuccess::",errorResult);
    }
}
