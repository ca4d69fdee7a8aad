package com.zenvatec.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Two properties map to the columns metaDataId and mediaType instead of their Kotlin names.
 */
@Entity
data class DataEntity(@PrimaryKey(autoGenerate = true) val id: Int, @ColumnInfo(name = "metaDataId") var meta_data_id: Int, var uri: String, @ColumnInfo(name = "mediaType") var type: Int, var thumbnail: ByteArray?, var extension: String?)
