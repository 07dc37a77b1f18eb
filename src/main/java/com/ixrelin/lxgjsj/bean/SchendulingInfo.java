/*
 * Holds a status code and the schedule rows of one trip. Each row gives start, end, destination,
 * stay place and day number.
 */
package com.ixrelin.lxgjsj.bean;

import java.util.List;

/**
 * A trip's schedule as the server returns it, one row a day in order.
 */
public class SchendulingInfo {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String beginplace;
        private String endplace;
        /**
         * A string, so sorting rows on it as text would put "10" before "2"; the list is used in
         * the order received.
         */
        private String sort;
        private String destination;
        private String stayplace;

        public String getBeginplace() {
            return beginplace;
        }

        public String getEndplace() {
            return endplace;
        }

        public String getSort() {
            return sort;
        }

        public String getDestination() {
            return destination;
        }

        public String getStayplace() {
            return stayplace;
        }
    }
}
