package com.ixrelin.lxgjsj.bean;

import java.util.List;

/**
 * A list of codes from the server's code table: provinces, or the cities of one province.
 */
public class SysCode {

    private int result;
    /**
     * One shape serves both lists. Which one it holds depends only on the request that produced
     * it.
     */
    private List<SyscodeBean> syscode;

    public int getResult() {
        return result;
    }

    public List<SyscodeBean> getSyscode() {
        return syscode;
    }

    /** One code: dmz the code, dmsm its name. */
    public static class SyscodeBean {
        private String dmz;
        private String dmsm;

        public String getDmz() {
            return dmz;
        }

        public String getDmsm() {
            return dmsm;
        }
    }
}
