package com.zenvatec.data

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.SignInStandInActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.ui.activities.AlbumCreationActivity
import com.zenvatec.data.ui.activities.GateWayActivity
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.utils.DatabaseHandler
import com.zenvatec.data.utils.Helper
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog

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

val app: Application get() = RuntimeEnvironment.getApplication()

/** Each test is a new start of the app with the backend's fixed records: plan quotas, no list ads. */
fun freshStart() {
    resetDatabase()
    shadowOf(app).grantPermissions(
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
    )
    ShadowAlarmManager.setCanScheduleExactAlarms(true)
    // The plan quotas in KB, kept by the service's owner.
    Firebase.firestore.collection(app.getString(R.string.storageControl)).document("plans").set(StorageControl(1, 1000, 2000, 3000, 4000, 5000))
    Firebase.firestore.collection("PNAD").document("Advertisement").set(Ad(haveAd = false))
    // FileProvider keeps the roots of the first app it served; each test has a new data folder.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    // Each test is a new start of the app: the count of the last one's notes is gone, and view
    // models (with their Room database) must come from this test's Application, not the first one's.
    Helper.noteCount = 0
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}

/** Runs the main looper until the condition holds, for at most the given rounds of 20 ms. */
fun waitUntil(what: String, rounds: Int = 200, cond: () -> Boolean) {
    repeat(rounds) { idle(); if (cond()) return; Thread.sleep(20) }
    assertTrue(what, cond())
}

/** The first value the LiveData gives, waiting for Room's background thread. */
fun <T> LiveData<T>.now(): T {
    var value: T? = null
    observeForever { value = it }
    waitUntil("live data") { value != null }
    return value!!
}

/** The result of the backend's task, once it has succeeded. */
fun <T : Any> result(task: Task<T>): T {
    var r: T? = null
    task.addOnSuccessListener { r = it }
    waitUntil("task") { r != null }
    return r!!
}

/** The user's notes in Firestore. */
fun cloudNotes(email: String): List<FNotesObject> =
    result(Firebase.firestore.collection("fNotes").whereEqualTo("gtoken", email).get()).toObjects(FNotesObject::class.java)

/** A note as the editor's cloud save writes it. */
fun cloudNote(email: String, title: String, created: Long, details: String = "", category: Int = 1,
              fav: Boolean = false, reminder: Long = 0, images: Boolean = false) {
    Firebase.firestore.collection("fNotes").add(FNotesObject(userID = "uid", gToken = email, title = title, details = details,
        noteList = mutableListOf(), category = category, fav = fav, notification_time = reminder, haveImages = images,
        haveVideos = false, haveAudio = false, haveFiles = false, created_at = created, updated_at = created,
        isReminderSeen = reminder == 0L,
        metaData = if (images) mutableListOf(FNotesMetadataObject(url = "file:///p.png", type = 100)) else mutableListOf()))
    idle()
}

fun views(v: View): Sequence<View> =
    sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

/** Taps the row that shows the text, as a finger on it would. */
fun tapText(root: View, text: String) {
    var v: View? = views(root).first { it is TextView && it.text.toString() == text }
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    idle(1)
}

fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { idle(1) }

fun openEditor(main: Activity): AlbumCreationActivity {
    main.findViewById<View>(R.id.fab).performClick()
    val intent = shadowOf(main).nextStartedActivity
    assertEquals(AlbumCreationActivity::class.java.name, intent.component!!.className)
    return start(AlbumCreationActivity::class.java, intent)
}

/** The drawer's Local notes entry, answered with the code. */
fun localNotesDialog(main: Activity, code: String) {
    main.findViewById<View>(R.id.local_notes_container).performClick()
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(R.id.codeInput).setText(code)
    dialog.findViewById<View>(R.id.submit).performClick()
    idle()
}

/** Signs in, then switches to local notes from the drawer with the code, as the app offers it. */
fun localMain(email: String): Activity {
    localNotesDialog(signInToMain(email), "local_pass")
    idle(1)
    // The main screen recreates itself in local mode.
    return start(MainActivity::class.java, Intent(app, MainActivity::class.java))
}

fun typeNote(editor: AlbumCreationActivity, title: String, text: String) {
    editor.findViewById<EditText>(R.id.title_et).setText(title)
    editor.findViewById<EditText>(R.id.des_et).setText(text)
}

/** Picks a reminder the given days on at 09:30 through the date and time pickers; returns its minute. */
fun pickReminder(editor: AlbumCreationActivity, days: Int = 2): Long {
    editor.findViewById<View>(R.id.date_ll).performClick()
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
    (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    idle()
    (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
        updateTime(9, 30)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    idle()
    day.set(Calendar.HOUR_OF_DAY, 9); day.set(Calendar.MINUTE, 30)
    return day.timeInMillis / 60000
}

fun save(editor: AlbumCreationActivity) {
    editor.findViewById<View>(R.id.save_tv).performClick()
    idle(1)
}

fun alarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

