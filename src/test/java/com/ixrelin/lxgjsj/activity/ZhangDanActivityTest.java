/*
 * Checks the bills screen, whose pager holds an expense page and an income page of user 1001's
 * bill lines. Each page has an empty state, a list and pull-to-refresh, and the two tabs switch
 * pages and change colour.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.fragment.ShouRuZhangDan;
import com.ixrelin.lxgjsj.fragment.ZhiChuZhangDan;

import org.junit.Test;

public class ZhangDanActivityTest extends AppTestBase {

    /**
     * Returns the root view of the attached fragment of that class, and fails the test if none is
     * attached yet.
     */
    private static View page(ZhangDanActivity zhangDan, Class<? extends Fragment> type) {
        for (Fragment fragment : zhangDan.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Asks the adapter for a fresh row view at that position, with no view to recycle, and reads
     * the text of one TextView in it.
     */
    private static String row(View page, int position, int id) {
        ListView list = page.findViewById(R.id.listViwe);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listsExpensesAndIncomeApartAndRefreshes() throws Exception {
        server.addDeal("1001", 1, 80, "订单收入");
        // The other user's expense must not show, so user 1001's expense page starts empty.
        server.addDeal("2001", 0, 35, "订单支付");
        ZhangDanActivity zhangDan = openFromMyAccount(R.id.ll_ming_xi);
        // The pages exist only once the pager has attached both fragments.
        waitFor(() -> zhangDan.getSupportFragmentManager().getFragments().size() == 2);
        View expense = page(zhangDan, ZhiChuZhangDan.class);
        View income = page(zhangDan, ShouRuZhangDan.class);
        TextView expenseEmpty = expense.findViewById(R.id.tv_fa_bu1);
        waitFor(() -> expenseEmpty.getText().toString().equals("暂无明细，点击刷新"));
        waitFor(() -> income.findViewById(R.id.ll_dian_ji).getVisibility() == View.GONE);
        assertEquals("订单收入", row(income, 0, R.id.tv_title));
        assertEquals("￥ 80.0", row(income, 0, R.id.tv_jin_e));
        // 16 characters is the length of yyyy-MM-dd HH:mm, so the row shows the time to the
        // minute.
        assertEquals(16, row(income, 0, R.id.tv_date).length());

        server.addDeal("1001", 0, 20, "提现至中国银行");
        server.addDeal("1001", 0, 15.5, "缴纳保证金");
        SwipeRefreshLayout swipe = expense.findViewById(R.id.swip_layout);
        // Lines added after the first load appear only after a pull; newest first puts the 15.5
        // line at 0 and the 20 withdrawal at 1.
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(View.GONE, expense.findViewById(R.id.ll_dian_ji).getVisibility());
        ListView expenses = expense.findViewById(R.id.listViwe);
        assertEquals(2, expenses.getAdapter().getCount());
        assertEquals("缴纳保证金", row(expense, 0, R.id.tv_title));
        assertEquals("￥ 20.0", row(expense, 1, R.id.tv_jin_e));

        click(zhangDan, R.id.tv_tab2);
        // The second tab shows pager page 1 and takes the pressed colour, while the first tab
        // returns to the normal colour.
        assertEquals(1, ((ViewPager) zhangDan.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(zhangDan.getResources().getColor(R.color.pager_tab_pressed),
                ((TextView) zhangDan.findViewById(R.id.tv_tab2)).getCurrentTextColor());
        assertEquals(zhangDan.getResources().getColor(R.color.pager_tab_normal),
                ((TextView) zhangDan.findViewById(R.id.tv_tab1)).getCurrentTextColor());
    }
}
