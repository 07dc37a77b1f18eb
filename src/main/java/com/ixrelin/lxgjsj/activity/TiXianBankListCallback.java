/*
 * Fills the withdrawal screen's account section from the bank list reply and keeps the parsed
 * Banks on activity.banks for the delete listeners. Each account has a style, and each of the
 * alipay and bank panels shows either an add layout or an info layout with masked name and card
 * text. With one account, style 1 fills the alipay panel, style 3 fills the bank panel, and the
 * other panel shows its add layout. With more than one account, the first two entries are placed
 * by style. Result 2 resets both panels to add layouts and clears hasBankAccount.
 */
package com.ixrelin.lxgjsj.activity;

import android.util.Log;
import android.view.View;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Banks;
import com.ixrelin.lxgjsj.network.ResultCallback;

class TiXianBankListCallback extends ResultCallback {
    TiXianBankListCallback(TiXianActivity activity) {
        this.activity = activity;
    }

    final TiXianActivity activity;

    @Override
    public void onSuccess(String data) {
        // Stored on the activity so TiXianBankStyle1Listener and TiXianBankStyle3Listener can
        // later pick the bank id to delete.
        activity.banks = activity.gson.fromJson(data, Banks.class);
        // Values other than 0 to 3 match no case and leave the dialog from TiXianBalanceCallback
        // showing.
        switch (activity.banks.getResult()) {
            case 0:
                //失败
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
            case 1:
                // The else branch reads entries 0 and 1, so this relies on result 1 carrying
                // either exactly one account or at least two.
                if (activity.banks.getBank().size() == 1) {
                    Banks.BankBean bank = activity.banks.getBank().get(0);
                    if (bank.getStyle() == 1) {
                        activity.alipayAddLayout.setVisibility(View.GONE);
                        activity.alipayInfoLayout.setVisibility(View.VISIBLE);
                        // The name is passed to maskText with 1 and the card number with 4, the
                        // same pairing used in every panel below.
                        activity.alipayNameText.setText(activity.maskText(bank.getUsername(), 1));
                        activity.alipayCardText.setText(activity.maskText(bank.getBankcard(), 4));
                    } else {
                        activity.alipayAddLayout.setVisibility(View.VISIBLE);
                        activity.alipayInfoLayout.setVisibility(View.GONE);
                    }
                    // This is tested separately from style 1, so a style that is neither 1 nor 3
                    // leaves both panels on their add layouts.
                    if (bank.getStyle() == 3) {
                        activity.bankAddLayout.setVisibility(View.GONE);
                        activity.bankInfoLayout.setVisibility(View.VISIBLE);
                        activity.bankNameText.setText(bank.getBankname());
                        activity.bankUserNameText.setText(activity.maskText(bank.getUsername(), 1));
                        activity.bankCardText.setText(activity.maskText(bank.getBankcard(), 4));
                    } else {
                        activity.bankAddLayout.setVisibility(View.VISIBLE);
                        activity.bankInfoLayout.setVisibility(View.GONE);
                    }

                    // Style 1 ticks the alipay icon, and any other style ticks the bank icon, even
                    // when that style is not 3.
                    if (activity.banks.getBank().get(0).getStyle() == 1) {
                        activity.alipayCheckIcon.setBackgroundResource(R.mipmap.zhuce_duigou);
                    } else {
                        activity.bankCheckIcon.setBackgroundResource(R.mipmap.zhuce_duigou);
                    }
                } else {
                    // With two or more accounts, style 1 goes to the alipay panel and any other
                    // style to the bank panel. Add layouts are never made visible in this branch,
                    // so if both entries share a style the second overwrites the first and the
                    // other panel keeps its earlier visibility. No check icon is set here.
                    Banks.BankBean bank = activity.banks.getBank().get(0);
                    if (bank.getStyle() == 1) {
                        activity.alipayAddLayout.setVisibility(View.GONE);
                        activity.alipayInfoLayout.setVisibility(View.VISIBLE);
                        activity.alipayNameText.setText(activity.maskText(bank.getUsername(), 1));
                        activity.alipayCardText.setText(activity.maskText(bank.getBankcard(), 4));
                    } else {
                        activity.bankAddLayout.setVisibility(View.GONE);
                        activity.bankInfoLayout.setVisibility(View.VISIBLE);
                        activity.bankNameText.setText(bank.getBankname());
                        activity.bankUserNameText.setText(activity.maskText(bank.getUsername(), 1));
                        activity.bankCardText.setText(activity.maskText(bank.getBankcard(), 4));
                    }

                    bank = activity.banks.getBank().get(1);
                    if (bank.getStyle() == 1) {
                        activity.alipayAddLayout.setVisibility(View.GONE);
                        activity.alipayInfoLayout.setVisibility(View.VISIBLE);
                        activity.alipayNameText.setText(activity.maskText(bank.getUsername(), 1));
                        activity.alipayCardText.setText(activity.maskText(bank.getBankcard(), 4));
                    } else {
                        activity.bankAddLayout.setVisibility(View.GONE);
                        activity.bankInfoLayout.setVisibility(View.VISIBLE);
                        activity.bankNameText.setText(bank.getBankname());
                        activity.bankUserNameText.setText(activity.maskText(bank.getUsername(), 1));
                        activity.bankCardText.setText(activity.maskText(bank.getBankcard(), 4));
                    }
                }
                // Set after either branch of result 1, so any listed account counts.
                activity.hasBankAccount = true;

                activity.progressDialog.dismiss();
                break;
            case 2:
                // Result 2 means there is no account, so both panels return to their add layouts.
                activity.bankInfoLayout.setVisibility(View.GONE);
                activity.bankAddLayout.setVisibility(View.VISIBLE);
                activity.alipayInfoLayout.setVisibility(View.GONE);
                activity.alipayAddLayout.setVisibility(View.VISIBLE);

                activity.hasBankAccount = false;
                //没有提现账户
                activity.showToast("您没有提现的账户");
                activity.progressDialog.dismiss();
                break;
            case 3:
                activity.progressDialog.dismiss();
                activity.showToast(R.string.network_error);
                break;
        }
    }

    @Override
    public void onError(String exception) {
        activity.progressDialog.dismiss();
        activity.showToast(R.string.network_error);
        Log.e("onError：：", exception);
    }
}
