/*
 * A Room database over the metadata, data and category tables, handed out as one process-wide
 * instance that the view models use to get their DAOs.
 */
package com.zenvatec.data.utils

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory
import com.zenvatec.data.dao.CategoriesDao
import com.zenvatec.data.dao.DataDao
import com.zenvatec.data.dao.MetaDataDoa
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.MetaDataEntity

@Database(
    entities = [MetaDataEntity::class,DataEntity::class,CategoriesEntity::class],
    version = 1,
    exportSchema = true,
)

abstract class DatabaseHandler : RoomDatabase() {

    abstract fun metaDataDoa(): MetaDataDoa
    abstract fun dataDoa(): DataDao
    abstract fun categoriesDao(): CategoriesDao

    companion object {
        @Volatile
        private var INSTANCE: DatabaseHandler? = null

        fun getDatabase(context: Context): DatabaseHandler {
            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                // applicationContext keeps the long-lived singleton from holding an Activity; with
                // fallbackToDestructiveMigration, a version bump with no migration drops and
                // recreates the tables, so stored rows are lost.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    DatabaseHandler::class.java,
                    "datamanagement.db"
                ).openHelperFactory(AssetSQLiteOpenHelperFactory())
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                // return instance
                instance
            }
        }
    }
}
