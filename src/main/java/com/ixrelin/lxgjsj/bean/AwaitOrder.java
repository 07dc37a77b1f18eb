/*
 * Holds a response made of an int result and a list of records. Each record nests one detail
 * object, which nests one more object, and a list of comment objects that each nest a user object.
 * Field names and types follow the JSON sample in each class's javadoc. Every nested bean
 * implements Android's Parcelable, so one record and everything under it can be written into a
 * Parcel and rebuilt. Writing goes top-down: each writeToParcel writes its own fields, then hands
 * its nested beans to the Parcel, which calls their writeToParcel in turn. Reading goes back
 * through each CREATOR and protected Parcel constructor in the same order.
 */
package com.ixrelin.lxgjsj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper with only accessors. It does not implement Parcelable, so only its DataBean
 * entries can be written to a Parcel, one by one or as a list. The sample in the javadoc marks
 * each key with 0 or "string", matching the int or String type of the field it maps to.
 */
public class AwaitOrder {

    /**
     * data : [{"oid":"string","wdid":0,"tote":"string","coupon":"string","total":0,"userid":0,"odate":"string","bdate":"string","paytype":"string","waytype":"string","state":0,"col1":"string","wdetails":{"wdid":0,"wid":0,"wdprice":"string","oidprice":"string","wdgpeople":0,"wdgprice":"string","wdstock":0,"state":0,"mdid1":"string","mdid2":"string","mdid3":"string","col1":"string","col2":"string","col3":"string","col4":"string","col5":"string","col6":"string","col7":"string","col8":"string","col9":0,"col10":0,"col11":0,"col12":0,"ware":{"wid":0,"wname":"string","wsubclass":"string","briefing":"string","img":"string","wdate":"string","wauthor":0,"wgroup":"string","wstock":0,"startdate":"string","enddate":"string","wcp":"string","wmid":"string","reviewed":"string","rdate":"string","laud":"string","state":"string","col1":"string","wauthorType":"string","cmcount":"string","startprice":0,"imgs":"string","wdetails":"string"}},"wintro":"string","col2":"string","username":"string","userphone":"string","address":"string","linkman":"string","usertype":"string","comment":[]}]
     * result : 0
     */

    private int result;
    /**
     * Stays null until setData is called or something fills the field, so code that iterates it
     * needs a null check. Nothing in this class turns null into an empty list, so the two remain
     * distinct states.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the returned list
     * changes this object's contents directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * result is a plain int, so an instance that was never filled reports 0. That cannot be told
     * apart from a source that sent 0 explicitly.
     */
    public int getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference as given, with no copy. Later changes the caller makes to
     * that list show through getData, and passing null clears the records.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * One record of the data array. Scalar keys are ints or Strings, wdetails is a single nested
     * WdetailsBean and comment is a list of CommentBean. The javadoc sample lists comment as an
     * empty array, so the element type is defined by CommentBean's own sample, not by this one.
     */
    public static class DataBean implements Parcelable {
        /**
         * oid : string
         * wdid : 0
         * tote : string
         * coupon : string
         * total : 0
         * userid : 0
         * odate : string
         * bdate : string
         * paytype : string
         * waytype : string
         * state : 0
         * col1 : string
         * wdetails : {"wdid":0,"wid":0,"wdprice":"string","oidprice":"string","wdgpeople":0,"wdgprice":"string","wdstock":0,"state":0,"mdid1":"string","mdid2":"string","mdid3":"string","col1":"string","col2":"string","col3":"string","col4":"string","col5":"string","col6":"string","col7":"string","col8":"string","col9":0,"col10":0,"col11":0,"col12":0,"ware":{"wid":0,"wname":"string","wsubclass":"string","briefing":"string","img":"string","wdate":"string","wauthor":0,"wgroup":"string","wstock":0,"startdate":"string","enddate":"string","wcp":"string","wmid":"string","reviewed":"string","rdate":"string","laud":"string","state":"string","col1":"string","wauthorType":"string","cmcount":"string","startprice":0,"imgs":"string","wdetails":"string"}}
         * wintro : string
         * col2 : string
         * username : string
         * userphone : string
         * address : string
         * linkman : string
         * usertype : string
         * comment : []
         */

