/*
 * Notes are read as LiveData streams: all notes, favourites, reminders or one category. Creates,
 * updates and deletes are suspend calls passed to MetaDataDoa unchanged.
 */
package com.zenvatec.data.repositories

import androidx.lifecycle.LiveData
import com.zenvatec.data.dao.MetaDataDoa
import com.zenvatec.data.models.MetaDataEntity

/**
 * Pass-through from MetaDataViewModel to the notes table.
 */
class MetaDataRepository(private val metaDataDao: MetaDataDoa) {

    /**
     * Fetched once at construction and shared by every observer of this repository.
     */
    val getAllMetaData: LiveData<List<MetaDataEntity>> = metaDataDao.getAllMetaData()

    suspend fun addMetaData(metaData: MetaDataEntity): Long = metaDataDao.addMetaData(metaData)

    suspend fun deleteMetaData(metaData: MetaDataEntity) = metaDataDao.deleteMetaData(metaData)

    suspend fun deleteMetaDataByCatId(categoryId: Int) = metaDataDao.deleteMetaDataByCatId(categoryId)

    suspend fun updateMetaData(metaData: MetaDataEntity): Int = metaDataDao.updateMetaData(metaData)

    /**
     * Each call asks the DAO again, unlike getAllMetaData, which is fetched once at construction.
     */
    fun getAllFavMetaData(): LiveData<List<MetaDataEntity>> = metaDataDao.getAllFavMetaData()

    fun getAllRemindersMetaData(): LiveData<List<MetaDataEntity>> = metaDataDao.getAllRemindersMetaData()

    fun getMetaDataByCategory(categoryId: Int): LiveData<List<MetaDataEntity>> =
        metaDataDao.getMetaDataByCategory(categoryId)
}
