/*
 * Holds an integer result and a list of MsgBean records; only the nested MsgBean is Parcelable, so
 * single messages, not the wrapper, can go into a Parcel. MsgBean's writeToParcel and its Parcel
 * constructor, reached through CREATOR, must walk the seven fields in the same order for a record
 * to survive the round trip.
 */
package com.ixrelin.lxgjsj.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Message {

    /**
     * Stored in a field named data but reached only through getMsg and setMsg; renaming one side
     * does not rename the other.
     */
    private List<MsgBean> data;
    private int result;

    public List<MsgBean> getMsg() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public void setMsg(List<MsgBean> msg) {
        this.data = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class MsgBean implements Parcelable {

        private int mid;
        private String createdate;
        private String state;
        private String title;
        private String type;
        private int userid;
        private String content;

        /**
         * Leaves every field at its default: null strings and zero ints.
         */
        public MsgBean() {
        }

        /**
         * Reads mid, createdate, state, title, type, userid and content in the order writeToParcel
         * writes them; a Parcel is read by position, so any mismatch shifts every later value.
         */
        protected MsgBean(Parcel in) {
            mid = in.readInt();
            createdate = in.readString();
            state = in.readString();
            title = in.readString();
            type = in.readString();
            userid = in.readInt();
            content = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild MsgBean objects and arrays of
         * them.
         */
        public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
            @Override
            public MsgBean createFromParcel(Parcel in) {
                return new MsgBean(in);
            }

            @Override
            public MsgBean[] newArray(int size) {
                return new MsgBean[size];
            }
        };

        public String getContent() {
            return content;
        }

        public String getCreatedate() {
            return createdate;
        }

        public int getMid() {
            return mid;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getUserid() {
            return userid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        @Override
        public String toString() {
            return "MsgBean{" +
                    "mid=" + mid +
                    ", createdate='" + createdate + '\'' +
                    ", state='" + state + '\'' +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", userid=" + userid +
                    ", content='" + content + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are among the written fields.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes two ints and five strings; a null string passed to writeString comes back as
            // null from readString.
            dest.writeInt(mid);
            dest.writeString(createdate);
            dest.writeString(state);
            dest.writeString(title);
            dest.writeString(type);
            dest.writeInt(userid);
            dest.writeString(content);
        }
    }
}