        private String oid;
        /**
         * wdid also exists as a field of WdetailsBean. Each bean stores its own copy, and nothing
         * in this file keeps the two values in step.
         */
        private int wdid;
        private String tote;
        private String coupon;
        private int total;
        /**
         * The int fields wdid, total, userid and state default to 0 when never set. A record whose
         * source lacked one of them reads the same as one that sent 0.
         */
        private int userid;
        private String odate;
        private String bdate;
        private String paytype;
        private String waytype;
        /**
         * state is an int here and in WdetailsBean, but a String in WareBean and CommentBean.
         * Comparing state across these beans needs a conversion first.
         */
        private int state;
        private String col1;
        /**
         * A single nested object that is null unless set. writeParcelable and readParcelable carry
         * a null through a Parcel round trip as null, so callers of getWdetails must still check
         * for it after unparcelling.
         */
        private WdetailsBean wdetails;
        private String wintro;
        private String col2;
        private String username;
        private String userphone;
        private String address;
        private String linkman;
        private String usertype;
        /**
         * After a Parcel round trip this is never null. The Parcel constructor always puts a new
         * ArrayList here, and a list written as null comes back empty.
         */
        private List<CommentBean> comment;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public int getWdid() {
            return wdid;
        }

        public void setWdid(int wdid) {
            this.wdid = wdid;
        }

        public String getTote() {
            return tote;
        }

