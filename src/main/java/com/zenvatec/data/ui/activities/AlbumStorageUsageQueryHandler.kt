/*
 * Once a document is added, queries storageUsage for the activity's uid and gtoken, stores the
 * match on the activity, then sets the shared haveStorage flag from storageControl(). The flag is
 * set later, in the query's success callback, not by the time onSuccess returns.
 */
package com.zenvatec.data.ui.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.zenvatec.data.R
import com.zenvatec.data.models.StorageUsageTable
import kotlin.jvm.internal.Ref

internal class AlbumStorageUsageQueryHandler(
    val activity: AlbumCreationActivity,
    val haveStorage: Ref.BooleanRef
) : OnSuccessListener<DocumentReference> {
    override fun onSuccess(it: DocumentReference?) {
        val storageUsageResult = activity
            .db
            .collection(activity.getString(R.string.storageUsage))
            .whereEqualTo("uid", activity.uid)
            .whereEqualTo("gtoken", activity.gToken)
            .get()
        storageUsageResult.addOnSuccessListener { queryDocumentSnapshots ->
            for (doc in queryDocumentSnapshots) {
                val xTable: StorageUsageTable = doc.toObject(StorageUsageTable::class.java)!!
                // With several matches the last one wins; with none, getStorageUsage keeps its
                // earlier value.
                activity.getStorageUsage = xTable
            }
            try {
                haveStorage.element = activity.storageControl()
            } catch (e: Exception) {
                // If storageControl throws, haveStorage keeps its previous value.
                Log.e("storageControl", e.stackTraceToString())
            }
        }
    }
}
