/*
 * Room access to metadataentity rows: insert, update and delete one row, wipe all rows of a
 * category, and observe LiveData lists of all rows, one category, favourites or reminders.
 */
package com.zenvatec.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenvatec.data.models.MetaDataEntity

@Dao
interface MetaDataDoa {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMetaData(metaData: MetaDataEntity): Long

    @Query("SELECT * FROM metadataentity WHERE catId = :categoryId")
    fun getMetaDataByCategory(categoryId: Int): LiveData<List<MetaDataEntity>>

    @Query("SELECT * FROM metadataentity")
    fun getAllMetaData(): LiveData<List<MetaDataEntity>>

    @Query("SELECT * FROM metadataentity WHERE fav = 1")
    fun getAllFavMetaData(): LiveData<List<MetaDataEntity>>

    @Query("SELECT * FROM metadataentity WHERE reminder = 1")
    fun getAllRemindersMetaData(): LiveData<List<MetaDataEntity>>

    /**
     * Matches by primary key and returns how many rows changed, which is zero when none match.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMetaData(metaData: MetaDataEntity):Int

    @Delete
    suspend fun deleteMetaData(metaData: MetaDataEntity)

    /**
     * Deletes every row with this catId in one statement.
     */
    @Query("DELETE FROM metadataentity WHERE catId =:categoryId")
    suspend fun deleteMetaDataByCatId(categoryId: Int)

}
