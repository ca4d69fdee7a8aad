/*
 * Shows the storage upgrade screen. It lists four subscription plans priced from Play Billing
 * product details, lets the user pick one, can swap in discounted plan ids after a coupon from
 * Firestore matches, and starts the purchase through the PlayBillingHelper base. A successful
 * purchase writes the chosen id to default preferences under "upgrade_plan" and sets "subscribed";
 * that saved id later drives the current-plan badge and the storage quota. On each resume the
 * saved plan is re-read and, for logged-in users, a Firestore usage record and the plan limits are
 * loaded to show the remaining megabytes.
 */
package com.zenvatec.data.ui.activities

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.billing.PaymentPlans
import com.zenvatec.data.billing.PlayBillingHelper
import com.zenvatec.data.databinding.UpgradeLayoutBinding
import com.zenvatec.data.models.Coupon
import com.zenvatec.data.models.EventBusRefreshGooglePlayCache
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.models.StorageUsageTable
import com.zenvatec.data.utils.Helper

import org.greenrobot.eventbus.EventBus

/**
 * Acts both as the billing helper subclass, which receives product details through
 * updateSubPrices, and as the listener that gets the result of the purchase flow it launches.
 */
class UpgradeActivity : PlayBillingHelper(),
    PurchasesUpdatedListener {

    private lateinit var pref: SharedPreferences
    lateinit var binding: UpgradeLayoutBinding
    private lateinit var loggedPrefs: SharedPreferences
    /**
     * Product id of the highlighted plan card, or empty when nothing is chosen. Card clicks set
     * it, deSelectedBroder clears it, and both the upgrade button and onPurchasesUpdated read it.
     */
    private var selectedPlan = ""
    lateinit var dialog: Dialog
    var loggedIn = false
    /**
     * Plan id saved under "upgrade_plan". It is the key that getBackgroundDrawable and
     * getCurrentPlanText switch on.
     */
    private var lastProductId = ""
    private var seventyPercent = false
    private var twentryPercent = false
    /**
     * Per-plan KB limits loaded by storageControl(). While it is null, remainMB leaves
     * Helper.remainingAllowedStorage unchanged.
     */
    var storageControl: StorageControl? = null
    lateinit var uid : String
    lateinit var gToken : String
    /**
     * The user's usage record, filled by initiateStorageUsage once it finds or creates the
     * document. It stays null until then.
     */
    var getStorageUsage: StorageUsageTable? = null
    /**
     * These views belong to the payment dialog and are assigned in setUpDialog, so they must not
     * be touched before that call.
     */
    lateinit var tv : TextView
    lateinit var progressBar : ProgressBar
    lateinit var cardView : CardView
    lateinit var pProgressCancel : Button
    lateinit var emailSupport : Button
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * Assigned only inside the coupon query's success loop.
     */
    lateinit var serverCoupon : Coupon
    /**
     * Once a coupon matches, this stays true for the life of the activity, so card clicks choose
     * the "sd" ids. bigDiscount only changes what the 10GB card selects.
     */
    var discountEnabled = false
    var bigDiscount = false

    /**
     * Maps product id to its details. It stays empty until updateSubPrices runs, and the upgrade
     * button will not start a purchase while it is empty.
     */
    private var skusWithSkuDetails: HashMap<String, ProductDetails?> = HashMap()
    /**
     * Called by the billing base class with the loaded details. The map is stored first because
     * the labels and the upgrade button read prices and details from it.
     */
    override fun updateSubPrices(mSkuMap: HashMap<String, ProductDetails?>) {
        skusWithSkuDetails = mSkuMap
        findViewById<TextView>(R.id.textViewBronzePrice).text = getProductPrice(PaymentPlans.S1)
        findViewById<TextView>(R.id.textViewSilverPrice).text = getProductPrice(PaymentPlans.S2)
        findViewById<TextView>(R.id.textViewGoldPrice).text = getProductPrice(PaymentPlans.S3)
        findViewById<TextView>(R.id.textViewSilverPrice4).text = getProductPrice(PaymentPlans.S4)
        Log.d("upgradePrices", " ${mSkuMap}")
    }

    fun setPricesUsingCoupon() {
        findViewById<TextView>(R.id.textViewBronzePrice).text = "£0.69"
        findViewById<TextView>(R.id.textViewSilverPrice).text = "£1.37"
        findViewById<TextView>(R.id.textViewGoldPrice).text = "£4.17"
    }

    /**
     * Re-reads the saved plan. Helper.subscribed becomes true for any non-empty id and false when
     * none is saved.
     */
    override fun refresh() {
        lastProductId = pref.getString("upgrade_plan", "").toString()
        Helper.subscribed = lastProductId.length > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpgradeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Logs a screen-open event that uses the same string resource as the event name, the
        // parameter key and its value.
        FirebaseAnalytics.getInstance(this).logEvent(
            getString(R.string.upgradeActivity),
            bundleOf(
                getString(R.string.upgradeActivity) to getString(
                    R.string.upgradeActivity
                )
            )
        )
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        loggedPrefs = getSharedPreferences(
            getString(R.string.firebaseUserInfo),
            MODE_PRIVATE
        )
        // Missing keys give false and empty strings. uid and gToken are later used as Firestore
        // query filters.
        loggedIn = loggedPrefs.getBoolean("loggedIn", false)
        uid = loggedPrefs.getString("uid", "").toString()
        gToken = loggedPrefs.getString("googleToken","").toString()
        // Must run before pProgressCancel, tv and the support links are wired below.
        setUpDialog()

        findViewById<Button>(R.id.testCoupon).setOnClickListener {
            val coupon = findViewById<EditText>(R.id.couponET).text.toString()
            if (coupon.isNotEmpty()){
                Toast.makeText(this, "Please wait while we check for your coupon", Toast.LENGTH_SHORT).show()
                // Fetches every document in "Coupon". The loop leaves serverCoupon holding the
                // last document returned, so only that one is compared with the entered text.
                db.collection("Coupon")
                    .get()
                    .addOnSuccessListener { result ->
                        for (document in result) {
                            serverCoupon = document.toObject()
                            serverCoupon.id = document.id

                            Log.e("coupon", serverCoupon.toString())
                        }

                        // The match is exact and case-sensitive. If a coupon has both flags set,
                        // smallDiscount wins because it is checked first.
                        if (serverCoupon.coupon == coupon) {
                            if (serverCoupon.smallDiscount) {
                                //Update prices
                                discountEnabled = true
                                // Clears any selection made at the old price, so the user has to
                                // tap a card again to pick the discounted id.
                                deSelectedBroder()
                                Toast.makeText(this, "Prices adjusted please reselect the plan ", Toast.LENGTH_SHORT)
                                    .show()
                                findViewById<TextView>(R.id.textViewBronzePrice).text = getProductPrice("s1sd")
                                findViewById<TextView>(R.id.textViewSilverPrice).text = getProductPrice("s2sd")
                                findViewById<TextView>(R.id.textViewGoldPrice).text = getProductPrice("s3sd")
                                findViewById<TextView>(R.id.textViewSilverPrice4).text = getProductPrice("s4sd")

                            } else if (serverCoupon.bigDiscount) {
                                discountEnabled = true
                                bigDiscount = true
                                deSelectedBroder()
                                Toast.makeText(this, "Prices adjusted for 10GB please reselect the plan ", Toast.LENGTH_SHORT)
                                    .show()
                                // Only the 10GB label is repriced, using the "s4bd" product
                                // details.
                                findViewById<TextView>(R.id.textViewSilverPrice4).text = getProductPrice("s4bd")
                            }
                        } else {
                            Toast.makeText(this, "Sorry coupon not found", Toast.LENGTH_SHORT).show()
                        }
                    }
                    .addOnFailureListener { }
            }else{
                Toast.makeText(this, "Please enter the coupon", Toast.LENGTH_SHORT).show()
            }
        }


        // Opening with is_from_upgrade hides the "allUsed" notice. Otherwise it is shown only when
        // Helper.noteCount equals Helper.noteAllowed exactly.
        if (intent != null) {
            if (intent.getBooleanExtra("is_from_upgrade", false)) {
                findViewById<TextView>(R.id.allUsed).visibility = View.GONE
            } else {
                if (Helper.noteCount == Helper.noteAllowed) {
                    findViewById<TextView>(R.id.allUsed).visibility = View.VISIBLE
                }else{
                    findViewById<TextView>(R.id.allUsed).visibility = View.GONE
                }
            }
        }

        // lastProductId is set only by refresh or isUserHasSubscription. onResume later calls the
        // latter, which shows the badge whenever a plan is saved.
        if (lastProductId.isEmpty()) {
            findViewById<TextView>(R.id.textViewCurrentPlan).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.textViewCurrentPlan).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewCurrentPlan).background =
                ContextCompat.getDrawable(this, getBackgroundDrawable())
            findViewById<TextView>(R.id.textViewCurrentPlan).text =
                "Current Plan: ${getCurrentPlanText()}"
        }

        findViewById<CardView>(R.id.cardViewBronze).setOnClickListener {

            // For example, after a coupon has matched, tapping this card selects "s1sd"; without
            // one it selects "s1".
            selectedPlan = if (discountEnabled) {
                "s1sd"
            } else {
                "s1"
            }
            // The first argument gets the selected border and the other three are reset, so
            // exactly one card appears highlighted.
            selectedBorder(
                findViewById(R.id.bronzeCard),
                findViewById(R.id.goldCard),
                findViewById(R.id.silverCard),
                findViewById(R.id.silverCard4)
            )
        }
        findViewById<CardView>(R.id.cardViewSilver).setOnClickListener {

            selectedPlan = if (discountEnabled) {
                "s2sd"
            } else {
                "s2"
            }
            selectedBorder(
                findViewById(R.id.silverCard),
                findViewById(R.id.bronzeCard),
                findViewById(R.id.goldCard),
                findViewById(R.id.silverCard4)
            )
        }
        findViewById<CardView>(R.id.cardViewGold).setOnClickListener {

            selectedPlan = if (discountEnabled) {
                "s3sd"
            } else {
                "s3"
            }
            selectedBorder(
                findViewById(R.id.goldCard),
                findViewById(R.id.bronzeCard),
                findViewById(R.id.silverCard),
                findViewById(R.id.silverCard4)
            )
        }

        findViewById<CardView>(R.id.cardViewSilve4).setOnClickListener {
            // Three outcomes: "s4bd" after a big-discount coupon, "s4sd" after a small one, and
            // "s4" with no coupon.
            selectedPlan = if (discountEnabled) {
                if (bigDiscount) {
                    "s4bd"
                } else {
                    "s4sd"
                }
            } else {
                "s4"
            }
            selectedBorder(
                findViewById(R.id.silverCard4),
                findViewById(R.id.bronzeCard),
                findViewById(R.id.silverCard),
                findViewById(R.id.goldCard)
            )
        }



        // Closes the dialog if it is open, then finishes this activity and every activity below it
        // in the task.
        pProgressCancel.setOnClickListener {
            if (dialog.isShowing) dialog.cancel()
            finishAffinity()
        }

        findViewById<LinearLayout>(R.id.linearLayoutUpgrade).setOnClickListener {
            // Both a selection and loaded details are required. A selected id that is missing from
            // the map gives null details, so a null product id is passed on.
            if (selectedPlan.isNotEmpty() && skusWithSkuDetails.isNotEmpty()) {
                val details: ProductDetails? = skusWithSkuDetails[selectedPlan]
                launchInAppPurchaseFlow(details?.productId)
                tv.text = getString(R.string.check_google_payment)
                pProgressCancel.text = getString(R.string.cancel_close)
            } else {
                Toast.makeText(this, "Please Select a plan to proceed", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<AppCompatImageView>(R.id.imageViewBackUpgrade).setOnClickListener {
            onBackPressed()
        }
        Log.d("Upgrade", " ${getProductPrice(PaymentPlans.BASIC_20_PLAN_ID)}")
    }


    /**
     * Receives the outcome of the flow started by launchInAppPurchaseFlow.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.d("TAG", "onPurchasesUpdated: " + billingResult.responseCode)
        // Success needs an OK code and a non-null list. The purchases themselves are not
        // inspected, and the plan saved is whatever selectedPlan holds at this moment.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Helper.subscribed = true
            if (selectedPlan.isNotEmpty()) {
                // Helper.sub is marked only when a plan was chosen on this screen.
                Helper.sub = "done"
            }
            try {
                // commit writes synchronously, so the refresh event posted next sees the new plan
                // and subscribed flag.
                pref.edit().putString("upgrade_plan", selectedPlan).commit()
                pref.edit().putBoolean("subscribed", true).commit()
                EventBus.getDefault().post(EventBusRefreshGooglePlayCache())
                FirebaseAnalytics.getInstance(this@UpgradeActivity).logEvent(
                    getString(R.string.subscribedSuccessfully),
                    bundleOf(
                        getString(R.string.subscribedSuccessfully) to getString(
                            R.string.subscribedSuccessfully
                        )
                    )
                )
            } catch (e: Exception) {
                pref.edit().putString("upgrade_plan", selectedPlan).commit()
                pref.edit().putBoolean("subscribed", true).commit()
                EventBus.getDefault().post(EventBusRefreshGooglePlayCache())
                FirebaseAnalytics.getInstance(this@UpgradeActivity).logEvent(
                    getString(R.string.subscribedSuccessfully),
                    bundleOf(
                        getString(R.string.subscribedSuccessfully) to getString(
                            R.string.subscribedSuccessfully
                        )
                    )
                )
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel is only logged. Other response codes are ignored.
            FirebaseAnalytics.getInstance(this@UpgradeActivity).logEvent(
                getString(R.string.User_pressed_back_from_payment),
                bundleOf(
                    getString(R.string.User_pressed_back_from_payment) to getString(
                        R.string.User_pressed_back_from_payment
                    )
                )
            )
        }
    }

    /**
     * With no saved plan this returns without touching any views or flags. Otherwise it shows the
     * upgrade row and the badge, rewrites the same plan, and marks the user as subscribed in
     * preferences and in Helper.
     */
    private fun isUserHasSubscription() {
        lastProductId = pref.getString("upgrade_plan", "").toString()
        if (lastProductId.isEmpty()) return

        Log.v("PURCHASED", "" + lastProductId)
        binding.linearLayoutUpgrade.visibility = View.VISIBLE
        findViewById<TextView>(R.id.textViewCurrentPlan).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textViewCurrentPlan).background =
            ContextCompat.getDrawable(this, getBackgroundDrawable())
        findViewById<TextView>(R.id.textViewCurrentPlan).text =
            "Current Plan: ${getCurrentPlanText()}"
        if (lastProductId.isNotEmpty()) {
            pref.edit().putString("upgrade_plan", lastProductId).commit()
        }
        pref.edit().putBoolean("subscribed", true).commit()
        Helper.subscribed = true
        Helper.sub = "done"
    }


    /**
     * Builds a full-screen payment dialog that cannot be cancelled, so the back key does not
     * dismiss it and only the cancel button closes it.
     */
    private fun setUpDialog() {
        dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.payment_processing_dialog)
        tv = dialog.findViewById(R.id.p_tv)
        progressBar = dialog.findViewById(R.id.p_progressBar)
        cardView = dialog.findViewById(R.id.p_cardView)
        pProgressCancel = dialog.findViewById(R.id.processCancel)
        emailSupport = dialog.findViewById(R.id.mail_txt)

        emailSupport.setOnClickListener {
            val mail = getString(R.string.support_mail)
            sendEmail(mail, "", "")
        }
        // This container lives in the activity layout rather than the dialog, and it opens the
        // same support mail as the dialog button.
        findViewById<LinearLayout>(R.id.support_mail_container).setOnClickListener {
            val mail = getString(R.string.support_mail)
            sendEmail(mail, "", "")
        }
    }

    /**
     * Maps a plan id to its badge background. Older and newer ids share tiers; for example, "s4bd"
     * and "diamond_75" both give gold. Unknown ids, including empty, fall back to bronze.
     */
    private fun getBackgroundDrawable() = when (lastProductId) {
        "basic" -> R.drawable.bg_bronze
        "basic20" -> R.drawable.bg_bronze
        "gold" -> R.drawable.bg_silver
        "gold20" -> R.drawable.bg_silver
        "diamond" -> R.drawable.bg_gold
        "diamond20" -> R.drawable.bg_gold
        "diamond_50" -> R.drawable.bg_gold
        "diamond_75" -> R.drawable.bg_gold
        "discountedbasic" -> R.drawable.bg_bronze
        "discountedgold" -> R.drawable.bg_silver
        "discounteddiamond" -> R.drawable.bg_gold
        "s1" -> R.drawable.bg_bronze
        "s1sd" -> R.drawable.bg_bronze
        "s2" -> R.drawable.bg_silver
        "s2sd" -> R.drawable.bg_silver
        "s3" -> R.drawable.bg_gold
        "s3sd" -> R.drawable.bg_gold
        "s4bd" -> R.drawable.bg_gold
        "s4sd" -> R.drawable.bg_gold
        "s4_50" -> R.drawable.bg_gold
        "s4" -> R.drawable.bg_gold
        else -> {
            R.drawable.bg_bronze
        }
    }

    /**
     * Unknown ids give an empty string, so the badge reads "Current Plan: " with nothing after it.
     */
    private fun getCurrentPlanText() = when (lastProductId) {
        "basic" -> "Bronze"
        "basic20" -> "Bronze20"
        "gold20" -> "Silver20"
        "gold" -> "Silver"
        "diamond" -> "Gold"
        "diamond20" -> "Gold20"
        "diamond_50" -> "Gold_50"
        "diamond_75" -> "Gold_75_Off"
        "discountedbasic" -> "DiscountedBronze"
        "discountedgold" -> "DiscountedSilver"
        "discounteddiamond" -> "DiscountedGold"
        "s1" -> "1 GB Storage"
        "s1sd" -> "1 GB Storage"
        "s2" -> "3 GB Storage"
        "s2sd" -> "3 GB Storage"
        "s3" -> "5 GB Storage"
        "s3sd" -> "5 GB Storage"
        "s4bd" -> "10 GB Storage"
        "s4sd" -> "10 GB Storage"
        "s4_50" -> "10 GB Storage"
        "s4" -> "10 GB Storage"
        else -> {
            ""
        }
    }

    /**
     * The first layout is marked as selected and the remaining three as unselected.
     */
    private fun selectedBorder(
        c1: ConstraintLayout, c2: ConstraintLayout, c3: ConstraintLayout,
        c4: ConstraintLayout
    ) {
        c1.setBackgroundResource(R.drawable.selected_border)
        c2.setBackgroundResource(R.drawable.unselected_border)
        c3.setBackgroundResource(R.drawable.unselected_border)
        c4.setBackgroundResource(R.drawable.unselected_border)
    }

    /**
     * Resets both the selected id and all four card borders, so no stale plan can be purchased
     * after prices change.
     */
    internal fun deSelectedBroder() {
        selectedPlan = ""
        findViewById<ConstraintLayout>(R.id.bronzeCard).setBackgroundResource(R.drawable.unselected_border)
        findViewById<ConstraintLayout>(R.id.silverCard).setBackgroundResource(R.drawable.unselected_border)
        findViewById<ConstraintLayout>(R.id.goldCard).setBackgroundResource(R.drawable.unselected_border)
        findViewById<ConstraintLayout>(R.id.silverCard4).setBackgroundResource(R.drawable.unselected_border)


    }
    /**
     * The chooser lets the user pick a mail app. Any failure to start it is shown as a toast with
     * the exception message.
     */
    private fun sendEmail(recipient: String, subject: String, message: String) {
        /*ACTION_SENDTO with a mailto uri opens an email client*/
        val mIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.fromParts("mailto", recipient, null)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }
        try {
            startActivity(
                Intent.createChooser(
                    mIntent,
                    "Choose Email Client..."
                )
            )
        } catch (e: Exception) {
            //show the exception message
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }
    // Remaining allowed storage in KB for the saved plan
    private fun remainMB(): Int {
        // With no saved plan, the free quota is used. An id that matches none of the branches
        // leaves Helper.remainingAllowedStorage unchanged, and the method returns that stored
        // value in every case.
        val planPref = pref.getString("upgrade_plan","")
        if (planPref.isNullOrEmpty()){
            updateRemainingStorage(storageControl?.free)
        }else{
            when(planPref){
                "s1","s1sd" ->{
                    updateRemainingStorage(storageControl?.s1Kb)
                }
                "s2","s2sd" ->{
                    updateRemainingStorage(storageControl?.s2Kb)
                }
                "s3","s3sd","gold20","basic20","gold","basic","discountedgold","discountedbasic" ->{
                    updateRemainingStorage(storageControl?.s3Kb)
                }
                "diamond_50","diamond_75","s4","s4bd","s4sd","s4_50","discounteddiamond","diamond20","diamond" ->{
                    updateRemainingStorage(storageControl?.s4Kb)
                }
            }
        }
        Log.e("remainingStorage","Allowed remaining storage : "+Helper.remainingAllowedStorage)
        return Helper.remainingAllowedStorage
    }
    private fun updateRemainingStorage(allowedKb : Int?){
        // If either the limit or the usage is null, the elvis return skips the update. Example: a
        // limit of 1048576 and usage of 24576 store 1024000.
        Helper.remainingAllowedStorage = (allowedKb ?: return) - (getStorageUsage?.storageInKb ?: return)
    }

    /**
     * Looks up the usage record by uid and gtoken. If none exists, it adds one with zero usage and
     * queries again to load it. Either way storageControl() runs only after getStorageUsage has
     * been filled, so remainMB can subtract real usage.
     */
    private fun initiateStorageUsage(){
        val getDefaultData = StorageUsageTable(null,uid,gToken,0)
        db.collection(getString(R.string.storageUsage))
            .whereEqualTo("uid",uid)
            .whereEqualTo("gtoken",gToken)
            .get()
            .addOnSuccessListener { result ->
                if (result.isEmpty) {
                    db.collection(getString(R.string.storageUsage))
                        .add(getDefaultData)
                        .addOnSuccessListener {
                            // The re-query reads back the document just added. If several
                            // documents match, the last one wins.
                            db.collection(getString(R.string.storageUsage))
                               .whereEqualTo("uid",uid)
                                .whereEqualTo("gtoken", gToken)
                               .get()
                               .addOnSuccessListener { result ->
                                   for (document in result) {
                                       getStorageUsage = document.toObject<StorageUsageTable>()
                                   }
                                   storageControl()
                               }
                        }
                        .addOnFailureListener { }
                } else {
                    // If several records match, the last one returned is kept.
                    for (document in result) {
                        getStorageUsage = document.toObject<StorageUsageTable>()
                    }
                    storageControl()
                }
            }
    }
    /**
     * Loads the limits document, keeping the last one if there are several, and only then computes
     * the remaining space, because remainMB needs storageControl to be set.
     */
    private fun storageControl(){
        db.collection(getString(R.string.storageControl))
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    storageControl = document.toObject<StorageControl>()
                }
                // A zero or negative remainder shows "0 MB". Otherwise the KB value is
                // integer-divided by 1024; for example, 1500 KB shows "1MB Remaining".
                if (remainMB() <= 0) {
                    binding.upgradeStorage.visibility = View.VISIBLE
                    binding.upgradeMBremaining.text = "0 MB Remaining"
                }else{
                    binding.upgradeStorage.visibility = View.VISIBLE
                    binding.upgradeMBremaining.text = "${remainMB()/1024}MB Remaining"
                }
            }
            .addOnFailureListener { }
    }

    /**
     * Runs on every return to the screen so a plan bought elsewhere is reflected. loggedIn was
     * read once in onCreate, so logging in while paused is not picked up here.
     */
    override fun onResume() {
        super.onResume()
        isUserHasSubscription()
        Helper.enableLightMode()
        if (loggedIn){
            initiateStorageUsage()
        }
    }


}
