/*
 * Decides where each launch goes and shows no screen of its own. The "firstRun" flag in the
 * "data_organizer" preferences defaults to true, so a fresh install opens Intro. Once
 * StartActivity has written false, later launches go to StartActivity. Either way this activity
 * finishes, so it does not stay on the back stack.
 */
package com.zenvatec.data.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvatec.data.R
import com.zenvatec.data.utils.Helper

class StartUpActivity : AppCompatActivity() {

    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_up)

        FirebaseAnalytics.getInstance(this).apply {
            logEvent(
                getString(R.string.startUpActivity), Bundle().apply {
                    putString(
                        getString(R.string.startUpActivity),
                        getString(R.string.startUpActivity)
                    )
                }
            )
        }

        sharedPreferences = this.getSharedPreferences("data_organizer", MODE_PRIVATE)
        if (sharedPreferences.getBoolean("firstRun", true)) {
            startActivity(Intent(this, Intro::class.java)).also {
                finish()
            }
        } else {
            startActivity(Intent(this, StartActivity::class.java)).also {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
    }

}
