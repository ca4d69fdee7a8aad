/*
 * Reads the user's trial record. When its plan is empty and trialChecker returns more than seven
 * for the install date, it shows a toast, opens UpgradeActivity and finishes MainActivity.
 */
package com.zenvatec.data.ui.activities

import android.content.Intent
import android.widget.Toast
import com.google.firebase.firestore.QuerySnapshot
import com.zenvatec.data.models.TrialObject

class TrialCheckHandler(private val activity: MainActivity) : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        val tdata = snapshot.toObjects(TrialObject::class.java)
        // Only the first record is read, and a non-empty plan does nothing.
        when (tdata[0].plan) {
            "" -> {
                if (activity.trialChecker(tdata[0].installDate!!) > 7) {
                    Toast.makeText(
                        activity,
                        "Your 7 day Trial is over please upgrade ",
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.startActivity(Intent(activity, UpgradeActivity::class.java))
                    activity.finish()
                }
            }
        }

    }
}
