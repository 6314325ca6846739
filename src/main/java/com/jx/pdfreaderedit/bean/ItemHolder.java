/*
 * Parcelable holder that pairs a nullable Integer id with an ItemRequest; both are written and
 * read in the same order, id first and then request.
 */
package com.jx.pdfreaderedit.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemHolder implements Parcelable {
    public Integer id;
    public ItemRequest request;
    public ItemHolder(Parcel in) {
        // readValue keeps the boxed id, so a null id written by writeValue comes back as null.
        id = (Integer) in.readValue(getClass().getClassLoader());
        request = in.readParcelable(ItemRequest.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads in this exact order; swapping the two writes would misread the
        // parcel.
        dest.writeValue(id);
        dest.writeParcelable(request, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemHolder> CREATOR = new Creator<ItemHolder>() {
        @Override
        public ItemHolder createFromParcel(Parcel in) {
            return new ItemHolder(in);
        }

        @Override
        public ItemHolder[] newArray(int size) {
            return new ItemHolder[size];
        }
    };
}
