package com.tortevex.resourcelib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unread summary of one message type (1 system, 2 repayment, 3 activity, 4 personal): the latest
 * content, its time in epoch milliseconds and the unread count. Parcelable because the message
 * screen can receive the list as a parcelable array list extra ("newsbean").
 */
public class NoReadNewsBean implements Parcelable {
    private int type;
    private String content;
    private long time;
    private int total;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor.
        dest.writeInt(this.type);
        // content may be null. writeString and readString carry null through unchanged.
        dest.writeString(this.content);
        dest.writeLong(this.time);
        dest.writeInt(this.total);
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * no-arg constructor.
     */
    public NoReadNewsBean() {
    }

    protected NoReadNewsBean(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
        this.time = in.readLong();
        this.total = in.readInt();
    }

    /**
     * Parcel looks this field up by its exact name CREATOR. It must stay public static for the
     * "newsbean" extra to be rebuilt.
     */
    public static final Parcelable.Creator<NoReadNewsBean> CREATOR = new Parcelable.Creator<NoReadNewsBean>() {
        @Override
        public NoReadNewsBean createFromParcel(Parcel source) {
            return new NoReadNewsBean(source);
        }

        @Override
        public NoReadNewsBean[] newArray(int size) {
            return new NoReadNewsBean[size];
        }
    };
}
