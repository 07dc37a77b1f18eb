/*
 * Lists the driver's deal-detail records from the queryDealDetails endpoint, using the driver id
 * as userid with userstyle 2 and style 0. initData starts the first load at once. bindListeners
 * builds ExpenseAdapter over the records list and wires tap-to-retry and pull-to-refresh. The
 * fragment handles the empty-text click itself through its own onClick. Loads go through
 * ExpenseLoadCallback, and refreshRecords uses ExpenseRefreshCallback.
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

public class ZhiChuZhangDan extends BaseFragment implements View.OnClickListener {


    private ListView listView;
    SwipeRefreshLayout refreshLayout;
    TextView emptyText;
    LinearLayout emptyLayout;

    /**
     * Initialised at declaration, so the list exists before initData posts the first request and
     * before the adapter wraps it.
     */
    List<Dealdetails.DealdetailsBean> records = new ArrayList<Dealdetails.DealdetailsBean>();
    ExpenseAdapter adapter;

    ProgressDialog progressDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhang_dan;
    }

    @Override
    public void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.listViwe);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_dian_ji);
        emptyText = (TextView) view.findViewById(R.id.tv_fa_bu1);
        // The empty layout starts visible with the tap-to-refresh text, so there is a retry target
        // before any data arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.dian_ji_shuaXin);


        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swip_layout);
    }

    @Override
    public void initData() {
        // The request is posted here, while the adapter is only created in bindListeners.
        loadRecords();

    }

    @Override
    public void bindListeners() {
        emptyText.setOnClickListener(this);

        adapter = new ExpenseAdapter(this, records, context);
        listView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new ZhiChuRefreshListener(this));
    }

    /**
     * Initial and tap-to-retry load; refreshRecords sends the same parameters with the refresh
     * callback.
     */
    public void loadRecords() {

        String url = ApiConstants.baseUrl + ApiConstants.queryDealDetailsPath;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", user.getDriver().getDid());
        // userstyle 2 and style 0 must match those in refreshRecords so both paths return the
        // same set.
        params.put("userstyle", 2);
        params.put("style", 0);
        httpHelper.post(url, params, new ExpenseLoadCallback(this));
    }


    @Override
    public void onClick(View v) {
        // Only the empty text is handled; clicks from any other view id fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_fa_bu1:
                loadRecords();
                break;
            default:
                break;
        }
    }

    /**
     * Package-private, unlike the public loadRecords, so same-package listeners can call it.
     */
    final void refreshRecords() {
        String url = ApiConstants.baseUrl + ApiConstants.queryDealDetailsPath;
        Map<String, Object> params = new HashMap<>();
        params.put("userid", user.getDriver().getDid());
        params.put("userstyle", 2);
        params.put("style", 0);
        httpHelper.post(url, params, new ExpenseRefreshCallback(this));
    }
}
