/*
 * Holds a response made of an int result code and a list of DataBean records, and each record may
 * carry one nested WareBean. UsedCar itself only stores and prints these values. DataBean and
 * WareBean also implement Parcelable, so a record can be flattened into an Android Parcel and
 * rebuilt from it. Each of the two types keeps one fixed field sequence: writeToParcel emits
 * values in that order, and the Parcel constructor, reached through CREATOR, must consume them in
 * exactly the same order. DataBean hands its ware field to WareBean's own writeToParcel and Parcel
 * constructor.
 */
package com.ixrelin.lxgjsj.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class UsedCar {

    /**
     * Status code stored exactly as set; nothing in these classes reads or checks its value.
     */
    private int result;
    /**
     * Null until setData is called. The list is kept by reference, so later changes the caller
     * makes to that list show through getData.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through List.toString, which calls each DataBean's toString in turn, so
        // one call prints every record and its ware; a null list prints as null.
        return "UsedCar{" +
                "result=" + result +
                ", data=" + data +
                '}';
    }

    /**
     * One record of the list and the only level of this response that can travel through a Parcel.
     * Its ints, its double and its Strings are written directly, and ware is nested as its own
     * Parcelable.
     */
    public static class DataBean implements Parcelable {

        private String col10;
        private int wdid;
        private int wid;
        private int wdprice;
        private int oidprice;
        private int wdgpeople;
        private double wdgprice;
        private int wdstock;
        private String state;
        private String mdid1;
        private String mdid2;
        private String mdid3;
        private String col1;
        private String col2;
        private String col3;
        private String col4;
        private String col5;
        private String col6;
        private String col7;
        private String col8;
        private String col9;
        private String col11;
        private WareBean ware;
        private String col12;

        /**
         * Builds an empty record to be filled through the setters; the protected Parcel
         * constructor further down is the separate path used when unmarshalling.
         */
        public DataBean() {
        }

        public String getCol10() {
            return col10;
        }

        public void setCol10(String col10) {
            this.col10 = col10;
        }

        public int getWdid() {
            return wdid;
        }

        public void setWdid(int wdid) {
            this.wdid = wdid;
        }

        public int getWid() {
            return wid;
        }

        public void setWid(int wid) {
            this.wid = wid;
        }

        public int getWdprice() {
            return wdprice;
        }

        public void setWdprice(int wdprice) {
            this.wdprice = wdprice;
        }

        public int getOidprice() {
            return oidprice;
        }

        public void setOidprice(int oidprice) {
            this.oidprice = oidprice;
        }

        public int getWdgpeople() {
            return wdgpeople;
        }

        public void setWdgpeople(int wdgpeople) {
            this.wdgpeople = wdgpeople;
        }

        public double getWdgprice() {
            return wdgprice;
        }

        public void setWdgprice(double wdgprice) {
            this.wdgprice = wdgprice;
        }

        public int getWdstock() {
            return wdstock;
        }

        public void setWdstock(int wdstock) {
            this.wdstock = wdstock;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * The stored String comes back typed as Object, so a caller that needs text must cast it;
         * getMdid2 and getMdid3 below behave the same way.
         */
        public Object getMdid1() {
            return mdid1;
        }

        public void setMdid1(String mdid1) {
            this.mdid1 = mdid1;
        }

        public Object getMdid2() {
            return mdid2;
        }

        public void setMdid2(String mdid2) {
            this.mdid2 = mdid2;
        }

        public Object getMdid3() {
            return mdid3;
        }

        public void setMdid3(String mdid3) {
            this.mdid3 = mdid3;
        }

        public String getCol1() {
            return col1;
        }

        public void setCol1(String col1) {
            this.col1 = col1;
        }

        public String getCol2() {
            return col2;
        }

        public void setCol2(String col2) {
            this.col2 = col2;
        }

        public String getCol3() {
            return col3;
        }

        public void setCol3(String col3) {
            this.col3 = col3;
        }

        public String getCol4() {
            return col4;
        }

        public void setCol4(String col4) {
            this.col4 = col4;
        }

        public String getCol5() {
            return col5;
        }

        public void setCol5(String col5) {
            this.col5 = col5;
        }

        public String getCol6() {
            return col6;
        }

        public void setCol6(String col6) {
            this.col6 = col6;
        }

        public String getCol7() {
            return col7;
        }

        public void setCol7(String col7) {
            this.col7 = col7;
        }

        public String getCol8() {
            return col8;
        }

        public void setCol8(String col8) {
            this.col8 = col8;
        }

        public String getCol9() {
            return col9;
        }

        public void setCol9(String col9) {
            this.col9 = col9;
        }

        public String getCol11() {
            return col11;
        }

        public void setCol11(String col11) {
            this.col11 = col11;
        }

        public WareBean getWare() {
            return ware;
        }

        public void setWare(WareBean ware) {
            this.ware = ware;
        }

        public String getCol12() {
            return col12;
        }

        public void setCol12(String col12) {
            this.col12 = col12;
        }

        /**
         * Output for inspection, built by plain concatenation; null Strings appear as null inside
         * the quotes, and ware is printed through WareBean's own toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "col10='" + col10 + '\'' +
                    ", wdid=" + wdid +
                    ", wid=" + wid +
                    ", wdprice=" + wdprice +
                    ", oidprice=" + oidprice +
                    ", wdgpeople=" + wdgpeople +
                    ", wdgprice=" + wdgprice +
                    ", wdstock=" + wdstock +
                    ", state='" + state + '\'' +
                    ", mdid1='" + mdid1 + '\'' +
                    ", mdid2='" + mdid2 + '\'' +
                    ", mdid3='" + mdid3 + '\'' +
                    ", col1='" + col1 + '\'' +
                    ", col2='" + col2 + '\'' +
                    ", col3='" + col3 + '\'' +
                    ", col4='" + col4 + '\'' +
                    ", col5='" + col5 + '\'' +
                    ", col6='" + col6 + '\'' +
                    ", col7='" + col7 + '\'' +
                    ", col8='" + col8 + '\'' +
                    ", col9='" + col9 + '\'' +
                    ", col11='" + col11 + '\'' +
                    ", ware=" + ware +
                    '}';
        }

        @Override
        public int describeContents() {
            // Zero tells the Parcelable machinery that the flattened record holds no file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.wdid);
            dest.writeInt(this.wid);
            dest.writeInt(this.wdprice);
            dest.writeInt(this.oidprice);
            dest.writeInt(this.wdgpeople);
            // wdgprice is the only double, so it takes a wider slot than the ints around it; the
            // reader must call readDouble at this same position.
            dest.writeDouble(this.wdgprice);
            dest.writeInt(this.wdstock);
            // writeString accepts null and readString returns null for it, so absent Strings
            // survive the round trip as null.
            dest.writeString(this.state);
            dest.writeString(this.mdid1);
            dest.writeString(this.mdid2);
            dest.writeString(this.mdid3);
            dest.writeString(this.col1);
            dest.writeString(this.col2);
            dest.writeString(this.col3);
            dest.writeString(this.col4);
            dest.writeString(this.col5);
            dest.writeString(this.col6);
            dest.writeString(this.col7);
            dest.writeString(this.col8);
            dest.writeString(this.col9);
            // col10 is written here, after col9, not first as its declaration suggests; the
            // constructor reads it at the same point.
            dest.writeString(this.col10);
            dest.writeString(this.col11);
            dest.writeString(this.col12);
            // writeParcelable stores the concrete class name before WareBean's own fields, and a
            // null ware is written as a null marker, so it comes back as null.
            dest.writeParcelable(this.ware, flags);
        }

        /**
         * Rebuilds a record from a Parcel positioned at data written by writeToParcel. Each read
         * consumes the next value, so this list must mirror the writes one for one, type for type;
         * a Parcel written in any other order leaves fields with each other's values.
         */
        protected DataBean(Parcel in) {
            this.wdid = in.readInt();
            this.wid = in.readInt();
            this.wdprice = in.readInt();
            this.oidprice = in.readInt();
            this.wdgpeople = in.readInt();
            // readDouble here matches the writeDouble of wdgprice, the sixth value written.
            this.wdgprice = in.readDouble();
            this.wdstock = in.readInt();
            this.state = in.readString();
            this.mdid1 = in.readString();
            this.mdid2 = in.readString();
            this.mdid3 = in.readString();
            this.col1 = in.readString();
            this.col2 = in.readString();
            this.col3 = in.readString();
            this.col4 = in.readString();
            this.col5 = in.readString();
            this.col6 = in.readString();
            this.col7 = in.readString();
            this.col8 = in.readString();
            this.col9 = in.readString();
            // col10 is read after col9 to match where writeToParcel put it.
            this.col10 = in.readString();
            this.col11 = in.readString();
            this.col12 = in.readString();
            // WareBean's class loader lets readParcelable resolve the class name stored in the
            // Parcel and reach WareBean's CREATOR; a null marker yields a null ware.
            this.ware = in.readParcelable(WareBean.class.getClassLoader());
        }

        /**
         * Android looks up this public static field by name when unmarshalling a DataBean, for
         * example from an Intent extra or a typed list. createFromParcel defers to the Parcel
         * constructor, and newArray only allocates an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Nested item attached to a DataBean through its ware field. It is Parcelable in its own
         * right, which is what allows DataBean to write it with writeParcelable and read it back
         * with readParcelable.
         */
        public static class WareBean implements Parcelable {

            private int wid;
            private String wname;
            private String wsubclass;
            private String briefing;
            private String img;
            private String wdate;
            private int wauthor;
            private String wgroup;
            /**
             * Kept as a String here, unlike the int wdstock on DataBean; its getter returns it
             * typed as Object.
             */
            private String wstock;
            private String startdate;
            private String enddate;
            private String wcp;
            private int wmid;
            private int reviewed;
            private String rdate;
            private int laud;
            private String state;
            private String col1;
            private String wauthorType;
            private String cmcount;
            private int startprice;

            /**
             * Builds an empty item to be filled through the setters; unmarshalling uses the
             * protected Parcel constructor instead.
             */
            public WareBean() {
            }

            public int getWid() {
                return wid;
            }

            public void setWid(int wid) {
                this.wid = wid;
            }

            public String getWname() {
                return wname;
            }

            public void setWname(String wname) {
                this.wname = wname;
            }

            public String getWsubclass() {
                return wsubclass;
            }

            public void setWsubclass(String wsubclass) {
                this.wsubclass = wsubclass;
            }

            public String getBriefing() {
                return briefing;
            }

            public void setBriefing(String briefing) {
                this.briefing = briefing;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getWdate() {
                return wdate;
            }

            public void setWdate(String wdate) {
                this.wdate = wdate;
            }

            public int getWauthor() {
                return wauthor;
            }

            public void setWauthor(int wauthor) {
                this.wauthor = wauthor;
            }

            public String getWgroup() {
                return wgroup;
            }

            public void setWgroup(String wgroup) {
                this.wgroup = wgroup;
            }

            public Object getWstock() {
                return wstock;
            }

            public void setWstock(String wstock) {
                this.wstock = wstock;
            }

            public String getStartdate() {
                return startdate;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public Object getWcp() {
                return wcp;
            }

            public void setWcp(String wcp) {
                this.wcp = wcp;
            }

            public int getWmid() {
                return wmid;
            }

            public void setWmid(int wmid) {
                this.wmid = wmid;
            }

            public int getReviewed() {
                return reviewed;
            }

            public void setReviewed(int reviewed) {
                this.reviewed = reviewed;
            }

            public String getRdate() {
                return rdate;
            }

            public void setRdate(String rdate) {
                this.rdate = rdate;
            }

            public int getLaud() {
                return laud;
            }

            public void setLaud(int laud) {
                this.laud = laud;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCol1() {
                return col1;
            }

            public void setCol1(String col1) {
                this.col1 = col1;
            }

            public Object getWauthorType() {
                return wauthorType;
            }

            public void setWauthorType(String wauthorType) {
                this.wauthorType = wauthorType;
            }

            public Object getCmcount() {
                return cmcount;
            }

            public void setCmcount(String cmcount) {
                this.cmcount = cmcount;
            }

            public int getStartprice() {
                return startprice;
            }

            public void setStartprice(int startprice) {
                this.startprice = startprice;
            }

            @Override
            public String toString() {
                // wstock, wcp, col1, wauthorType and cmcount are printed without the quotes used
                // for the other Strings.
                return "WareBean{" +
                        "wid=" + wid +
                        ", wname='" + wname + '\'' +
                        ", wsubclass='" + wsubclass + '\'' +
                        ", briefing='" + briefing + '\'' +
                        ", img='" + img + '\'' +
                        ", wdate='" + wdate + '\'' +
                        ", wauthor=" + wauthor +
                        ", wgroup='" + wgroup + '\'' +
                        ", wstock=" + wstock +
                        ", startdate='" + startdate + '\'' +
                        ", enddate='" + enddate + '\'' +
                        ", wcp=" + wcp +
                        ", wmid=" + wmid +
                        ", reviewed=" + reviewed +
                        ", rdate='" + rdate + '\'' +
                        ", laud=" + laud +
                        ", state='" + state + '\'' +
                        ", col1=" + col1 +
                        ", wauthorType=" + wauthorType +
                        ", cmcount=" + cmcount +
                        ", startprice=" + startprice +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.wid);
                dest.writeString(this.wname);
                dest.writeString(this.wsubclass);
                dest.writeString(this.briefing);
                dest.writeString(this.img);
                dest.writeString(this.wdate);
                dest.writeInt(this.wauthor);
                dest.writeString(this.wgroup);
                dest.writeString(this.wstock);
                dest.writeString(this.startdate);
                dest.writeString(this.enddate);
                dest.writeString(this.wcp);
                dest.writeInt(this.wmid);
                dest.writeInt(this.reviewed);
                dest.writeString(this.rdate);
                dest.writeInt(this.laud);
                dest.writeString(this.state);
                dest.writeString(this.col1);
                dest.writeString(this.wauthorType);
                dest.writeString(this.cmcount);
                dest.writeInt(this.startprice);
            }

            /**
             * Reached through CREATOR, including from DataBean's readParcelable call. It consumes
             * values one at a time in the order writeToParcel produced them.
             */
            protected WareBean(Parcel in) {
                this.wid = in.readInt();
                this.wname = in.readString();
                this.wsubclass = in.readString();
                this.briefing = in.readString();
                this.img = in.readString();
                this.wdate = in.readString();
                this.wauthor = in.readInt();
                this.wgroup = in.readString();
                this.wstock = in.readString();
                this.startdate = in.readString();
                this.enddate = in.readString();
                this.wcp = in.readString();
                this.wmid = in.readInt();
                this.reviewed = in.readInt();
                this.rdate = in.readString();
                this.laud = in.readInt();
                this.state = in.readString();
                this.col1 = in.readString();
                this.wauthorType = in.readString();
                this.cmcount = in.readString();
                this.startprice = in.readInt();
            }

            /**
             * Creator here resolves to Parcelable.Creator because WareBean implements Parcelable.
             * DataBean's Parcel constructor reaches this field through readParcelable and
             * WareBean's class loader.
             */
            public static final Creator<WareBean> CREATOR = new Creator<WareBean>() {
                @Override
                public WareBean createFromParcel(Parcel source) {
                    return new WareBean(source);
                }

                @Override
                public WareBean[] newArray(int size) {
                    return new WareBean[size];
                }
            };
        }
    }
}
