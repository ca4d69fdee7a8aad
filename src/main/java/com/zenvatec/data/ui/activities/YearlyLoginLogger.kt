/*
 * Logs, at error level, the email, year, Jun and Jul fields of a yearly login record from a
 * Firestore query.
 */
package com.zenvatec.data.ui.activities

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import com.zenvatec.data.models.YearlyLogin

object YearlyLoginLogger : (QuerySnapshot) -> Unit {
    override fun invoke(snapshot: QuerySnapshot) {
        // The loop keeps only the last document, and an empty snapshot logs null for every field.
        var yearlyLogin: YearlyLogin? = null
        for (document in snapshot) {
            yearlyLogin = document.toObject(YearlyLogin::class.java)
        }
        Log.e("yearlyLogin", "email : ${yearlyLogin?.email}" +
                " year : ${yearlyLogin?.year}" +
                " Jun : ${yearlyLogin?.Jun}" +
                " Jul : ${yearlyLogin?.Jul}")
    }
}
