/*
 * Stores one record's metadata as a Room table row and passes it between Android components as a
 * Parcelable. writeToParcel writes the thirteen constructor properties in declaration order, with
 * booleans as ints. Creator.createFromParcel reads them back in the same order, so the two
 * sequences must always change together.
 */
package com.zenvatec.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MetaDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var title: String,
    var details: String,
    @ColumnInfo(name = "catId")
    var category: Int,
    @ColumnInfo(name = "fav")
    var isFav: Boolean,
    var notification_time: Long,
    var haveImages: Boolean,
    var haveVideos: Boolean,
    var haveAudio: Boolean,
    var haveFiles: Boolean,
    var created_at: Long,
    var updated_at: Long,
    var isReminderSeen: Boolean
) : Parcelable {
    // Kept outside the constructor, so not parcelled, copied or compared
    var type:Int = 100
    var uri:String = ""
    // The "reminder" column that getAllRemindersMetaData filters on: set while a reminder time is given.
    @ColumnInfo(name = "reminder")
    var reminder: Boolean = false
        get() = notification_time != 0L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(details)
        parcel.writeInt(category)
        // A Boolean goes out as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isFav) 1 else 0)
        parcel.writeLong(notification_time)
        parcel.writeInt(if (haveImages) 1 else 0)
        parcel.writeInt(if (haveVideos) 1 else 0)
        parcel.writeInt(if (haveAudio) 1 else 0)
        parcel.writeInt(if (haveFiles) 1 else 0)
        parcel.writeLong(created_at)
        parcel.writeLong(updated_at)
        parcel.writeInt(if (isReminderSeen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MetaDataEntity> {
        override fun createFromParcel(parcel: Parcel): MetaDataEntity {
            // Reads must match writeToParcel's order exactly. The !! holds because title and
            // details are non-null whenever they are written.
            return MetaDataEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MetaDataEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaDataEntity> = Creator()
    }
}
