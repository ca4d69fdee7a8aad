/*
 * Robolectric tests drive the note detail, editor, media viewer and received-note screens end to
 * end, and check both the views and the Room or Firestore data left behind. The private helpers at
 * the top build fixtures the way the app stores them. addLocalNote writes a category, a metadata
 * row and its data rows. addCloudNote writes an fNotes document and a notesTable document under
 * one id. cloudUser signs in and writes the plans and category documents. Each test opens a screen
 * with the extras a list row passes, taps views, and reads the intents the activity started from
 * its shadow. Order matters in places: openEditor goes through the detail screen, share runs
 * before receive, and static Helper values that a test changes are set back before it ends.
 */
package com.zenvatec.data

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.adapters.FDataDetailsAdapter
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.NotesTable
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.ui.activities.AlbumDetailActivity
import com.zenvatec.data.ui.activities.FDataDetailActivity
import com.zenvatec.data.ui.activities.FEditActvity
import com.zenvatec.data.ui.activities.FMediaViewer
import com.zenvatec.data.ui.activities.MusicActivity
import com.zenvatec.data.ui.activities.NewImagesScreen
import com.zenvatec.data.ui.activities.ReceivedNotesActivity
import com.zenvatec.data.ui.activities.UpgradeActivity
import com.zenvatec.data.utils.DatabaseHandler
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The note detail screens, the cloud editor, the media viewers, downloads and sharing by link.
 * Notes are stored the way the editor stores them (Room rows through the view models; fNotes and notesTable
 * documents), and the detail screens get the extras the list rows give them (HomeFragment: the Room row,
 * FirebaseDataAdapter: the fNotes document read with its id).
 */
@RunWith(RobolectricTestRunner::class)
class NoteDetailTest {
    /**
     * A getter rather than a stored value, so each use asks Firebase.firestore for the instance at
     * call time.
     */
    private val db get() = Firebase.firestore
    /**
     * The collection name comes from a string resource, so the tests use whatever name the app
     * reads.
     */
    private val notes get() = app.getString(R.string.fNotesCollections)

    /**
     * Returns the snapshot of one document. A missing document still gives a snapshot, so callers
     * read fields and expect null for absent ones.
     */
    private fun doc(collection: String, id: String) = result(db.collection(collection).document(id).get())
    /**
     * Collects every document whose "gtoken" equals the email and maps them to the given type. A
     * user with no documents gives an empty list, so callers that use single() need exactly one.
     */
    private fun <T> owned(collection: String, email: String, type: Class<T>) =
        result(db.collection(collection).whereEqualTo("gtoken", email).get()).toObjects(type)


    /** Signs in through the gateway and drops the main screen it opens from the started-activity queue. */
    private fun signInOnly(email: String) {
        // The gateway starts the main screen. Draining its queue keeps that intent from being
        // mistaken later for one the test is waiting for.
        val gateway = signIn(email)
        // The loop body is empty. It ends when nextActivity yields null.
        while (nextActivity(gateway) != null) Unit
    }

    /**
     * The content defaults to the file's own name. For example, file("new.jpg") holds "new.jpg",
     * which is how stored() later proves an uploaded copy came from that file.
     */
    private fun file(name: String, text: String = name) = File(app.filesDir, name).apply { writeText(text) }
    /**
     * Works only for file: URLs. It reads the path of the stored URL, so for uploads it reads the
     * copy the upload produced rather than the picked file.
     */
    private fun stored(m: FNotesMetadataObject) = File(Uri.parse(m.url).path!!).readText()
    /**
     * Backs each attachment with a real local file so its URL can be read. The tests pair type 100
     * with images, 102 with video, 104 with audio and 105 with documents.
     */
    private fun meta(email: String, name: String, type: Int, ext: String) =
        FNotesMetadataObject(null, "uid", email, name, Uri.fromFile(file(name)).toString(), ext, type)

