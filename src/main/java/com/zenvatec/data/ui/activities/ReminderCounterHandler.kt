/*
 * Counts the reminders in a Firestore query result that are unseen and already due, adding to
 * MainActivity's reminderCount, then shows or hides the reminder dot and refreshes the adapter.
 * Each document is mapped to FNotesObject. The activity turns its notification time into a date
 * string, which is parsed back with the given format, so sdf must match what getDateFromMillis
 * produces.
 */
package com.zenvatec.data.ui.activities

import android.view.View
import com.google.firebase.firestore.QuerySnapshot
import com.zenvatec.data.R
import com.zenvatec.data.models.FNotesObject
import java.text.SimpleDateFormat
import java.util.Date

class ReminderCounterHandler(
    private val sdf: SimpleDateFormat,
    private val activity: MainActivity
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        for (document in querySnapshot) {
            val data = document.toObject(FNotesObject::class.java)
            if (data.isReminderSeen == false) {
                if (data.notification_time == null || data.notification_time != 0L) {
                    val currentDate = Date().time
                    val ntf = activity.getDateFromMillis("${data.notification_time}")
                    // an unseen reminder counts once its notification time has passed
                    val t = sdf.parse(ntf).time
                    if (currentDate >= t) {
                        activity.reminderCount++
                    }
                }
            }
        }
        // reminderCount is never reset here, so the dot follows the activity's running total.
        if (activity.reminderCount > 0) {
            activity.findViewById<View>(R.id.viewReminderDotsMain).visibility = View.VISIBLE
        } else {
            activity.findViewById<View>(R.id.viewReminderDotsMain).visibility = View.GONE
        }
        activity.updateAdapter(1)
    }
}
