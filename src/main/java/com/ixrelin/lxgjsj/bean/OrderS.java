package com.ixrelin.lxgjsj.bean;

/**
 * The answer to publishing a trip: the new trip's details id.
 */
public class OrderS {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id that each schedule day's markid refers to.
         */
        private int wdid;

        public int getWdid() {
            return wdid;
        }
    }
}
