/*
 * Robolectric tests of the main screen after sign-in: the Home, favourites, reminders and search
 * lists in cloud and local mode, the drawer, and the offer, storage and trial gates, the tour and
 * the support mail. setUp empties the Room database and seeds Firestore with the ad and plan
 * documents, and tearDown closes TestPlayStore, so each test starts from the same backend. Tests
 * put notes in Firestore with cloudNote or in Room with localNote, and reach the screen through
 * signInToMain, startMain or toLocalMode. They read the lists back by laying out the RecyclerViews
 * in rows and row. Room writes reach the screen later, so local tests poll with waitFor rather
 * than idling once.
 */
package com.zenvatec.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.TestPlayStore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.databinding.OfferDialogRermainingNotesBinding
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.CatStatus
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.models.checkUpdate
import com.zenvatec.data.ui.activities.AlbumCreationActivity
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.ui.activities.UpgradeActivity
import com.zenvatec.data.ui.fragments.HomeFragment
import com.zenvatec.data.ui.fragments.RemindersFragment
import com.zenvatec.data.ui.fragments.SearchFragment
import com.zenvatec.data.utils.DatabaseHandler
import com.zenvatec.data.viewModels.MetaDataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The main screen, its lists, drawer, dialogs and gates, from the sign-in on. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val db = Firebase.firestore
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86 400 000. Reminders and trial dates are
     * offset by multiples of it.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        resetDatabase()
        // The new Room instance opens the file of the first test again: empty it.
        runBlocking(Dispatchers.IO) { DatabaseHandler.getDatabase(app).clearAllTables() }
        // What the backend offers: no ad for the lists, and the storage of each plan in KB.
        db.collection("PNAD").document("Advertisement").set(Ad(haveAd = false))
        // Plan sizes are in KB, so free = 500 × 1024 KB is 500 MB, which the storage line reports
        // as 500MB Remaining.
        db.collection("storageControl").document("plans").set(StorageControl(free = 500 * 1024, s1Kb = 1024 * 1024,
            s2Kb = 3 * 1024 * 1024, s3Kb = 5 * 1024 * 1024, s4Kb = 10 * 1024 * 1024))
    }

    @After
    fun tearDown() = TestPlayStore.close()

    /** Adds a note through the editor, from the new-note button to Save, and returns the main screen it opens. */
    private fun addNote(main: Activity, title: String): Activity {
        // Empties the screen's queues of started intents first, so later reads of them see only
        // what this note's flow starts.
        drainStarted(main)
        val editor = openEditor(main)
        editor.findViewById<EditText>(R.id.title_et).setText(title)
        save(editor)
        // Save starts a new main screen built from the intent the editor queued, so callers must
        // continue with the returned activity.
        return start(MainActivity::class.java, shadowOf(editor).nextStartedActivity)
    }

    /** A local note as the editor's Room save writes it. */
    private fun localNote(title: String, details: String = "", fav: Boolean = false, reminder: Long = 0,
                          images: Boolean = false, videos: Boolean = false): Int = runBlocking {
        // Writes through the Room DAO without the UI and returns the id that addMetaData gives
        // back, as an Int, so that attachments can be tied to the note.
        DatabaseHandler.getDatabase(app).metaDataDoa().addMetaData(
            MetaDataEntity(0, title, details, 1, fav, reminder, images, videos, false, false, 1L, 1L, false)).toInt()
    }

    private fun rows(activity: Activity, id: Int = R.id.data_rv): List<String> {
        val rv = activity.findViewById<RecyclerView>(id)
        // Measuring and laying out by hand makes the RecyclerView bind its rows; 20000 pixels of
        // height leaves room for the rows these tests create.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 20000)
        // Children without a title_tv are dropped, so the result holds only note or chip titles in
        // screen order.
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.title_tv)?.text?.toString() }
    }

    private fun row(activity: Activity, title: String, id: Int = R.id.data_rv): View {
        rows(activity, id)
        val rv = activity.findViewById<RecyclerView>(id)
        // first throws NoSuchElementException if no bound row has that title.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title_tv)?.text == title }
    }

    /** Idles until Room's background work has reached the screen. */
    private fun waitFor(what: () -> Boolean) = waitUntil("condition", 500, what)

    private fun drainStarted(activity: Activity) {
        // Each read pops one queued intent, so each loop runs until its queue is empty.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit
    }

    /** Signs in, lets the backend change before the main screen the gateway opens starts, and starts it. */
    private fun startMain(email: String, before: () -> Unit = {}): ActivityController<MainActivity> {
        val gateway = signIn(email)
        // before runs after the gateway has signed in but before the main screen exists, so the
        // screen's first load already sees its backend changes.
        before()
        idle()
        // The intent is taken before draining, because drainStarted would throw it away.
        val intent = shadowOf(gateway).nextStartedActivity
        drainStarted(gateway)
        // Idles with idle(1) after setup, so callers can assert on the first loaded lists right
        // away.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle(1) }
    }

    private fun bottomNav(main: Activity, item: Int) {
        main.findViewById<View>(R.id.bottom_navigation_view).findViewById<View>(item).performClick()
        idle()
    }

    private fun tapDrawerRow(main: Activity, position: Int) {
        val rv = main.findViewById<RecyclerView>(R.id.navigation_rv)
        rv.measure(0, 0)
        rv.layout(0, 0, 600, 3000)
        val child = rv.getChildAt(position)
        val x = child.left + 10f
        val y = child.top + 10f
        val t = SystemClock.uptimeMillis()
        // A down and an up event 10 pixels inside the row, sent to the list itself, make the tap
        // rather than performClick on the row.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(1)
    }

    /** The Local notes entry of the drawer with the code: the main screen goes on in local mode. */
    private fun toLocalMode(main: Activity): Activity {
        // Enters the accepted code; the screen then continues in local mode, and
        // MainActivity.instance is the activity to use from here on.
        localNotesDialog(main, "local_pass")
        idle(1)
        return MainActivity.instance
    }

    private fun showcase(activity: Activity): FancyShowCaseView? {
        val decor = activity.window.decorView as ViewGroup
        // The tour's showcase views are added as children of the decor view; the result is null
        // when none is on screen.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<FancyShowCaseView>().firstOrNull()
    }

    @Test
    fun `signed-in notes show on Home newest first under the category chips, a chip filters and pull to refresh reloads`() {
        val email = "j4@example.com"
        db.collection("Categories").add(Categories(gToken = email,
            list = mutableListOf(CategoriesEntity(0, "All"), CategoriesEntity(1, "Work"), CategoriesEntity(2, "Home"))))
        db.collection("catStatus").document(email).set(CatStatus(sync = true, gToken = email))
        cloudNote("someone.else@example.com", "Not mine", 1_000)
        // Each addNote returns the screen that the editor opens, so the second note is added from
        // the first note's result. The other account's note must not appear.
        val main = addNote(addNote(signInToMain(email), "Older"), "Newer")
        assertEquals(listOf("Newer", "Older"), rows(main))
        assertEquals(listOf("All", "Work", "Home"), rows(main, R.id.categories_rv))

        // Saved meanwhile on another device of the account, in category Home.
        cloudNote(email, "Newest", System.currentTimeMillis() + 1_000, category = 2)
        // Reads SwipeRefreshLayout's private mListener field and calls its onRefresh, which is
        // where a pull gesture ends.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        assertEquals(listOf("Newest", "Newer", "Older"), rows(main))

        // Home is category 2, which only Newest has.
        row(main, "Home", R.id.categories_rv).performClick()
        idle()
        assertEquals(listOf("Newest"), rows(main))
    }

    @Test
    fun `the last signed-in note, deleted elsewhere, leaves Home when the screen comes back`() {
        val email = "j4gone@example.com"
        cloudNote(email, "Only", 1_000)
        val controller = startMain(email)
        assertEquals(listOf("Only"), rows(controller.get()))
        // Finds the note's Firestore id and deletes it while the screen is showing.
        val id = result(db.collection("fNotes").whereEqualTo("gtoken", email).get()).documents[0].id
        db.collection("fNotes").document(id).delete()
        // Pausing and resuming the controller is the screen coming back, and the reload must then
        // drop the last row too.
        controller.pause().resume()
        idle()
        assertEquals(emptyList<String>(), rows(controller.get()))
    }

    @Test
    fun `the filter menu keeps only the notes with images and clears again`() {
        val email = "j5@example.com"
        cloudNote(email, "Text only", 1_000)
        cloudNote(email, "With photo", 2_000, images = true)
        val main = signInToMain(email)
        fun pick(item: Int) {
            main.findViewById<View>(R.id.filter_iv).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // Calls the popup's item listener directly, as picking the item would.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            idle()
        }
        pick(R.id.images)
        assertEquals(listOf("With photo"), rows(main))
        // The filter marker is visible while a filter is set and hidden once it is cleared.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.filtericonid).visibility)
        pick(R.id.clear_filter)
        // Once cleared, the list is newest first again: With photo, saved at 2 000, above Text
        // only at 1 000.
        assertEquals(listOf("With photo", "Text only"), rows(main))
        assertEquals(View.GONE, main.findViewById<View>(R.id.filtericonid).visibility)
    }

    @Test
    fun `on a signed-in row the heart toggles the favourite and the delete icon asks, then removes the note`() {
        val email = "j14@example.com"
        cloudNote(email, "Keep", 1_000)
        cloudNote(email, "Drop", 2_000)
        val main = signInToMain(email)
        row(main, "Keep").findViewById<View>(R.id.fav_iv).performClick()
        idle()
        // The favourite is written to the note's Firestore document.
        assertEquals(true, cloudNotes(email).first { it.title == "Keep" }.fav)

        // Cancel and back both leave the delete icon working.
        val delete = row(main, "Drop").findViewById<View>(R.id.deleteicon)
        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_tv).performClick()
        assertTrue(delete.isEnabled)
        delete.performClick()
        // cancel() is what the back button does to a dialog.
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertTrue(delete.isEnabled)

        row(main, "Drop").findViewById<View>(R.id.deleteicon).performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        ask.findViewById<View>(R.id.delete_tv).performClick()
        idle()
        assertEquals(listOf("Keep"), cloudNotes(email).map { it.title })
        assertEquals(listOf("Keep"), rows(main))
    }

    /** A signed-in account whose categories All, Work and Home are kept in Firestore. */
    private fun syncedCategories(email: String) {
        db.collection("Categories").add(Categories(gToken = email,
            list = mutableListOf(CategoriesEntity(0, "All"), CategoriesEntity(1, "Work"), CategoriesEntity(2, "Home"))))
        db.collection("catStatus").document(email).set(CatStatus(sync = true, gToken = email))
    }

    @Test
    fun `a signed-in delete answered after a chip rebinds the rows removes that note only`() {
        val email = "j15chip@example.com"
        syncedCategories(email)
        cloudNote(email, "Keep", 1_000, category = 1)
        cloudNote(email, "Drop", 2_000, category = 2)
        val main = signInToMain(email)
        // The delete is confirmed and a chip is tapped before any idle, so the rows are rebound
        // while the delete is still pending; only Drop may be removed.
        row(main, "Drop").findViewById<View>(R.id.deleteicon).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_tv).performClick()
        row(main, "Work", R.id.categories_rv).performClick()
        idle()
        assertEquals(listOf("Keep"), cloudNotes(email).map { it.title })
        assertEquals(listOf("Keep"), rows(main))
    }

    @Test
    fun `a row reused for another note shows only that note's category, also when the categories load again`() {
        val email = "j4cat@example.com"
        syncedCategories(email)
        cloudNote(email, "Report", 1_000, category = 1)
        // Saved in a category the list no longer has.
        cloudNote(email, "Loose", 2_000, category = 5)
        val main = signInToMain(email)
        // Category labels of Loose and Report, in that order. Loose's category 5 is not in the
        // list, so its label is empty.
        fun categories() = listOf("Loose", "Report").map { row(main, it).findViewById<TextView>(R.id.category_tv).text.toString() }
        assertEquals(listOf("", "Work"), categories())
        // Filtering to Work and back to All rebinds the rows into reused views, and a reused row
        // must not keep another note's label.
        row(main, "Work", R.id.categories_rv).performClick()
        idle()
        row(main, "All", R.id.categories_rv).performClick()
        idle()
        assertEquals(listOf("", "Work"), categories())
        // The categories load again, as each load of the notes loads them.
        val home = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        // Loads the same three categories again straight into the fragment's view model.
        home.categoriesViewModel.loadCategories(listOf(CategoriesEntity(0, "All"), CategoriesEntity(1, "Work"), CategoriesEntity(2, "Home")))
        idle()
        assertEquals(listOf("", "Work"), categories())
    }

    @Test
    fun `on a local row the heart marks a favourite, which the favourites list shows, and delete removes the note with its attachments`() {
        val main = toLocalMode(signInToMain("j15@example.com"))
        localNote("Keep")
        val drop = localNote("Drop")
        val dao = DatabaseHandler.getDatabase(app)
        // An attachment of media type 100 on Drop, which the delete must remove along with the
        // note.
        runBlocking { dao.dataDoa().addData(DataEntity(0, drop, "file:///a.png", 100, null, "png")) }
        waitFor { rows(main) == listOf("Keep", "Drop") }

        row(main, "Keep").findViewById<View>(R.id.fav_iv).performClick()
        // The favourite is checked in Room itself through favTitles.
        waitFor { favTitles() == listOf("Keep") }

        row(main, "Drop").findViewById<View>(R.id.deleteicon).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_tv).performClick()
        waitFor { rows(main) == listOf("Keep") }
        waitFor { runBlocking { dao.dataDoa().getDataByMediaType(drop, 100) }.isEmpty() }
        bottomNav(main, R.id.fav)
        waitFor { rows(main) == listOf("Keep") }
    }

    /**
     * Raw SQL on the IO dispatcher. The sequence reads the cursor until moveToNext is false, and
     * use closes the cursor.
     */
    private fun favTitles(): List<String> = runBlocking(Dispatchers.IO) {
        DatabaseHandler.getDatabase(app).query("SELECT title FROM metadataentity WHERE fav = 1", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
    }

    @Test
    fun `the favourites list shows only favourite notes and the drawer row opens it`() {
        val email = "j16@example.com"
        cloudNote(email, "Liked", 1_000, fav = true)
        cloudNote(email, "Plain", 2_000)
        val main = signInToMain(email)
        // Drawer row 4 opens the favourites list.
        tapDrawerRow(main, 4)
        assertEquals(listOf("Liked"), rows(main))

        row(main, "Liked").findViewById<View>(R.id.fav_iv).performClick()
        idle()
        assertEquals(emptyList<String>(), rows(main))
        assertEquals(false, cloudNotes(email).first { it.title == "Liked" }.fav)
    }

    @Test
    fun `the reminders list shows the notes with a reminder and a due one lights the dot and the drawer count`() {
        val email = "j18@example.com"
        val now = System.currentTimeMillis()
        // Due's reminder passed two minutes ago and Later's is a day ahead, so only Due counts as
        // due.
        cloudNote(email, "Due", 1_000, reminder = now - 2 * 60_000)
        cloudNote(email, "Later", 2_000, reminder = now + day)
        cloudNote(email, "No reminder", 3_000)
        val main = signInToMain(email)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.viewReminderDotsMain).visibility)
        val drawer = main.findViewById<RecyclerView>(R.id.navigation_rv)
        drawer.measure(0, 0); drawer.layout(0, 0, 600, 3000)
        // Drawer row 5 carries the reminder count, which is 1, for Due alone.
        assertEquals("1", drawer.getChildAt(5).findViewById<TextView>(R.id.textViewReminderCount).text.toString())

        bottomNav(main, R.id.reminder)
        assertEquals(setOf("Due", "Later"), rows(main).toSet())
        // With no ad to show every card is a note: no empty ad card above them.
        assertEquals(rows(main).size, main.findViewById<RecyclerView>(R.id.data_rv).childCount)
    }

    @Test
    fun `locally only an unseen reminder whose time has passed lights the dot`() {
        val main = toLocalMode(signInToMain("j18local@example.com"))
        val dot = main.findViewById<View>(R.id.viewReminderDotsMain)
        localNote("Later", reminder = System.currentTimeMillis() + day)
        waitFor { rows(main).size == 1 }
        assertEquals(View.GONE, dot.visibility)
        localNote("Due", reminder = System.currentTimeMillis() - 2 * 60_000)
        waitFor { dot.visibility == View.VISIBLE }
        bottomNav(main, R.id.reminder)
        waitFor { rows(main).toSet() == setOf("Later", "Due") }
    }

    @Test
    fun `search finds notes by title or text, signed in and local`() {
        val email = "j19@example.com"
        cloudNote(email, "Shopping", 1_000, details = "milk and bread")
        cloudNote(email, "Milk prices", 2_000, details = "dairy")
        cloudNote(email, "Holiday", 3_000, details = "beach")
        val main = signInToMain(email)
        bottomNav(main, R.id.search)
        // Upper-case MILK still finds milk in Shopping's text and Milk in a title, so the match
        // ignores case and covers both title and details.
        main.findViewById<EditText>(R.id.search_et).setText("MILK")
        idle()
        assertEquals(setOf("Shopping", "Milk prices"), rows(main, R.id.fSearchRecyclerView).toSet())
        // The search button lists the titles that begin with the word.
        main.findViewById<View>(R.id.fSearch).performClick()
        idle()
        // Shopping drops out because its title does not begin with milk.
        assertEquals(listOf("Milk prices"), rows(main, R.id.fSearchRecyclerView))

        val local = toLocalMode(main)
        localNote("Recipes", "eggs and flour")
        localNote("Flour mill", "")
        localNote("Garden", "roses")
        bottomNav(local, R.id.search)
        waitFor { rows(local).size == 3 }
        local.findViewById<EditText>(R.id.search_et).setText("flour")
        idle()
        // flour is in the text of Recipes and the title of Flour mill, and Garden has neither; the
        // two are listed in the order they were added.
        assertEquals(listOf("Recipes", "Flour mill"), rows(local))
    }

    /** Local mode with the notes of the given titles, on the search screen with the query typed. */
    private fun localSearch(email: String, query: String, vararg titles: String): Activity {
        val local = toLocalMode(signInToMain(email))
        titles.forEach { localNote(it) }
        bottomNav(local, R.id.search)
        waitFor { rows(local).size == titles.size }
        local.findViewById<EditText>(R.id.search_et).setText(query)
        idle()
        return local
    }

    @Test
    fun `in the local search results the heart toggles the note that is shown`() {
        val local = localSearch("j19fav@example.com", "banana", "Apples", "Bananas")
        // Bananas is the first search result but the second note overall, so the heart must act on
        // the filtered list.
        row(local, "Bananas").findViewById<View>(R.id.fav_iv).performClick()
        waitFor { favTitles().isNotEmpty() }
        assertEquals(listOf("Bananas"), favTitles())
    }

    @Test
    fun `deleting a note from the local search results keeps the list to the search`() {
        val local = localSearch("j19del@example.com", "banana", "Apples", "Bananas", "Banana bread")
        row(local, "Bananas").findViewById<View>(R.id.deleteicon).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_tv).performClick()
        // After the delete the list stays filtered by banana, and Apples does not come back.
        waitFor { "Bananas" !in rows(local) }
        assertEquals(listOf("Banana bread"), rows(local))
    }

    @Test
    fun `a change to the local notes while a picture is still looked up lists each note once`() {
        val local = toLocalMode(signInToMain("j19twice@example.com")) as MainActivity
        // A future reminder and images put the note in both search and reminders, with a picture
        // to look up.
        val id = localNote("Photo", reminder = System.currentTimeMillis() + day, images = true)
        runBlocking { DatabaseHandler.getDatabase(app).dataDoa().addData(DataEntity(0, id, "file:///a.png", 100, null, "png")) }
        fun twice(lists: List<MutableList<MetaDataEntity>>, thumbnails: (List<MetaDataEntity>) -> Unit) {
            waitFor { rows(local) == listOf("Photo") }
            // About 200 ms of idling with short sleeps lets the first thumbnail lookup finish.
            repeat(10) { idle(); Thread.sleep(20) }
            // Two emissions as the observer takes them, the second while the first still looks up.
            val again = lists[0].toList()
            // Clears the fragment's lists and hands the same copy to getThumbnail twice in a row,
            // so the second call starts while the first is still looking up.
            repeat(2) { lists.forEach { it.clear() }; thumbnails(again) }
            waitFor { rows(local).isNotEmpty() }
            repeat(10) { idle(); Thread.sleep(20) }
            assertEquals(listOf("Photo"), rows(local))
        }
        bottomNav(local, R.id.search)
        val search = local.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // Search keeps two lists, and both are cleared before each emission.
        twice(listOf(search.metaDataList, search.sortedMetaDataList)) { search.getThumbnail(it) }
        bottomNav(local, R.id.reminder)
        val reminders = local.supportFragmentManager.fragments.filterIsInstance<RemindersFragment>().single()
        twice(listOf(reminders.metaDataList)) { reminders.getThumbnail(it) }
    }

    @Test
    fun `without an ad document the local lists show a note marked with a video it has not got`() {
        // With the Advertisement document gone, the lists get no ad answer at all.
        db.collection("PNAD").document("Advertisement").delete()
        val local = toLocalMode(signInToMain("j4noad@example.com"))
        localNote("Clip", fav = true, reminder = System.currentTimeMillis() + day, videos = true)
        // Each of the four tabs must list the note; the tab's resource name labels a timeout.
        for (tab in listOf(R.id.home, R.id.fav, R.id.reminder, R.id.search)) {
            bottomNav(local, tab)
            waitUntil(local.resources.getResourceEntryName(tab), 500) { rows(local) == listOf("Clip") }
        }
    }

    @Test
    fun `after a note is added the offer dialog starts the purchase of the chosen plan, later closes it`() {
        // Four products with prices for the billing client to see; tearDown closes it again.
        TestPlayStore.open(mapOf("s1" to "£1.99", "s3" to "£4.99", "s4" to "£7.99", "s4_50" to "£3.99"))
        val signedIn = signInToMain("j24@example.com")
        // shown counts the dialogs already displayed, so offers() looks only at later ones. An
        // offer is a showing dialog with a getItNowBtn.
        var shown = ShadowDialog.getShownDialogs().size
        fun offers() = ShadowDialog.getShownDialogs().drop(shown).filter { it.isShowing && it.findViewById<View>(R.id.getItNowBtn) != null }
        val main = addNote(signedIn, "Fresh")
        idle(1)
        var offer = offers().last()
        val card = offer.findViewById<View>(R.id.remainingNotes).parent
        // The remainingNotes view sits in the card that the binding calls remainingNotes1.
        assertEquals(card, OfferDialogRermainingNotesBinding.bind(offer.findViewById<View>(R.id.containerView).parent as View).remainingNotes1)
        offer.findViewById<View>(R.id.laterBtn).performClick()
        assertFalse(offer.isShowing)
        // Later closes the offer without storing a plan.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("upgrade_plan", ""))

        shown = ShadowDialog.getShownDialogs().size
        addNote(main, "Another")
        idle(1)
        offer = offers().last()
        // Picking bronze and then Get it now records s1 as the plan.
        offer.findViewById<View>(R.id.bronze).performClick()
        offer.findViewById<View>(R.id.getItNowBtn).performClick()
        idle()
        assertFalse(offer.isShowing)
        assertEquals("s1", PreferenceManager.getDefaultSharedPreferences(app).getString("upgrade_plan", ""))
    }

    @Test
    fun `the storage line shows the space left and the new-note button is gated at 30 notes`() {
        val email = "j25@example.com"
        // 29 notes, one under the gate, with timestamps 0 to 28.
        repeat(29) { cloudNote(email, "Note $it", it.toLong()) }
        val controller = startMain(email)
        val main = controller.get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.storage).visibility)
        assertEquals("500MB Remaining", main.findViewById<TextView>(R.id.mainMBremaining).text.toString())

        main.findViewById<View>(R.id.fab).performClick()
        assertEquals(AlbumCreationActivity::class.java.name, nextActivity(main))

        // The main screen also counts the Room notes (none): let that count arrive before the cloud one.
        waitFor { ViewModelProvider(main)[MetaDataViewModel::class.java].getAllMetaData.value != null }
        // The 30th note. After the resume reload counts it, the button shows the add-storage
        // dialog instead of opening the editor.
        cloudNote(email, "Note 30", 30)
        controller.pause().resume()
        idle()
        main.findViewById<View>(R.id.fab).performClick()
        assertNull(nextActivity(main))
        assertTrue(ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.add_storage) != null })
    }

    private fun trialStart(email: String, daysAgo: Int): Activity = startMain(email) {
        // The install date moves daysAgo days back, as yyyy-MM-dd; for 10 that is 10 × 86 400 000
        // ms before now. An Int times a Long is a Long, so the product does not overflow.
        val installed = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(System.currentTimeMillis() - daysAgo * day))
        // Runs before the main screen starts, so the screen's trial check reads the changed date.
        db.collection("trialCollection").whereEqualTo("gtoken", email).get().addOnSuccessListener { q ->
            db.collection("trialCollection").document(q.documents[0].id).update("installDate", installed)
        }
    }.get()

    @Test
    fun `a trial older than 7 days without a plan opens the upgrade screen and closes the main screen, a newer one does not`() {
        // 10 days is past the 7-day trial and no plan is bought, so the upgrade screen opens and
        // the main screen finishes; 5 days is still within the trial.
        val ended = trialStart("j25old@example.com", 10)
        assertEquals(UpgradeActivity::class.java.name, nextActivity(ended))
        assertTrue(ended.isFinishing)

        val running = trialStart("j25new@example.com", 5)
        assertNull(nextActivity(running))
        assertFalse(running.isFinishing)
    }

    @Test
    fun `Local notes refuses a wrong code, the right one signs out and the main screen goes on with the Room notes`() {
        val email = "j26@example.com"
        cloudNote(email, "In the cloud", 1_000)
        localNote("On the phone")
        val main = signInToMain(email)
        localNotesDialog(main, "guess")
        // A wrong code only shows a toast, and the user stays signed in.
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast())
        assertTrue(app.getSharedPreferences(app.getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE).getBoolean("loggedIn", false))

        val local = toLocalMode(main)
        // The right code clears loggedIn; the Room note shows and the cloud note does not.
        assertFalse(app.getSharedPreferences(app.getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE).getBoolean("loggedIn", true))
        waitFor { rows(local) == listOf("On the phone") }
        assertEquals(View.GONE, local.findViewById<View>(R.id.logout_container).visibility)

        // Entering the code again while already in local mode only shows a toast.
        localNotesDialog(local, "local_pass")
        assertEquals("Already in local Notes", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `the first-login note and the tour show once`() {
        val main = signInToMain("j30@example.com")
        val note = ShadowDialog.getLatestDialog()
        assertTrue(note.isShowing)
        note.findViewById<View>(R.id.user_note_btn).performClick()
        idle(1)
        val tips = mutableListOf<String>()
        // Clicks through the tour until no showcase is left, taking each tip's text from the
        // showcase's first child.
        while (true) {
            val tip = showcase(main) ?: break
            tips += (tip.getChildAt(0) as TextView).text.toString()
            tip.performClick()
            idle()
        }
        assertEquals(listOf("Add new category", "Tap here to upgrade package", "Filter by media type", "Add a new note"), tips)

        val again = signInToMain("j30@example.com")
        // The count covers every dialog shown in this test, so the second sign-in must not show
        // the note again.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.user_note_btn) != null })
        assertNull(showcase(again))
    }

    @Test
    fun `the update check runs without error when no update is offered`() {
        // Allows the update check; the log line confirms that the app read this document.
        db.collection("update").document("mdfyvviGgvznbwcQWpjH").set(checkUpdate(allowed = true))
        val main = startMain("j31@example.com").get()
        // Play Core answers on its own thread: here, with no Play Store, that no update can be had.
        repeat(20) { idle(); Thread.sleep(20) }
        assertTrue(ShadowLog.getLogsForTag("checkUpdateAllowed").any { it.msg == "allowed : true" })
        // No update flow is started, and the screen stays open.
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertFalse(main.isFinishing)
    }

    @Test
    fun `support opens an e-mail to the support address`() {
        val main = signInToMain("j32@example.com")
        drainStarted(main)
        main.findViewById<View>(R.id.support_mail_container).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        // The mail is wrapped in a chooser; the inner intent is a SENDTO to a mailto URI built
        // from the support_mail string.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.fromParts("mailto", app.getString(R.string.support_mail), null), mail.data)
    }
}
