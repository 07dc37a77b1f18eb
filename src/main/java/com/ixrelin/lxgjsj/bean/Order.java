/*
 * Holds a status code and a list of trip rows. No field has a setter, so the values are filled
 * from outside by field name, for example by a JSON parser. Renaming a field breaks that match. An
 * absent int reads as 0, so a missing flag means "no".
 */
package com.ixrelin.lxgjsj.bean;

import java.util.List;

/**
 * A list of published trips: each row is one trip's details. col3 is the car-type code, col4 and
 * col5 the start and end time, col9 to col12 the flags (0 no) for board, fuel, sundries, invoice.
 */
public class Order {

    private int result;
    /**
     * Stays null when nothing fills it; callers must check before iterating.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int wdid;
        private int wid;
        private int wdgpeople;
        /**
         * Kept as text exactly as received, not parsed into a number.
         */
        private String wdprice;
        private String col1;
        private String col2;
        /**
         * An absent code reads as 0, the same as a real code 0.
         */
        private int col3;
        private String col4;
        private String col5;
        private String col6;
        private String col7;
        private String col8;
        /**
         * These four flags follow the class rule: 0 means no, so an absent flag also reads as no.
         */
        private int col9;
        private int col10;
        private int col11;
        private int col12;

        public int getWdid() {
            return wdid;
        }

        public int getWid() {
            return wid;
        }

        public int getWdgpeople() {
            return wdgpeople;
        }

        public String getWdprice() {
            return wdprice;
        }

        public String getCol1() {
            return col1;
        }

        public String getCol2() {
            return col2;
        }

        public int getCol3() {
            return col3;
        }

        public String getCol4() {
            return col4;
        }

        public String getCol5() {
            return col5;
        }

        public String getCol6() {
            return col6;
        }

        public String getCol7() {
            return col7;
        }

        public String getCol8() {
            return col8;
        }

        public int getCol9() {
            return col9;
        }

        public int getCol10() {
            return col10;
        }

        public int getCol11() {
            return col11;
        }

        public int getCol12() {
            return col12;
        }
    }
}
