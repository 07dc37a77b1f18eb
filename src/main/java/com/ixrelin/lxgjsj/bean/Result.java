package com.ixrelin.lxgjsj.bean;

/**
 * Plain server answer: a status code, a message for failures and, for a code request, the code.
 */
public class Result {

    private int result;
    private String msg;
    /**
     * Filled only in the answer to a code request. Other calls are read through result and msg.
     */
    private String validateCode;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getValidateCode() {
        return validateCode;
    }
}
