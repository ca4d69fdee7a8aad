/*
 * Marks the user as logged out in the activity's private preferences file, then recreates
 * MainActivity.
 */
package com.zenvatec.data.ui.activities

import android.content.Context
import com.zenvatec.data.R

class LogoutHandler(private val activity: MainActivity) : (Void?) -> Unit {
    override fun invoke(void: Void?) {
        val editor = activity.getSharedPreferences(
            activity.getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean("loggedIn", false)
        // commit writes synchronously, so the flag is stored before recreate runs.
        editor.commit()
        activity.recreate()
    }
}
