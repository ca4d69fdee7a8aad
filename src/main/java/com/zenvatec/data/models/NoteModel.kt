/*
 * Holds note text with five optional formatting flags and parcels them so that null survives the
 * round trip. Creator.createFromParcel reads the values back in the same order that writeToParcel
 * writes them. A null flag takes one int and a set flag takes two, so any change in order shifts
 * every later read.
 */
package com.zenvatec.data.models

import android.os.Parcel
import android.os.Parcelable

data class NoteModel(
        var note: String? = null,
        var checked: Boolean? = null,
        var checkList: Boolean? = null,
        var bulletList: Boolean? = null,
        var boldText: Boolean? = null,
        var italic: Boolean? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable flag is written as a presence marker followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a null note comes back as null from readString.
        parcel.writeString(note)
        // For example, checked = true writes 1 then 1, false writes 1 then 0, and null writes only
        // 0.
        checked.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        checkList.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        bulletList.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        boldText.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        italic.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<NoteModel> {
        override fun createFromParcel(parcel: Parcel): NoteModel {
            return NoteModel(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NoteModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteModel> = Creator()
    }
}
