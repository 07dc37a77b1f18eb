/*
 * Callback that RollViewPager invokes with the current page index when a touch counts as a tap.
 */
package com.ixrelin.lxgjsj.view;

public interface OnPageClickListener {
    public void onPageClick(int position);
}
