/*
 * Robolectric tests that drive the upgrade and account screens through their views. Every test
 * first calls resetDatabase and signs in through shared helpers, then clicks views and calls
 * idle() so queued callbacks run, and only then checks views, toasts, default shared preferences,
 * auth state or the next started activity. The upgrade tests cover card selection, coupon lookup,
 * a purchase that ends cancelled, and a paid purchase whose prices and result come from
 * TestPlayStore. The account tests cover back, logout, and deletion with a working and with an
 * expired stored id token. TestPlayStore and Helper.subscribed are static and outlive a test, so
 * tearDown resets both.
 */
package com.zenvatec.data

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.android.billingclient.api.TestPlayStore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.billing.BillingUtils
import com.zenvatec.data.models.Coupon
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.ui.activities.GateWayActivity
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.ui.activities.ManageAccountActivity
import com.zenvatec.data.ui.activities.UpgradeActivity
import com.zenvatec.data.utils.Helper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @After
    fun tearDown() {
        // Runs after every test, so a store opened by the paid-purchase test cannot answer a later
        // test's billing calls.
        TestPlayStore.close()
        // The paid test leaves this true, and later tests expect it false at the start.
        Helper.subscribed = false
    }

    /** Signs in, then opens the upgrade screen from the drawer's upgrade button (100 MB free storage). */
    private fun openUpgrade(email: String): UpgradeActivity {
        resetDatabase()
        // The second value sets the free allowance the screen reports: 102400 gives "100MB
        // Remaining" in the first test, and 51200 gives "50MB Remaining" in the third.
        Firebase.firestore.collection("storageControl").document("plans").set(StorageControl(1, 102400, 1048576, 3145728, 5242880, 10485760))
        val main = signInToMain(email)
        main.findViewById<View>(R.id.nav_upgrader).performClick()
        // The drawer click has to start UpgradeActivity. The started intent is then used to build
        // the activity, so whatever the drawer put in it reaches the screen.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(UpgradeActivity::class.java.name, intent.component!!.className)
        val upgrade = Robolectric.buildActivity(UpgradeActivity::class.java, intent).setup().get()
        // Lets callbacks queued during setup run before the caller asserts, such as the billing
        // client's posts to the main looper.
        idle()
        return upgrade
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Gives "" when no plan has been stored, which the unpaid test relies on.
     */
    private fun plan(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).getString("upgrade_plan", "")

    /**
     * Pairs each clickable card with the inner view whose background shows the selection. Pairs
     * are in bronze, silver, gold, fourth order, the same order the price views are checked in.
     */
    private val cards = listOf(
        R.id.cardViewBronze to R.id.bronzeCard, R.id.cardViewSilver to R.id.silverCard,
        R.id.cardViewGold to R.id.goldCard, R.id.cardViewSilve4 to R.id.silverCard4
    )

    /**
     * One boolean per card, in the order of cards. It is true where the background was inflated
     * from selected_border, so after clicking the silver card it is [false, true, false, false].
     */
    private fun selected(activity: Activity) =
        cards.map { shadowOf(activity.findViewById<View>(it.second).background).createdFromResId == R.drawable.selected_border }

    /**
     * Returns the text of the latest toast shown in this test, or null if none. If the click shows
     * no toast, an earlier toast is returned.
     */
    private fun tryCoupon(activity: Activity, code: String): String? {
        activity.findViewById<EditText>(R.id.couponET).setText(code)
        activity.findViewById<View>(R.id.testCoupon).performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun `the upgrade screen shows no plan, selects each card, checks coupons and an unpaid attempt stores nothing`() {
        val upgrade = openUpgrade("upgrade-unpaid@example.com")
        assertEquals(View.GONE, upgrade.findViewById<View>(R.id.textViewCurrentPlan).visibility)
        assertEquals("100MB Remaining", text(upgrade, R.id.upgradeMBremaining))

        // Each click must leave only its own card selected; for i = 2 the expected list is [false,
        // false, true, false].
        cards.forEachIndexed { i, (card, _) ->
            upgrade.findViewById<View>(card).performClick()
            assertEquals(List(4) { it == i }, selected(upgrade))
        }

        // Seeds one coupon with code SPRING, so WINTER finds nothing and SPRING matches.
        Firebase.firestore.collection("Coupon").document("upgrade-test").set(Coupon("", "SPRING", true, false))
        idle()
        assertEquals("Sorry coupon not found", tryCoupon(upgrade, "WINTER"))
        // A coupon that is not found leaves the last clicked card, the fourth, still selected.
        assertEquals(listOf(false, false, false, true), selected(upgrade))
        assertEquals("Prices adjusted please reselect the plan ", tryCoupon(upgrade, "SPRING"))
        // A coupon that is found clears every selection, so a price chosen before the discount
        // cannot be bought.
        assertEquals(List(4) { false }, selected(upgrade))

        upgrade.findViewById<View>(R.id.cardViewBronze).performClick()
        // No store was opened in this test, and the purchase is expected to end cancelled.
        upgrade.findViewById<View>(R.id.linearLayoutUpgrade).performClick()
        idle()
        assertEquals("Purchase Cancelled...", ShadowToast.getTextOfLatestToast())
        // A cancelled flow must store no plan and leave the premium checks and the subscribed flag
        // false.
        assertEquals("", plan(upgrade))
        assertFalse(BillingUtils.isPremiumUser(upgrade))
        assertFalse(Helper.subscribed)

        upgrade.findViewById<View>(R.id.imageViewBackUpgrade).performClick()
        assertTrue(upgrade.isFinishing)
    }

    @Test
    fun `a purchase the store reports is stored, acknowledged and lifts the gates`() {
        // Prices keyed by product id. The assertion below shows s1 to s4 feed the bronze, silver,
        // gold and fourth price views in that order.
        TestPlayStore.open(mapOf("s1" to "£1.99", "s2" to "£3.99", "s3" to "£5.99", "s4" to "£9.99"))
        val upgrade = openUpgrade("upgrade-paid@example.com")
        assertEquals(listOf("£1.99", "£3.99", "£5.99", "£9.99"),
            listOf(R.id.textViewBronzePrice, R.id.textViewSilverPrice, R.id.textViewGoldPrice, R.id.textViewSilverPrice4).map { text(upgrade, it) })

        upgrade.findViewById<View>(R.id.cardViewSilver).performClick()
        // Buying the silver card buys s2. Its plan id and offer token are expected in the default
        // preferences, and an acknowledgement is expected in the analytics log.
        upgrade.findViewById<View>(R.id.linearLayoutUpgrade).performClick()
        idle()
        assertEquals("s2", plan(upgrade))
        assertEquals("token-s2", PreferenceManager.getDefaultSharedPreferences(upgrade).getString("offer_token", ""))
        assertTrue(BillingUtils.isPremiumUser(upgrade))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event purchasedAcknowledged") })
        assertTrue(Helper.subscribed)

        // Cleared so the MainActivity built next has to set the flag again from the store, not
        // keep it from the purchase above.
        Helper.subscribed = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(Helper.subscribed)
        assertEquals("s2", plan(main))
        // A subscribed user sees no banner.
        assertEquals(View.GONE, main.findViewById<View>(R.id.banner_container).visibility)
    }

    @Test
    fun `a user without a storage usage record, or without plan quotas, gets the upgrade screen`() {
        resetDatabase()
        val quotas = Firebase.firestore.collection("storageControl").document("plans")
        quotas.set(StorageControl(1, 51200, 1048576, 3145728, 5242880, 10485760))
        signIn("upgrade-new@example.com")
        // Built with no intent, as a new user who has no storage usage record.
        val first = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        idle()
        assertEquals("50MB Remaining", text(first, R.id.upgradeMBremaining))

        // With the quota document gone, the screen must still open rather than finish.
        quotas.delete()
        val again = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        idle()
        assertFalse(again.isFinishing)
    }

    /** Signs in and opens the account screen from the drawer. */
    private fun openAccount(email: String): ManageAccountActivity {
        resetDatabase()
        val main = signInToMain(email)
        // The drawer's logout entry opens the account screen and finishes MainActivity.
        main.findViewById<View>(R.id.logout_container).performClick()
        assertTrue(main.isFinishing)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ManageAccountActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ManageAccountActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the flag from the preferences file named by the firebaseUserInfo string; false when
     * the flag was never written.
     */
    private fun loggedIn(context: Context) =
        context.getSharedPreferences(context.getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE).getBoolean("loggedIn", false)

    @Test
    fun `logout signs out to a gateway that asks for sign-in, and back returns to the gateway`() {
        val account = openAccount("account-logout@example.com")
        account.findViewById<View>(R.id.manageBack).performClick()
        assertEquals(GateWayActivity::class.java.name, nextActivity(account))
        assertTrue(account.isFinishing)

        // A fresh account screen built with no intent, used to check logout on its own.
        val again = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        again.findViewById<View>(R.id.logoutUser).performClick()
        idle()
        assertEquals(GateWayActivity::class.java.name, nextActivity(again))
        assertFalse(loggedIn(again))
        assertNull(GoogleSignIn.getLastSignedInAccount(again))

        val gateway = Robolectric.buildActivity(GateWayActivity::class.java).setup().get()
        idle()
        // After logout the gateway must not forward to MainActivity; it shows sign-up instead.
        assertNotEquals(MainActivity::class.java.name, nextActivity(gateway))
        assertEquals(View.VISIBLE, gateway.findViewById<View>(R.id.signUpBtn).visibility)
    }

    private fun notesOf(email: String): Int {
        // Starts at -1 so a query that never completes shows as -1, not as zero notes.
        var count = -1
        Firebase.firestore.collection("fNotes").whereEqualTo("gtoken", email).get().addOnSuccessListener { count = it.size() }
        idle()
        return count
    }

    private fun seedNotes(vararg emails: String) {
        // Adds one note per email, so duplicates give that user several notes.
        for (email in emails) Firebase.firestore.collection("fNotes").add(mapOf("gtoken" to email, "title" to "note"))
        idle()
    }

    private fun confirmDeletion(account: Activity) {
        // The first dialog is cancelled to check that it closes. The second click opens a new
        // dialog, which getLatestDialog returns, and that one is confirmed.
        account.findViewById<View>(R.id.deleteUser).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.cancel_tv).performClick()
        assertFalse(dialog.isShowing)
        account.findViewById<View>(R.id.deleteUser).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_tv).performClick()
        idle()
    }

    @Test
    fun `delete account asks, removes the user's notes, deletes the user and returns to the gateway`() {
        val email = "account-delete@example.com"
        val account = openAccount(email)
        // Two notes for the user and one for someone else. Deletion must remove only notes whose
        // gtoken matches: 2 become 0, and the other stays at 1.
        seedNotes(email, email, "someone-else@example.com")
        confirmDeletion(account)
        assertEquals(0, notesOf(email))
        assertEquals(1, notesOf("someone-else@example.com"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(GoogleSignIn.getLastSignedInAccount(account))
        assertEquals(GateWayActivity::class.java.name, nextActivity(account))
    }

    @Test
    fun `an expired stored id token stops deletion with a message and keeps the user`() {
        val email = "account-stale@example.com"
        val account = openAccount(email)
        val prefs = account.getSharedPreferences(account.getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        // commit() writes at once, so the activity built next reads "expired" as its stored token.
        prefs.edit().putString("idToken", "expired").commit()
        val stale = Robolectric.buildActivity(ManageAccountActivity::class.java).setup().get()
        confirmDeletion(stale)
        assertEquals("Cannot authenticate user", ShadowToast.getTextOfLatestToast())
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        // After the failure, both buttons must be usable again.
        assertTrue(stale.findViewById<View>(R.id.deleteUser).isEnabled && stale.findViewById<View>(R.id.logoutUser).isEnabled)
        assertNotEquals(GateWayActivity::class.java.name, nextActivity(stale))
    }
}
