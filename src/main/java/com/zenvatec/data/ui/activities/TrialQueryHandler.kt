/*
 * Queries the trial collection for documents whose gtoken equals MainActivity's gToken, passes
 * results to TrialCheckHandler and logs failures. The Void argument is ignored.
 */
package com.zenvatec.data.ui.activities

import android.util.Log
import com.zenvatec.data.R

class TrialQueryHandler(private val activity: MainActivity) : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        val qtrial = activity.db.collection(activity.getString(R.string.trialCollection))
            .whereEqualTo("gtoken", activity.gToken)
            .get()
        qtrial.addOnSuccessListener(TrialCheckHandler(activity))
            .addOnFailureListener {
                Log.e("firebase", it.stackTraceToString())
            }
    }
}
