/*
 * Holds a response made of an int result code and one DriverBean account record. DriverBean
 * carries Strings, ints and a double balance. It implements Parcelable, so it can be flattened
 * into an Android Parcel and rebuilt through CREATOR and its protected Parcel constructor.
 * writeToParcel and that constructor share one fixed sequence that differs from the field
 * declaration order, so both must change together.
 */
package com.ixrelin.lxgjsj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User {

    /**
     * Status code stored exactly as set; nothing here reads or checks its value.
     */
    private int result;
    /**
     * Null until setDriver is called, and kept by reference, so later changes to the passed object
     * show through getDriver.
     */
    private DriverBean driver;


    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    /**
     * The account record; User itself is not Parcelable, so only this inner object can be passed
     * through a Parcel.
     */
    public static class DriverBean implements Parcelable {
        /**
         * Declared first but written to the Parcel after state, as the only double; its slot in
         * writeToParcel fixes where it is read back.
         */
        private double balance;
        private String did;
        private String drivername;
        private String phone;
        private String car;
        private String insure;
        private String drivecar;
        private String operatrion;
        private String drive;
        private String realname;
        private int dmz;
        private int state;
        private String cardstyle;
        private String cardnumber;
        private String cardbank;
        private int intergration;
        private String img;
        private String jointime;
        private String telphone;
        private String cityname;
        private String registrationID;
        private String col1;
        private String col2;
        private int userType;


        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getInsure() {
            return insure;
        }

        public void setInsure(String insure) {
            this.insure = insure;
        }

        public String getDrivecar() {
            return drivecar;
        }

        public void setDrivecar(String drivecar) {
            this.drivecar = drivecar;
        }

        public String getOperatrion() {
            return operatrion;
        }

        public void setOperatrion(String operatrion) {
            this.operatrion = operatrion;
        }

        public String getDrive() {
            return drive;
        }

        public void setDrive(String drive) {
            this.drive = drive;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getDmz() {
            return dmz;
        }

        public void setDmz(int dmz) {
            this.dmz = dmz;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the String field typed as Object, so callers must cast it for text use;
         * getCardbank does the same.
         */
        public Object getCardstyle() {
            return cardstyle;
        }

        public void setCardstyle(String cardstyle) {
            this.cardstyle = cardstyle;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public void setCardnumber(String cardnumber) {
            this.cardnumber = cardnumber;
        }

        public Object getCardbank() {
            return cardbank;
        }

        public void setCardbank(String cardbank) {
            this.cardbank = cardbank;
        }

        public int getIntergration() {
            return intergration;
        }

        public void setIntergration(int intergration) {
            this.intergration = intergration;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getJointime() {
            return jointime;
        }

        public void setJointime(String jointime) {
            this.jointime = jointime;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getRegistrationID() {
            return registrationID;
        }

        public void setRegistrationID(String registrationID) {
            this.registrationID = registrationID;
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

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        @Override
        public String toString() {
            // Lists the fields in declaration order, which differs from the Parcel order below; it
            // plays no part in parceling.
            return "DriverBean{" +
                    "balance=" + balance +
                    ", did='" + did + '\'' +
                    ", drivername='" + drivername + '\'' +
                    ", phone='" + phone + '\'' +
                    ", car='" + car + '\'' +
                    ", insure='" + insure + '\'' +
                    ", drivecar='" + drivecar + '\'' +
                    ", operatrion='" + operatrion + '\'' +
                    ", drive='" + drive + '\'' +
                    ", realname='" + realname + '\'' +
                    ", dmz=" + dmz +
                    ", state=" + state +
                    ", cardstyle='" + cardstyle + '\'' +
                    ", cardnumber='" + cardnumber + '\'' +
                    ", cardbank='" + cardbank + '\'' +
                    ", intergration=" + intergration +
                    ", img='" + img + '\'' +
                    ", jointime='" + jointime + '\'' +
                    ", telphone='" + telphone + '\'' +
                    ", cityname='" + cityname + '\'' +
                    ", registrationID='" + registrationID + '\'' +
                    ", col1='" + col1 + '\'' +
                    ", col2='" + col2 + '\'' +
                    ", userType=" + userType +
                    '}';
        }

        /**
         * Builds an empty driver to be filled through the setters; unmarshalling goes through the
         * Parcel constructor instead.
         */
        public DriverBean() {
        }

        @Override
        public int describeContents() {
            // Zero declares that the flattened driver holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.did);
            dest.writeString(this.drivername);
            dest.writeString(this.phone);
            dest.writeString(this.car);
            dest.writeString(this.insure);
            dest.writeString(this.drivecar);
            dest.writeString(this.operatrion);
            dest.writeString(this.drive);
            dest.writeString(this.realname);
            dest.writeInt(this.dmz);
            dest.writeInt(this.state);
            // balance sits between state and cardstyle, so reading anything but a double at this
            // slot would shift every later field.
            dest.writeDouble(this.balance);
            dest.writeString(this.cardstyle);
            dest.writeString(this.cardnumber);
            dest.writeString(this.cardbank);
            dest.writeInt(this.intergration);
            dest.writeString(this.img);
            dest.writeString(this.jointime);
            dest.writeString(this.telphone);
            // registrationID precedes cityname here and in the constructor, the reverse of their
            // declaration order.
            dest.writeString(this.registrationID);
            dest.writeString(this.cityname);
            dest.writeString(this.col1);
            dest.writeString(this.col2);
            dest.writeInt(this.userType);
        }

        /**
         * Rebuilds a driver from a Parcel produced by writeToParcel and consumes the values in the
         * same order; data written in any other layout leaves fields misassigned.
         */
        protected DriverBean(Parcel in) {
            this.did = in.readString();
            this.drivername = in.readString();
            this.phone = in.readString();
            this.car = in.readString();
            this.insure = in.readString();
            this.drivecar = in.readString();
            this.operatrion = in.readString();
            this.drive = in.readString();
            this.realname = in.readString();
            this.dmz = in.readInt();
            this.state = in.readInt();
            // readDouble at this position matches the writeDouble of balance, written after dmz
            // and state.
            this.balance = in.readDouble();
            this.cardstyle = in.readString();
            this.cardnumber = in.readString();
            this.cardbank = in.readString();
            this.intergration = in.readInt();
            this.img = in.readString();
            this.jointime = in.readString();
            this.telphone = in.readString();
            this.registrationID = in.readString();
            this.cityname = in.readString();
            this.col1 = in.readString();
            this.col2 = in.readString();
            this.userType = in.readInt();
        }

        /**
         * Android finds this public static field by name when unmarshalling a DriverBean.
         * createFromParcel defers to the Parcel constructor, and newArray allocates an array of
         * nulls of the given size.
         */
        public static final Parcelable.Creator<DriverBean> CREATOR = new Parcelable.Creator<DriverBean>() {
            @Override
            public DriverBean createFromParcel(Parcel source) {
                return new DriverBean(source);
            }

            @Override
            public DriverBean[] newArray(int size) {
                return new DriverBean[size];
            }
        };
    }

}
