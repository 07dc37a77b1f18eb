/*
 * Drives the balance screen against the test server. A driver with a bank card on file withdraws
 * part of the balance, and the screen shows the lower figure after it resumes. A zero balance
 * instead gets a toast and starts nothing. Each test seeds the server account before the screen
 * opens, so the first loaded balance is already the seeded one.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyResidualActivityTest extends AppTestBase {

    @Test
    public void withdrawalToTheBankAccountLowersTheShownBalance() throws Exception {
        // The card is stored before login, so the withdrawal page finds a bank account for user
        // 1001 and shows the card section.
        server.addBank("中国银行", "6222020012345678", "王师傅", 3).addProperty("userid", "1001");
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        ActivityController<MyResidualActivity> controller =
                Robolectric.buildActivity(MyResidualActivity.class).setup();
        MyResidualActivity residual = controller.get();
        // The balance arrives asynchronously, so the test polls until the text is non-empty before
        // comparing it.
        waitFor(() -> residual.balanceView.getText().length() > 0);
        assertEquals("120.5", residual.balanceView.getText().toString());

        click(residual, R.id.but_ti_xian);
        Intent next = waitForNext(residual);
        assertEquals(TiXianActivity.class.getName(), next.getComponent().getClassName());
        TiXianActivity tiXian = launch(next);
        waitFor(() -> tiXian.hasBankAccount);
        assertEquals("可用金额 : 120.5 元", tiXian.balanceText.getText().toString());
        assertEquals(View.VISIBLE, tiXian.bankInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, tiXian.alipayAddLayout.getVisibility());
        assertEquals("中国银行", tiXian.bankNameText.getText().toString());
        // Only the holder's last character stays readable, and only the last four digits of the
        // sixteen-digit card number, behind twelve stars.
        assertEquals("**傅", tiXian.bankUserNameText.getText().toString());
        assertEquals("************5678", tiXian.bankCardText.getText().toString());

        type(tiXian, R.id.et_jin_e, "20");
        click(tiXian, R.id.bt_commit);
        waitForToast("提交申请成功");
        // Withdrawing 20 closes the page and records one deal with style 0 whose content names the
        // bank.
        assertEquals(true, tiXian.isFinishing());
        assertEquals("提现至中国银行", server.deals.get(0).get("content").getAsString());
        assertEquals("0", server.deals.get(0).get("style").getAsString());

        // Pausing and resuming makes the screen fetch again: 120.5 minus 20 gives 100.5.
        controller.pause().resume();
        waitFor(() -> residual.balanceView.getText().toString().equals("100.5"));
    }

    @Test
    public void tooLittleBalanceOpensNoWithdrawal() throws Exception {
        // The seeded balance is 0, so the withdraw button must refuse before any page opens.
        server.account(DRIVER_PHONE, 1).addProperty("balance", 0);
        MyResidualActivity residual = openFromMyAccount(R.id.ll_yu_e);
        waitFor(() -> residual.balanceView.getText().length() > 0);

        click(residual, R.id.but_ti_xian);
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());
        // A null next activity shows that the withdrawal page was never started.
        assertNull(shadowOf(residual).getNextStartedActivity());
    }
}
