/*
 * Robolectric tests of the launch path: the start-up screen routes to the intro or the splash, the
 * splash hands on to the gateway, and the gateway's Google sign-in stores the account and opens
 * the main screen. Each test builds activities, acts on their views and reads which activity each
 * asked to start through nextActivity. Between steps the tests idle so that posted work and
 * Firebase callbacks can run. The sign-in tests also check the account's SharedPreferences and
 * count its Firestore trial records.
 */
package com.zenvatec.data

import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInStandInActivity
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.ui.activities.GateWayActivity
import com.zenvatec.data.ui.activities.Intro
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.ui.activities.StartActivity
import com.zenvatec.data.ui.activities.StartUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun `a fresh install routes to the intro, later starts go through the splash to the gateway`() {
        val first = Robolectric.buildActivity(StartUpActivity::class.java).setup().get()
        // A fresh install goes to the intro, and the start-up screen finishes itself.
        assertEquals(Intro::class.java.name, nextActivity(first))
        assertTrue(first.isFinishing)

        val splash = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The splash starts nothing after idle(0); its next activity appears only once idle(1) has
        // run.
        idle(0)
        assertEquals(null, nextActivity(splash))
        idle(1)
        assertEquals(GateWayActivity::class.java.name, nextActivity(splash))
        assertTrue(splash.isFinishing)

        // This second start, later in the same test, routes to the splash instead of the intro.
        val later = Robolectric.buildActivity(StartUpActivity::class.java).setup().get()
        assertEquals(StartActivity::class.java.name, nextActivity(later))
    }

    @Test
    fun `the intro shows its three pages in turn and the last button opens the splash`() {
        val intro = Robolectric.buildActivity(Intro::class.java).setup().get()
        // The three intro pages in order; shown() maps each one to whether it is visible, so each
        // click moves the single true one step along the list.
        val pages = listOf(R.id.obfirtlayout, R.id.obsecondlayout, R.id.obthirdlayout).map { intro.findViewById<View>(it) }
        fun shown() = pages.map { it.visibility == View.VISIBLE }
        assertEquals(listOf(true, false, false), shown())
        intro.findViewById<View>(R.id.obf_btn).performClick()
        assertEquals(listOf(false, true, false), shown())
        intro.findViewById<View>(R.id.obs_btn).performClick()
        assertEquals(listOf(false, false, true), shown())
        intro.findViewById<View>(R.id.obt_btn).performClick()
        assertEquals(StartActivity::class.java.name, nextActivity(intro))
        assertTrue(intro.isFinishing)
    }

    /**
     * Counts the Firestore trial records whose gtoken is the e-mail. The count stays -1 if the
     * success listener has not run when idle() returns, so a failed query is told apart from zero
     * records.
     */
    private fun trialRecords(context: Context, email: String): Int {
        var count = -1
        Firebase.firestore.collection(context.getString(R.string.trialCollection)).whereEqualTo("gtoken", email).get()
            .addOnSuccessListener { count = it.size() }
        idle()
        return count
    }

    @Test
    fun `signing in stores the account, adds a trial record once per e-mail and opens the main screen`() {
        val email = "reader@example.com"
        val gateway = signIn(email)
        val prefs = gateway.getSharedPreferences(gateway.getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        assertEquals(email, prefs.getString("googleToken", null))
        assertTrue(prefs.getBoolean("loggedIn", false))
        assertTrue(!prefs.getString("uid", null).isNullOrEmpty())
        assertEquals(MainActivity::class.java.name, nextActivity(gateway))
        assertEquals(1, trialRecords(gateway, email))

        // After a Google sign-out and a second sign-in with the same e-mail, the main screen opens
        // again but the trial count stays 1.
        GoogleSignIn.getClient(gateway, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        idle()
        val again = signIn(email)
        assertEquals(MainActivity::class.java.name, nextActivity(again))
        assertEquals(1, trialRecords(again, email))
    }

    @Test
    fun `a Google sign-in whose Firebase sign-in did not complete leaves the next start on the gateway`() {
        val gateway = Robolectric.buildActivity(GateWayActivity::class.java).setup().get()
        gateway.findViewById<View>(R.id.signUpBtn).performClick()
        // The account picker is built from the intent that the gateway's button queued; the e-mail
        // is typed and confirmed there.
        val picker = Robolectric.buildActivity(SignInStandInActivity::class.java, shadowOf(gateway).nextStartedActivity).setup().get()
        picker.window.decorView.findViewWithTag<EditText>(SignInStandInActivity.TAG_EMAIL).setText("halfway@example.com")
        picker.window.decorView.findViewWithTag<View>(SignInStandInActivity.TAG_OK).performClick()
        // The app ends before the gateway signs in to Firebase with the account.
        val again = Robolectric.buildActivity(GateWayActivity::class.java).setup().get()
        idle()
        // A fresh gateway, with the Google account chosen but no Firebase sign-in, starts nothing.
        assertEquals(null, nextActivity(again))
    }
}
