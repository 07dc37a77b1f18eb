/*
 * Tests the withdrawal screen with two accounts added to the server for user 1001: a type-1
 * account numbered like a phone and a type-3 bank account. openWithBothAccounts logs in as the
 * driver before building the screen, then waits for the accounts to load and the progress dialog
 * to close. The tests check that an account must be picked, the balance limit, the selection
 * icons, deleting each account and the path to adding one.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TiXianActivityTest extends AppTestBase {

    private TiXianActivity openWithBothAccounts() throws Exception {
        // The type-1 account has an empty bank name and is the one shown in the alipay row.
        server.addBank("", "13800000001", "王师傅", 1).addProperty("userid", "1001");
        server.addBank("中国银行", "6222020012345678", "王师傅", 3).addProperty("userid", "1001");
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        TiXianActivity tiXian = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        waitFor(() -> tiXian.hasBankAccount && !tiXian.progressDialog.isShowing());
        return tiXian;
    }

    @Test
    public void withdrawsOnlyToThePickedAccountAndWithinTheBalance() throws Exception {
        TiXianActivity tiXian = openWithBothAccounts();
        // The 11-digit number is shown with only its last four digits: seven stars followed by
        // "0001".
        assertEquals("*******0001", tiXian.alipayCardText.getText().toString());
        assertEquals(View.VISIBLE, tiXian.bankInfoLayout.getVisibility());
        type(tiXian, R.id.et_jin_e, "500");
        click(tiXian, R.id.bt_commit);
        // No account is picked yet, so the screen refuses before sending anything.
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());

        // Bank is picked and then alipay; the second pick replaces the first, as the ticked and
        // unticked icons show.
        click(tiXian, R.id.ll_bank);
        click(tiXian, R.id.ll_zfb);
        assertEquals(R.mipmap.zhuce_duigou, shadowOf(tiXian.alipayCheckIcon.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.zhuce_weixuanzhong, shadowOf(tiXian.bankCheckIcon.getBackground()).getCreatedFromResId());
        click(tiXian, R.id.bt_commit);
        // Asking for 500 against a balance of 120.5 ends in the network-error toast, the screen
        // stays open and the balance is unchanged.
        waitForToast("网络错误,请稍后重试");
        assertEquals(false, tiXian.isFinishing());
        assertEquals(120.5, server.account(DRIVER_PHONE, 1).get("balance").getAsDouble(), 0);

        // Withdrawing exactly the balance succeeds, leaves 0, and the server's first deal records
        // the withdrawal to alipay.
        type(tiXian, R.id.et_jin_e, "120.5");
        click(tiXian, R.id.bt_commit);
        waitForToast("提交申请成功");
        assertEquals(0, server.account(DRIVER_PHONE, 1).get("balance").getAsDouble(), 0);
        assertEquals("提现至支付宝", server.deals.get(0).get("content").getAsString());
    }

    @Test
    public void deletesAnAccountAndOffersToAddOne() throws Exception {
        TiXianActivity tiXian = openWithBothAccounts();
        // Confirming deletion of the bank account leaves one account on the server, swaps the bank
        // area for its add layout and keeps the alipay row.
        click(tiXian, R.id.tv_del_bank);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("删除账户成功");
        waitFor(() -> tiXian.bankAddLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tiXian.bankInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, tiXian.alipayInfoLayout.getVisibility());
        assertEquals(1, server.banks.size());

        // Deleting the last account leaves none, so the commit is refused on the screen before any
        // request.
        click(tiXian, R.id.tv_del_zfb);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("您没有提现的账户");
        assertEquals(View.VISIBLE, tiXian.alipayAddLayout.getVisibility());
        type(tiXian, R.id.et_jin_e, "20");
        click(tiXian, R.id.bt_commit);
        assertEquals("请先添加提现账户", ShadowToast.getTextOfLatestToast());

        // The add layout opens the account-binding screen.
        click(tiXian, R.id.ll_add_bank);
        assertEquals(BindAccountActivity.class.getName(),
                waitForNext(tiXian).getComponent().getClassName());
    }
}
