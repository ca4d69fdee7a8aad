package com.zenvatec.data.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity()
data class CategoriesEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0, var title: String = "") :Parcelable{

    // Selection state for the UI only; neither stored nor parcelled.
    @Ignore
    var isSelected = false

}
