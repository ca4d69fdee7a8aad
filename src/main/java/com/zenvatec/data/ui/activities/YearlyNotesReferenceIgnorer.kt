/*
 * No-op success listener for DocumentReference tasks; the returned reference is discarded.
 */
package com.zenvatec.data.ui.activities

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference

internal object YearlyNotesReferenceIgnorer : OnSuccessListener<DocumentReference> {
    override fun onSuccess(it: DocumentReference?) {}
}