        public void setTote(String tote) {
            this.tote = tote;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getOdate() {
            return odate;
        }

        public void setOdate(String odate) {
            this.odate = odate;
        }

        public String getBdate() {
            return bdate;
        }

        public void setCol1(String col1) {
            this.col1 = col1;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getWaytype() {
            return waytype;
        }

        public void setWaytype(String waytype) {
            this.waytype = waytype;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCol1() {
            return col1;
        }

        public void setBdate(String bdate) {
            this.bdate = bdate;
        }

        public WdetailsBean getWdetails() {
            return wdetails;
        }

        public void setWdetails(WdetailsBean wdetails) {
            this.wdetails = wdetails;
        }

        public String getWintro() {
            return wintro;
        }

        public void setWintro(String wintro) {
            this.wintro = wintro;
        }

        public String getCol2() {
            return col2;
        }

        public void setCol2(String col2) {
            this.col2 = col2;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public List<CommentBean> getComment() {
            // Returns the list itself. After unparcelling, it is the ArrayList built in the Parcel
            // constructor, so callers can modify it in place and the change stays in this record.
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * This explicit constructor is required because declaring the protected Parcel constructor
         * removes Java's implicit default one. Without it, new DataBean() would not compile, and
         * an empty record could not be built and then filled through the setters.
         */
        public DataBean() {
        }

        /**
         * Returns 0 because none of the values written is a file descriptor. The nested beans also
         * report 0, so the content bitmask for the whole record tree stays 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 21 values in declaration order: 4 ints, 15 Strings, one nested Parcelable and one
         * list. A Parcel keeps no field names, only a sequence, so the Parcel constructor must
         * read the same kinds of value in the same order. A String inserted after oid here but not
         * there would be read where wdid belongs, and every later value would shift by one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.oid);
            dest.writeInt(this.wdid);
            dest.writeString(this.tote);
            dest.writeString(this.coupon);
            dest.writeInt(this.total);
            dest.writeInt(this.userid);
            dest.writeString(this.odate);
            dest.writeString(this.bdate);
            dest.writeString(this.paytype);
            dest.writeString(this.waytype);
            dest.writeInt(this.state);
            dest.writeString(this.col1);
            // Writes the detail bean's class name first and then its own fields through
            // WdetailsBean.writeToParcel. A null wdetails is written as a null marker instead.
            // flags are passed on unchanged, so the nested write sees the same write context as
            // this one.
            dest.writeParcelable(this.wdetails, flags);
            dest.writeString(this.wintro);
            dest.writeString(this.col2);
            dest.writeString(this.username);
            dest.writeString(this.userphone);
            dest.writeString(this.address);
            dest.writeString(this.linkman);
            dest.writeString(this.usertype);
            // writeList writes the element count and then each element with a type tag, so every
            // CommentBean goes through its own writeToParcel. A null list is written as a count of
            // -1.
            dest.writeList(this.comment);
        }

        /**
         * Rebuilds a record from a Parcel filled by writeToParcel, consuming exactly the 21 values
         * written there. For example, the fourth read is readString for coupon because the fourth
         * write was writeString(coupon). Reading an int at that spot would misalign every field
         * after it. Within this file, CREATOR is the only caller.
         */
        protected DataBean(Parcel in) {
            this.oid = in.readString();
            this.wdid = in.readInt();
            this.tote = in.readString();
            this.coupon = in.readString();
            this.total = in.readInt();
            this.userid = in.readInt();
            this.odate = in.readString();
            this.bdate = in.readString();
            this.paytype = in.readString();
            this.waytype = in.readString();
            this.state = in.readInt();
            this.col1 = in.readString();
            // The WdetailsBean class loader lets the Parcel resolve the class name that
            // writeParcelable wrote. The call returns null when a null marker was written instead
            // of a bean.
            this.wdetails = in.readParcelable(WdetailsBean.class.getClassLoader());
            this.wintro = in.readString();
            this.col2 = in.readString();
            this.username = in.readString();
            this.userphone = in.readString();
            this.address = in.readString();
            this.linkman = in.readString();
            this.usertype = in.readString();
            // A new list is needed because readList appends into the list it is given rather than
            // creating one. With a written count of -1 or 0, nothing is appended and the field
            // ends up as an empty list.
            this.comment = new ArrayList<CommentBean>();
            // Elements come back in the order writeList wrote them. Each is rebuilt through
            // CommentBean.CREATOR, which the CommentBean class loader lets the Parcel find.
            in.readList(this.comment, CommentBean.class.getClassLoader());
        }

        /**
         * Parcel finds a Parcelable's rebuild logic through a public static field named CREATOR.
         * The name and static form must stay as they are for readParcelable, readList and similar
         * calls to rebuild DataBean.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which reads this bean's values from the
                // Parcel's current position. Afterwards the position sits just past the last
                // value, so anything written after the DataBean can be read next.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Supplies a typed array when a Parcel reads an array of DataBean. All slots start
                // null and are filled by the Parcel as elements are read.
                return new DataBean[size];
            }
        };

        /**
         * Detail object nested once in each record, itself holding a single WareBean. Its 24
         * fields travel through a Parcel as 9 ints, 14 Strings and the nested ware, in declaration
         * order.
         */
        public static class WdetailsBean implements Parcelable {
            /**
             * wdid : 0
             * wid : 0
             * wdprice : string
             * oidprice : string
             * wdgpeople : 0
             * wdgprice : string
             * wdstock : 0
             * state : 0
             * mdid1 : string
             * mdid2 : string
             * mdid3 : string
             * col1 : string
             * col2 : string
             * col3 : string
             * col4 : string
             * col5 : string
             * col6 : string
             * col7 : string
             * col8 : string
             * col9 : 0
             * col10 : 0
             * col11 : 0
             * col12 : 0
             * ware : {"wid":0,"wname":"string","wsubclass":"string","briefing":"string","img":"string","wdate":"string","wauthor":0,"wgroup":"string","wstock":0,"startdate":"string","enddate":"string","wcp":"string","wmid":"string","reviewed":"string","rdate":"string","laud":"string","state":"string","col1":"string","wauthorType":"string","cmcount":"string","startprice":0,"imgs":"string","wdetails":"string"}
             */

            private int wdid;
            /**
             * wid also appears in WareBean and CommentBean. Each bean stores its own value, and
             * none of them reads the value held by another.
             */
            private int wid;
            private String wdprice;
            private String oidprice;
            private int wdgpeople;
            private String wdgprice;
            private int wdstock;
            private int state;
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
            /**
             * col1 to col8 are Strings and col9 to col12 are ints. Both Parcel methods therefore
             * switch from String to int at col9, and that grouping must stay identical on the
             * write and read sides.
             */
            private int col9;
            private int col10;
            private int col11;
            private int col12;
            /**
             * A single nested WareBean, null unless set. It is carried through a Parcel the same
             * way DataBean carries this bean, with its class name first.
             */
            private WareBean ware;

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

            public String getWdprice() {
                return wdprice;
            }

            public void setWdprice(String wdprice) {
                this.wdprice = wdprice;
            }

            public String getOidprice() {
                return oidprice;
            }

            public void setOidprice(String oidprice) {
                this.oidprice = oidprice;
            }

            public int getWdgpeople() {
                return wdgpeople;
            }

            public void setWdgpeople(int wdgpeople) {
                this.wdgpeople = wdgpeople;
            }

            public String getWdgprice() {
                return wdgprice;
            }

            public void setWdgprice(String wdgprice) {
                this.wdgprice = wdgprice;
            }

            public int getWdstock() {
                return wdstock;
            }

            public void setWdstock(int wdstock) {
                this.wdstock = wdstock;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getMdid1() {
                return mdid1;
            }

            public void setMdid1(String mdid1) {
                this.mdid1 = mdid1;
            }

            public String getMdid2() {
                return mdid2;
            }

            public void setMdid2(String mdid2) {
                this.mdid2 = mdid2;
            }

            public String getMdid3() {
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

            public int getCol9() {
                return col9;
            }

            public void setCol9(int col9) {
                this.col9 = col9;
            }

            public int getCol10() {
                return col10;
            }

            public void setCol10(int col10) {
                this.col10 = col10;
            }

            public int getCol11() {
                return col11;
            }

            public void setCol11(int col11) {
                this.col11 = col11;
            }

            public int getCol12() {
                return col12;
            }

            public void setCol12(int col12) {
                this.col12 = col12;
            }


            public WareBean getWare() {
                return ware;
            }

            public void setWare(WareBean ware) {
                this.ware = ware;
            }

            /**
             * Explicit for the same reason as in DataBean: the Parcel constructor suppresses the
             * implicit no-arg one. This constructor is needed for new WdetailsBean() and for
             * filling through the setters.
             */
            public WdetailsBean() {
            }

            /**
             * Returns 0, since neither this bean nor its WareBean writes a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 24 fields in declaration order. Ints and Strings alternate irregularly:
             * two ints, two Strings, an int, a String, two ints, then eleven Strings. Any edit
             * here must be repeated at the same position in the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.wdid);
                dest.writeInt(this.wid);
                dest.writeString(this.wdprice);
                dest.writeString(this.oidprice);
                dest.writeInt(this.wdgpeople);
                dest.writeString(this.wdgprice);
                dest.writeInt(this.wdstock);
                dest.writeInt(this.state);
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
                dest.writeInt(this.col9);
                dest.writeInt(this.col10);
                dest.writeInt(this.col11);
                dest.writeInt(this.col12);
                // ware goes last, after col12. The reader must finish all 23 scalar reads before
                // readParcelable, or it would try to take a scalar value as a class name.
                dest.writeParcelable(this.ware, flags);
            }

            /**
             * Mirrors writeToParcel, with each readInt or readString matching the write at the
             * same position. For example, after readInt for wdid and wid, the third read must be
             * readString for wdprice.
             */
            protected WdetailsBean(Parcel in) {
                this.wdid = in.readInt();
                this.wid = in.readInt();
                this.wdprice = in.readString();
                this.oidprice = in.readString();
                this.wdgpeople = in.readInt();
                this.wdgprice = in.readString();
                this.wdstock = in.readInt();
                this.state = in.readInt();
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
                // This is the first of four int reads. It lines up only if exactly eight String
                // reads (col1 to col8) come before it, as on the write side.
                this.col9 = in.readInt();
                this.col10 = in.readInt();
                this.col11 = in.readInt();
                this.col12 = in.readInt();
                // Returns null if a null ware was written. Otherwise it resolves WareBean from the
                // written class name and rebuilds it through WareBean.CREATOR.
                this.ware = in.readParcelable(WareBean.class.getClassLoader());
            }

            /**
             * readParcelable finds this field by name when DataBean's Parcel constructor rebuilds
             * the detail bean. newArray serves reads of typed WdetailsBean arrays.
             */
            public static final Parcelable.Creator<WdetailsBean> CREATOR = new Parcelable.Creator<WdetailsBean>() {
                @Override
                public WdetailsBean createFromParcel(Parcel source) {
                    return new WdetailsBean(source);
                }

                @Override
                public WdetailsBean[] newArray(int size) {
                    return new WdetailsBean[size];
                }
            };

            /**
             * Innermost object on the detail side of a record. It has no nested beans, only 4 int
             * and 19 String fields, so its Parcel form is a flat run of 23 values. Its wdetails
             * field is a plain String, unrelated in type to DataBean's wdetails object of the same
             * name.
             */
            public static class WareBean implements Parcelable {
                /**
                 * wid : 0
                 * wname : string
                 * wsubclass : string
                 * briefing : string
                 * img : string
                 * wdate : string
                 * wauthor : 0
                 * wgroup : string
                 * wstock : 0
                 * startdate : string
                 * enddate : string
                 * wcp : string
                 * wmid : string
                 * reviewed : string
                 * rdate : string
                 * laud : string
                 * state : string
                 * col1 : string
                 * wauthorType : string
                 * cmcount : string
                 * startprice : 0
                 * imgs : string
                 * wdetails : string
                 */

                private int wid;
                private String wname;
                private String wsubclass;
                private String briefing;
                private String img;
                private String wdate;
                private int wauthor;
                private String wgroup;
                private int wstock;
                private String startdate;
                private String enddate;
                private String wcp;
                private String wmid;
                private String reviewed;
                private String rdate;
                private String laud;
                /**
                 * state is a String here, unlike the int state in DataBean and WdetailsBean. It is
                 * written and read with writeString and readString.
                 */
                private String state;
                private String col1;
                private String wauthorType;
                private String cmcount;
                private int startprice;
                private String imgs;
                /**
                 * It shares its key name with DataBean's nested object but is a String here. It is
                 * written with writeString and cannot hold a WdetailsBean.
                 */
                private String wdetails;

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

                public int getWstock() {
                    return wstock;
                }

                public void setWstock(int wstock) {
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

                public String getWcp() {
                    return wcp;
                }

                public void setWcp(String wcp) {
                    this.wcp = wcp;
                }

                public String getWmid() {
                    return wmid;
                }

                public void setWmid(String wmid) {
                    this.wmid = wmid;
                }

                public String getReviewed() {
                    return reviewed;
                }

                public void setReviewed(String reviewed) {
                    this.reviewed = reviewed;
                }

                public String getRdate() {
                    return rdate;
                }

                public void setRdate(String rdate) {
                    this.rdate = rdate;
                }

                public String getLaud() {
                    return laud;
                }

                public void setLaud(String laud) {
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

                public String getWauthorType() {
                    return wauthorType;
                }

                public void setWauthorType(String wauthorType) {
                    this.wauthorType = wauthorType;
                }

                public String getCmcount() {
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

                public String getImgs() {
                    return imgs;
                }

                public void setImgs(String imgs) {
                    this.imgs = imgs;
                }

                public String getWdetails() {
                    return wdetails;
                }

                public void setWdetails(String wdetails) {
                    this.wdetails = wdetails;
                }

                /**
                 * Needed because the Parcel constructor removes Java's implicit no-arg
                 * constructor. This one allows new WareBean() followed by setter calls.
                 */
                public WareBean() {
                }

                /**
                 * Returns 0 because only ints and Strings are written.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the 23 fields in declaration order. Ints sit at positions 1, 7, 9 and 21
                 * (wid, wauthor, wstock, startprice), and every other slot is a String.
                 */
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
                    dest.writeInt(this.wstock);
                    dest.writeString(this.startdate);
                    dest.writeString(this.enddate);
                    dest.writeString(this.wcp);
                    dest.writeString(this.wmid);
                    dest.writeString(this.reviewed);
                    dest.writeString(this.rdate);
                    dest.writeString(this.laud);
                    dest.writeString(this.state);
                    dest.writeString(this.col1);
                    dest.writeString(this.wauthorType);
                    dest.writeString(this.cmcount);
                    dest.writeInt(this.startprice);
                    dest.writeString(this.imgs);
                    dest.writeString(this.wdetails);
                }


                /**
                 * Reads the same 23 slots in the same order, so the int reads must stay at
                 * positions 1, 7, 9 and 21. A String written as null comes back as null, while an
                 * int field always comes back as a number.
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
                    this.wstock = in.readInt();
                    this.startdate = in.readString();
                    this.enddate = in.readString();
                    this.wcp = in.readString();
                    this.wmid = in.readString();
                    this.reviewed = in.readString();
                    this.rdate = in.readString();
                    this.laud = in.readString();
                    this.state = in.readString();
                    this.col1 = in.readString();
                    this.wauthorType = in.readString();
                    this.cmcount = in.readString();
                    this.startprice = in.readInt();
                    this.imgs = in.readString();
                    this.wdetails = in.readString();
                }

                /**
                 * Used by readParcelable in WdetailsBean's Parcel constructor. newArray supplies
                 * typed arrays when a Parcel reads an array of WareBean.
                 */
                public static final Parcelable.Creator<WareBean> CREATOR = new Parcelable.Creator<WareBean>() {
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

        /**
         * One element of DataBean's comment list, nesting one UserBean. When the list is
         * parcelled, each element is written with a type tag and its class name ahead of these
         * fields. CommentBean must therefore stay Parcelable for DataBean's readList to rebuild
         * it.
         */
        public static class CommentBean implements Parcelable {
            /**
             * cmid : 0
             * cmdate : string
             * wid : 0
             * userid : 0
             * reviewed : 0
             * rdate : string
             * selevel : 0
             * lolevel : 0
             * adlevel : 0
             * img : string
             * laud : string
             * state : string
             * cmcontent : string
             * tid : string
             * replys : string
             * headimg : string
             * imgs : string
             * user : {"vipid":0,"username":"string","realname":"string","password":"string","phone":"string","address":"string","village":"string","bid":0,"cid":0,"jointime":"string","pushed":"string","img":"string","signature":"string","balance":0,"state":"string","intergration":0,"nickname":"string","idcard":"string"}
             * guider : string
             * usertype : string
             */

            private int cmid;
            private String cmdate;
            private int wid;
            private int userid;
            /**
             * reviewed is an int here but a String in WareBean, so values under the same key
             * cannot be compared across the two beans without conversion.
             */
            private int reviewed;
            private String rdate;
            private int selevel;
            private int lolevel;
            private int adlevel;
            private String img;
            private String laud;
            private String state;
            private String cmcontent;
            private String tid;
            private String replys;
            private String headimg;
            private String imgs;
            /**
             * A single nested UserBean, null unless set. It travels inside this bean's Parcel data
             * between imgs and guider.
             */
            private UserBean user;
            private String guider;
            private String usertype;

            public int getCmid() {
                return cmid;
            }

            public void setCmid(int cmid) {
                this.cmid = cmid;
            }

            public String getCmdate() {
                return cmdate;
            }

            public void setCmdate(String cmdate) {
                this.cmdate = cmdate;
            }

            public int getWid() {
                return wid;
            }

            public void setWid(int wid) {
                this.wid = wid;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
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

            public int getSelevel() {
                return selevel;
            }

            public void setSelevel(int selevel) {
                this.selevel = selevel;
            }

            public int getLolevel() {
                return lolevel;
            }

            public void setLolevel(int lolevel) {
                this.lolevel = lolevel;
            }

            public int getAdlevel() {
                return adlevel;
            }

            public void setAdlevel(int adlevel) {
                this.adlevel = adlevel;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getLaud() {
                return laud;
            }

            public void setLaud(String laud) {
                this.laud = laud;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCmcontent() {
                return cmcontent;
            }

            public void setCmcontent(String cmcontent) {
                this.cmcontent = cmcontent;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getReplys() {
                return replys;
            }

            public void setReplys(String replys) {
                this.replys = replys;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getGuider() {
                return guider;
            }

            public void setGuider(String guider) {
                this.guider = guider;
            }

            public String getUsertype() {
                return usertype;
            }

            public void setUsertype(String usertype) {
                this.usertype = usertype;
            }

            /**
             * Kept explicit because the protected Parcel constructor suppresses the implicit
             * default constructor. It lets code build an empty comment and fill it through the
             * setters.
             */
            public CommentBean() {
            }

            /**
             * Returns 0, since this bean and its nested UserBean write only ints and Strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 20 values, 7 ints, 12 Strings and the nested user, in declaration order.
             * Because user is written in the middle, the reader must rebuild the whole UserBean
             * before it can read guider.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.cmid);
                dest.writeString(this.cmdate);
                dest.writeInt(this.wid);
                dest.writeInt(this.userid);
                dest.writeInt(this.reviewed);
                dest.writeString(this.rdate);
                dest.writeInt(this.selevel);
                dest.writeInt(this.lolevel);
                dest.writeInt(this.adlevel);
                dest.writeString(this.img);
                dest.writeString(this.laud);
                dest.writeString(this.state);
                dest.writeString(this.cmcontent);
                dest.writeString(this.tid);
                dest.writeString(this.replys);
                dest.writeString(this.headimg);
                dest.writeString(this.imgs);
                // The nested UserBean writes its own 18 values here. Those values sit in the
                // Parcel between imgs and guider, or a null marker does if user is null.
                dest.writeParcelable(this.user, flags);
                dest.writeString(this.guider);
                dest.writeString(this.usertype);
            }

            /**
             * Mirrors writeToParcel read for read. For example, reviewed is the fifth value and is
             * read with readInt, matching writeInt(reviewed) on the write side.
             */
            protected CommentBean(Parcel in) {
                this.cmid = in.readInt();
                this.cmdate = in.readString();
                this.wid = in.readInt();
                this.userid = in.readInt();
                this.reviewed = in.readInt();
                this.rdate = in.readString();
                this.selevel = in.readInt();
                this.lolevel = in.readInt();
                this.adlevel = in.readInt();
                this.img = in.readString();
                this.laud = in.readString();
                this.state = in.readString();
                this.cmcontent = in.readString();
                this.tid = in.readString();
                this.replys = in.readString();
                this.headimg = in.readString();
                this.imgs = in.readString();
                // Returns null if no user was written. Otherwise UserBean.CREATOR reads exactly
                // the 18 values UserBean wrote, leaving the position at guider for the next read.
                this.user = in.readParcelable(UserBean.class.getClassLoader());
                this.guider = in.readString();
                this.usertype = in.readString();
            }

            /**
             * Creator without the Parcelable prefix resolves because this class implements
             * Parcelable and inherits the nested interface name. It is the same type as the
             * Parcelable.Creator used in the other beans.
             */
            public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
                @Override
                public CommentBean createFromParcel(Parcel source) {
                    return new CommentBean(source);
                }

                @Override
                public CommentBean[] newArray(int size) {
                    return new CommentBean[size];
                }
            };

            /**
             * Flat bean with 5 int and 13 String fields and no nested objects. It is the deepest
             * level on the comment side of a record, so its Parcel form is a plain run of 18
             * values.
             */
            public static class UserBean implements Parcelable {
                /**
                 * vipid : 0
                 * username : string
                 * realname : string
                 * password : string
                 * phone : string
                 * address : string
                 * village : string
                 * bid : 0
                 * cid : 0
                 * jointime : string
                 * pushed : string
                 * img : string
                 * signature : string
                 * balance : 0
                 * state : string
                 * intergration : 0
                 * nickname : string
                 * idcard : string
                 */

                private int vipid;
                private String username;
                private String realname;
                private String password;
                private String phone;
                private String address;
                private String village;
                private int bid;
                private int cid;
                private String jointime;
                private String pushed;
                private String img;
                private String signature;
                /**
                 * balance and intergration are ints, so an unset value reads as 0, the same as a
                 * source that sent 0.
                 */
                private int balance;
                private String state;
                private int intergration;
                private String nickname;
                private String idcard;

                public int getVipid() {
                    return vipid;
                }

                public void setVipid(int vipid) {
                    this.vipid = vipid;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getPassword() {
                    return password;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getVillage() {
                    return village;
                }

                public void setVillage(String village) {
                    this.village = village;
                }

                public int getBid() {
                    return bid;
                }

                public void setBid(int bid) {
                    this.bid = bid;
                }

                public int getCid() {
                    return cid;
                }

                public void setCid(int cid) {
                    this.cid = cid;
                }

                public String getJointime() {
                    return jointime;
                }

                public void setJointime(String jointime) {
                    this.jointime = jointime;
                }

                public String getPushed() {
                    return pushed;
                }

                public void setPushed(String pushed) {
                    this.pushed = pushed;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getSignature() {
                    return signature;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }

                public int getBalance() {
                    return balance;
                }

                public void setBalance(int balance) {
                    this.balance = balance;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public int getIntergration() {
                    return intergration;
                }

                public void setIntergration(int intergration) {
                    this.intergration = intergration;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getIdcard() {
                    return idcard;
                }

                public void setIdcard(String idcard) {
                    this.idcard = idcard;
                }

                /**
                 * Explicit because the Parcel constructor suppresses the implicit one. It allows
                 * new UserBean() followed by setter calls.
                 */
                public UserBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes 18 values in declaration order, with ints at positions 1, 8, 9, 14 and 16
                 * (vipid, bid, cid, balance, intergration). The Parcel constructor below must keep
                 * those five readInt calls at the same positions.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.vipid);
                    dest.writeString(this.username);
                    dest.writeString(this.realname);
                    dest.writeString(this.password);
                    dest.writeString(this.phone);
                    dest.writeString(this.address);
                    dest.writeString(this.village);
                    dest.writeInt(this.bid);
                    dest.writeInt(this.cid);
                    dest.writeString(this.jointime);
                    dest.writeString(this.pushed);
                    dest.writeString(this.img);
                    dest.writeString(this.signature);
                    dest.writeInt(this.balance);
                    dest.writeString(this.state);
                    dest.writeInt(this.intergration);
                    dest.writeString(this.nickname);
                    dest.writeString(this.idcard);
                }

                /**
                 * Reads the same 18 slots in the same order. For example, after village as the
                 * seventh String-or-int slot, the next two reads must be readInt for bid and cid.
                 */
                protected UserBean(Parcel in) {
                    this.vipid = in.readInt();
                    this.username = in.readString();
                    this.realname = in.readString();
                    this.password = in.readString();
                    this.phone = in.readString();
                    this.address = in.readString();
                    this.village = in.readString();
                    this.bid = in.readInt();
                    this.cid = in.readInt();
                    this.jointime = in.readString();
                    this.pushed = in.readString();
                    this.img = in.readString();
                    this.signature = in.readString();
                    this.balance = in.readInt();
                    this.state = in.readString();
                    this.intergration = in.readInt();
                    this.nickname = in.readString();
                    this.idcard = in.readString();
                }

                /**
                 * Used by readParcelable in CommentBean's Parcel constructor to rebuild the nested
                 * user. newArray supplies typed arrays for array reads.
                 */
                public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                    @Override
                    public UserBean createFromParcel(Parcel source) {
                        return new UserBean(source);
                    }

                    @Override
                    public UserBean[] newArray(int size) {
                        return new UserBean[size];
                    }
                };
            }
        }
    }
}
