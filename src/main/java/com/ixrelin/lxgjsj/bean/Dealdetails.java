/*
 * Plain holder for an integer result and a list of DealdetailsBean records, each carrying integer
 * ids, a double price, a time string, state and style strings, content text and an oid string. The
 * outer toString includes the list, and string concatenation then calls each record's own
 * toString.
 */
package com.ixrelin.lxgjsj.bean;

import java.util.List;

public class Dealdetails {

    /**
     * Null until setDealdetails is called, so code that loops over getDealdetails must check for
     * null.
     */
    private List<DealdetailsBean> dealdetails;
    private int result;

    public List<DealdetailsBean> getDealdetails() {
        return dealdetails;
    }

    public int getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getDealdetails.
     */
    public void setDealdetails(List<DealdetailsBean> dealdetails) {
        this.dealdetails = dealdetails;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "Dealdetails{" +
                "dealdetails=" + dealdetails +
                ", result=" + result +
                '}';
    }

    /**
     * One deal record; string fields start as null and numeric fields as 0 until their setters
     * run.
     */
    public static class DealdetailsBean {

        private String bankstyle;
        private int ddid;
        private int userid;
        private String userstyle;
        /**
         * Kept as a raw string; this class does no date parsing.
         */
        private String jointime;
        private String state;
        /**
         * Stored as a double; toString uses Java's default double formatting, so a price of 12
         * prints as 12.0.
         */
        private double ddprice;
        private String style;
        private String content;
        private int tid;
        private String oid;

        public String getBankstyle() {
            return bankstyle;
        }

        public int getDdid() {
            return ddid;
        }

        public int getUserid() {
            return userid;
        }

        public String getUserstyle() {
            return userstyle;
        }

        public String getJointime() {
            return jointime;
        }

        public String getState() {
            return state;
        }

        public double getDdprice() {
            return ddprice;
        }

        public String getStyle() {
            return style;
        }

        public String getContent() {
            return content;
        }

        public int getTid() {
            return tid;
        }

        public Object getOid() {
            return oid;
        }

        public void setBankstyle(String bankstyle) {
            this.bankstyle = bankstyle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDdid(int ddid) {
            this.ddid = ddid;
        }

        public void setDdprice(double ddprice) {
            this.ddprice = ddprice;
        }

        public void setJointime(String jointime) {
            this.jointime = jointime;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUserstyle(String userstyle) {
            this.userstyle = userstyle;
        }

        /**
         * The ints and the double are printed unquoted, while every string field, oid included, is
         * quoted, so a null string prints as 'null'.
         */
        @Override
        public String toString() {
            return "DealdetailsBean{" +
                    "bankstyle='" + bankstyle + '\'' +
                    ", ddid=" + ddid +
                    ", userid=" + userid +
                    ", userstyle='" + userstyle + '\'' +
                    ", jointime='" + jointime + '\'' +
                    ", state='" + state + '\'' +
                    ", ddprice=" + ddprice +
                    ", style='" + style + '\'' +
                    ", content='" + content + '\'' +
                    ", tid=" + tid +
                    ", oid='" + oid + '\'' +
                    '}';
        }
    }
}
