/*
 * Stores a Firestore storage-usage document on MainActivity, then runs its storage check. With
 * several documents only the last is kept, and an empty snapshot leaves the earlier value.
 */
package com.zenvatec.data.ui.activities

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.zenvatec.data.models.StorageUsageTable

class StorageUsageHandler(private val activity: MainActivity) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        for (document in snapshot) {
            val storageUsage = document.toObject(StorageUsageTable::class.java)
            activity.getStorageUsage = storageUsage
        }
        // Exceptions from storageControl are logged, not rethrown.
        try {
            activity.storageControl()
        } catch (e: Exception) {
            Log.e("storageControl", e.stackTraceToString())
        }
    }
}
