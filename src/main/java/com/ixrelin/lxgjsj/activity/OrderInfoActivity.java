/*
 * Shows the details of one order that arrives as the Parcelable extra "orderDatas". initViews
 * looks up the views, initData fills them from the order's wdetails record and its comments, and
 * initListeners binds the comment list to CommentListAdapter. The comment list is only created in
 * initData, so initData has to run before initListeners or the adapter gets null. Tapping the trip
 * label opens ScheduleInfoActivity with the wdetails id, the people count and the unshortened
 * col4/col5 strings.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.AwaitOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoActivity extends BaseActivity {

    private TextView tvOrderId;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvCarType;
    private TextView tvDeparture;
    private TextView tvDestination;
    private TextView tvBriefing;
    private TextView tvPrice;
    private TextView tvContact;
    private TextView tvContactPhone;
    private ListView listView;
    private LinearLayout linearComment;
    private TextView tvBaochi;
    private TextView tvBaoyou;
    private TextView tvRemark;
    private TextView tvFapiao;
    private TextView tvBaozafei;
    private TextView tvTitle;
    private TextView tvTrip;
    /**
     * Read from the intent in initData and read again by onInnerClick, so it must be set before
     * the trip label is tapped.
     */
    private AwaitOrder.DataBean dataBean;
    /**
     * Created and filled in initData, then handed to CommentListAdapter in initListeners.
     */
    private List<AwaitOrder.DataBean.CommentBean> comment;
    private CommentListAdapter commentListAdapter;
    /**
     * Built in initData; a lookup by the wdetails col3 code gives the car type label, and an
     * unknown code gives null.
     */
    private Map<String, String> carTypeNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTrip = (TextView) findViewById(R.id.tv_fa_bu);
        // The header's action view is relabelled as the trip entry and made visible; it is the
        // only view whose taps reach onInnerClick.
        tvTrip.setText("行程");
        tvTrip.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.listViwe);
        tvTitle.setText("订单详情");
        tvOrderId = (TextView) findViewById(R.id.tv_ding_dan_hao);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        tvCarType = (TextView) findViewById(R.id.tv_car_tepy);
        tvDeparture = (TextView) findViewById(R.id.tv_qi_dian);
        tvDestination = (TextView) findViewById(R.id.tv_zhong_dian);
        tvBriefing = (TextView) findViewById(R.id.tv_briefing);
        tvPrice = (TextView) findViewById(R.id.tv_wdprice);
        tvContact = (TextView) findViewById(R.id.tv_lian_xi_ren);
        tvContactPhone = (TextView) findViewById(R.id.tv_lian_xi_dh);
        // A LinearLayout despite its id; initData shows it only when the order has at least one
        // comment.
        linearComment = (LinearLayout) findViewById(R.id.tv_ping_lun);
        tvBaochi = (TextView) findViewById(R.id.tv_bao_chi_zhu);
        tvBaoyou = (TextView) findViewById(R.id.tv_bao_you);
        tvRemark = (TextView) findViewById(R.id.tv_bei_zhu);
        tvBaozafei = (TextView) findViewById(R.id.tv_bao_za_fei);
        tvFapiao = (TextView) findViewById(R.id.tv_fa_piao);
    }

    @Override
    public void initData() {
        comment = new ArrayList<>();
        // Car type codes to display names
        carTypeNames = new HashMap<>();
        carTypeNames.put("3761", "卧铺车");
        carTypeNames.put("3761", "卧铺车");
        carTypeNames.put("3762", "半卧车");
        carTypeNames.put("3763", "硬座车|5座");
        carTypeNames.put("3764", "硬座车|7座");
        carTypeNames.put("3765", "硬座车|11座");
        carTypeNames.put("3766", "硬座车|14座");
        carTypeNames.put("3767", "硬座车|18座");
        carTypeNames.put("3768", "硬座车|22座");
        carTypeNames.put("3769", "硬座车|35座");
        carTypeNames.put("3770", "硬座车|39座");
        carTypeNames.put("3771", "硬座车|47座");
        carTypeNames.put("3772", "硬座车|51座");
        carTypeNames.put("3773", "硬座车|55座");
        carTypeNames.put("3774", "硬座车|59座");
        carTypeNames.put("3775", "硬座车|61座");
        carTypeNames.put("3776", "硬座车|63座");
        carTypeNames.put("3777", "硬座车|65座");
        carTypeNames.put("3778", "硬座车|69座");

        // getComment() and getWdetails() are used without checks, so the extra must be present
        // with both set. An empty comment list hides the comment section instead of showing an
        // empty list.
        dataBean = getIntent().getParcelableExtra("orderDatas");
        if (dataBean.getComment().size() != 0) {
            linearComment.setVisibility(View.VISIBLE);
            comment.addAll(dataBean.getComment());
        } else {
            linearComment.setVisibility(View.GONE);
        }

        Log.e("dataBean", dataBean.toString());
        tvOrderId.setText(dataBean.getOid());
        // Only the first 16 characters of each date string are shown, and a shorter value throws
        // StringIndexOutOfBoundsException.
        tvStartDate.setText(dataBean.getWdetails().getCol4().substring(0, 16));
        tvEndDate.setText(dataBean.getWdetails().getCol5().substring(0, 16));
        // A code missing from carTypeNames yields null for the car type text.
        String cartype = carTypeNames.get(dataBean.getWdetails().getCol3());
        tvCarType.setText(cartype);
        tvDeparture.setText(dataBean.getWdetails().getCol1());
        tvDestination.setText(dataBean.getWdetails().getCol2());
        tvBriefing.setText(dataBean.getWdetails().getWare().getBriefing());
        tvPrice.setText(dataBean.getWdetails().getWdprice());
        tvContact.setText(dataBean.getWdetails().getCol6());
        tvContactPhone.setText(dataBean.getWdetails().getCol7());
        String baochi = "";
        String baoyou = "";
        String baozafei = "";
        String fapiao = "";

        // col9 to col12 are each read as a flag: 0 selects the "not included" or "no invoice"
        // wording, and any other value, including a negative one, selects the positive wording.
        if (dataBean.getWdetails().getCol9() == 0) {
            baochi = "不包吃住";
        } else {
            baochi = "包吃住";
        }

        if (dataBean.getWdetails().getCol10() == 0) {
            baoyou = "不包油";
        } else {
            baoyou = "包油";
        }

        if (dataBean.getWdetails().getCol11() == 0) {
            baozafei = "不包杂费";
        } else {
            baozafei = "包杂费";
        }
        if (dataBean.getWdetails().getCol12() == 0) {
            fapiao = "不开发票";
        } else {
            fapiao = "开发票";
        }
        tvBaochi.setText(baochi);
        tvBaoyou.setText(baoyou);
        tvBaozafei.setText(baozafei);
        tvFapiao.setText(fapiao);
        // col8 is shown as the remark without any change.
        tvRemark.setText(dataBean.getWdetails().getCol8());

    }

    @Override
    public void initListeners() {
        // The adapter gets the list that initData filled, or null if initData has not run yet.
        commentListAdapter = new CommentListAdapter(this, comment);
        listView.setAdapter(commentListAdapter);
        tvTrip.setOnClickListener(this);
    }

    @Override
    public void onInnerClick(View v) {
        // The trip screen gets the raw col4 and col5 values, not the 16-character text shown here.
        Intent intent = new Intent(context, ScheduleInfoActivity.class);
        intent.putExtra("wdid", dataBean.getWdetails().getWdid());
        intent.putExtra("wdgpeople", dataBean.getWdetails().getWdgpeople());
        intent.putExtra("col4", dataBean.getWdetails().getCol4());
        intent.putExtra("col5", dataBean.getWdetails().getCol5());
        startActivity(intent);
    }

}
