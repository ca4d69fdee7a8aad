/*
 * Reads come back as LiveData that the caller observes, while writes and the duplicate check are
 * suspend calls that must run inside a coroutine. Each member passes its arguments to
 * CategoriesDao and returns its result unchanged.
 */
package com.zenvatec.data.repositories

import androidx.lifecycle.LiveData
import com.zenvatec.data.dao.CategoriesDao
import com.zenvatec.data.models.CategoriesEntity

/**
 * Pass-through from CategoriesViewModel to the categories table.
 */
class CategoriesRepository(private val categoriesDao: CategoriesDao) {

    /**
     * Fetched once, when the repository is built, so every observer of this property shares one
     * LiveData.
     */
    val getAllCategories: LiveData<List<CategoriesEntity>> = categoriesDao.getAllCategories()

    suspend fun addCategory(category: CategoriesEntity): Long = categoriesDao.addCategory(category)

    fun getCategoryById(id: Int): LiveData<CategoriesEntity> = categoriesDao.getCategoryById(id)

    suspend fun deleteCategory(category: CategoriesEntity) = categoriesDao.deleteCategory(category)

    /**
     * Returns the matching rows themselves, so the caller decides what counts as a duplicate.
     */
    suspend fun checkDuplicateCategories(title: String): List<CategoriesEntity> =
        categoriesDao.checkDuplicateCategories(title)

    suspend fun updateCategory(category: CategoriesEntity): Int = categoriesDao.updateCategory(category)
}
