/*
 * Drives the note editor end to end under Robolectric, for signed-in users whose notes go to
 * Firestore and for local users whose notes go to Room, by clicking its real views and answering
 * the pickers and dialogs it opens. Each test starts from freshStart and opens the editor from the
 * main screen's fab. It fills the editor with typeNote, attaches files through pick or the capture
 * and audio dialogs, and calls save. It then reads back what was stored through cloudNotes, rows
 * or files, and checks the scheduled alarms or the Home screen. Nearly every step is followed by
 * idle or waitUntil, because the editor's results appear only after the main looper runs and Room
 * or backend work finishes on other threads.
 */
package com.zenvatec.data

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.StorageUsageTable
import com.zenvatec.data.ui.activities.AlbumCreationActivity
import com.zenvatec.data.ui.activities.AlbumDetailActivity
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.ui.activities.UpgradeActivity
import com.zenvatec.data.utils.DatabaseHandler
import com.zenvatec.data.utils.Helper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NoteEditorTest {

    /**
     * A getter rather than a stored value, so each use reads Firebase.firestore as it is at that
     * moment instead of an instance captured when the test object was built.
     */
    private val store get() = Firebase.firestore

    /**
     * Runs before every test, so no Room rows, alarms, note count or provider roots carry over
     * from an earlier test.
     */
    @Before
    fun setUp() = freshStart()

    /**
     * Every local note row of the current app's database; now() holds the test until Room's
     * LiveData delivers a non-null list from its background thread.
     */
    private fun rows(): List<MetaDataEntity> = DatabaseHandler.getDatabase(app).metaDataDoa().getAllMetaData().now()
    /**
     * The attachment rows stored under the note with the given id, read in the same blocking way.
     */
    private fun files(id: Int): List<DataEntity> = DatabaseHandler.getDatabase(app).dataDoa().getData(id).now()

    /**
     * True when any visible TextView under root has exactly this text; isShown also needs every
     * ancestor to be visible, so text inside a hidden branch does not count.
     */
    private fun showing(root: View, text: String) = views(root).any { it is TextView && it.isShown && it.text.toString() == text }

    /** A file offered by a picker as a content Uri, the way the document picker hands it over. */
    private fun shared(name: String, bytes: Int = 64): Uri {
        // Fills the file with the byte 7 repeated [bytes] times, so a later length check has a
        // known size: the default gives 64 bytes. mkdirs creates the offered folder on first use.
        val file = File(app.cacheDir, "offered/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes) { 7 }) }
        // Turns the file into a content Uri through the app's provider authority; freshStart
        // clears FileProvider's cached roots so this resolves against this test's cache folder.
        return FileProvider.getUriForFile(app, "com.zenvatec.data.provider", file)
    }

    /** Answers the picker the control opened with the given Uris; the grid then shows [shown] files. */
    private fun pick(editor: AlbumCreationActivity, control: Int, uri: Uri, shown: Int, vararg more: Uri) {
        // Clicking the control starts a picker for a result, which the shadow records instead of
        // launching.
        editor.findViewById<View>(control).performClick()
        val request = shadowOf(editor).nextStartedActivityForResult
        // A single Uri is returned as the intent's data, several as ClipData holding the first Uri
        // plus one item per extra Uri, so single and multiple selections are both exercised.
        val data = if (more.isEmpty()) Intent().setData(uri)
        else Intent().apply { clipData = ClipData.newRawUri("", uri).apply { more.forEach { addItem(ClipData.Item(it)) } } }
        // Hands the answer to the editor's result handling as an OK result for the recorded
        // request.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, data)
        // The grid fills asynchronously, so this waits for exactly [shown] items: after two single
        // photo picks the expected count is 1 and then 2.
        waitUntil("picked") { grid(editor).adapter!!.itemCount == shown }
        // One more second of queued work lets views bound after the count change finish.
        idle(1)
    }

    /**
     * The attachment grid; its count follows the kind of attachment currently shown, so after a
     * document is picked it reads 1 although a photo is also attached.
     */
    private fun grid(editor: AlbumCreationActivity) = editor.findViewById<RecyclerView>(R.id.file_list)

    @Test
    fun `signed in, a note with category, favourite and reminder is stored for the user and shown on Home`() {
        val email = "j7@example.com"
        val main = signInToMain(email)
        // Seeds the user's categories before the editor opens, so the category dialog lists Home
        // (3) and Work (7); picking Work must then store category 7.
        store.collection("Categories").add(Categories(gToken = email, list = mutableListOf(CategoriesEntity(3, "Home"), CategoriesEntity(7, "Work"))))
        val editor = openEditor(main)

        // Saving before a title is typed must raise the toast and write nothing to Firestore.
        save(editor)
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast())
        assertTrue(cloudNotes(email).isEmpty())

        typeNote(editor, "Budget", "Rent and food")
        editor.findViewById<View>(R.id.select_category_ll).performClick()
        idle(1)
        // The category picker is a dialog; tapText climbs from the Work label to its nearest
        // clickable parent.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Work")
        assertEquals("Work", editor.findViewById<TextView>(R.id.category_tv).text.toString())
        editor.findViewById<View>(R.id.add_fav_ll).performClick()
        // The reminder comes back as minutes since the epoch, which is compared below with stored
        // milliseconds divided by 60000, so seconds cannot break the match.
        val minute = pickReminder(editor)
        save(editor)

        val note = cloudNotes(email).single()
        // Compared as one list so a failure shows every field at once; isReminderSeen must be
        // false because the reminder lies in the future.
        assertEquals(listOf("Budget", "Rent and food", 7, true, minute, email, false),
            listOf(note.title, note.details, note.category, note.fav, note.notification_time!! / 60000, note.gToken, note.isReminderSeen))
        assertEquals(minute, alarms().single().triggerAtTime / 60000)
        // After saving, the editor has started the main screen; building it from that recorded
        // intent shows whether the note is listed.
        val home = start(MainActivity::class.java, shadowOf(editor).nextStartedActivity)
        waitUntil("shown on Home") { showing(home.window.decorView, "Budget") }
    }

    @Test
    fun `local, the note is a Room row shown on Home`() {
        val editor = openEditor(localMain("j7local@example.com"))
        typeNote(editor, "Groceries", "Bread")
        editor.findViewById<View>(R.id.add_fav_ll).performClick()
        save(editor)
        // The local save finishes off the main thread, so Room is read only once the editor is
        // finishing.
        waitUntil("saved") { editor.isFinishing }

        val row = rows().single()
        // With no reminder picked, the local row's notification_time is 0.
        assertEquals(listOf("Groceries", "Bread", true, 0L), listOf(row.title, row.details, row.isFav, row.notification_time))
        val home = start(MainActivity::class.java, shadowOf(editor).nextStartedActivity)
        waitUntil("shown on Home") { showing(home.window.decorView, "Groceries") }
    }

    @Test
    fun `signed in, picked files show in the grid, a removed one is dropped, the rest are uploaded and listed`() {
        val email = "j8@example.com"
        val editor = openEditor(signInToMain(email))
        typeNote(editor, "Papers", "")
        pick(editor, R.id.pick_photo_iv, shared("first.png"), 1)
        pick(editor, R.id.pick_photo_iv, shared("second.png"), 2)
        // Deleting the item at position 0 removes first.png, leaving second.png as the only photo.
        grid(editor).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete_iv).performClick()
        idle()
        assertEquals(1, grid(editor).adapter!!.itemCount)
        // Picking a document changes the grid to documents, so the expected count is 1 while a
        // photo is still attached.
        pick(editor, R.id.pick_file_iv, shared("report.pdf"), 1)
        assertTrue(showing(grid(editor), "report.pdf"))
        save(editor)
        waitUntil("uploaded") { editor.isFinishing }

        // Sorted by type so the entry with type 100, expected to be second.png, comes first
        // whatever order the uploads finished in.
        val meta = cloudNotes(email).single().metaData!!.sortedBy { it.type }
        assertEquals(listOf(100, 105), meta.map { it.type })
        assertTrue(meta[0].fileName!!.endsWith("second.png"))
        // Each stored url is parsed back into a file path whose size must still be 64 bytes, the
        // default written by shared, so each file was stored whole.
        assertEquals(listOf(64L, 64L), meta.map { File(Uri.parse(it.url).path!!).length() })
    }

    @Test
    fun `signed in, several documents picked at once are all attached and uploaded`() {
        val email = "j8docs@example.com"
        val editor = openEditor(signInToMain(email))
        typeNote(editor, "Papers", "")
        // Two Uris in one answer take pick's ClipData branch, so the grid must show 2.
        pick(editor, R.id.pick_file_iv, shared("a.pdf"), 2, shared("b.pdf"))
        save(editor)
        waitUntil("uploaded") { editor.isFinishing }
        // Both documents are stored, each with type code 105.
        assertEquals(listOf(105, 105), cloudNotes(email).single().metaData!!.map { it.type })
    }

    @Test
    fun `local, attachments become DataEntity rows and a voice note under a second is dropped`() {
        val editor = openEditor(localMain("j8local@example.com"))
        typeNote(editor, "Voice", "")
        pick(editor, R.id.pick_photo_iv, shared("photo.png"), 1)

        // Opens the audio dialog and its record option; the microphone view records while it is
        // pressed.
        editor.findViewById<View>(R.id.pick_audio_iv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.record_ll).performClick()
        val mic = ShadowDialog.getLatestDialog().findViewById<View>(R.id.imageViewAudio)
        // Sends a touch at (10,10) with the given action straight to the mic view; down starts a
        // recording and up ends it.
        fun touch(action: Int) = mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        touch(MotionEvent.ACTION_DOWN)
        // Releasing at once gives a recording under a second, which the editor is expected to
        // drop.
        touch(MotionEvent.ACTION_UP)
        // Shows the audio recordings in the grid, so the count below reflects only them.
        editor.binding.audiosTv.performClick()
        assertEquals(0, grid(editor).adapter!!.itemCount)
        touch(MotionEvent.ACTION_DOWN)
        // Thread.sleep lets 2.1 seconds of real time pass between press and release, more than the
        // one-second minimum.
        Thread.sleep(2100)
        touch(MotionEvent.ACTION_UP)
        idle()
        assertEquals(1, grid(editor).adapter!!.itemCount)

        save(editor)
        waitUntil("saved") { editor.isFinishing }
        val row = rows().single()
        assertTrue(row.haveImages && row.haveAudio)
        // Pairs each attachment's type with its extension only when the type is 104, so the photo
        // yields null and the recording must carry "108"; sorting by type fixes the order.
        assertEquals(listOf(100 to null, 104 to "108"), files(row.id).map { it.type to it.extension.takeIf { _ -> it.type == 104 } }.sortedBy { it.first })
    }

    @Test
    fun `a captured video that gives no thumbnail frame is added to the videos`() {
        val editor = openEditor(signInToMain("j8video@example.com"))
        // Reports a camera feature to the package manager before the capture control is clicked.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        editor.findViewById<View>(R.id.capture_iv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.video_ll).performClick()
        val request = shadowOf(editor).nextStartedActivityForResult
        // The returned clip.mp4 holds 64 copies of one byte and no readable video frame, yet it
        // must still appear under the videos.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(shared("clip.mp4")))
        idle()
        editor.binding.videosTv.performClick()
        assertEquals(1, grid(editor).adapter!!.itemCount)
    }

    @Test
    fun `list mode keeps checked and formatted entries in the note's list and copies them`() {
        val email = "j9@example.com"
        val editor = openEditor(signInToMain(email))
        typeNote(editor, "Todo", "")
        // The view switcher puts the editor in list mode, revealing the checked list.
        editor.findViewById<View>(R.id.viewSwitcher).performClick()
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.checkedRecyclerView).visibility)
        val entry = editor.findViewById<EditText>(R.id.notesListEt)
        // Turns a format toggle on, enters the text as one entry through the Done action, then
        // turns the toggle off so the next entry is plain.
        fun add(format: Int, text: String) {
            editor.findViewById<View>(format).performClick()
            entry.setText(text)
            entry.onEditorAction(EditorInfo.IME_ACTION_DONE)
            editor.findViewById<View>(format).performClick()
        }
        // The first entry is added with the checklist control on and its box ticked; both are
        // turned off again afterwards.
        editor.findViewById<View>(R.id.checkBox).performClick()
        editor.findViewById<android.widget.CheckBox>(R.id.notesChecked).isChecked = true
        entry.setText("eggs")
        entry.onEditorAction(EditorInfo.IME_ACTION_DONE)
        editor.findViewById<View>(R.id.checkBox).performClick()
        editor.findViewById<android.widget.CheckBox>(R.id.notesChecked).isChecked = false
        add(R.id.bold, "Week")
        add(R.id.italic, "maybe")
        add(R.id.bullet, "milk")
        idle(1)
        val list = editor.findViewById<RecyclerView>(R.id.checkedRecyclerView)
        // Four entries in this order: eggs, Week, maybe, milk.
        assertEquals(4, list.adapter!!.itemCount)

        // A long press on any entry's text copies the whole list: each entry on its own line, with
        // a line holding a single space between entries.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.noteText).performLongClick()
        assertEquals("eggs\n \nWeek\n \nmaybe\n \nmilk",
            app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        save(editor)

        // The flag lists line up with the entries: only eggs is checked and a checklist item, Week
        // is bold, maybe italic, milk bulleted.
        val saved = cloudNotes(email).single().noteList!!
        assertEquals(listOf("eggs", "Week", "maybe", "milk"), saved.map { it.note })
        assertEquals(listOf(true, false, false, false), saved.map { it.checked })
        assertEquals(listOf(true, false, false, false), saved.map { it.checkList })
        assertEquals(listOf(false, true, false, false), saved.map { it.boldText })
        assertEquals(listOf(false, false, true, false), saved.map { it.italic })
        assertEquals(listOf(false, false, false, true), saved.map { it.bulletList })
    }

    @Test
    fun `a local note's document kept as a content uri is listed under its own name`() {
        val dao = DatabaseHandler.getDatabase(app)
        // Inserts a local note row straight through the DAO, without the editor, and keeps the
        // generated id.
        val id = runBlocking { dao.metaDataDoa().addMetaData(
            MetaDataEntity(0, "Papers", "", 1, false, 0, false, false, false, true, 1, 1, true)) }.toInt()
        // Attaches a document whose path is a content Uri for a file with a space in its name,
        // stored with type 105 and extension .pdf.
        runBlocking { dao.dataDoa().addData(DataEntity(0, id, shared("my report.pdf").toString(), 105, null, ".pdf")) }
        // The detail screen receives the whole row as the meta_data_detail extra.
        val detail = start(AlbumDetailActivity::class.java, Intent(app, AlbumDetailActivity::class.java).putExtra("meta_data_detail", rows().single()))
        waitUntil("attachments") { detail.binding.fileList.adapter != null }
        // Clicks the fourth child of the media bar; the list it shows must name the document by
        // its own file name, space included.
        detail.findViewById<ViewGroup>(R.id.linearLayoutMediaDetail).getChildAt(3).performClick()
        idle(1)
        assertTrue(showing(detail.binding.fileList, "my report.pdf"))
    }

    @Test
    fun `shared text, image and video open the editor prefilled, a shared image note is saved once`() {
        val email = "j10@example.com"
        signInToMain(email)
        val text = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/read")
        // The manifest must route a plain-text ACTION_SEND to the editor.
        assertEquals(AlbumCreationActivity::class.java.name, app.packageManager.resolveActivity(text, 0)!!.activityInfo.name)
        // Shared text is put into the description field.
        assertEquals("https://example.com/read", start(AlbumCreationActivity::class.java, text).findViewById<EditText>(R.id.des_et).text.toString())

        val video = start(AlbumCreationActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, shared("clip.mp4")))
        // A shared video is attached but shown only once the videos entry is clicked, so the
        // default grid is empty.
        assertEquals(0, grid(video).adapter!!.itemCount)
        video.binding.videosTv.performClick()
        assertEquals(1, grid(video).adapter!!.itemCount)

        val editor = start(AlbumCreationActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, shared("sunset.png")))
        assertEquals(1, grid(editor).adapter!!.itemCount)
        // A photo taken beside the shared image is not uploaded for a share, which must not save the note twice.
        val camera = ComponentName("camera", "camera.Camera")
        // Registers an activity answering ACTION_IMAGE_CAPTURE in the default category, so the
        // capture intent resolves.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        editor.findViewById<View>(R.id.capture_iv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.camera_ll).performClick()
        val photo = shadowOf(editor).nextStartedActivityForResult
        // An OK result with an empty intent; the grid then counts the shared image and the photo,
        // 2 in all.
        shadowOf(editor).receiveResult(photo.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(2, grid(editor).adapter!!.itemCount)
        typeNote(editor, "Sunset", "")
        save(editor)
        waitUntil("saved") { editor.isFinishing }
        // Two more seconds give a second save time to happen before the stored attachments are
        // counted.
        idle(2)
        assertEquals(1, cloudNotes(email).single().metaData!!.size)
    }

    @Test
    fun `local, the edit opens filled, saves in place and moves the reminder's alarm to the new time`() {
        val first = openEditor(localMain("j13@example.com"))
        typeNote(first, "Trip", "Pack bags")
        // The first save uses the default reminder, two days on at 09:30.
        pickReminder(first)
        save(first)
        waitUntil("saved") { first.isFinishing }
        val home = start(MainActivity::class.java, shadowOf(first).nextStartedActivity)
        tapText(home.window.decorView, "Trip")
        // Tapping the note on Home opens its detail, whose edit control reopens the editor with
        // the note.
        val detail = start(AlbumDetailActivity::class.java, shadowOf(home).nextStartedActivity)
        detail.findViewById<View>(R.id.edit_tv).performClick()
        val editor = start(AlbumCreationActivity::class.java, shadowOf(detail).nextStartedActivity)

        assertEquals("Trip", editor.findViewById<EditText>(R.id.title_et).text.toString())
        assertEquals("Pack bags", editor.findViewById<EditText>(R.id.des_et).text.toString())
        // The reopened editor reflects the note's saved reminder, checked through
        // no_notification_iv being visible.
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.no_notification_iv).visibility)
        editor.findViewById<EditText>(R.id.des_et).setText("Pack bags and tickets")
        // A new reminder three days on at 09:30, which the row and the alarm list below must
        // match.
        val later = pickReminder(editor, days = 3)
        save(editor)
        waitUntil("updated") { editor.isFinishing }

        val row = rows().single()
        assertEquals(listOf("Trip", "Pack bags and tickets", later), listOf(row.title, row.details, row.notification_time / 60000))
        // The alarm at the old time is cancelled, so only the new one stays.
        assertEquals(listOf(later), alarms().map { it.triggerAtTime / 60000 })
    }

    @Test
    fun `a local note past the free limit opens UpgradeActivity and is not stored`() {
        val main = localMain("j25@example.com")
        runBlocking {
            // Thirty rows are inserted straight into Room, bringing the local note count to the
            // limit the test expects.
            repeat(30) { DatabaseHandler.getDatabase(app).metaDataDoa().addMetaData(
                MetaDataEntity(0, "n$it", "", 1, false, 0, false, false, false, false, 0, 0, true)) }
        }
        val editor = openEditor(main)
        // Saving waits until the count of the thirty rows has reached Helper.noteCount.
        waitUntil("counted") { Helper.noteCount == 30 }
        typeNote(editor, "One too many", "")
        save(editor)
        waitUntil("gate") { shadowOf(editor).peekNextStartedActivity() != null }
        val upgrade = shadowOf(editor).nextStartedActivity
        assertEquals(UpgradeActivity::class.java.name, upgrade.component!!.className)
        // The default true makes a missing is_from_upgrade extra fail this check; only an explicit
        // false passes.
        assertFalse(upgrade.getBooleanExtra("is_from_upgrade", true))
        // The editor stays open and no row is added.
        assertFalse(editor.isFinishing)
        assertEquals(30, rows().size)
    }

    @Test
    fun `files over the remaining storage offer a text-only save that uploads and charges nothing`() {
        val email = "j25cloud@example.com"
        val editor = openEditor(signInToMain(email))
        typeNote(editor, "Big", "Only text")
        // 1500 × 1024 bytes, that is 1500 KB, more than this user has left, as the snackbar below
        // confirms.
        pick(editor, R.id.pick_file_iv, shared("big.zip", 1500 * 1024), 1)
        save(editor)
        // Exactly one snackbar must be in the window.
        val bar = views(editor.window.decorView).filterIsInstance<Snackbar.SnackbarLayout>().single()
        assertTrue(showing(bar, "You are out of storage. Save this as a text only note and upgrade later"))
        assertTrue(cloudNotes(email).isEmpty())
        // Tapping Save on the snackbar stores the note without its attachments.
        tapText(bar, "Save")
        waitUntil("saved") { editor.isFinishing }

        val note = cloudNotes(email).single()
        assertTrue(note.metaData!!.isEmpty())
        var used: Int? = null
        // Reads the user's usage record by gtoken; the listener sets used, and waitUntil polls
        // until it arrives.
        store.collection(app.getString(R.string.storageUsage)).whereEqualTo("gtoken", email).get()
            .addOnSuccessListener { used = it.documents.single().toObject(StorageUsageTable::class.java)!!.storageInKb }
        waitUntil("usage") { used != null }
        // Nothing was uploaded, so no storage is charged.
        assertEquals(0, used)
    }
}
