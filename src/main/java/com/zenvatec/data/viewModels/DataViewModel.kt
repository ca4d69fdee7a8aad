/*
 * A thin layer over DataRepository for data rows, built from the shared database's DAO. Deletes
 * are launched on the IO dispatcher in viewModelScope and return at once. Adds, updates and the
 * media-type lookup are suspend functions that the caller awaits for the repository's result.
 */
package com.zenvatec.data.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.repositories.DataRepository
import com.zenvatec.data.utils.DatabaseHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: DataRepository

    init {
        val dao = DatabaseHandler.getDatabase(application).dataDoa()
        repository = DataRepository(dao)
    }

    /**
     * The single-row overload returns the repository's Long, while the list overload returns
     * nothing.
     */
    suspend fun addData(data: DataEntity): Long = repository.addData(data)

    suspend fun addData(data: List<DataEntity>) {
        repository.addData(data)
    }

    fun deleteData(data: DataEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteData(data)
        }
    }

    /**
     * Removes rows by the metaDataId key rather than by an entity instance.
     */
    fun deleteDataById(metaDataId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteDataById(metaDataId)
        }
    }

    fun deleteData(data: List<DataEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteData(data)
        }
    }

    suspend fun updateData(data: DataEntity): Int = repository.updateData(data)

    /**
     * Not a suspend function: the returned LiveData is observed rather than awaited.
     */
    fun getData(metaDataId: Int): LiveData<List<DataEntity>> {
        return repository.getData(metaDataId)
    }

    suspend fun getDataByMediaType(metaDataId: Int,mediaType: Int): List<DataEntity> =
        repository.getDataByMediaType(metaDataId,mediaType)
}
