/*
 * Holds category state for the UI in two lists: a LiveData list that callers push in through
 * loadCategories, and a second list read from the Room DAO through CategoriesRepository. Writes
 * run on the IO dispatcher inside viewModelScope, so they are cancelled when the ViewModel is
 * cleared. The suspend calls hand the repository's result back to the calling coroutine.
 */
package com.zenvatec.data.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.repositories.CategoriesRepository
import com.zenvatec.data.utils.DatabaseHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoriesViewModel(application: Application):AndroidViewModel(application) {

    private val _categories = MutableLiveData<List<CategoriesEntity>>()

    val categories: LiveData<List<CategoriesEntity>>
        get() = _categories

    fun loadCategories(categories: List<CategoriesEntity>) {
        // postValue may be called from any thread; if several lists are posted before the main
        // thread runs, observers see only the last one.
        _categories.postValue(categories)
    }

    private val repository: CategoriesRepository
    val getAllCategories: LiveData<List<CategoriesEntity>>

    /**
     * getAllCategories is taken from the repository once here, so every observer of this ViewModel
     * shares the same LiveData.
     */
    init {
        val dao = DatabaseHandler.getDatabase(application).categoriesDao()
        repository = CategoriesRepository(dao)
        getAllCategories = repository.getAllCategories
    }

    fun addCategory(category: CategoriesEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addCategory(category)
        }
    }

    fun getCategoryById(id: Int): LiveData<CategoriesEntity> {
        return repository.getCategoryById(id)
    }

    fun deleteCategory(category: CategoriesEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCategory(category)
        }
    }

    suspend fun checkDuplicateCategories(title: String): List<CategoriesEntity> =
        repository.checkDuplicateCategories(title)

    suspend fun updateCategory(category: CategoriesEntity): Int =
        repository.updateCategory(category)

    val db: FirebaseFirestore = Firebase.firestore
}
