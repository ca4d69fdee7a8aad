/*
 * Moves a note record, with its optional item list, flags, timestamps and metadata list, across
 * Android Parcel boundaries. writeToParcel writes the fields in declaration order. The CREATOR
 * companion reads them back in that same order and passes them to the constructor by position.
 * Nested NoteModel and FNotesMetadataObject lists rely on those types' own writeToParcel and
 * CREATOR. Adding, removing or reordering a field means changing both sides together.
 */
package com.zenvatec.data.models

import android.os.Parcel
import android.os.Parcelable

data class FNotesObject(
    var id: String? = null,
    val userID: String? = null,
    val gToken: String? = null,
    var title: String? = null,
    var details: String? = null,
    var noteList: MutableList<NoteModel>? = null,
    var category: Int? = null,
    var fav: Boolean? = null,
    var notification_time: Long? = null,
    var haveImages: Boolean? = null,
    var haveVideos: Boolean? = null,
    var haveAudio: Boolean? = null,
    var haveFiles: Boolean? = null,
    var created_at: Long? = null,
    var updated_at: Long? = null,
    var isReminderSeen: Boolean? = null,
    var type: Int? = 100,
    val metaData: MutableList<FNotesMetadataObject>? = null
) : Parcelable {

    /**
     * Strings go through writeString, which records null itself, so only the non-string fields
     * below need an explicit presence int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userID)
        parcel.writeString(gToken)
        parcel.writeString(title)
        parcel.writeString(details)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (noteList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as flag 1, then its size, then each element's own payload; two
            // notes give ints 1, 2 followed by two NoteModel records, an empty list gives 1, 0,
            // and a null list gives just 0.
            parcel.writeInt(noteList!!.size)
            for (model in noteList!!) {
                model.writeToParcel(parcel, flags)
            }
        }
        
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category!!)
        }
        if (fav == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as int 1 or 0 after the presence flag, so false (1, 0) stays
            // distinct from null (0).
            parcel.writeInt( if(fav!!) 1 else 0)
        }
        if (notification_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(notification_time!!)
        }
        if (haveImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt( if(haveImages!!) 1 else 0)
        }
        if (haveVideos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt( if(haveVideos!!) 1 else 0)
        }
        if (haveAudio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt( if(haveAudio!!) 1 else 0)
        }
        if (haveFiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt( if(haveFiles!!) 1 else 0)
        }
        if (created_at == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(created_at!!)
        }
        if (updated_at == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updated_at!!)
        }
        if (isReminderSeen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt( if(isReminderSeen!!) 1 else 0)
        }
        // type defaults to 100 in the constructor, but an explicit null is still written as 0 and
        // restored as null, not as 100.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        // Written last, so it must also be the last constructor argument read in createFromParcel.
        if (metaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(metaData.size)
            for (item in metaData) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FNotesObject> {
        /**
         * Kotlin evaluates the constructor arguments left to right, so the reads consume the
         * parcel in the order writeToParcel wrote it. Each presence flag is read first, and the
         * value is read only when the flag is non-zero. MutableList(size) calls the element
         * creator size times in a row, taking one nested record per element.
         */
        override fun createFromParcel(parcel: Parcel): FNotesObject {
            return FNotesObject(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { NoteModel.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { FNotesMetadataObject.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<FNotesObject?> {
            return arrayOfNulls(size)
        }
    }
}
