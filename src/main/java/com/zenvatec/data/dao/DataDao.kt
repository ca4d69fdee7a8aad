/*
 * Room access to dataentity rows, each linked to a metadata record through metaDataId: single and
 * batch insert and delete, update, a LiveData list per metaDataId, and a one-shot list filtered by
 * media type.
 */
package com.zenvatec.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenvatec.data.models.DataEntity

@Dao
interface DataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addData(data: DataEntity): Long

    @Query("SELECT * FROM dataentity WHERE metaDataId =:metaDataId")
    fun getData(metaDataId:Int): LiveData<List<DataEntity>>

    @Query("SELECT * FROM dataentity WHERE metaDataId =:metaDataId and mediaType=:mediaType")
    suspend fun getDataByMediaType(metaDataId:Int, mediaType: Int): List<DataEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateData(data: DataEntity):Int

    @Delete
    suspend fun deleteData(data: DataEntity)

    /**
     * Removes every row whose metaDataId matches, not a row by its own id.
     */
    @Query("DELETE FROM dataentity WHERE metaDataId =:metaDataId")
    suspend fun deleteDataById(metaDataId: Int)

    /**
     * Batch form: conflicting rows are replaced, and no ids are returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addData(data: List<DataEntity>)

    @Delete
    suspend fun deleteData(data: List<DataEntity>)

}
