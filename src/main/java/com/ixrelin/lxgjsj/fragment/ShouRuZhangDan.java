/*
 * Shows the driver's deal-detail entries from the queryDealDetails endpoint, queried with userid,
 * userstyle 2 and style 1. The list has swipe-to-refresh and a tap-to-refresh text. The first load
 * is sent from initData while the view is built, and the retry text sends it again through
 * onClick. loadIncome and refreshIncome send identical requests and differ only in the callback
 * that gets the reply: IncomeProgressCallback or IncomeCallback.
 */
package com.ixrelin.lxgjsj.fragment;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Dealdetails;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouRuZhangDan extends BaseFragment implements View.OnClickListener {

    private ListView listView;
    /**
     * Package-private so same-package helpers given this fragment can reach these views, the
     * entries and the adapter.
     */
    LinearLayout layout;
    ProgressDialog loadingDialog;
    TextView refreshText;
    SwipeRefreshLayout swipeLayout;
    /**
     * Created with the object rather than in initData, so it exists before the first request and
     * before bindListeners builds the adapter on it.
     */
    List<Dealdetails.DealdetailsBean> details = new ArrayList<>();
    IncomeAdapter adapter;

    /**
     * Same parameters as loadIncome; the reply goes to IncomeCallback instead of
     * IncomeProgressCallback.
     */
    final void refreshIncome() {
        String url = ApiConstants.baseUrl + ApiConstants.queryDealDetailsPath;

        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("userstyle", 2);
        params.put("style", 1);

        httpHelper.request(url, params, new IncomeCallback(this));
    }

    @Override
    public void bindListeners() {
        // This fragment is the listener, and onClick routes tv_fa_bu1 to loadIncome.
        refreshText.setOnClickListener(this);
        adapter = new IncomeAdapter(this, details, context);
        listView.setAdapter(adapter);

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeLayout.setOnRefreshListener(new IncomeRefreshListener(this));
    }

    @Override
    public void initData() {
        // Runs before bindListeners, so the request is already sent when the adapter is set.
        loadIncome();
    }

    public void loadIncome() {
        String url = ApiConstants.baseUrl + ApiConstants.queryDealDetailsPath;

        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("userstyle", 2);
        params.put("style", 1);

        httpHelper.request(url, params, new IncomeProgressCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhang_dan;
    }

    @Override
    public void initViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.listViwe);
        layout = (LinearLayout) rootView.findViewById(R.id.ll_dian_ji);
        refreshText = (TextView) rootView.findViewById(R.id.tv_fa_bu1);
        layout.setVisibility(View.VISIBLE);
        refreshText.setText(R.string.dian_ji_shuaXin);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swip_layout);
    }

    @Override
    public void onClick(View v) {
        // Any view id other than tv_fa_bu1 is ignored.
        switch (v.getId()) {
            case R.id.tv_fa_bu1:
                loadIncome();
                break;
            default:
                break;
        }
    }
}
