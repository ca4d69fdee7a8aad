/*
 * A callback for a nullable document reference that does nothing when invoked.
 */
package com.zenvatec.data.ui.activities

import com.google.firebase.firestore.DocumentReference

object YearlyLoginDocHandler : (DocumentReference?) -> Unit {
    override fun invoke(documentReference: DocumentReference?) {
    }
}