    /** Adds a note as the editor does: the fNotes document, then its notesTable record under the same id. */
    private fun addCloudNote(email: String, title: String, metaData: List<FNotesMetadataObject>, reminder: Long = 0L): String {
        // A reminder of 0 means none. The flag placed after the two timestamps is true exactly
        // when there is no reminder.
        val note = FNotesObject(null, "uid", email, title, "Pack the bags", mutableListOf(), 1, true, reminder,
            false, false, false, false, 1000L, 1000L, reminder == 0L, null, metaData.toMutableList())
        // add generates the document id. result waits for the write, so the id exists before the
        // notesTable record is keyed by it.
        val id = result(db.collection(notes).add(note)).id
        // Sharing the id lets later reads of notesTable ("noteViews", "edited", "deleted") be
        // checked against this note.
        db.collection("notesTable").document(id).set(NotesTable(user = email, title = title))
        return id
    }

    /** The detail screen as a row of FirebaseDataAdapter opens it: the document read with its id. */
    private fun openCloudDetail(id: String): FDataDetailActivity {
        // The id is set on the object after conversion, as the list row does. This lets the screen
        // write back to this document and its notesTable record.
        val item = doc(notes, id).toObject(FNotesObject::class.java)!!.apply { this.id = id }
        // idle() runs the work posted during setup, so the returned screen has already started its
        // loads.
        return open<FDataDetailActivity>(Intent().putExtra("items", item)).also { idle() }
    }

    /**
     * setClass overrides any component already in the intent. An intent captured from started() is
     * therefore launched into A. setup() runs create, start and resume.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(app, A::class.java)).setup().get()

    private fun TextView.str() = text.toString()

    /**
     * Forces a 1080 by 1080 pixel measure and layout so the RecyclerView binds its view holders.
     * Without a layout, findViewHolderForAdapterPosition finds none. A position that does not fit
     * on screen also has none, and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        val size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        measure(size, size)
        layout(0, 0, 1080, 1080)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks the child at that index of the media tab strip. The tests use 1 for video, 2 for
     * audio and 3 for documents, and the list shows images before any tab is tapped.
     */
    private fun tab(detail: Activity, index: Int) =
        detail.findViewById<ViewGroup>(R.id.linearLayoutMediaDetail).getChildAt(index).performClick()

