/*
 * Holds an ordinary user's login answer: a status and the user record with id, name, state,
 * balance and avatar path.
 */
package com.ixrelin.lxgjsj.bean;

/**
 * Login response of an ordinary user.
 */
public class VipUser {

    /**
     * Status code of the login answer.
     */
    private int result;
    private VipuserBean vipuser;

    public int getResult() {
        return result;
    }

    public VipuserBean getVipuser() {
        return vipuser;
    }

    public static class VipuserBean {
        private String vipid;
        private String username;
        private int state;
        /**
         * Balance kept as text, as received.
         */
        private String balance;
        private String img;

        public String getVipid() {
            return vipid;
        }

        public String getUsername() {
            return username;
        }

        public int getState() {
            return state;
        }

        public String getBalance() {
            return balance;
        }

        public String getImg() {
            return img;
        }
    }
}
