/*
 * Makes a metadata record of six optional strings and a nullable numeric type Parcelable, written
 * by hand. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package com.zenvatec.data.models

import android.os.Parcel
import android.os.Parcelable

data class FNotesMetadataObject(val id: String?=null, val userID: String?=null, val gToken: String?=null, val fileName: String?=null, val url: String?=null, val extension: String?=null, val type:Int?=100) :
    Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a zero flag marks a null type; otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userID)
        parcel.writeString(gToken)
        parcel.writeString(fileName)
        parcel.writeString(url)
        parcel.writeString(extension)
        // A null type writes only flag 0, while type 100 writes 1 and then 100.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what Android looks up when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FNotesMetadataObject> {
        override fun createFromParcel(parcel: Parcel): FNotesMetadataObject {
            return FNotesMetadataObject(parcel)
        }

        override fun newArray(size: Int): Array<FNotesMetadataObject?> {
            return arrayOfNulls(size)
        }
    }

}
