/*
 * Parcelable holder for an integer result and a list of BankBean records, so the whole set can
 * pass through an Android Parcel. writeToParcel writes the result and then the list, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order; each
 * BankBean in the list is flattened by its own writeToParcel and rebuilt by its own CREATOR.
 */
package com.ixrelin.lxgjsj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Banks implements Parcelable {

    private int result;

    private List<BankBean> bank;

    public Banks() {
    }


    /**
     * A Parcel is read by position, so the reads must follow writeToParcel exactly: result first,
     * then the list.
     */
    protected Banks(Parcel in) {
        result = in.readInt();
       // A fresh list is always allocated before readList fills it, so a Banks rebuilt from a
       // Parcel never holds a null list, even though the no-arg constructor leaves the list null.
       bank=new ArrayList<>();
        // The BankBean class loader lets readList find BankBean.CREATOR for each element that
        // writeList stored.
        in.readList(bank,BankBean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; Android finds this static field by name to rebuild
     * Banks objects and arrays of them.
     */
    public static final Creator<Banks> CREATOR = new Creator<Banks>() {
        @Override
        public Banks createFromParcel(Parcel in) {
            return new Banks(in);
        }

        @Override
        public Banks[] newArray(int size) {
            return new Banks[size];
        }
    };

    public List<BankBean> getBank() {
        return bank;
    }

    public int getResult() {
        return result;
    }

    public void setBank(List<BankBean> bank) {
        this.bank = bank;
    }

    public void setResult(int result) {
        this.result = result;
    }


    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(result);
        dest.writeList(bank);
    }

    public static class BankBean implements Parcelable {

        private int bankid;
        private String bankname;
        private String bankcard;
        private String username;
        private int state;
        private int style;

        public BankBean() {
        }

        /**
         * Reads bankid, bankname, bankcard, username, state and style, mirroring writeToParcel; a
         * new field must be added at the same position in both methods.
         */
        protected BankBean(Parcel in) {
            bankid = in.readInt();
            bankname = in.readString();
            bankcard = in.readString();
            username = in.readString();
            state = in.readInt();
            style = in.readInt();
        }

        public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
            @Override
            public BankBean createFromParcel(Parcel in) {
                return new BankBean(in);
            }

            @Override
            public BankBean[] newArray(int size) {
                return new BankBean[size];
            }
        };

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
         * Unlike Bank.BankBean, state and style are quoted here, so the same values print
         * differently in the two classes, for example state 1 appears as state='1'.
         */
        @Override
        public String toString() {
            return "BankBean{" +
                    "bankcard='" + bankcard + '\'' +
                    ", bankid=" + bankid +
                    ", bankname='" + bankname + '\'' +
                    ", username='" + username + '\'' +
                    ", state='" + state + '\'' +
                    ", style='" + style + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(bankid);
            dest.writeString(bankname);
            dest.writeString(bankcard);
            dest.writeString(username);
            dest.writeInt(state);
            dest.writeInt(style);
        }
    }
}
