/*
 * Caches the three text views of one income row so IncomeAdapter can rebind a recycled row without
 * lookups.
 */
package com.ixrelin.lxgjsj.fragment;

import android.widget.TextView;

class IncomeViewHolder {
    public TextView titleText;
    public TextView dateText;
    public TextView amountText;
    final ShouRuZhangDan fragment;

    IncomeViewHolder(ShouRuZhangDan fragment) {
        this.fragment=fragment;
    }
}
