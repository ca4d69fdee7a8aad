/*
 * Runs once a document write hands back its reference. It queries the storage-usage collection for
 * entries matching both the activity's uid and gtoken, stores the result in
 * activity.getStorageUsage, and then calls storageControl.
 */
package com.zenvatec.data.ui.activities

import android.util.Log
import com.google.firebase.firestore.DocumentReference
import com.zenvatec.data.R
import com.zenvatec.data.models.StorageUsageTable

class StorageUsageListener(
    private val activity: FEditActvity
) : (DocumentReference) -> Unit {

    /**
     * The reference passed in is not used.
     */
    override fun invoke(docRef: DocumentReference) {
        activity.db.collection(activity.getString(R.string.storageUsage))
            .whereEqualTo("uid", activity.uid)
            .whereEqualTo("gtoken", activity.gToken)
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    // With several matches the last one wins. With none, the previous value is
                    // kept, but storageControl still runs.
                    activity.getStorageUsage = document.toObject(StorageUsageTable::class.java)
                }
                try {
                    // Any exception from storageControl is logged rather than rethrown.
                    activity.storageControl()
                } catch (e: Exception) {
                    Log.e("storageControl", e.stackTraceToString())
                }
            }
    }
}
