package com.ixrelin.lxgjsj.bean;

import java.util.List;

/**
 * The plate prefixes of a city (dmsm, such as 京A).
 */
public class CarLicense {

    private int result;
    private List<SyscodeBean> syscode;

    public int getResult() {
        return result;
    }

    public List<SyscodeBean> getSyscode() {
        return syscode;
    }

    public static class SyscodeBean {
        /**
         * Each row keeps only the prefix text.
         */
        private String dmsm;

        public String getDmsm() {
            return dmsm;
        }
    }
}
