/*
 * A note's attachments are read as LiveData, and every write plus the media-type lookup are
 * suspend calls that need a coroutine. addData and deleteData each have a one-row and a list
 * overload, and Kotlin picks the DAO call from the argument's type.
 */
package com.zenvatec.data.repositories

import androidx.lifecycle.LiveData
import com.zenvatec.data.dao.DataDao
import com.zenvatec.data.models.DataEntity

/**
 * Pass-through from DataViewModel to the attachments table.
 */
class DataRepository(private val dataDao: DataDao) {

    suspend fun addData(data: DataEntity): Long = dataDao.addData(data)

    suspend fun addData(data: List<DataEntity>) = dataDao.addData(data)

    suspend fun deleteData(data: DataEntity) = dataDao.deleteData(data)

    /**
     * Deletes by the owning note's id rather than by entity, so no rows need loading first.
     */
    suspend fun deleteDataById(metaDataId: Int) = dataDao.deleteDataById(metaDataId)

    suspend fun deleteData(data: List<DataEntity>) = dataDao.deleteData(data)

    suspend fun updateData(data: DataEntity): Int = dataDao.updateData(data)

    fun getData(metaDataId: Int): LiveData<List<DataEntity>> = dataDao.getData(metaDataId)

    /**
     * Unlike getData, this returns a plain list once, so later changes are not seen.
     */
    suspend fun getDataByMediaType(metaDataId: Int, mediaType: Int): List<DataEntity> =
        dataDao.getDataByMediaType(metaDataId, mediaType)
}
