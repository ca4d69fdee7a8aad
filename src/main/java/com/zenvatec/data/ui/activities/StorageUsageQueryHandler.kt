/*
 * Once a document write yields its reference, this queries the storage-usage collection for the
 * record matching the activity's uid and gtoken. The results go to StorageUsageHandler, and the
 * reference itself is ignored.
 */
package com.zenvatec.data.ui.activities

import com.google.firebase.firestore.DocumentReference
import com.zenvatec.data.R

class StorageUsageQueryHandler(private val activity: MainActivity) : (DocumentReference?) -> Unit {
    override fun invoke(documentReference: DocumentReference?) {
        activity.db.collection(activity.getString(R.string.storageUsage))
            .whereEqualTo("uid", activity.uid)
            .whereEqualTo("gtoken", activity.gToken)
            .get()
            .addOnSuccessListener(StorageUsageHandler(activity))
    }
}
