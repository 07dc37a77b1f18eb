/*
 * Plain data holder pairing an integer result with one BankBean record made of card, bank and user
 * strings plus two integer codes; unlike Banks in the same package it has no parcel support, so
 * its objects cannot be written into an Android Parcel as they are.
 */
package com.ixrelin.lxgjsj.bean;

public class Bank {


    /**
     * Null until setBank is called; toString then prints bank=null.
     */
    private BankBean bank;
    private int result;

    public BankBean getBank() {
        return bank;
    }

    public int getResult() {
        return result;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "Bank{" +
                "bank=" + bank +
                ", result=" + result +
                '}';
    }

    /**
     * Has the same six fields as Banks.BankBean but is a separate, non-parcelable type, so moving
     * a record between the two means copying field by field.
     */
    public static class BankBean {

        private String bankcard;
        private int bankid;
        private String bankname;
        private String username;
        private int state;
        private int style;

        public String getBankcard() {
            return bankcard;
        }

        public int getBankid() {
            return bankid;
        }

        public String getBankname() {
            return bankname;
        }

        public int getState() {
            return state;
        }

        public int getStyle() {
            return style;
        }



        public String getUsername() {
            return username;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public void setBankid(int bankid) {
            this.bankid = bankid;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStyle(int style) {
            this.style = style;
        }



        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Strings are wrapped in single quotes and ints are not, so a null bankname prints as
         * bankname='null' while state 2 prints as state=2.
         */
        @Override
        public String toString() {
            return "BankBean{" +
                    "bankcard='" + bankcard + '\'' +
                    ", bankid=" + bankid +
                    ", bankname='" + bankname + '\'' +
                    ", username='" + username + '\'' +
                    ", state=" + state +
                    ", style=" + style +
                    '}';
        }
    }
}
