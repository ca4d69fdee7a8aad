/*
 * Room access to the categoriesentity table: suspend writes run from a coroutine, LiveData reads
 * re-emit whenever the table changes, and a one-shot query finds categories by title.
 */
package com.zenvatec.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenvatec.data.models.CategoriesEntity

@Dao
interface CategoriesDao {

    /**
     * A row with the same id is replaced, and the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCategory(category: CategoriesEntity): Long

    @Query("SELECT * FROM categoriesentity")
    fun getAllCategories(): LiveData<List<CategoriesEntity>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCategory(category: CategoriesEntity):Int

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM categoriesentity WHERE id=:id")
    fun getCategoryById(id: Int): LiveData<CategoriesEntity>

    @Delete
    suspend fun deleteCategory(category: CategoriesEntity)

    @Query("SELECT * FROM categoriesentity WHERE title=:title")
    suspend fun checkDuplicateCategories(title: String): List<CategoriesEntity>
}
