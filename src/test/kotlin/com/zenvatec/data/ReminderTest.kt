/*
 * Follows a reminder from the editor to the user: the alarm that saving schedules, the
 * notification its broadcast posts, and the due markers on the main screen. fire delivers an
 * alarm's intent by building the receiver class it names through reflection and calling onReceive,
 * then idles the looper, so effects can be checked without waiting for the alarm time. The
 * due-marker test keeps the main screen as a controller so it can be paused and resumed after the
 * note is seen. One test checks that Helper.getYMDtoMillis reads a day.month.year string.
 */
package com.zenvatec.data

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.ui.activities.FDataDetailActivity
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.utils.Helper
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A reminder's alarm, its notification, and the due markers that follow it. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Before
    fun setUp() = freshStart()

    /** Delivers the alarm's broadcast to the receiver it names, as the system does when the time comes. */
    private fun fire(intent: Intent) {
        (Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
        // Runs whatever the receiver posted to the main looper before the test asserts.
        idle()
    }

    @Test
    fun `a note saved with a reminder sets the alarm, whose firing shows the note's notification opening the app`() {
        val editor = openEditor(signInToMain("j17@example.com"))
        typeNote(editor, "Dentist", "Bring the card")
        val minute = pickReminder(editor)
        save(editor)
        val alarm = alarms().single()
        assertEquals(minute, alarm.triggerAtTime / 60000)

        // Fires the intent saved in the scheduled PendingIntent, as the alarm would.
        fire(shadowOf(alarm.operation).savedIntent)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = notifications.allNotifications.single()
        assertEquals("Dentist", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Bring the card", shown.extras.getString(Notification.EXTRA_TEXT))
        // The notification's content intent opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntents.last().component!!.className)
        // A second firing posts into the same named channel.
        fire(shadowOf(alarm.operation).savedIntent)
        // Two firings give two notifications, both in one channel.
        assertEquals(2, notifications.allNotifications.size)
        assertEquals("Reminders", notifications.notificationChannels.single().name)
    }

    @Test
    fun `a day-month-year date is read with its own month`() {
        // 5 March 2026 at midnight in the default time zone; reading the month and day the other
        // way round would give 3 May instead.
        assertEquals(GregorianCalendar(2026, Calendar.MARCH, 5).timeInMillis, Helper.getYMDtoMillis("05.03.2026"))
    }

    @Test
    fun `a due reminder shows the red bell and the dot, which a fired alarm keeps and seeing the note clears`() {
        val email = "j18@example.com"
        val gateway = signIn(email)
        // A reminder two minutes in the past, so the note is due and isReminderSeen is false.
        cloudNote(email, "Due", 1, details = "Call back", reminder = System.currentTimeMillis() - 120_000)
        // Kept as a controller so the main screen can be paused and resumed later.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(gateway).nextStartedActivity).setup()
        idle(1)
        val main = controller.get()
        val dot = main.findViewById<View>(R.id.viewReminderDotsMain)
        assertEquals(View.VISIBLE, dot.visibility)
        main.findViewById<View>(R.id.bottom_navigation_view).findViewById<View>(R.id.reminder).performClick()
        idle()
        val list = main.findViewById<RecyclerView>(R.id.data_rv)
        // Measures and lays out the list by hand so its rows exist as children to search.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.title_tv)?.text == "Due" }
        assertEquals(R.drawable.notificationred, shadowOf(row.findViewById<ImageView>(R.id.bellicon).drawable).createdFromResId)

        var refreshed = false
        // Records a full data change, to show the alarm makes the list refresh.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { refreshed = true }
        })
        // An alarm broadcast built directly with the note's title and description as extras.
        fire(Intent(app, com.zenvatec.data.utils.AlarmReceiver::class.java).putExtra("title", "Due").putExtra("description", "Call back"))
        assertTrue(refreshed)
        assertEquals(View.VISIBLE, dot.visibility)

        tapText(row, "Due")
        val seen = shadowOf(main).nextStartedActivity
        assertEquals(FDataDetailActivity::class.java.name, seen.component!!.className)
        // Opening the detail marks the reminder seen; pausing and resuming the main screen then
        // hides the dot.
        start(FDataDetailActivity::class.java, seen)
        controller.pause().resume()
        idle()
        assertEquals(View.GONE, dot.visibility)
    }
}
