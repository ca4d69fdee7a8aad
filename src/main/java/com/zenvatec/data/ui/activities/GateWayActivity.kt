/*
 * Runs a sign-in screen where every tappable field and button starts Google sign-in, then trades
 * the Google ID token for a Firebase credential. Control runs from a click listener through
 * signInGoogle and launchSignInIntent to resultLauncher, whose callback passes the returned task
 * to handleResult and then UpdateUI. After a successful Firebase sign-in, UpdateUI stores the user
 * in shared preferences, adds a Firestore trial record for an email not yet present, and queries
 * the notes collection before opening MainActivity. onStart reads the stored loggedIn flag, so the
 * preferences written here decide whether later launches skip this screen.
 */
package com.zenvatec.data.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.models.TrialObject
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.MetaDataViewModel
import java.text.SimpleDateFormat
import java.util.Date

class GateWayActivity : AppCompatActivity() {
    val Req_Code: Int = 54245
    lateinit var mGoogleSignInClient: GoogleSignInClient
    lateinit var gToken: String
    /**
     * Firestore handle shared by the trial and notes queries in UpdateUI.
     */
    val db = Firebase.firestore
    private lateinit var firebaseAuth: FirebaseAuth
    var loggedIn = false
    /**
     * Registered as a property initializer, so registration happens before the activity is
     * STARTED, as the Activity Result API requires. The callback turns the returned intent into a
     * sign-in task.
     */
    var resultLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        val completedTask: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(result!!.data)
        handleResult(completedTask)
    }
    private lateinit var metaDataViewModel: MetaDataViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gateway)
        Helper.enableLightMode()
        // One string resource serves as the event name, the parameter key and the parameter value.
        FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.gateWayActivity) , bundleOf(getString(R.string.gateWayActivity) to getString(R.string.gateWayActivity)))
        metaDataViewModel = ViewModelProvider(this)[MetaDataViewModel::class.java]
        // requestIdToken with the web client id is what fills account.idToken for
        // GoogleAuthProvider.getCredential later. requestEmail fills account.email, which is the
        // value matched against the "gtoken" field in both Firestore queries.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this,gso)
        firebaseAuth = FirebaseAuth.getInstance()
        // This and the six listeners below all do the same thing: show a toast and start Google
        // sign-in. None of them reads anything typed into the views.
        findViewById<ImageView>(R.id.signIn).setOnClickListener {
                Toast.makeText(
                    this@GateWayActivity,
                    "Logging In",
                    Toast.LENGTH_SHORT
                ).show()
                signInGoogle()

        }
        findViewById<LinearLayout>(R.id.gateway_name).setOnClickListener {
            Toast.makeText(
                this@GateWayActivity,
                "Logging In",
                Toast.LENGTH_SHORT
            ).show()
            signInGoogle()
        }
        findViewById<LinearLayout>(R.id.gateway_email).setOnClickListener {
            Toast.makeText(
                this@GateWayActivity,
                "Logging In",
                Toast.LENGTH_SHORT
            ).show()
            signInGoogle()
        }
        findViewById<LinearLayout>(R.id.gateway_pass).setOnClickListener {
            Toast.makeText(
                this@GateWayActivity,
                "Logging In",
                Toast.LENGTH_SHORT
            ).show()
            signInGoogle()
        }
        findViewById<LinearLayout>(R.id.gateway_repass).setOnClickListener {
            Toast.makeText(
                this@GateWayActivity,
                "Logging In",
                Toast.LENGTH_SHORT
            ).show()
            signInGoogle()
        }
        findViewById<TextView>(R.id.gateway_login).setOnClickListener {
            Toast.makeText(
                this@GateWayActivity,
                "Logging In",
                Toast.LENGTH_SHORT
            ).show()
            signInGoogle()
        }
        findViewById<AppCompatButton>(R.id.signUpBtn).setOnClickListener {
            Toast.makeText(
                this@GateWayActivity,
                "Logging In",
                Toast.LENGTH_SHORT
            ).show()
            signInGoogle()
        }
    }

    private fun signInGoogle() {
        launchSignInIntent()
    }
    /**
     * Nothing is returned here; the outcome arrives later in the resultLauncher callback.
     */
    fun launchSignInIntent() {
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }
    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failed or cancelled sign-in as ApiException, which is only
            // logged, so the user stays on this screen. Only a non-null account goes on to
            // Firebase.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            if(account!=null){
                UpdateUI(account)
            }
        } catch (e: ApiException) {
            Log.e("ApiException", e.stackTraceToString())
        }
    }

    private fun UpdateUI(account: GoogleSignInAccount) {
        // The credential is built from the ID token alone, with a null access token.
        val credential = GoogleAuthProvider.getCredential(account.idToken,null)
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener {
            if (it.isSuccessful) {
                // "googleToken" holds the account email, not a token. commit() writes
                // synchronously, so the loggedIn flag is already on disk when onStart next checks
                // it.
                val prefs = getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE).edit()
                prefs.putString("uid", it.result.user?.uid)
                prefs.putBoolean("loggedIn",true)
                prefs.putString("googleToken",account.email)
                prefs.putString("idToken",account.idToken)
                prefs.commit()
                //Adding to collection trial users for new user
                db.collection(getString(R.string.trialCollection)).whereEqualTo("gtoken",account.email).get().addOnSuccessListener {
                    var trialUsers = it.toObjects(TrialObject::class.java)
                   // An empty result means this email has no trial record yet. The new record gets
                   // a null first argument, the email, an empty string and today's date. This
                   // query and add run asynchronously and independently of the notes query below,
                   // so MainActivity may open before the add finishes.
                   if(trialUsers.isEmpty()){
                       Toast.makeText(this@GateWayActivity, "Validating please wait", Toast.LENGTH_SHORT).show()
                       db.collection(getString(R.string.trialCollection)).add(TrialObject(null,account.email,"",getCurrentDate())).addOnSuccessListener {

                       }
                   }
                }.addOnFailureListener {
                    Log.e("firebase", it.stackTraceToString())
                }

                 //Getting data from firebase
                Toast.makeText(this@GateWayActivity, "Please wait checking notes", Toast.LENGTH_SHORT).show()
                // Whatever the document count, a successful query opens MainActivity and finishes
                // this screen. On failure the listener is empty, and the user stays here with no
                // message.
                db.collection(getString(R.string.fNotesCollections)).whereEqualTo("gtoken",account.email).get().addOnSuccessListener {
                    if(it.size()>2){
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }else{
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }.addOnFailureListener {

                }
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // An existing Google account on the device skips this screen once the Firebase sign-in has
        // stored the user ("loggedIn"); a Google sign-in whose Firebase sign-in failed stays here.
        if(GoogleSignIn.getLastSignedInAccount(this)!=null && getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE).getBoolean("loggedIn", false)){
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    /**
     * Uses the device's default locale and time zone and gives a zero-padded year-month-day
     * string.
     */
    fun getCurrentDate():String{
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date())
    }

    /**
     * Helper.enableLightMode is applied again on every resume, as well as in onCreate.
     */
    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
    }
}
