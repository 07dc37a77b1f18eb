package com.ixrelin.lxgjsj.fragment;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one row of the instant orders a driver can take.
 */
class ReceiveOrderViewHolder {
    TextView tvBaoChiZhu;
    TextView tvBaoYou;
    TextView tvBaoZaFei;
    TextView tvKaiFP;
    TextView tvWdprice;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvCarType;
    TextView tvQiDian;
    TextView tvZhongDian;
    TextView tvLianXiRen;
    TextView tvLianXiDh;
    TextView tvBeiZhu;
    Button btJieDan;
    /**
     * Final: a holder stays tied to the adapter it was made for, even when its row is reused.
     */
    final ReceiveOrderAdapter adapter;

    ReceiveOrderViewHolder(ReceiveOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
