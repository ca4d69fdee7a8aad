/*
 * Robolectric tests drive the categories flow end to end against Firestore and Room: the drawer
 * opens the categories list, and each row's bottom sheet adds, renames, deletes or views a
 * category, with checks on screen and in the stored Categories document. A plans document in
 * storageControl and the user's storageUsage figure decide whether "add new" opens the note editor
 * or an upgrade choice. Firestore results arrive through callbacks, so each helper idles before it
 * returns the value it captured, and each test starts from resetDatabase.
 */
package com.zenvatec.data

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.adapters.SelectCategoriesViewHolder
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.ui.activities.AlbumCreationActivity
import com.zenvatec.data.ui.activities.AlbumDetailActivity
import com.zenvatec.data.ui.activities.CategoriesActivity
import com.zenvatec.data.ui.activities.FilterAlbumByCategory
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.ui.activities.UpgradeActivity
import com.zenvatec.data.viewModels.MetaDataViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    /** The user's Categories document as HomeFragment's first sync writes it. */
    private fun seedCategories(email: String, vararg list: CategoriesEntity) {
        Firebase.firestore.collection("Categories").add(Categories(null, email, list.toMutableList()))
        // The add is asynchronous, and idling lets it land before the caller goes on.
        idle()
    }

    private fun storedTitles(email: String): List<String> {
        var titles: List<String> = emptyList()
        // single() fails the test unless the user has exactly one document, so renames and deletes
        // must change the existing document, not add another.
        Firebase.firestore.collection("Categories").whereEqualTo("gtoken", email).get()
            .addOnSuccessListener { s -> titles = s.documents.single().toObject(Categories::class.java)!!.list.map { it.title } }
        idle()
        return titles
    }

    /** A tap as RecyclerTouchListener sees it: down and up on the row's centre, once it is scrolled into view. */
    private fun tap(rv: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled into view first.
        rv.scrollToPosition(position)
        idle()
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down and up 50 ms apart at one point counts as a single tap-up for GestureDetector,
        // which is what RecyclerTouchListener acts on.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Drawer row 3, "View & add Categories", and the screen it opens. */
    private fun openCategories(main: Activity): CategoriesActivity {
        // Drawer position 3, so this index must follow if the drawer rows change order.
        tap(main.findViewById(R.id.navigation_rv), 3)
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(CategoriesActivity::class.java.name, intent.component!!.className)
        // Robolectric does not launch started activities, so the captured intent is built into a
        // fresh CategoriesActivity.
        val screen = Robolectric.buildActivity(CategoriesActivity::class.java, intent).setup().get()
        idle(1)
        return screen
    }

    /** Idles until Room's background work has reached the screen. */
    private fun waitFor(what: () -> Boolean) = waitUntil("condition", 100, what)

    /** The category rows on screen. */
    private fun titles(screen: CategoriesActivity): List<String> {
        idle(1)
        val rv = screen.findViewById<RecyclerView>(R.id.categories_rv)
        // Reads every position through its view holder, so this holds only while all rows fit on
        // screen: a null holder makes the cast throw.
        return (0 until rv.adapter!!.itemCount).map {
            (rv.findViewHolderForAdapterPosition(it) as SelectCategoriesViewHolder).itemBinding.titleTv.text.toString()
        }
    }

    /** Taps a category row and returns its bottom sheet. */
    private fun menu(screen: CategoriesActivity, position: Int): Dialog {
        screen.findViewById<RecyclerView>(R.id.categories_rv).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.view).let { (it.parent as View).performClick() }
        // The sheet is taken as the latest dialog, so nothing else may open a dialog between the
        // click and this call.
        return ShadowDialog.getLatestDialog()
    }

    private fun nameDialog(name: String): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.des_et).setText(name)
        // Callers check isShowing afterwards: a refused name leaves the dialog open, and an
        // accepted one closes it.
        dialog.findViewById<View>(R.id.done_iv).performClick()
        idle()
        return dialog
    }

    /** The account's storage figure, as uploads and deletions keep it; the main screen reads it on resume. */
    private fun useStorage(email: String, kb: Int, main: ActivityController<MainActivity>) {
        val usage = Firebase.firestore.collection("storageUsage")
        // single() fails unless exactly one storageUsage document matches the e-mail.
        usage.whereEqualTo("gtoken", email).get()
            .addOnSuccessListener { usage.document(it.documents.single().id).update("storageInKb", kb) }
        idle()
        main.pause().resume()
        idle(1)
    }

    @Test
    fun `a category is added through the dialog, renamed and deleted, and add new is gated`() {
        resetDatabase()
        val email = "categories-manage@example.com"
        seedCategories(email, CategoriesEntity(0, "All"), CategoriesEntity(1, "Work"))
        // The figures set later, 1,000,000,000 and 0, lie above and below every number in this
        // plans document.
        Firebase.firestore.collection("storageControl").document("plans").set(StorageControl(1, 102400, 1048576, 3145728, 5242880, 10485760))
        val gateway = signIn(email)
        // MainActivity is built from the intent that the sign-in screen started.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(gateway).nextStartedActivity).setup()
        idle(1)
        // Storage starts far over the plan figures, yet add, rename and delete still go through,
        // and only "add new" is gated, as checked at the end.
        useStorage(email, 1_000_000_000, main)
        var screen = openCategories(main.get())
        assertEquals(listOf("All", "Work"), titles(screen))

        screen.findViewById<View>(R.id.new_category_iv).performClick()
        // A name of two spaces is refused: the dialog stays open and a toast shows the
        // add_category_title string.
        val refused = nameDialog("  ")
        assertTrue(refused.isShowing)
        assertEquals(screen.getString(R.string.add_category_title), ShadowToast.getTextOfLatestToast())
        // An accepted name closes the dialog, and the category is appended after the seeded ones,
        // both on screen and in Firestore.
        assertTrue(!nameDialog("Trips").isShowing)
        assertEquals(listOf("All", "Work", "Trips"), titles(screen))
        assertEquals(listOf("All", "Work", "Trips"), storedTitles(email))

        // Row 2 is the category just added, and edit reopens the name dialog with the update title
        // and the current name filled in.
        menu(screen, 2).findViewById<View>(R.id.edit_ll).performClick()
        val rename = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.update_category), rename.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("Trips", rename.findViewById<EditText>(R.id.des_et).text.toString())
        nameDialog("Travel")
        assertEquals(listOf("All", "Work", "Travel"), titles(screen))
        assertEquals(listOf("All", "Work", "Travel"), storedTitles(email))

        // Delete takes effect with no confirmation step, removing both the row and the stored
        // entry.
        menu(screen, 2).findViewById<View>(R.id.delete_ll).performClick()
        idle()
        assertEquals(listOf("All", "Work"), titles(screen))
        assertEquals(listOf("All", "Work"), storedTitles(email))

        // With the storage used up, "add new" offers the upgrade choice instead of the editor.
        while (nextActivity(screen) != null) Unit
        menu(screen, 1).findViewById<View>(R.id.add_new).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.add_storage))
        // Null shows the editor was not started, and the loop above drained any earlier intents,
        // so only this click counts.
        assertEquals(null, nextActivity(screen))

        screen.finish()
        // With storage at 0 and the screen reopened, the same "add new" goes straight to
        // AlbumCreationActivity.
        useStorage(email, 0, main)
        screen = openCategories(main.get())
        menu(screen, 1).findViewById<View>(R.id.add_new).performClick()
        assertEquals(AlbumCreationActivity::class.java.name, nextActivity(screen))
    }

    @Test
    fun `the first category of a user without a stored categories document creates the document`() {
        resetDatabase()
        val email = "categories-first@example.com"
        signIn(email)
        // Built with no intent and with no Categories document seeded, so the first add must
        // create the document that storedTitles then finds with single().
        val screen = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        idle(1)
        screen.findViewById<View>(R.id.new_category_iv).performClick()
        assertTrue(!nameDialog("Trips").isShowing)
        assertEquals(listOf("Trips"), titles(screen))
        assertEquals(listOf("Trips"), storedTitles(email))
    }

    @Test
    fun `deleting a local category deletes its notes and says so once`() {
        resetDatabase()
        seedNotes("Trip" to 7)
        val screen = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        // The sheet is bypassed by setting selectedCategory and calling the handler directly. Id 7
        // matches the seeded note's category, so that note goes.
        screen.selectedCategory = CategoriesEntity(7, "Travel")
        screen.onItemDeleteClicked()
        waitFor { notes.getAllMetaData.now().isEmpty() }
        // After the notes are gone, 25 rounds of idle and 20 ms sleep give about half a second in
        // which a second toast would show if there were one.
        repeat(25) { idle(); Thread.sleep(20) }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /**
     * A getter, so each use builds a fresh MetaDataViewModel on the test application.
     */
    private val notes get() = MetaDataViewModel(RuntimeEnvironment.getApplication())

    /** Local notes, stored as the editor stores them for a local user. */
    private fun seedNotes(vararg titleAndCategory: Pair<String, Int>) = runBlocking {
        for ((title, category) in titleAndCategory)
            // Arguments follow MetaDataEntity's constructor order, and only the title and category
            // change between notes.
            notes.addMetaData(MetaDataEntity(0, title, "", category, false, 0L, false, false, false, false, 1L, 1L, false))
    }

    /** Main screen → Categories → the row's menu → "view", and the screen it opens. */
    private fun viewCategory(email: String, position: Int): FilterAlbumByCategory {
        // Positions count from the top of the categories list, so 1 is the second seeded category.
        val screen = openCategories(signInToMain(email))
        menu(screen, position).findViewById<View>(R.id.view_ll).performClick()
        return Robolectric.buildActivity(FilterAlbumByCategory::class.java, shadowOf(screen).nextStartedActivity).setup().get()
    }

    private fun favourites(): List<String> {
        var titles: List<String> = emptyList()
        // observeForever needs no lifecycle owner, and after idle, titles holds the list last
        // emitted.
        notes.getAllFavMetaData().observeForever { titles = it.map { n -> n.title } }
        idle()
        return titles
    }

    @Test
    fun `view shows the category's local notes, opens one, toggles its heart and goes home`() {
        resetDatabase()
        val email = "categories-view@example.com"
        seedCategories(email, CategoriesEntity(0, "All"), CategoriesEntity(3, "Trips"))
        seedNotes("Paris" to 3, "Budget" to 5)
        // Row 1 is Trips with id 3, so Paris is listed and Budget, in category 5, is not.
        val filter = viewCategory(email, 1)
        assertEquals("Trips", filter.findViewById<TextView>(R.id.title_tv).text.toString())
        waitFor { filter.metaDataList.map { it.title } == listOf("Paris") }
        idle(1)

        val row = filter.findViewById<RecyclerView>(R.id.data_rv).findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        val detail = shadowOf(filter).nextStartedActivity
        assertEquals(AlbumDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Paris", detail.getParcelableExtra<MetaDataEntity>("meta_data_detail")!!.title)

        // The heart writes the favourite flag to Room, and favourites() reads it back through the
        // view model.
        row.findViewById<View>(R.id.fav_iv).performClick()
        waitFor { favourites() == listOf("Paris") }

        filter.findViewById<View>(R.id.home_iv).performClick()
        val home = shadowOf(filter).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The mask checks only that CLEAR_TOP is among the flags, so other flags may be set as
        // well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @Test
    fun `the category view shows the advertisement row ahead of the notes and the hearts stay with their notes`() {
        resetDatabase()
        val email = "categories-ad@example.com"
        seedCategories(email, CategoriesEntity(0, "All"), CategoriesEntity(4, "Garden"))
        seedNotes("Roses" to 4, "Tulips" to 4)
        // With haveAd true, this document gives the list its ad row, and it is deleted in finally
        // so a failed assertion leaves no ad for other tests.
        val ad = Firebase.firestore.collection("PNAD").document("Advertisement")
        ad.set(Ad(title = "Go premium", link = "", haveAd = true))
        try {
            val filter = viewCategory(email, 1)
            fun heart(position: Int) {
                idle(1)
                filter.findViewById<RecyclerView>(R.id.data_rv).findViewHolderForAdapterPosition(position)!!
                    .itemView.findViewById<View>(R.id.fav_iv).performClick()
            }
            waitFor { filter.metaDataList.any { it.title == "Roses" } }
            // The ad row joins the list on the first emission after the advertisement has loaded.
            heart(filter.metaDataList.indexOfFirst { it.title == "Roses" })
            // Roses is at index 0 before the ad arrives and at 1 after, so indexOfFirst finds it
            // either way. Once the ad has joined, Tulips sits at 2, which is what heart(2) relies
            // on.
            waitFor { favourites() == listOf("Roses") && filter.metaDataList.map { it.title } == listOf("admob", "Roses", "Tulips") }
            heart(2)
            waitFor { favourites() == listOf("Roses", "Tulips") }

            val adRow = filter.findViewById<RecyclerView>(R.id.data_rv).findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Go premium", adRow.findViewById<TextView>(R.id.adTitle).text.toString())
            adRow.findViewById<View>(R.id.adImage).performClick()
            assertEquals(UpgradeActivity::class.java.name, nextActivity(filter))
        } finally {
            ad.delete()
            idle()
        }
    }
}
