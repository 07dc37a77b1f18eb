/*
 * A car's ids, plate number, style and seat count, which can be put into an Intent as a
 * Parcelable. writeToParcel and the Parcel constructor must move the five strings in the same
 * order: did, cid, carnumber, sytle, seating. CREATOR rebuilds a Car through that constructor.
 */
package com.ixrelin.lxgjsj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The car a driver applies with, handed from the form to the photo step.
 */
public class Car implements Parcelable {

    private String did;
    private String cid;
    private String carnumber;
    private String sytle;
    private String seating;

    /**
     * Empty car, filled through the setters.
     */
    public Car() {
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public String getSytle() {
        return sytle;
    }

    public void setSytle(String sytle) {
        this.sytle = sytle;
    }

    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    @Override
    public String toString() {
        // Prints all five fields; a null field prints as 'null'.
        return "Car{did='" + did + "', cid='" + cid + "', carnumber='" + carnumber
                + "', sytle='" + sytle + "', seating='" + seating + "'}";
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
        dest.writeString(cid);
        dest.writeString(carnumber);
        dest.writeString(sytle);
        dest.writeString(seating);
    }

    /**
     * Reads in the order writeToParcel wrote. Reordering one side alone would swap fields, for
     * example plate number into style.
     */
    protected Car(Parcel in) {
        did = in.readString();
        cid = in.readString();
        carnumber = in.readString();
        sytle = in.readString();
        seating = in.readString();
    }

    /**
     * Parcelable requires this static field to rebuild Car objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Car> CREATOR = new Parcelable.Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel source) {
            return new Car(source);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };
}
