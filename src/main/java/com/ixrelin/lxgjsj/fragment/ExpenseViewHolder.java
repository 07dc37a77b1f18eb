/*
 * Caches the three TextViews of one expense row so ExpenseAdapter can rebind a recycled view
 * without calling findViewById again.
 */
package com.ixrelin.lxgjsj.fragment;

import android.widget.TextView;

class ExpenseViewHolder {
    public TextView title;
    public TextView date;
    public TextView amount;
    final ZhiChuZhangDan owner;

    ExpenseViewHolder(ZhiChuZhangDan owner) {
        this.owner = owner;
    }
}
