/*
 * Shows a splash screen, waits one second and then opens GateWayActivity before finishing itself.
 * On the way it stores firstRun = false in the "data_organizer" preferences, which StartUpActivity
 * reads on later launches. The activity is itself the Runnable that its Handler posts, so the same
 * reference is removed in onDestroy. A permission result either restarts the same delay or shows a
 * toast and closes the activity.
 */
package com.zenvatec.data.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvatec.data.R
import com.zenvatec.data.utils.Helper

class StartActivity : AppCompatActivity(), Runnable {

    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        FirebaseAnalytics.getInstance(this).apply {
            logEvent(getString(R.string.startActivity), Bundle().apply {
                putString(getString(R.string.startActivity), getString(R.string.startActivity))
            })
        }

        startMainActivityDelay()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the request is expected to report three results, and all three must be
            // granted. Older versions check only the first result.
            if (grantResults.isNotEmpty() && requestCode == Helper.PERMISSIONS &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                startMainActivityDelay()
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_SHORT).show()
                finish()
            }
        } else {
            if (grantResults.isNotEmpty() && requestCode == Helper.PERMISSIONS &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startMainActivityDelay()
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun startMainActivityDelay() {
        this.getSharedPreferences("data_organizer", MODE_PRIVATE).edit().putBoolean("firstRun", false).apply()
        // Runs on the main thread from onCreate or the permission callback, where a Looper exists.
        // A new handler replaces the earlier one each time this method is called.
        handler = Handler(Looper.myLooper()!!)
        handler!!.postDelayed(this, 1000)
    }

    private fun startPermissionActivity() {
        // The all-files-access settings screen is opened only on API 30 or later, and only when
        // that access is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val permissionIntent = Intent()
                permissionIntent.action =
                    android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivity(permissionIntent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending callback keeps run from starting GateWayActivity after this
        // activity is gone.
        handler?.removeCallbacks(this)
    }

    override fun run() {
        startActivity(Intent(this, GateWayActivity::class.java)).also {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
        Helper.discountDialogShow = true
    }

}
