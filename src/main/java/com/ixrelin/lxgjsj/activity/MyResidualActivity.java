/*
 * Shows the driver's balance, fetched again each time the screen resumes and handled by
 * ResidualBalanceCallback. The withdraw button opens TiXianActivity only when the cached user's
 * balance is above zero, and shows a toast otherwise.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的余额
 */
public class MyResidualActivity extends BaseActivity {

    ProgressDialog progressDialog;

    private TextView titleView;
    TextView balanceView;
    private Button withdrawButton;

    /**
     * 获取司机余额请求
     */
    private void loadBalance() {
        String url = ApiConstants.baseUrl + ApiConstants.queryDriverMoneyPath;
        Map<String, Object> params = new HashMap<>();
        // The key is "Did" with a capital D, which differs in case from the "did" key sent by the
        // other screens.
        params.put("Did", user.getDriver().getDid());
        httpClient.request(url, params, new ResidualBalanceCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_residual;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("\u6211\u7684\u4f59\u989d");

        balanceView = (TextView) findViewById(R.id.tv_jin_e);
        withdrawButton = (Button) findViewById(R.id.but_ti_xian);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        withdrawButton.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.but_ti_xian://提现
                // The check reads the cached user, not the value just loaded. A balance of 0 gives
                // the toast; any positive amount opens the withdrawal screen.
                if (user.getDriver().getBalance() > 0) {
                    Intent intent = new Intent(context, TiXianActivity.class);
                    startActivity(intent);
                } else {
                    showToast("\u60a8\u7684\u4f59\u989d\u4e0d\u8db3");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume means the balance is fetched again when returning from the
        // withdrawal screen, as well as on first display.
        loadBalance();
    }
}