    /**
     * Returns the intent the activity started next and removes it from the queue, so each started
     * intent is read once.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Grants the three per-type media read permissions that the pickers and the local gallery
     * check.
     */
    private fun grantMedia() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)


    /** Stores a local note as the editor does in local mode, and returns the row the home list shows. */
    private fun addLocalNote(reminder: Long): MetaDataEntity {
        // Category id 7 is the category number given to the metadata row below, so the detail
        // screen can show "Travel".
        CategoriesViewModel(app).addCategory(CategoriesEntity(7, "Travel"))
        // addMetaData returns the new row id as a Long. It becomes the foreign key of the data
        // rows below.
        val id = runBlocking {
            MetaDataViewModel(app).addMetaData(MetaDataEntity(0, "Trip", "Pack the bags", 7, true, reminder,
                true, false, true, false, 1000L, 1000L, false))
        }.toInt()
        runBlocking {
            // Two images (type 100) and one audio file (104). The detail shows 2 rows before any
            // tab is tapped and 1 on the audio tab.
            DataViewModel(app).addData(listOf(DataEntity(0, id, "file:///pics/a.jpg", 100, null, "image/jpeg"),
                DataEntity(0, id, "file:///pics/b.jpg", 100, null, "image/jpeg"),
                DataEntity(0, id, "/music/song.mp3", 104, null, "audio/mpeg")))
        }
        // An alarm is set only for a real reminder, as in the editor, so alarms() counts one per
        // note with a reminder.
        if (reminder != 0L) Helper.setAlarm(app, reminder, "Trip", "Pack the bags")
        // single() needs an empty table beforehand. Every caller runs resetDatabase() first.
        return MetaDataViewModel(app).getAllMetaData.now().single()
    }

    @Test
    fun `a local note's detail shows the note, marks its due reminder seen and opens the gallery and the player`() {
        // Empties Room so that addLocalNote and the DAO read below each find exactly one row.
        resetDatabase()
        grantMedia()
        // A reminder two minutes in the past counts as due. The bell shows the red icon and the
        // screen marks it seen.
        val note = addLocalNote(System.currentTimeMillis() - 120_000)
        val detail = open<AlbumDetailActivity>(Intent().putExtra("meta_data_detail", note))
        val files = detail.binding.fileList
        // The attachment list and the category name load asynchronously, so both are awaited
        // before the view checks.
        waitUntil("attachments and category") { files.adapter?.itemCount == 2 && detail.binding.categoryTv.str() == "Travel" }
        assertEquals("Trip", detail.binding.titleTv.str())
        assertEquals("Pack the bags", detail.binding.descTv.str())
        assertEquals(View.VISIBLE, detail.binding.favIcon.visibility)
        // createdFromResId tells which drawable resource the bell was given.
        assertEquals(R.drawable.notificationred, shadowOf(detail.findViewById<ImageView>(R.id.imageViewBell).drawable).createdFromResId)
        // Reads the DAO directly, so the flag is checked in the database rather than on the row
        // object the screen holds.
        waitUntil("reminder marked seen") { DatabaseHandler.getDatabase(app).metaDataDoa().getAllMetaData().now().single().isReminderSeen }

        // Tapping the second image passes the whole image list to the gallery, and the pager opens
        // at index 1.
        files.row(1).performClick()
        val gallery = started(detail)
        assertEquals(NewImagesScreen::class.java.name, gallery.component!!.className)
        assertEquals(listOf("file:///pics/a.jpg", "file:///pics/b.jpg"),
            gallery.getParcelableArrayListExtra<Uri>("NEWLIST")!!.map { it.toString() })
        // The captured intent is launched as is, so the gallery receives exactly the extras the
        // detail put in.
        val pager = open<NewImagesScreen>(gallery).findViewById<ViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        pager.currentItem = 0
        assertEquals(0, pager.currentItem)

        // On the audio tab the list keeps only the one audio row, and a tap opens MusicActivity
        // with its path.
        tab(detail, 2)
        assertEquals(1, files.adapter!!.itemCount)
        files.row(0).performClick()
        val player = started(detail)
        assertEquals(MusicActivity::class.java.name, player.component!!.className)
        assertEquals("/music/song.mp3", player.getStringExtra("image_uri"))
        // The default here is true, so reading false proves the extra was explicitly set to false.
        assertFalse(player.getBooleanExtra("is_voice_note", true))
    }

    @Test
    fun `an archive attachment opens with an archive type and a remote pdf opens by its link`() {
        // A local path with the ".zip" extension is opened with an archive MIME type taken from
        // that extension.
        Helper.openFile(app, file("notes.zip").path, ".zip", true)
        assertEquals("application/zip", shadowOf(app).nextStartedActivity.type)
        // A remote address with an empty extension is opened by its URL as the intent data.
        Helper.openFile(app, "https://example.com/files/guide.pdf", "", false)
        assertEquals(Uri.parse("https://example.com/files/guide.pdf"), shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun `a cloud note's detail shows the note from Firestore, counts a view and opens each kind of attachment`() {
        val email = "j12@example.com"
        // The categories document holds "Work" under id 1, the same number the note is built with.
        cloudUser(email)
        // One attachment of each kind. The video's extension field holds a MIME string rather than
        // a dotted extension.
        val id = addCloudNote(email, "Trip", listOf(meta(email, "a.jpg", 100, ".jpg"), meta(email, "v.mp4", 102, "video/mp4"),
            meta(email, "s.mp3", 104, "audio/mpeg"), meta(email, "plan.pdf", 105, ".pdf")), System.currentTimeMillis() - 120_000)
        val detail = openCloudDetail(id)
        val b = detail.binding
        waitUntil("category") { b.categoryTv.str() == "Work" }
        assertEquals("Trip", b.titleTv.str())
        assertEquals("Pack the bags", b.descTv.str())
        assertEquals(View.VISIBLE, b.favIcon.visibility)
        assertEquals(R.drawable.notificationred, shadowOf(b.imageViewBell.drawable).createdFromResId)
        // A single opening raises "noteViews" to 1 in notesTable, and because the reminder is due
        // it sets "reminderSeen" on the fNotes document.
        waitUntil("view counted, reminder seen") {
            doc("notesTable", id).getLong("noteViews") == 1L && doc(notes, id).getBoolean("reminderSeen") == true
        }

        // Before any tab is tapped only the image row is listed. Its tap passes the metadata
        // objects to the gallery as "sliderList".
        assertEquals(1, b.fileList.adapter!!.itemCount)
        b.fileList.row(0).performClick()
        val gallery = started(detail)
        assertEquals(NewImagesScreen::class.java.name, gallery.component!!.className)
        assertEquals("a.jpg", gallery.getParcelableArrayListExtra<FNotesMetadataObject>("sliderList")!!.single().fileName)
        // Pairs each tab index with the type its row should send. Video (tab 1) and audio (tab 2)
        // both go to FMediaViewer with "type" and "url".
        for ((index, type) in listOf(1 to 102, 2 to 104)) {
            tab(detail, index)
            b.fileList.row(0).performClick()
            val viewer = started(detail)
            assertEquals(FMediaViewer::class.java.name, viewer.component!!.className)
            assertEquals(type, viewer.getIntExtra("type", 0))
            assertTrue(viewer.getStringExtra("url")!!.endsWith(if (type == 102) "v.mp4" else "s.mp3"))
        }
        // Tapping the document row first copies the file into the app's external Downloads folder.
        // The view intent is only started after that, which is why the test waits for it.
        tab(detail, 3)
        b.fileList.row(0).performClick()
        var opened: Intent? = null
        // The intent is assigned inside the condition because nextStartedActivity removes it from
        // the queue. The one caught on the successful pass is kept for the checks.
        waitUntil("document opened") { opened = shadowOf(detail).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened!!.type)
        val copy = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.single()
        // The copy holds "plan.pdf" because meta() wrote each attachment's own name as its
        // content.
        assertEquals("plan.pdf", copy.readText())
    }

    private fun openEditor(id: String): FEditActvity {
        val detail = openCloudDetail(id)
        // Tapping edit finishes the detail screen and starts the editor, which is opened from that
        // started intent.
        detail.binding.editTv.performClick()
        assertTrue(detail.isFinishing)
        val edit = open<FEditActvity>(started(detail))
        // The pick helpers below need allowedMediaPick to be true, so the editor is only returned
        // once the form is filled and that flag is set.
        waitUntil("form filled, storage checked") { edit.binding.titleEt.text.isNotEmpty() && edit.allowedMediaPick == true }
        return edit
    }

    /**
     * The picker is answered with RESULT_OK on its own request. One file goes into the data URI;
     * several go into clipData, the first as the initial item and the rest appended.
     */
    private fun pick(edit: FEditActvity, vararg files: File, control: View = edit.binding.pickPhotoIv) {
        control.performClick()
        val request = shadowOf(edit).nextStartedActivityForResult
        val data = Intent()
        if (files.size == 1) data.data = Uri.fromFile(files[0])
        else data.clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply {
            files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) }
        }
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    private fun cloudUser(email: String, categories: Boolean = true) {
        signInOnly(email)
        // Writes the plans document in the storage-control collection, shared by all users.
        db.collection(app.getString(R.string.storageControl)).document("plans").set(StorageControl(1, 1_048_576, 1, 2, 3, 4))
        // Skipped when categories is false, so a test can cover a user who has no categories
        // document.
        if (categories) db.collection(app.getString(R.string.categories)).add(Categories(null, email, mutableListOf(CategoriesEntity(1, "Work"))))
    }

    @Test
    fun `the cloud editor changes the text, uploads a picked image at once, drops one and saves, an empty title is refused`() {
        val email = "j13@example.com"
        cloudUser(email)
        grantMedia()
        val id = addCloudNote(email, "Trip", listOf(meta(email, "old.jpg", 100, ".jpg")))
        val edit = openEditor(id)
        val b = edit.binding
        assertEquals("Trip", b.titleEt.str())
        assertEquals("Pack the bags", b.desEt.str())

        // An empty title is refused with a toast, and the editor stays open.
        b.titleEt.setText("")
        b.saveTv.performClick()
        assertEquals("Please enter title ", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)

        b.titleEt.setText("Holiday")
        b.desEt.setText("Book the hotel")
        // The picked image is uploaded at once, before saving. The test waits for the second
        // metadata entry and for save to be enabled again.
        pick(edit, file("new.jpg"))
        waitUntil("uploaded") { edit.items.metaData!!.size == 2 && b.saveTv.isEnabled }
        assertEquals(View.VISIBLE, b.cancelTv.visibility)
        val uploaded = edit.items.metaData!!.last()
        assertEquals("new.jpg", stored(uploaded))
        assertEquals(2, b.fileList.adapter!!.itemCount)
        // Deleting the first row removes old.jpg from the in-memory list and leaves only the
        // upload.
        b.fileList.row(0).findViewById<View>(R.id.delete_iv).performClick()
        assertEquals(listOf(uploaded), edit.items.metaData)

        b.saveTv.performClick()
        waitUntil("saved") { edit.isFinishing }
        // Saving raises the "edited" counter in notesTable to 1.
        assertEquals(1L, doc("notesTable", id).getLong("edited"))
        // Reopening the detail reads the note back from Firestore, so the checks below prove the
        // save was stored.
        val after = openCloudDetail(id)
        assertEquals("Holiday", after.binding.titleTv.str())
        assertEquals("Book the hotel", after.binding.descTv.str())
        assertEquals(listOf(uploaded.url), after.items.metaData!!.map { it.url })
    }

    /** Adds a category through the editor's category sheet and its new-category dialog. */
    private fun addCategory(edit: FEditActvity, title: String) {
        edit.binding.selectCategoryLl.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.new_category_iv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.des_et).setText(title)
        dialog.findViewById<View>(R.id.done_iv).performClick()
        waitUntil("category added") { !dialog.isShowing }
    }

    @Test
    fun `the editor uploads several picked images in turn and adds a category to the user's list`() {
        val email = "multi@example.com"
        cloudUser(email)
        grantMedia()
        val edit = openEditor(addCloudNote(email, "Trip", emptyList()))
        pick(edit, file("one.jpg"), file("two.jpg"))
        // dataPicker empties as queued picks are handled. Waiting for both conditions ensures both
        // uploads finished.
        waitUntil("both uploaded") { edit.items.metaData!!.size == 2 && edit.dataPicker.isEmpty() }
        assertEquals(setOf("one.jpg", "two.jpg"), edit.items.metaData!!.map { stored(it) }.toSet())
        assertEquals(2, edit.binding.fileList.adapter!!.itemCount)

        addCategory(edit, "Home")
        val added = owned(app.getString(R.string.categories), email, Categories::class.java).single().list.last()
        assertEquals("Home", added.title)
        // A new category gets a six-digit id, in the range 100000 to 999999.
        assertTrue(added.id in 100000..999999)
        // The editor's own list gains the same entry as the stored document.
        assertEquals(added, edit.categoriesList.last())
    }

    @Test
    fun `the editor shows the note and adds the first category for a user without a categories document`() {
        val email = "no-categories@example.com"
        cloudUser(email, categories = false)
        val edit = openEditor(addCloudNote(email, "Trip", emptyList()))
        assertEquals("Pack the bags", edit.binding.desEt.str())
        addCategory(edit, "Home")
        // The editor creates the missing document, so exactly one now exists, holding only the new
        // category.
        assertEquals(listOf("Home"), owned(app.getString(R.string.categories), email, Categories::class.java).single().list.map { it.title })
    }

    @Test
    fun `the editor copies and uploads several documents picked at once`() {
        val email = "documents@example.com"
        cloudUser(email)
        grantMedia()
        // The shared Documents folder that a device has.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).mkdirs()
        val edit = openEditor(addCloudNote(email, "Trip", emptyList()))
        // Documents come through the file picker control rather than the photo one.
        pick(edit, file("a.pdf"), file("b.txt"), control = edit.binding.pickFileIv)
        waitUntil("both uploaded") { edit.items.metaData!!.size == 2 && edit.dataPicker.isEmpty() }
        assertEquals(setOf("a.pdf", "b.txt"), edit.items.metaData!!.map { stored(it) }.toSet())
        // Both files are typed 105, whether the extension is .pdf or .txt.
        assertEquals(listOf(105, 105), edit.items.metaData!!.map { it.type })
    }

    @Test
    fun `a file attachment that cannot be downloaded shows a message`() {
        val email = "unreachable@example.com"
        // The file is never written, so copying the attachment fails and the screen shows a
        // connection message.
        val missing = Uri.fromFile(File(app.filesDir, "gone.pdf")).toString()
        val detail = openCloudDetail(addCloudNote(email, "Trip", listOf(FNotesMetadataObject(null, "uid", email, "gone.pdf", missing, ".pdf", 105))))
        tab(detail, 3)
        detail.binding.fileList.row(0).performClick()
        waitUntil("message") { ShadowToast.getTextOfLatestToast() == "Please try again and check your internet connection" }
    }

    @Test
    fun `deleting from either detail screen removes the note and cancels its alarm`() {
        resetDatabase()
        // A reminder one hour ahead gives exactly one alarm before the delete.
        val local = addLocalNote(System.currentTimeMillis() + 3_600_000)
        assertEquals(1, alarms().size)
        val detail = open<AlbumDetailActivity>(Intent().putExtra("meta_data_detail", local))
        detail.binding.deleteTv.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_tv).performClick()
        // Confirming closes the screen and cancels the alarm at once, while the Room delete
        // finishes later.
        assertTrue(detail.isFinishing)
        assertEquals(0, alarms().size)
        waitUntil("local note gone") { MetaDataViewModel(app).getAllMetaData.now().isEmpty() }
        // The attachments are deleted by a background job of their own.
        waitUntil("its attachments gone") { DataViewModel(app).getData(local.id).now().isEmpty() }

        val email = "j15@example.com"
        val at = System.currentTimeMillis() + 7_200_000
        // addCloudNote sets no alarm, so one is set by hand for the screen to cancel.
        val id = addCloudNote(email, "Trip", emptyList(), at)
        Helper.setAlarm(app, at, "Trip", "Pack the bags")
        val cloud = openCloudDetail(id)
        cloud.binding.deleteTv.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_tv).performClick()
        waitUntil("cloud note gone") { cloud.isFinishing }
        assertTrue(cloudNotes(email).isEmpty())
        // The notesTable record is kept and marked "deleted", while the fNotes document is
        // removed.
        assertEquals(true, doc("notesTable", id).getBoolean("deleted"))
        assertEquals(0, alarms().size)
    }

    /** Taps share on the note's detail screen and returns the text put into the chooser. */
    private fun share(id: String): String {
        val detail = openCloudDetail(id)
        detail.binding.shareTv.performClick()
        // The progress view shows while the link is built. After idle the chooser has started and
        // the share button is back.
        assertEquals(View.VISIBLE, detail.binding.shareProgress.visibility)
        idle()
        val chooser = started(detail)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(View.VISIBLE, detail.binding.shareTv.visibility)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun `sharing puts the link built from the prefix and the note's id into a chooser`() {
        val id = addCloudNote("j20@example.com", "Trip", emptyList())
        val link = Uri.parse(share(id))
        // Only the host and the "link" query parameter are checked. The parameter ends in
        // /document/ followed by the note id.
        assertEquals("share.example", link.host)
        assertEquals("https://share.example/document/$id", link.getQueryParameter("link"))
    }

    private fun receive(link: String): ReceivedNotesActivity {
        // The link arrives as the data of an ACTION_VIEW intent, as a tapped link would deliver
        // it.
        val received = open<ReceivedNotesActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitUntil("received note shown") { received.binding.llDataView.visibility == View.VISIBLE }
        return received
    }

    @Test
    fun `the link opens the received note, and save to self copies it under the receiving user`() {
        val sender = "sender@example.com"
        val id = addCloudNote(sender, "Trip", listOf(meta(sender, "a.jpg", 100, ".jpg")), System.currentTimeMillis() - 120_000)
        val link = share(id)
        // Opening the detail in share() already marked the due reminder seen. Clearing it lets the
        // test see the received screen set it again.
        db.collection(notes).document(id).update("reminderSeen", false)
        val receiver = "receiver@example.com"
        // The receiver signs in after sharing, so the copy belongs to a different user than the
        // sender.
        signInOnly(receiver)
        val received = receive(link)
        assertEquals("Trip", received.binding.titleTv.str())
        waitUntil("reminder seen") { doc(notes, id).getBoolean("reminderSeen") == true }
        received.binding.saveToSelf.performClick()
        waitUntil("copied") { received.isFinishing }
        val copy = cloudNotes(receiver).single()
        assertEquals("Trip", copy.title)
        assertEquals("a.jpg", copy.metaData!!.single().fileName)
        // The sender's note is left as it was. Saving to self adds a copy rather than moving the
        // note.
        assertEquals(1, cloudNotes(sender).size)
    }

    @Test
    fun `a link to a note deleted since it was shared says so and closes`() {
        val id = addCloudNote("deleted-sender@example.com", "Trip", emptyList())
        val link = share(id)
        // The note is deleted after its link was built, so the received screen finds no document.
        db.collection(notes).document(id).delete()
        val received = open<ReceivedNotesActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitUntil("closed") { received.isFinishing }
        assertEquals("This note is no longer available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `save to self is refused past the note limit and asks a signed-out user to sign in`() {
        val link = share(addCloudNote("limit-sender@example.com", "Trip", emptyList()))
        // No user is signed in here, so saving is refused with a sign-in message.
        val out = receive(link)
        out.binding.saveToSelf.performClick()
        idle()
        assertEquals("Please Login through google and reopen this shared link", ShadowToast.getTextOfLatestToast())

        val full = "full@example.com"
        // Fills the user up to Helper.noteAllowed notes, so one more copy is over the limit.
        repeat(Helper.noteAllowed) { addCloudNote(full, "Note $it", emptyList()) }
        signInOnly(full)
        val received = receive(link)
        received.binding.saveToSelf.performClick()
        waitUntil("upgrade opened") { shadowOf(received).peekNextStartedActivity() != null }
        assertEquals(UpgradeActivity::class.java.name, started(received).component!!.className)
        // Refused: the count stays at the limit, the upgrade screen starts, and the received
        // screen stays open.
        assertEquals(Helper.noteAllowed, cloudNotes(full).size)
        assertFalse(received.isFinishing)
        // noteCount is static on Helper, so it is set back to 0 before the next test runs.
        Helper.noteCount = 0
    }

    @Test
    fun `the music player plays, pauses and seeks, the viewer prepares a video and plays and pauses audio`() {
        val song = "/music/song.mp3"
        // Registers a 200 000 ms track. That is 200 s, shown as 3:20.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(200_000, 0))
        val music = open<MusicActivity>(Intent().putExtra("image_uri", song).putExtra("is_voice_note", false))
        assertEquals("3:20", music.findViewById<TextView>(R.id.tv_duration).str())
        // Playback starts after the posted work runs.
        idle()
        assertTrue(music.mediaPlayer.isPlaying)
        music.btnPlay.performClick()
        assertFalse(music.mediaPlayer.isPlaying)
        val paused = music.mediaPlayer.currentPosition
        // Next seeks 5000 ms past the paused position.
        music.findViewById<View>(R.id.iv_next).performClick()
        idle()
        assertEquals(paused + 5000, music.mediaPlayer.currentPosition)
        music.btnPlay.performClick()
        assertTrue(music.mediaPlayer.isPlaying)

        val video = "file:///videos/v.mp4"
        val viewer = open<FMediaViewer>(Intent().putExtra("type", 102).putExtra("url", video))
        // Type 102 shows the video view and attaches the viewer's player to it, loaded with the
        // given URL and set to play when ready.
        assertEquals(View.VISIBLE, viewer.binding.videoType.visibility)
        assertTrue(viewer.binding.videoType.player === viewer.player)
        assertEquals(video, viewer.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(viewer.player!!.playWhenReady)

        val audio = "file:///music/s.mp3"
        // Type 104 plays through MediaPlayer, so the audio gets a registered duration as the song
        // did.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val listen = open<FMediaViewer>(Intent().putExtra("type", 104).putExtra("url", audio))
        // The pause button appears and the progress bar hides only once the audio is prepared.
        waitUntil("audio prepared") { listen.binding.pause.visibility == View.VISIBLE }
        assertEquals(View.GONE, listen.binding.progressBar.visibility)
        assertTrue(listen.mediaPlayer.isPlaying)
        listen.binding.pause.performClick()
        assertFalse(listen.mediaPlayer.isPlaying)
        assertEquals(View.VISIBLE, listen.binding.play.visibility)
        listen.binding.play.performClick()
        assertTrue(listen.mediaPlayer.isPlaying)
    }

    @Test
    fun `next jumps five seconds on from where a long track is, and closing the player releases it`() {
        val song = "/music/hour.mp3"
        // A one-hour track keeps the 5 s jump far from the end, so the new position is exactly
        // 5000 ms later.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(3_600_000, 0))
        val controller = Robolectric.buildActivity(MusicActivity::class.java,
            Intent(app, MusicActivity::class.java).putExtra("image_uri", song).putExtra("is_voice_note", false)).setup()
        val music = controller.get()
        idle(30)
        music.btnPlay.performClick()
        val at = music.mediaPlayer.currentPosition
        // After idle(30) and a pause, the position must be at least 30 000 ms.
        assertTrue(at >= 30_000)
        music.findViewById<View>(R.id.iv_next).performClick()
        idle()
        assertEquals(at + 5000, music.mediaPlayer.currentPosition)
        // Running the activity through pause, stop and destroy leaves the player released, in the
        // END state.
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music.mediaPlayer).state)
    }

    @Test
    fun `a subscriber's download tap enqueues the file, others get the upgrade dialog`() {
        val email = "j29@example.com"
        val url = "https://storage.example/multiuploads/a.jpg"
        val detail = openCloudDetail(addCloudNote(email, "Trip", listOf(FNotesMetadataObject(null, "uid", email, "a.jpg", url, ".jpg", 100))))
        val row = detail.binding.fileList.row(0)
        row.findViewById<View>(R.id.downloadFile).performClick()
        // A non-subscriber's tap shows a dialog whose upgrade button opens UpgradeActivity, and no
        // download request is made.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.downloadUpgrade).performClick()
        assertEquals(UpgradeActivity::class.java.name, started(detail).component!!.className)
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(0, downloads.requestCount)

        // A subscriber, as MainActivity marks one from the stored plan.
        Helper.subscribed = true
        // subscribed is static, so the finally block sets it back even if the tap throws.
        try {
            row.findViewById<View>(R.id.downloadFile).performClick()
        } finally {
            Helper.subscribed = false
        }
        assertEquals(1, downloads.requestCount)
        // The adapter keeps the id of the enqueued download, so the request and the later
        // completion can be matched to it.
        val id = (detail.binding.fileList.adapter as FDataDetailsAdapter).downloadId
        val request = shadowOf(downloads.getRequest(id))
        assertEquals(url, request.uri.toString())
        assertEquals("a.jpg", request.title.toString())
        // setPackage addresses the completion broadcast to this app. Its id matches the stored
        // one, so the receiver reports "Download complete!".
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        assertEquals("Download complete!", ShadowToast.getTextOfLatestToast())
    }
}
