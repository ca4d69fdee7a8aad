/*
 * Gives the UI access to stored metadata entities by passing each call to a repository built on
 * the database DAO. Reads return LiveData. Adds and updates are suspend functions that hand back
 * the repository's Long or Int result, while deletes are started on the IO dispatcher and return
 * nothing.
 */
package com.zenvatec.data.viewModels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.repositories.MetaDataRepository
import com.zenvatec.data.utils.DatabaseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MetaDataViewModel(application: Application) : AndroidViewModel(application) {

    private val metaDataDao = DatabaseHandler.getDatabase(application).metaDataDoa()

    private val repository: MetaDataRepository = MetaDataRepository(metaDataDao)

    val getAllMetaData: LiveData<List<MetaDataEntity>> = repository.getAllMetaData

    /**
     * Suspends until the repository finishes, so it must be called from a coroutine; no dispatcher
     * is chosen here.
     */
    suspend fun addMetaData(metaData: MetaDataEntity): Long {
        return repository.addMetaData(metaData)
    }

    fun deleteMetaData(metaData: MetaDataEntity) {
        Log.wtf("ENTER_IN_META_DATA_ENTITY","ENTITY")
        // Runs in viewModelScope, so a pending delete is cancelled if the ViewModel is cleared.
        viewModelScope.launch (Dispatchers.IO){
            repository.deleteMetaData(metaData)
        }
    }

    fun deleteMetaDataByCatId(categoryId: Int){
        viewModelScope.launch (Dispatchers.IO){
            repository.deleteMetaDataByCatId(categoryId)
        }
    }

    suspend fun updateMetaData(metaData: MetaDataEntity): Int {
        return repository.updateMetaData(metaData)
    }

    /**
     * Unlike getAllMetaData, this asks the repository on every call, so observe the returned
     * LiveData rather than calling it repeatedly.
     */
    fun getAllFavMetaData(): LiveData<List<MetaDataEntity>> {
        return repository.getAllFavMetaData()
    }

    fun getAllRemindersMetaData(): LiveData<List<MetaDataEntity>> {
        return repository.getAllRemindersMetaData()
    }

    fun getMetaDataByCategory(categoryId: Int): LiveData<List<MetaDataEntity>> {
        return repository.getMetaDataByCategory(categoryId)
    }

}
