/*
 * Holds the views of one item_order row so YiJieOrderAdapter looks them up once per inflated row;
 * completeCheckBox gets a different listener depending on the order's state.
 */
package com.ixrelin.lxgjsj.fragment;

import android.widget.CheckBox;
import android.widget.TextView;

class OrderViewHolder {
    TextView packageText;
    TextView orderIdText;
    TextView startDateText;
    TextView endDateText;
    TextView amountText;
    TextView contactNameText;
    TextView contactPhoneText;
    TextView finishedText;
    CheckBox completeCheckBox;
    final YiJieOrderAdapter adapter;

    OrderViewHolder(YiJieOrderAdapter yiJieOrderAdapter) {
        this.adapter=yiJieOrderAdapter;
    }
}
