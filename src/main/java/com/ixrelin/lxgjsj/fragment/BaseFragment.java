/*
 * Gives each screen fragment a shared setup, done when its view is created. It takes the host
 * activity as context, opens the private "config" preferences, creates an HttpClient2, inflates
 * the subclass layout and rebuilds the driver from stored values. It then calls the subclass hooks
 * initViews, initData and bindListeners in that order, so subclasses can use user, context, prefs
 * and httpHelper from initViews onward. The toast helpers use context, which stays null until
 * onCreateView runs.
 */
package com.ixrelin.lxgjsj.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.HttpClient2;

public abstract class BaseFragment extends Fragment {
    public Gson gson = new Gson();
    /**
     * Starts as an empty User; loadDriverInfo gives it a driver during onCreateView.
     */
    public User user = new User();
    public Context context;
    public SharedPreferences prefs;
    public HttpClient2 httpHelper;

    private void loadDriverInfo() {
        // Missing keys fall back to an empty string, "0.0" for the balance, or 1000 and 0 for the
        // int values, so the driver is always built even when nothing is stored.
        String did = prefs.getString("did", "");
        String driverName = prefs.getString("driver_name", "");
        String phone = prefs.getString("phone", "");
        int cityCode = prefs.getInt("city_code", 1000);
        int state = prefs.getInt("state", 1000);
        String balance = prefs.getString("balance", "0.0");
        String img = prefs.getString("img", "");
        int userType = prefs.getInt("user_type", 0);

        User.DriverBean driver = new User.DriverBean();
        driver.setDid(did);
        driver.setDrivername(driverName);
        driver.setPhone(phone);
        driver.setDmz(cityCode);
        driver.setState(state);
        driver.setImg(img);
        // Double.valueOf throws NumberFormatException if the stored balance is not a number.
        driver.setBalance(Double.valueOf(balance));
        driver.setUserType(userType);
        user.setDriver(driver);

        Log.e("fragment user.getDriver().toString()::", user.getDriver().toString());
    }

    public abstract void bindListeners();

    public abstract void initData();

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        httpHelper = new HttpClient2(context);
        // With a null parent, layout params declared on the layout's root element are not resolved
        // against container.
        View rootView = View.inflate(context, getLayoutId(), null);
        // Must come before initViews and initData, because subclass initData methods read
        // user.getDriver().getDid() to build their requests.
        loadDriverInfo();
        initViews(rootView);
        initData();
        // Runs last, because subclasses build adapters here from lists made in initData and attach
        // listeners to views found in initViews.
        bindListeners();

        return rootView;
    }

    public void showToastText(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

    public abstract void initViews(View rootView);
}
