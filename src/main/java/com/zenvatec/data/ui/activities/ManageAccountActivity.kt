/*
 * Lets a Google-signed-in Firebase user log out or remove their account along with their stored
 * notes. onCreate reads the saved tokens from private preferences and wires up the buttons. Logout
 * signs out of Google, clears the logged-in flag and returns to GateWayActivity. Removal goes from
 * the confirmation dialog to deleteUser, which deletes the Firestore notes whose gtoken field
 * matches the stored Google token. It then reauthenticates with the stored ID token, signs out of
 * Google and deletes the Firebase user, re-enabling both buttons on any failure so the user can
 * retry.
 */
package com.zenvatec.data.ui.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.databinding.ActivityManageAccountBinding
import com.zenvatec.data.databinding.LayoutCustomDeletionBinding
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.utils.Helper

class ManageAccountActivity : AppCompatActivity() {

    /**
     * Opened under the firebaseUserInfo resource name; the logout handler writes the loggedIn flag
     * into this same file.
     */
    private lateinit var loggedPrefs: SharedPreferences
    lateinit var mGoogleSignInClient: GoogleSignInClient

    lateinit var uid: String
    lateinit var gToken: String
    lateinit var idToken: String

    /**
     * Read once when the activity object is built, not when deletion runs; if it is null, the ?.
     * calls in deleteUser skip reauthentication and user deletion without showing anything.
     */
    val user = FirebaseAuth.getInstance().currentUser
    val db = Firebase.firestore
    private var deleteList: MutableList<FNotesObject> = ArrayList()

    lateinit var binding: ActivityManageAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Analytics
        val analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent(getString(R.string.manageAccountActivity),
            bundleOf(getString(R.string.manageAccountActivity) to getString(R.string.manageAccountActivity)))

        // Asking for an ID token with the web client id is what makes the Google sign-in usable as
        // a Firebase credential, which deleteUser later builds from the stored idToken.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        loggedPrefs = getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        // A missing key falls back to the supplied default, so all three lateinit fields are
        // assigned here and never throw on later access.
        gToken = "${loggedPrefs.getString("googleToken", "")}"
        idToken = "${loggedPrefs.getString("idToken", "")}"
        uid = "${loggedPrefs.getString("uid", "")}"

        binding.deleteUser.setOnClickListener {
            deleteUserDialog("Are you sure you want to \n delete user with its data")
        }

        binding.logoutUser.setOnClickListener {
            mGoogleSignInClient.signOut()
                .addOnCompleteListener {
                    // commit writes synchronously, so the false flag is on disk before
                    // GateWayActivity is started.
                    val loggedEditor: SharedPreferences.Editor =
                        getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE).edit()
                    loggedEditor.putBoolean("loggedIn", false)
                    loggedEditor.commit()
                    val intent = Intent(this@ManageAccountActivity, GateWayActivity::class.java)
                    Toast.makeText(this@ManageAccountActivity, "Logging Out", Toast.LENGTH_SHORT).show()
                    startActivity(intent)
                    finish()
                }
        }

        binding.manageBack.setOnClickListener {
            startActivity(Intent(this@ManageAccountActivity, GateWayActivity::class.java))
            finish()
        }

    }

    /**
     * Shows the title as the message in a custom Dialog built from the deletion layout; the delete
     * action starts deleteUser and disables both account buttons, while cancel only dismisses.
     */
    fun deleteUserDialog(title: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val binder = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            R.layout.layout_custom_deletion, null, false
        )

        val customBinding = binder as LayoutCustomDeletionBinding
        alertDialogBuilder.setView(customBinding.root)
        val nuDialog = Dialog(this, R.style.NewDialog)
        nuDialog.setContentView(customBinding.root)
        nuDialog.setCancelable(true)

        customBinding.msgTv.text = title

        customBinding.deleteTv.setOnClickListener {
            Toast.makeText(this@ManageAccountActivity, "Deleting", Toast.LENGTH_SHORT).show()
            deleteUser()
            // deleteUser returns before any network work finishes, so disabling here blocks a
            // second tap from starting a parallel removal; each failure path in deleteUser turns
            // the buttons back on.
            binding.deleteUser.isEnabled = false
            binding.logoutUser.isEnabled = false
        }

        customBinding.cancelTv.setOnClickListener {
            nuDialog.dismiss()
        }

        val w: Window? = nuDialog.window
        // The status bar colour only applies to the dialog window when it draws system bar
        // backgrounds, so the flag is added first.
        w?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w?.statusBarColor = resources.getColor(R.color.black)
        nuDialog.show()
    }

    /**
     * The steps are chained and must run in order: query notes, delete each, wait for all,
     * reauthenticate, sign out of Google, delete the Firebase user, then navigate.
     */
    fun deleteUser() {
        db.collection(getString(R.string.fNotesCollections))
            .whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { documents ->
                Log.e("delete", "size : ${documents.size()}")
                // Counts down once per finished delete request
                var i = documents.size()
                // Collected so Tasks.whenAll can wait on every delete; with zero matching notes
                // the list is empty, i starts at 0 and whenAll succeeds at once, so account
                // removal proceeds straight away.
                val deletes = mutableListOf<Task<Void>>()
                // Each delete is issued without waiting for the previous one. Any single failure
                // re-enables the buttons and keeps the account.
                for (document in documents) {
                    deletes += db.collection(getString(R.string.fNotesCollections))
                        .document(document.id)
                        .delete()
                        .addOnSuccessListener {
                            // Example: three matching notes start i at 3; three successful deletes
                            // bring it to 0, which the check in the whenAll listener requires.
                            i--
                        }
                        .addOnFailureListener {
                            Toast.makeText(this@ManageAccountActivity, "Please try again and check your internet", Toast.LENGTH_SHORT).show()
                            binding.deleteUser.isEnabled = true
                            binding.logoutUser.isEnabled = true
                        }

                }

                // The account is deleted only once every note delete has succeeded.
                Tasks.whenAll(deletes).addOnSuccessListener {
                    if(i==0){
                        Log.e("delete","deleted")
                        // Reauthentication comes before delete because Firebase refuses to delete
                        // a user without a recent sign-in; if this credential is rejected, the
                        // failure listener below shows "Cannot authenticate user".
                        val credential = GoogleAuthProvider.getCredential(idToken, null)
                        user?.reauthenticate(credential)?.addOnSuccessListener {
                            // Deletion of the Firebase user is attached to completion, not
                            // success, so it runs whether or not the Google sign-out succeeded.
                            mGoogleSignInClient.signOut()
                                .addOnCompleteListener {
                                    user!!.delete()
                                        .addOnSuccessListener {
                                            // Navigation happens once the user is deleted.
                                            startActivity(Intent(this@ManageAccountActivity, GateWayActivity::class.java))
                                            finish()
                                        }
                                        .addOnFailureListener {
                                            Toast.makeText(this@ManageAccountActivity, "Please try again and check your internet", Toast.LENGTH_SHORT).show()
                                            binding.deleteUser.isEnabled = true
                                            binding.logoutUser.isEnabled = true
                                        }
                                }
                        }?.addOnFailureListener {
                            Toast.makeText(
                                this@ManageAccountActivity,
                                "Cannot authenticate user",
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.deleteUser.isEnabled = true
                            binding.logoutUser.isEnabled = true
                        }
                    }
                }

            }
            .addOnFailureListener {
                // Only a failed query reaches here; a query matching nothing counts as success
                // with size 0.
                Toast.makeText(this@ManageAccountActivity, "No data found against the user", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Helper.enableLightMode runs on every resume, including returns from the background, not only
     * after creation.
     */
    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
    }

}
