/*
 * Parcelable request record made of an id, a name and a count, which are written and read in that
 * same order.
 */
package com.jx.pdfreaderedit.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemRequest implements Parcelable {
    public Integer id;
    public String name;
    public Integer count;
    public ItemRequest(Parcel in) {
        // The id travels as a plain int, so writeToParcel needs a non-null id to unbox; count goes
        // through writeValue and readValue and may be null.
        id = in.readInt();
        name = in.readString();
        count = (Integer) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeValue(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemRequest> CREATOR = new Creator<ItemRequest>() {
        @Override
        public ItemRequest createFromParcel(Parcel in) {
            return new ItemRequest(in);
        }

        @Override
        public ItemRequest[] newArray(int size) {
            return new ItemRequest[size];
        }
    };
}
