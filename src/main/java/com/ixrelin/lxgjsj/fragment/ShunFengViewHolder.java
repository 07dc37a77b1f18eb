package com.ixrelin.lxgjsj.fragment;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one row of the carpool orders a driver can take.
 */
class ShunFengViewHolder {
    TextView baoChiZhu;
    TextView baoYou;
    TextView baoZaFei;
    TextView kaiFaPiao;
    TextView wdPrice;
    TextView startDate;
    TextView endDate;
    TextView carType;
    TextView qiDian;
    TextView zhongDian;
    TextView lianXiRen;
    TextView lianXiDh;
    TextView beiZhu;
    Button acceptButton;
    /**
     * Final: a holder stays tied to the adapter it was made for, even when its row is reused.
     */
    final ShunFengOrderAdapter adapter;

    ShunFengViewHolder(ShunFengOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
