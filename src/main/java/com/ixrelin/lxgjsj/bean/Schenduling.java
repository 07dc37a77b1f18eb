package com.ixrelin.lxgjsj.bean;

/**
 * One day of a trip's schedule as it is sent to the server; markid is the trip's wdid and sort
 * the day's number.
 */
public class Schenduling {

    private String destination;
    private String stayplace;
    private String beginplace;
    private String begintime;
    private String endplace;
    /**
     * This bean has only setters: it is written and sent. SchendulingInfo is the read side.
     */
    private String markid;
    /**
     * sort and markid are strings, so numbers go as text: the third day is "3".
     */
    private String sort;

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setStayplace(String stayplace) {
        this.stayplace = stayplace;
    }

    public void setBeginplace(String beginplace) {
        this.beginplace = beginplace;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setEndplace(String endplace) {
        this.endplace = endplace;
    }

    public void setMarkid(String markid) {
        this.markid = markid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
