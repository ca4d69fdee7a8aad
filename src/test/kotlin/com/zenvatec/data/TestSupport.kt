package com.zenvatec.data

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.SignInStandInActivity
import com.zenvatec.data.ui.activities.GateWayActivity
import com.zenvatec.data.utils.DatabaseHandler
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs what the main looper has due, after moving the clock on by the given seconds. */
fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The class name of the activity that this one started last, taking it off the queue. */
fun nextActivity(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

/**
 * Signs in on the gateway as a user does: the Google button, the sign-in stand-in with the e-mail typed,
 * OK. Returns the gateway, whose next started activity is the main screen.
 */
fun signIn(email: String): GateWayActivity {
    val gateway = Robolectric.buildActivity(GateWayActivity::class.java).setup().get()
    gateway.findViewById<View>(R.id.signUpBtn).performClick()
    val request = shadowOf(gateway).nextStartedActivityForResult
    assertEquals(SignInStandInActivity::class.java.name, request.intent.component!!.className)
    val picker = Robolectric.buildActivity(SignInStandInActivity::class.java, request.intent).setup().get()
    picker.window.decorView.findViewWithTag<EditText>(SignInStandInActivity.TAG_EMAIL).setText(email)
    picker.window.decorView.findViewWithTag<View>(SignInStandInActivity.TAG_OK).performClick()
    shadowOf(gateway).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    idle()
    return gateway
}

/** Signs in and starts the main screen the gateway opens. */
fun signInToMain(email: String): Activity {
    val gateway = signIn(email)
    val intent: Intent = shadowOf(gateway).nextStartedActivity
    val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    idle(1)
    return main
}

/** Robolectric gives each test a new app, so the process-wide Room instance of the last one is dropped. */
fun resetDatabase() {
    DatabaseHandler::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}
