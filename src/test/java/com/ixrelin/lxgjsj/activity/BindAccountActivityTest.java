/*
 * Checks the bind-account screen against the test server: binding a bank card and an Alipay
 * account together, the form's field checks in order, and the refusal of a card number already
 * held by another user id. Each test logs in first, so the screen has a driver to bind to.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BindAccountActivityTest extends AppTestBase {

    /**
     * The screen loads the existing accounts when it opens; waiting for its progress dialog to
     * close lets the form settle before the test touches it.
     */
    private BindAccountActivity open() {
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
        waitFor(() -> !bind.progressDialog.isShowing());
        return bind;
    }

    @Test
    public void bindsABankCardAndAnAlipayAccount() throws Exception {
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        BindAccountActivity bind = open();
        type(bind, R.id.et_bank_name, "中国银行");
        type(bind, R.id.et_bank_card, "6222020012345678");
        type(bind, R.id.et_user_name, "王师傅");
        // The bank option starts selected, so only the Alipay option needs a tap to show its
        // fields.
        click(bind, R.id.iv_bind_zfb);
        type(bind, R.id.et_zfb_card, "13800000001");
        type(bind, R.id.et_zfb_name, "王师傅");
        click(bind, R.id.bt_commit);

        waitForToast("绑定银行卡和支付宝账户成功");
        assertEquals(true, bind.isFinishing());
        // Both rows can gain their userid after the toast, so the test waits until each has one.
        waitFor(() -> server.banks.size() == 2
                && server.banks.stream().allMatch(bank -> bank.has("userid")));
        // Both accounts are linked to the same id as the seeded driver's bank row in the next
        // test.
        assertEquals("1001", server.banks.get(0).get("userid").getAsString());
        assertEquals("1001", server.banks.get(1).get("userid").getAsString());
    }

    @Test
    public void checksTheFieldsAndRefusesAnAccountTwice() throws Exception {
        server.addBank("中国银行", "6222020012345678", "王师傅", 3).addProperty("userid", "1001");
        loggedIn(1, DRIVER_PHONE, DRIVER_PASSWORD);
        BindAccountActivity bind = open();
        // the bound bank card leaves only the Alipay form
        assertEquals(View.GONE, bind.bankLayout.getVisibility());
        assertEquals(true, bind.alipayChecked);
        assertEquals(false, bind.bankChecked);
        click(bind, R.id.bt_commit);
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());

        // With no accounts on the server, a new screen starts with the bank option on, and the tap
        // turns it off, leaving nothing chosen.
        server.banks.clear();
        BindAccountActivity empty = open();
        click(empty, R.id.iv_bind_bank);
        click(empty, R.id.bt_commit);
        assertEquals("至少选择一种提现方式", ShadowToast.getTextOfLatestToast());
        // The second tap selects the bank again. Each commit then stops at the first empty field,
        // in this order: bank name, card number, account name. No row reaches the server.
        click(empty, R.id.iv_bind_bank);
        click(empty, R.id.bt_commit);
        assertEquals("开户行名称不能为空", ShadowToast.getTextOfLatestToast());
        type(empty, R.id.et_bank_name, "中国银行");
        click(empty, R.id.bt_commit);
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
        type(empty, R.id.et_bank_card, "6222020012345678");
        click(empty, R.id.bt_commit);
        assertEquals("账户名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.banks.size());

        // A row with the same card number under another user id makes the server refuse the bind,
        // and the screen stays open.
        server.addBank("中国银行", "6222020012345678", "李四", 3).addProperty("userid", "2001");
        type(empty, R.id.et_user_name, "王师傅");
        click(empty, R.id.bt_commit);
        waitForToast("银行账户已存在,不可以重复绑定");
        assertEquals(false, empty.isFinishing());
    }
}
