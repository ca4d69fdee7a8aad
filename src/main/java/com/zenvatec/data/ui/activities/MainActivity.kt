/*
 * Runs the app's main screen: a drawer list and a bottom bar that swap the Home, Search, Favorite
 * and Reminder fragments, along with the subscription offer dialogs, the storage quota label, a
 * banner ad and in-app update prompts. onCreate builds the shared state (preferences, Google
 * sign-in client, payment dialog, and the view model through init()), and onResume refreshes it on
 * every return. For signed-in users that refresh reads Firestore for reminders, storage usage and
 * note statistics; local users get reminder counts from MetaDataViewModel LiveData instead.
 * Subscription state is just the "upgrade_plan" preference: isUserHasSubscription turns it into
 * Helper.subscribed, and onPurchasesUpdated writes the plan picked in an offer dialog
 * (selectedPlan) once a purchase succeeds. Results are mostly stored in shared Helper fields
 * rather than returned, so other screens read the same counts and limits.
 */
package com.zenvatec.data.ui.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.NavigationRVAdapter
import com.zenvatec.data.billing.PaymentPlans
import com.zenvatec.data.billing.PlayBillingHelper
import com.zenvatec.data.databinding.ActivityMainBinding
import com.zenvatec.data.databinding.LayoutUpgradeBinding
import com.zenvatec.data.models.EventBusRefreshGooglePlayCache
import com.zenvatec.data.models.EventBusReminderUpdate
import com.zenvatec.data.models.MainTable
import com.zenvatec.data.models.NavigationItemModel
import com.zenvatec.data.models.NotesTable
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.models.StorageUsageTable
import com.zenvatec.data.models.Tutorial
import com.zenvatec.data.models.checkUpdate
import com.zenvatec.data.ui.fragments.FSearchFragment
import com.zenvatec.data.ui.fragments.FavoriteFragment
import com.zenvatec.data.ui.fragments.HomeFragment
import com.zenvatec.data.ui.fragments.RemindersFragment
import com.zenvatec.data.ui.fragments.SearchFragment
import com.zenvatec.data.utils.ClickListener
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.utils.RecyclerTouchListener
import com.zenvatec.data.viewModels.MetaDataViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the billing listener for PlayBillingHelper purchases and runs coroutines on the main
 * thread through MainScope; the companion instance is set in the init block during construction.
 */
class MainActivity : PlayBillingHelper(), PurchasesUpdatedListener, CoroutineScope by MainScope() {
    /**
     * Index into arrayList of the tutorial step showDemo is showing; it only grows, one step per
     * dismissed tip.
     */
    private var demoShownIndex = 0
    /**
     * Latest storage usage document for this uid and token; remainMB dereferences it with !!, so
     * it must be loaded by initiateStorageUsage (or its add handler) before storage is computed.
     */
    var getStorageUsage: StorageUsageTable? = null
    /**
     * Number of due, unseen reminders, recomputed before each count and passed to every new
     * NavigationRVAdapter as the badge value.
     */
    var reminderCount = 0
    /**
     * Set only when checkForUpdate finds a flexible update, then handed straight to
     * startForInAppUpdate.
     */
    private  var updateInfo: AppUpdateInfo? = null
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Read once from the firebaseUserInfo preferences in onCreate; true switches most flows to
     * Firestore data, false keeps them on local MetaDataViewModel data.
     */
    var loggedIn = false
    /**
     * uid and gToken come from the same preferences and default to the text of an empty value, so
     * they are always initialised after onCreate even for local users.
     */
    lateinit var uid: String
    lateinit var gToken: String
    private lateinit var loggedPrefs: SharedPreferences
    /**
     * Full-screen, non-cancelable processing dialog; its cancel button closes the whole task
     * through finishAffinity and its mail button opens the support email.
     */
    lateinit var discountDialog: Dialog
    lateinit var tv: TextView
    lateinit var progressBar: ProgressBar
    lateinit var cardView: CardView
    private lateinit var Detaildialogue: Dialog
    lateinit var pProgressCancel: Button
    lateinit var mailSupport: Button
    private lateinit var pref: SharedPreferences

    /**
     * Tier limits read from the storageControl collection; remainMB picks one field from it by
     * plan, so it must be loaded before that call.
     */
    var storageControl: StorageControl? = null
    var toUserId: String? = null
    lateinit var mGoogleSignInClient: GoogleSignInClient
    private var adView: AdView? = null

    /**
     * Starts as false in the init block, is set to true or false by checkForUpdate, and has no
     * observers in this class.
     */
    private val updateAvailable: MutableLiveData<Boolean>
    private var updateListener: InstallStateUpdatedListener
    /**
     * Plan id to ProductDetails map filled by updateSubPrices; the offer dialogs check it is
     * non-empty before launching a purchase, so taps before prices arrive only close the dialog.
     */
    private var skusWithSkuDetails: HashMap<String, ProductDetails>
    private fun startAd() {}

    lateinit var binding: ActivityMainBinding

    /**
     * Order matters: the drawer click handler in init() switches on the row position, so index 0
     * must stay Search, 1 Home, and so on up to 6 for Upgrade.
     */
    private val items: ArrayList<NavigationItemModel> = arrayListOf(
        NavigationItemModel(R.drawable.ic_search, "Search"),
        NavigationItemModel(R.drawable.ic_home, "Home"),
        NavigationItemModel(R.drawable.ic_note_add, "Add new Note"),
        NavigationItemModel(R.drawable.ic_open_folder, "View & add Categories"),
        NavigationItemModel(R.drawable.ic_favorite, "View all Favorites"),
        NavigationItemModel(R.drawable.ic_notifications, "View all Reminders"),
        NavigationItemModel(R.drawable.ic_package_plan, "Upgrade Package")
    )
    private lateinit var adapter: NavigationRVAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var fragment: HomeFragment
    /**
     * Tutorial steps filled in init(); showDemo walks them in order using demoShownIndex.
     */
    private val arrayList = ArrayList<Tutorial>()
    val db = Firebase.firestore
    private val handler: Handler = Handler()
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Plan id chosen in an offer dialog; it serves both as the key into skusWithSkuDetails for the
     * purchase and as the value saved to "upgrade_plan" when onPurchasesUpdated reports success.
     */
    private var selectedPlan = ""
    /**
     * Copy of the stored "upgrade_plan" taken by isUserHasSubscription; getCurrentPlan turns it
     * into the label sent to the mainTable document.
     */
    private var lastProductId = ""
    private lateinit var userData: SharedPreferences
    private lateinit var metaDataViewModel: MetaDataViewModel




    /**
     * Steps run in a fixed order: preferences and login state are read before
     * isUserHasSubscription and init(), and init() creates metaDataViewModel, which the observer
     * below needs. A subscribed user returns early, which skips the upgrade button listener, the
     * Detaildialogue setup and the reminder dialog for local users.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AudienceNetworkAds.initialize(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.mainActivity), bundleOf(getString(R.string.mainActivity)  to getString(R.string.mainActivity)))
        // The banner is attached right away, but ads are loaded only in onResume, and only for
        // users without a subscription.
        adView = AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        binding.bannerContainer.addView(adView)
        userData = getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        // If the update manager cannot be created, the lateinit stays unset; later uses such as
        // the update check below are wrapped in try blocks so that case is silently skipped.
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.registerListener(updateListener)
        }catch (e:Exception){
            //ignore
        }
        // Asks for an ID token for the web client id plus the email; the client built here is used
        // for sign-out in showLocalNotesDialog.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // A single Firestore document gates the Play in-app update check: only when its allowed
        // flag is exactly true is AppUpdateInfoHandler attached; false or a missing document just
        // logs.
        db.collection("update").document("mdfyvviGgvznbwcQWpjH").get().addOnSuccessListener {
            val value = it.toObject(checkUpdate::class.java)
            val allowed = value?.allowed
            if (allowed==true){
                Log.e("checkUpdateAllowed","allowed : $allowed")
                try {
                    appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateInfoHandler(this))
                }catch (e:Exception){}
            }else{
                Log.e("checkUpdateAllowed","not allowed , value : $allowed")
            }
        }
        val currentDate = getCurrentDate()
        Log.e("data","current Data : $currentDate")
        // Holds "upgrade_plan", the only record of the user's subscription; it must be assigned
        // before isUserHasSubscription and remainMB run.
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        loggedPrefs = getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        loggedIn = loggedPrefs.getBoolean("loggedIn",false)
        uid = loggedPrefs.getString("uid","").toString()
        gToken = loggedPrefs.getString("googleToken","").toString()
        // Built once per activity with its views looked up here, so the click listeners set later
        // in init() can reach pProgressCancel and mailSupport.
        discountDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        discountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        discountDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        discountDialog.setCancelable(false)
        discountDialog.setContentView(R.layout.payment_processing_dialog)
        tv = discountDialog.findViewById(R.id.p_tv)
        progressBar = discountDialog.findViewById(R.id.p_progressBar)
        cardView = discountDialog.findViewById(R.id.p_cardView)
        pProgressCancel = discountDialog.findViewById(R.id.processCancel)
        mailSupport = discountDialog.findViewById(R.id.mail_txt)
        // Any exception in this block is swallowed, so a failure part-way (for example in init())
        // leaves the later setup steps undone without any sign.
        try {
            EventBus.getDefault().register(this)
            Log.e("plan","Plan : ${pref.getString("upgrade_plan","Default")}")
            isUserHasSubscription()
            // Must run before the observer below, because metaDataViewModel is first assigned
            // inside init().
            init()
            // Subscribed users get no offer or discount dialogs; the return leaves onCreate
            // entirely, not just this branch.
            if (Helper.subscribed)
                return
            else {
                // Each emission of the local metadata list updates the shared note count. A
                // freshly added note leads to the limit offer; otherwise a local user may see the
                // discount dialog once, because discountDialogShow is cleared before it is shown.
                metaDataViewModel.getAllMetaData.observe(this) {
                    Helper.noteCount = it.size
                    if (Helper.newNoteAdded) {
                        // A one-second, single-tick timer that delays the dialog; onTick is empty,
                        // and any failure inside showDialog is dropped.
                        val timer = object : CountDownTimer(1000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {}

                            override fun onFinish() {
                                try {
                                    showDialog()
                                } catch (e: Exception) {}
                            }
                        }
                        timer.start()
                    } else {
                        if (!loggedIn) {
                            if (Helper.discountDialogShow) {
                                Helper.discountDialogShow = false
                                val discountTimer = object : CountDownTimer(1000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {}

                                    override fun onFinish() {
                                        try {
                                            counterDiscountDialog()
                                        } catch (e: Exception) {}
                                    }
                                }
                                discountTimer.start()
                            }
                        }
                    }
                }
            }

            binding.navUpgrader.setOnClickListener {
                startActivity(Intent(this,UpgradeActivity::class.java))
            }
            // Created only on the non-subscribed path, since subscribed users return before this
            // line.
            Detaildialogue = Dialog(this, android.R.style.Theme_Light_NoTitleBar)


        }
        catch (e:Exception){}
        // Local (not signed-in) users get the storage reminder every time the activity is created.
        if (!loggedIn)
            showReminderDialog()

    }
    /**
     * Computes the remaining allowed storage in KB as the plan's tier limit minus the stored
     * usage, writes it and the usage to Helper, and returns it. Example: plan "s3" with s3Kb
     * 5242880 and storageInKb 1048576 gives 4194304. With no plan, the free limit is used. If
     * storageControl or getStorageUsage is still null, the !! throws NullPointerException, which
     * callers catch.
     */
    private fun remainMB(): Int {
        val plan = pref.getString("upgrade_plan", "")
        if (!plan.isNullOrEmpty())
        {
            // plans that are not listed leave the remaining storage unchanged
            var select: Int? = null
            // Plan ids fall into four groups, each reading one tier field from storageControl
            // (s3Kb, s4Kb, s1Kb or s2Kb).
            when (plan) {
                "gold20", "basic20", "s3", "gold", "s3sd", "basic", "discountedgold", "discountedbasic" ->
                    select = storageControl?.s3Kb!!
                "discounteddiamond", "diamond_50", "diamond_75", "s4", "s4bd", "s4sd", "s4_50", "diamond20", "diamond" ->
                    select = storageControl?.s4Kb!!
                "s1", "s1sd" ->
                    select = storageControl?.s1Kb!!
                "s2", "s2sd" ->
                    select = storageControl?.s2Kb!!
            }
            if (select != null)
                Helper.remainingAllowedStorage = (select - getStorageUsage?.storageInKb!!)

        }
        else{
            // An empty plan counts as the free tier; for example free 1048576 minus 262144 used
            // gives 786432 KB remaining.
            Helper.remainingAllowedStorage = storageControl?.free!! - getStorageUsage?.storageInKb!!

        }
        Log.e("remainingStorage","Allowed remaining storage : ${Helper.remainingAllowedStorage}")
        // Runs after either branch, so Helper.storageUsed is updated even when an unlisted plan
        // left the remaining value alone.
        Helper.storageUsed = getStorageUsage?.storageInKb!!
        return Helper.remainingAllowedStorage
    }
    /**
     * Looks up this user's usage document by uid and token. If none exists, it creates one with
     * zero usage and StorageUsageQueryHandler takes over; otherwise it keeps the last matching
     * document and recomputes the quota.
     */
    private fun initiateStorageUsage() {
        val storageUsage = StorageUsageTable(null , uid , gToken , 0)
        db.collection(getString(R.string.storageUsage))
            .whereEqualTo("uid" , uid).whereEqualTo("gtoken",gToken)
            .get().addOnSuccessListener {
                // Only this branch creates a document, so each uid and token pair normally ends up
                // with one usage record.
                if (it.isEmpty){
                    db.collection(getString(R.string.storageUsage)).add(storageUsage).addOnSuccessListener(StorageUsageQueryHandler(this)::invoke)
                        .addOnFailureListener {  }
                }else{
                    // With several matches, the last document in the results wins.
                    for (i in it){
                        val data = i.toObject(StorageUsageTable::class.java)
                        getStorageUsage = data

                    }
                    try {
                        storageControl()
                    }catch (e:Exception){
                        Log.e("storageControl",e.stackTraceToString())
                    }
                }
            }
    }
    /**
     * Loads the tier limits (the last document in the collection wins), recomputes
     * Helper.remainMB, and shows it in MB in the main screen's storage label.
     */
    fun storageControl() {
        db.collection(getString(R.string.storageControl)).get().addOnSuccessListener {
            for (i in it) {
                val data = i.toObject(StorageControl::class.java)
                storageControl = data
            }
            // If remainMB throws because data has not arrived yet, Helper.remainMB keeps its
            // previous value and that value is shown.
            try {
                Helper.remainMB = remainMB()
            }catch (e:Exception){

            }
            // Zero or negative (usage above the limit) is shown as "0 MB Remaining" rather than a
            // negative number.
            if (Helper.remainMB<=0) {
                binding.storage.visibility = View.VISIBLE
                binding.mainMBremaining.text = "0 MB Remaining"
            }else{
                binding.storage.visibility = View.VISIBLE
                // The value is in KB, so integer division by 1024 gives whole MB: 524800 KB
                // becomes "512MB Remaining".
                binding.mainMBremaining.text = "${Helper.remainMB/1024}MB Remaining"

            }
        }.addOnFailureListener {  }

    }

    /**
     * Undoes the EventBus registration from onCreate and releases the banner before the activity
     * is torn down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        adView?.destroy()
        super.onDestroy()
    }

    // Receive a list of purchases after a transaction attempt.
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only an OK result with a non-null list counts as a purchase; the plan saved is
        // selectedPlan from the offer dialog, not the product id inside the Purchase objects.
        Log.d("TAG", "onPurchasesUpdated: ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            try {
                // Saving the plan is what turns on Helper.subscribed at the next
                // isUserHasSubscription; the refresh event tells EventBus subscribers to reload
                // Play data.
                pref.edit().putString("upgrade_plan", selectedPlan).apply()
                EventBus.getDefault().post(EventBusRefreshGooglePlayCache())
                FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.subscribedSuccessfully), bundleOf(getString(R.string.subscribedSuccessfully) to  getString(R.string.subscribedSuccessfully)))
            }catch (e:Exception){
                pref.edit().putString("upgrade_plan", selectedPlan).apply()
                EventBus.getDefault().post(EventBusRefreshGooglePlayCache())
                FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.subscribedSuccessfully), bundleOf(getString(R.string.subscribedSuccessfully) to getString(R.string.subscribedSuccessfully)))
            }
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED){
            FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.User_pressed_back_from_payment), bundleOf(getString(R.string.User_pressed_back_from_payment) to getString(R.string.User_pressed_back_from_payment)))
        }
    }
    /**
     * Called on the main thread whenever an EventBusReminderUpdate is posted; signed-in users
     * recount from Firestore, local users recount from the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusReminderUpdated(eventBusReminderUpdate: EventBusReminderUpdate) {
        // The return ends the method, so the local recount below runs only when loggedIn is false.
        if (loggedIn) return loadReminderCounter()

        val inputFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.ENGLISH)
        val currentTime = inputFormat.format(Date())
        val currentTime12 = convertTo12Hours(currentTime)


        // Counts reminders that are unseen, have a non-zero time, and whose time has already
        // passed, then shows or hides the dot and redraws the drawer with the new badge.
        metaDataViewModel.getAllRemindersMetaData().observe(this) { list ->
            reminderCount = 0
            for (reminder in list){
                if (!reminder.isReminderSeen) {
                    if (reminder.notification_time != 0L) {
                        // The round trip through getDateFromMillis and parse cuts the reminder
                        // time down to the start of its minute, so a reminder at 10:30:45 counts
                        // as due from 10:30:00.
                        if (Date().time >= inputFormat.parse(getDateFromMillis(reminder.notification_time.toString()))!!.time) {
                            reminderCount++
                        }
                    }
                }
            }
            // The dot is visible exactly while at least one reminder is due, and hidden when the
            // count is zero.
            if (reminderCount>0){
                findViewById<View>(R.id.viewReminderDotsMain).visibility = View.VISIBLE
            }else{
                findViewById<View>(R.id.viewReminderDotsMain).visibility = View.GONE
            }
            updateAdapter(1)
        }
}


    fun convertTo12Hours(militaryTime: String): String {
        val inputFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.ENGLISH)
        val date = inputFormat.parse(militaryTime)
        return outputFormat.format(date)
    }

    fun getDateFromMillis(millis: String): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy - hh:mm a",Locale.ENGLISH)
        return sdf.format(millis.toDouble())
    }
    /**
     * Wires the drawer, bottom bar, FAB, filter and dialog buttons, builds the tutorial steps and
     * the view model, and shows HomeFragment. It also pushes the stored plan into the user's trial
     * document when one matches the token.
     */
    private fun init() {
        // Only the first trial document found for the token is updated; TrialQueryHandler runs
        // after a successful write.
        db.collection(getString(R.string.trialCollection))
            .whereEqualTo("gtoken",gToken)
            .get().addOnSuccessListener {
                if (it.documents.isNotEmpty()){
                    val trialId = db.collection(getString(R.string.trialCollection)).document(it.documents[0].id)
                    trialId.update("plan",pref.getString("upgrade_plan","")).addOnSuccessListener(TrialQueryHandler(this)::invoke)
                }
            }

        // The manage-account entry is shown only to signed-in users; tapping it opens
        // ManageAccountActivity and finishes this screen.
        if (loggedIn) binding.logoutContainer.visibility = View.VISIBLE
        else binding.logoutContainer.visibility = View.GONE
        binding.logoutContainer.setOnClickListener {
            startActivity(Intent(this,ManageAccountActivity::class.java))
            finish()
        }

        binding.localNotesContainer.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            showLocalNotesDialog()
        }
        binding.supportMailContainer.setOnClickListener {
            sendEmail(getString(R.string.support_mail) , "" , "")
        }
        // The three views must already be in the layout, since the lookups run right after
        // setContentView; each step pairs a title with its gravity for the showcase.
        arrayList.add(Tutorial("Tap here to upgrade package" ,findViewById<ConstraintLayout>(R.id.cLToggle) ,Gravity.TOP or Gravity.LEFT))
        arrayList.add(Tutorial("Filter by media type" ,  findViewById<ImageView>(R.id.filter_iv) ,Gravity.TOP or Gravity.RIGHT))
        arrayList.add(Tutorial("Add a new note" , findViewById<FloatingActionButton>(R.id.fab) ,Gravity.BOTTOM or Gravity.RIGHT))

        metaDataViewModel = ViewModelProvider(this).get(MetaDataViewModel::class.java)

        val inputFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.ENGLISH)
        val currentTime = inputFormat.format(Date())
        val currentTime12 = convertTo12Hours(currentTime)

        // For local users, the dot and badge are driven by this LiveData from the start; signed-in
        // users get their count from loadReminderCounter instead.
        if (!loggedIn)  {  metaDataViewModel.getAllRemindersMetaData().observe(this) { list ->
            reminderCount = 0
            for (reminder in list){
                if (!reminder.isReminderSeen) {
                    if (reminder.notification_time!= 0L) {
                        if (Date().time >= inputFormat.parse(getDateFromMillis(reminder.notification_time.toString()))!!.time) {
                            reminderCount++
                        }
                    }
                }
            }
            if (reminderCount>0){
                findViewById<View>(R.id.viewReminderDotsMain).visibility = View.VISIBLE
            }else{
                findViewById<View>(R.id.viewReminderDotsMain).visibility = View.GONE
            }
            updateAdapter(1)
        }}


        binding.bottomNavigationView.background = null
        // The fifth bottom bar item is disabled, so taps on it never reach the listener below.
        binding.bottomNavigationView.menu.getItem(4).isEnabled = false
        sharedPreferences = getSharedPreferences("data_organizer", Context.MODE_PRIVATE)


        // Returning true marks every item as selected. The highlight index passed to updateAdapter
        // keeps the drawer in step with the tab: 4 Favorite, 1 Home, 5 Reminder, 0 Search.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.fav -> {
                    switchFragment(FavoriteFragment())
                    updateAdapter(4)
                }
                R.id.home -> {
                    switchFragment(HomeFragment())
                    updateAdapter(1)
                }
                R.id.reminder -> {
                    switchFragment(RemindersFragment())
                    updateAdapter(5)
                }
                R.id.search -> {
                    // Signed-in users search Firestore notes through FSearchFragment; local users
                    // get SearchFragment.
                    if (loggedIn) {
                        switchFragment(FSearchFragment())
                        updateAdapter(0)
                    }else{
                        switchFragment(SearchFragment())
                        updateAdapter(0)
                    }
                }
            }
            true
        }

        layoutManager = LinearLayoutManager(this)
        binding.navigationRv.layoutManager = layoutManager
        binding.navigationRv.setHasFixedSize(true)
        // Drawer rows map to actions by position in items. Rows for tabs click the bottom bar item
        // so the fragment swap happens in one place; the other rows start activities.
        binding.navigationRv.addOnItemTouchListener(
            RecyclerTouchListener(this,
                object : ClickListener {
                    override fun onClick(view: View, position: Int) {
                        when (position) {
                            0 -> {
                                binding.bottomNavigationView.findViewById<View>(R.id.search).performClick()
                                updateAdapter(0)
                            }
                            1 -> {
                                binding.bottomNavigationView.findViewById<View>(R.id.home).performClick()
                                updateAdapter(1)
                            }
                            2 -> {
                                // Once the note limit is reached, Helper.chooseDialog is shown in
                                // place of the note editor; the highlight changes only when the
                                // editor opens.
                                if (Helper.noteCount >= Helper.noteAllowed) {
                                    Helper.chooseDialog(this@MainActivity)
                                } else {
                                    startActivity(Intent(this@MainActivity, AlbumCreationActivity::class.java))
                                    updateAdapter(2)
                                }
                            }
                            3 -> {
                                startActivity(Intent(this@MainActivity, CategoriesActivity::class.java))
                                updateAdapter(3)
                            }
                            4 -> {
                                binding.bottomNavigationView.findViewById<View>(R.id.fav).performClick()
                                updateAdapter(4)

                            }
                            5 -> {
                                binding.bottomNavigationView.findViewById<View>(R.id.reminder).performClick()
                                updateAdapter(5)

                            }
                            6 -> {
                                val intent = Intent(this@MainActivity, UpgradeActivity::class.java)
                                intent.putExtra("is_from_upgrade",true)
                                startActivity(intent)
                                updateAdapter(6)
                            }
                        }
                        // The drawer closes 200 ms after the tap, letting the new highlight appear
                        // first.
                        Handler().postDelayed({ binding.drawerLayout.closeDrawer(GravityCompat.START) }, 200)

                    }
                }
            )
        )
        // Home is highlighted and HomeFragment is shown on start; the fragment is kept in the
        // field so showUserNoteDialog can start its demo.
        updateAdapter(1)
        fragment = HomeFragment()

        switchFragment(fragment)

        binding.toggleIv.setOnClickListener {
            if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START))
                binding.drawerLayout.openDrawer(GravityCompat.START)
            else binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        // Only signed-in users are checked against the note limit here, after remainMB is
        // refreshed; local users always go straight to AlbumCreationActivity.
        binding.fab.setOnClickListener {
            if (loggedIn) {
                try {
                    Helper.remainMB = remainMB()
                } catch (e: Exception) {

                }

                if (Helper.noteCount >= Helper.noteAllowed) {
                    Helper.chooseDialog(this)
                } else {
                    startActivity(Intent(this, AlbumCreationActivity::class.java))
                }
            }
            else{
                startActivity(Intent(this, AlbumCreationActivity::class.java))
            }
        }
        binding.filterIv.setOnClickListener {
            showPopup(binding.filterIv)
        }
        // Cancelling the processing dialog closes every activity in the task, not just the dialog.
        pProgressCancel.setOnClickListener {
            if (discountDialog.isShowing) discountDialog.cancel()
            finishAffinity()
        }
        mailSupport.setOnClickListener {
            sendEmail(getString(R.string.support_mail) , "" , "")
        }

        if(Helper.filterTypeHolder.indexOf(Helper.APPLIED_FILTER) != 4) // show the filter indicator while a filter is applied
        {
            binding.filtericonid.visibility= View.VISIBLE;
        }

        // One second after setup, the "userNote" flag is checked in the data_organizer
        // preferences. It is cleared on the first run whatever the login state, but only signed-in
        // users see the note dialog, so a local user never sees it later.
        Handler(Looper.myLooper()!!).postDelayed({
            val firstTime = sharedPreferences.getBoolean("userNote",true)
            if (firstTime){
                getSharedPreferences("data_organizer", MODE_PRIVATE).edit().putBoolean("userNote",false).apply()
                if (loggedIn) {
                    showUserNoteDialog()
                }
            }
        } , 1000)





    }





    /**
     * Called by PlayBillingHelper with the loaded products; the offer dialogs look plans up here
     * by id, for example "s4" or "s4_50".
     */
    override fun updateSubPrices(mSkuMap: HashMap<String, ProductDetails>) {
        skusWithSkuDetails = mSkuMap
    }



    /**
     * Builds a plan picker on a Dialog that owns the inflated layout; the AlertDialog builder also
     * gets the view but is never shown. Each plan row launches the purchase for the product stored
     * under "basic", "gold" or "diamond", then closes the dialog.
     */
    fun upgradeDialog(context: Context) {
        val dialogBuilder = AlertDialog.Builder(context)
        val layoutUpgradeBinding: LayoutUpgradeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_upgrade,
                null,
                false
            )
        dialogBuilder.setView(layoutUpgradeBinding.root)

        val cartDialog = Dialog(context, R.style.NewDialog)
        cartDialog.setContentView(layoutUpgradeBinding.root)
        cartDialog.setCancelable(true)

        layoutUpgradeBinding.textViewBasicPlan.setOnClickListener {
            // When prices have not loaded, the tap only closes the dialog; a missing key passes a
            // null product id to launchInAppPurchaseFlow.
            if (skusWithSkuDetails.isNotEmpty())
                launchInAppPurchaseFlow(skusWithSkuDetails["basic"]?.productId)
            cartDialog.dismiss()
        }
        layoutUpgradeBinding.textViewGoldPlan.setOnClickListener {
            if (skusWithSkuDetails.isNotEmpty())
                launchInAppPurchaseFlow(skusWithSkuDetails["gold"]?.productId)
            cartDialog.dismiss()
        }
        layoutUpgradeBinding.textViewDiamondPlan.setOnClickListener {
            if (skusWithSkuDetails.isNotEmpty())
                launchInAppPurchaseFlow(skusWithSkuDetails["diamond"]?.productId)
            cartDialog.dismiss()
        }
        layoutUpgradeBinding.cancelTv.setOnClickListener {
            cartDialog.dismiss()
        }
        cartDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        cartDialog.window?.statusBarColor = context.resources.getColor(R.color.black)
        cartDialog.show()
    }

    /**
     * Shows one showcase tip per call and chains to the next when the tip is dismissed, so a
     * single call walks every step in arrayList.
     */
    fun showDemo(){
        val font = ResourcesCompat.getFont(this, R.font.poppins_medium)
        FancyShowCaseView.Builder(this)
            .focusOn(arrayList[demoShownIndex].view)
            .title(arrayList[demoShownIndex].title)
            .typeface(font)
            .titleSize(15 , 2)
            .showOnce(arrayList[demoShownIndex].view.id.toString())
            .dismissListener(object: DismissListener{
                // The chain stops at the last step; a skipped tip stops it too, because onSkipped
                // does nothing. showOnce is keyed by the focused view's id, so a tip already seen
                // is not shown again.
                override fun onDismiss(s: String?) {
                    if (demoShownIndex < arrayList.size - 1){
                        demoShownIndex ++
                        showDemo()
                    }
                }

                override fun onSkipped(s: String?) {

                }

            }).build().show()
    }

    /**
     * Each menu choice sets the global Helper.APPLIED_FILTER and the filter icon, then asks
     * HomeFragment, if that is what is showing, to reload the selected category with the new
     * filter.
     */
    private fun showPopup(view: View) {
        val popup = PopupMenu(this, view)
        popup.inflate(R.menu.filter_menu)
        popup.setOnMenuItemClickListener { item: MenuItem? ->
            when (item!!.itemId) {
                R.id.clear_filter -> {
                    binding.filtericonid.visibility= View.GONE;
                    Log.wtf("MAIN_SCREEN_CLICK" , "click")
                    Helper.APPLIED_FILTER = Helper.NONE
                }
                R.id.videos -> {
                    binding.filtericonid.visibility= View.VISIBLE;
                    Helper.APPLIED_FILTER = Helper.VIDEO
                }

                R.id.images -> {
                    binding.filtericonid.visibility= View.VISIBLE;
                    Helper.APPLIED_FILTER = Helper.IMAGE
                }
                R.id.files -> {
                    binding.filtericonid.visibility= View.VISIBLE;
                    Helper.APPLIED_FILTER = Helper.FILE
                }
                R.id.recordings -> {
                    binding.filtericonid.visibility= View.VISIBLE;
                    Helper.APPLIED_FILTER = Helper.AUDIO
                }
            }
            // The !! requires a fragment in the container; other fragment types pick up the filter
            // the next time they load.
            val fragment = supportFragmentManager.findFragmentById(R.id.container)!!
            when (fragment) {
                is HomeFragment -> {
                    fragment.dataRequest(fragment.selectedCategoryPosition)
                }
            }
            true
        }
        if(Helper.filterTypeHolder.indexOf(Helper.APPLIED_FILTER) != 4) // mark the applied filter in the menu
        {
            // Relies on the menu items being in the same order as Helper.filterTypeHolder, so the
            // index of the applied filter points at its menu item.
            val item = popup.menu.getItem(Helper.filterTypeHolder.indexOf(Helper.APPLIED_FILTER))
            item.isCheckable = true
            item.isChecked = true
            binding.filtericonid.visibility= View.VISIBLE;


        }
        popup.show()
    }




    /**
     * Builds a fresh adapter each time, so the highlight position and the reminder badge
     * (reminderCount at call time) are fixed into the new adapter.
     */
    fun updateAdapter( highlightItemPos: Int) {
        adapter = NavigationRVAdapter(items, highlightItemPos,reminderCount)
        binding.navigationRv.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Back closes an open drawer first, then returns from any other tab to Home (selecting the tab
     * and highlighting row 1), and only leaves the activity from Home.
     */
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            supportFragmentManager.findFragmentById(R.id.container)!! !is HomeFragment -> {
                binding.bottomNavigationView.findViewById<View>(R.id.home).performClick()
                updateAdapter( 1)
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * The replace is not added to the back stack, so onBackPressed handles going back to Home
     * itself.
     */
    private fun switchFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun enableDarkMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    private fun enableLightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Today's date as yyyy-MM-dd in the device time zone, the same pattern trialChecker parses.
     */
    fun getCurrentDate():String{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val date = Date()
        return simpleDateFormat.format(date)
    }
    /**
     * Returns whole days between now and the install date by dividing both epoch times by 86400000
     * and subtracting: 19800 for now minus 19795 for install gives 5. The date must match
     * yyyy-MM-dd, otherwise parse throws.
     */
    fun trialChecker(installDate:String):Int{
        val date = Date()
        val installationDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(installDate)
        // one day = 86 400 000 milliseconds
        val difference:Int = ((date.time / 86400000).toInt() - installationDate!!.time / 86400000).toInt()
            // difference in days
        return difference
    }
    /**
     * A non-empty "upgrade_plan" is the only sign of a subscription: it sets Helper.subscribed and
     * Helper.sub and stores the id in lastProductId; an empty value clears Helper.subscribed.
     */
    private fun isUserHasSubscription(){
        lastProductId = pref.getString("upgrade_plan","").toString()
        if (lastProductId.isEmpty()){
            Helper.subscribed = false
            return
        }
        else {
            Log.v("PURCHASED", lastProductId)
            if (lastProductId.isNotEmpty()){
                pref.edit().putString("upgrade_plan", lastProductId).commit()
            }
            Helper.subscribed = true
            Helper.sub = "done"
        }
    }

    /**
     * Runs on every return to the screen, so subscription state, ads and, for signed-in users, the
     * Firestore statistics are refreshed each time.
     */
    override fun onResume() {
        super.onResume()
         isUserHasSubscription()

        Helper.enableLightMode()
        // Each of these four calls starts separate asynchronous Firestore work; they do not wait
        // for each other.
        if (loggedIn) {
            loadReminderCounter()
            initiateStorageUsage()
            signInLog()
            notesTableData(Helper.subscribed)
        }
        // adView is created in onCreate, so the !! holds on the ad path.
        if (Helper.subscribed)
            binding.bannerContainer.visibility = View.GONE
        else {
            binding.bannerContainer.visibility = View.VISIBLE
            adView!!.loadAd()
        }

        // Subscribed users skip the note count and offer dialogs below.
        if (Helper.subscribed){
            return
        }
        // For signed-in users the note count comes from the notes collection query. A new note
        // shows the limit offer; otherwise the discount dialog appears once, because its flag is
        // cleared before the dialog is built.
        if (loggedIn)
            db.collection(getString(R.string.fNotesCollections)).whereEqualTo("gtoken", gToken).get()
                .addOnSuccessListener {
                    Helper.noteCount = it.size()
                    if (Helper.newNoteAdded) {
                        Helper.newNoteAdded = false
                        try {
                            showDialog()
                        }catch (e:Exception){}
                    } else {
                        if (Helper.discountDialogShow) {
                            Helper.discountDialogShow = false
                            try {
                                counterDiscountDialog()
                            }catch (e:Exception){}
                        }
                    }
                }.addOnFailureListener {  }
    }

    /**
     * Resets the count right away, then leaves the counting to ReminderCounterHandler, which
     * receives the date format and this activity when the signed-in user's notes load.
     */
    private fun loadReminderCounter() {
        val inputFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.ENGLISH)
        reminderCount = 0
        db.collection(getString(R.string.fNotesCollections))
            .whereEqualTo("gtoken", gToken).get().addOnSuccessListener(ReminderCounterHandler(inputFormat, this))
    }

    /**
     * Shows the full-screen offer after a new note. The layout, preselected plan and text depend
     * on whether the user is exactly at the note limit; the plan buttons change selectedPlan,
     * which getItNowBtn then buys.
     */
    private fun showDialog(){
        FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.popUp), bundleOf(getString(R.string.popUp) to getString(R.string.popUp)))
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.offer_dialog_rermaining_notes)
        val remainingNotesImage = dialog.findViewById<ImageView>(R.id.remainingNotes)
        val notesCountTv = dialog.findViewById<TextView>(R.id.notesCount)
        val laterBtn = dialog.findViewById<ImageView>(R.id.laterBtn)
        val getItNowBtn = dialog.findViewById<ImageView>(R.id.getItNowBtn)
        val bronzeBtn = dialog.findViewById<LinearLayout>(R.id.bronze)
        val silverBtn = dialog.findViewById<LinearLayout>(R.id.silver)
        val goldBtn = dialog.findViewById<LinearLayout>(R.id.gold)
        val gold50Btn = dialog.findViewById<LinearLayout>(R.id.gold50)
        val celebrateIv = dialog.findViewById<ImageView>(R.id.celebrate)
        productPrice(PaymentPlans.DIAMOND_PLAN_ID)
        dialog.findViewById<TextView>(R.id.bronzePlan).text = productPrice(PaymentPlans.S1)
        dialog.findViewById<TextView>(R.id.silverPlan).text = productPrice(PaymentPlans.S3)
        dialog.findViewById<TextView>(R.id.goldPlan).text = productPrice(PaymentPlans.S4)
        dialog.findViewById<TextView>(R.id.goldPlanfifty).text = productPrice(PaymentPlans.S4_50)

        val blinkAnimation = AnimationUtils.loadAnimation(this,R.anim.blink)
        // Only exactly at the limit is the s4_50 offer shown with the celebration animation; above
        // or below it, the regular s4 offer is shown.
        if (Helper.noteCount == Helper.noteAllowed){
            notesCountTv.visibility = View.GONE
            remainingNotesImage.setImageResource(R.drawable.zeronotesdialog)
            gold50Btn.visibility = View.VISIBLE
            goldBtn.visibility = View.GONE
            selectedPlan = "s4_50"
            gold50Btn.startAnimation(blinkAnimation)
            celebrateIv.visibility = View.VISIBLE
            Helper.newNoteAdded = false
            dialog.show()
            val offerAnimation = AnimationUtils.loadAnimation(this,R.anim.offer)
            celebrateIv.startAnimation(offerAnimation)
        }else {
            celebrateIv.visibility = View.GONE
            remainingNotesImage.setImageResource(R.drawable.remainingnotesdialog)
            gold50Btn.visibility = View.GONE
            goldBtn.visibility = View.VISIBLE
            selectedPlan = "s4"
            goldBtn.startAnimation(blinkAnimation)

            // Local users see the notes left, clamped at zero: 10 allowed with 7 used shows 3, and
            // 12 used shows 0. Signed-in users see no count.
            if (!loggedIn) {
                if (Helper.noteAllowed - Helper.noteCount < 0)
                    notesCountTv.text = "Remaining Local notes : 0"
                else
                    notesCountTv.text =
                        "Remaining Local notes : ${Helper.noteAllowed - Helper.noteCount}"
            }
            else notesCountTv.visibility = View.GONE

            Helper.newNoteAdded = false
            dialog.show()
        }
        laterBtn.setOnClickListener {
            dialog.dismiss()
        }
        // Buys the product stored under the current selectedPlan; when prices are missing, the tap
        // only dismisses the dialog.
        getItNowBtn.setOnClickListener {
            if (selectedPlan.isNotEmpty() && skusWithSkuDetails.isNotEmpty()){
                launchInAppPurchaseFlow(skusWithSkuDetails[selectedPlan]?.productId)
            }
            dialog.dismiss()
        }
        // The plan buttons behave as a single choice: the tapped one blinks and sets selectedPlan,
        // and the other three lose their animation and go back to their default backgrounds.
        bronzeBtn.setOnClickListener {
            selectedPlan = "s1"
            it.startAnimation(blinkAnimation)
            silverBtn.clearAnimation()
            goldBtn.clearAnimation()
            gold50Btn.clearAnimation()
            silverBtn.background = ContextCompat.getDrawable(this , R.drawable.silverofferbtn)
            goldBtn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)
            gold50Btn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)

        }
        silverBtn.setOnClickListener {
            selectedPlan = "s3"
            it.startAnimation(blinkAnimation)
            bronzeBtn.clearAnimation()
            goldBtn.clearAnimation()
            gold50Btn.clearAnimation()
            bronzeBtn.background = ContextCompat.getDrawable(this , R.drawable.bronzeofferbtn)
            goldBtn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)
            gold50Btn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)

        }
        goldBtn.setOnClickListener {
            selectedPlan = "s4"
            it.startAnimation(blinkAnimation)
            bronzeBtn.clearAnimation()
            silverBtn.clearAnimation()
            gold50Btn.clearAnimation()
            bronzeBtn.background = ContextCompat.getDrawable(this , R.drawable.bronzeofferbtn)
            silverBtn.background = ContextCompat.getDrawable(this , R.drawable.silverofferbtn)
            gold50Btn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)

        }
        gold50Btn.setOnClickListener {
            selectedPlan = "s4_50"
            it.startAnimation(blinkAnimation)
            bronzeBtn.clearAnimation()
            silverBtn.clearAnimation()
            goldBtn.clearAnimation()
            bronzeBtn.background = ContextCompat.getDrawable(this , R.drawable.bronzeofferbtn)
            silverBtn.background = ContextCompat.getDrawable(this , R.drawable.silverofferbtn)
            goldBtn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)

        }
    }

    /**
     * Shown once to signed-in users (see the "userNote" flag); its button starts HomeFragment's
     * own tutorial one second after the dialog closes.
     */
    private fun showUserNoteDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.user_note_dialog)
        val gotIt = dialog.findViewById<Button>(R.id.user_note_btn)
        dialog.show()
        gotIt.setOnClickListener {
            dialog.dismiss()
            Handler(Looper.myLooper()!!).postDelayed({
                fragment.showDemo()
            } , 1000)

        }
    }

    /**
     * The local-notes entry: a signed-in user who types the matching code (compared after
     * trimming) is signed out of Google, and LogoutHandler continues after a successful sign-out.
     * A local user is told they are already in local notes.
     */
    private fun showLocalNotesDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.local_notes_dialog)
        val btnCancel = dialog.findViewById<Button>(R.id.cancel)
        val btnSubmit = dialog.findViewById<Button>(R.id.submit)
        val btnSupport = dialog.findViewById<Button>(R.id.support)
        val codeInput = dialog.findViewById<EditText>(R.id.codeInput)
        dialog.show()
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnSubmit.setOnClickListener {
            val text = codeInput.text.toString().trim()
            if (loggedIn) {
                if (text == "local_pass") {
                    dialog.dismiss()
                    Toast.makeText(this, "Logging out", Toast.LENGTH_SHORT).show()
                    val task = mGoogleSignInClient.signOut()
                    task.addOnSuccessListener(LogoutHandler(this)::invoke)
                } else
                    Toast.makeText(this, "Incorrect Password", Toast.LENGTH_SHORT).show()
            }
            else
                Toast.makeText(this, "Already in local Notes", Toast.LENGTH_SHORT).show()

        }
        btnSupport.setOnClickListener {
            sendEmail(getString(R.string.support_mail) , "" , "")
        }
    }

    /**
     * Non-cancelable notice for local users: going back opens GateWayActivity and finishes this
     * screen, while continuing just closes the notice.
     */
    private fun showReminderDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.storage_reminder)
        val btnBack = dialog.findViewById<Button>(R.id.remindBack)
        val btnContinue = dialog.findViewById<Button>(R.id.remindContinue)
        dialog.show()
        btnBack.setOnClickListener {
            startActivity(Intent(this, GateWayActivity::class.java))
            finish()
        }
        btnContinue.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun canCreateNote(): Boolean {
        val plan = pref.getString("upgrade_plan","")
        if (Helper.noteCount < Helper.noteAllowed) {
            return true
        }else {
            if (!plan.isNullOrEmpty())
                when (plan
                ) {
                    "gold20", "gold" , "discountedgold" ->
                        if (Helper.noteCount < 500)
                            return true

                    "basic20", "basic" , "discountedbasic" ->
                        if (Helper.noteCount < 100)
                            return true

                    "diamond20", "diamond" , "discounteddiamond" ,"diamond_50","diamond_75" ->
                        return true
                }
        }
        return false
    }

    /**
     * Same offer layout as showDialog, but the discounted s4_50 variant depends on a persisted
     * counter in the discountCounter preferences. Each other showing adds one to that counter.
     */
    private fun counterDiscountDialog(){
        FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.discountPopup), bundleOf(getString(R.string.discountPopup) to getString(R.string.discountPopup)))
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.offer_dialog_rermaining_notes)
        val remainingNotesImage = dialog.findViewById<ImageView>(R.id.remainingNotes)
        val notesCountTv = dialog.findViewById<TextView>(R.id.notesCount)
        val laterBtn = dialog.findViewById<ImageView>(R.id.laterBtn)
        val getItNowBtn = dialog.findViewById<ImageView>(R.id.getItNowBtn)
        val bronzeBtn = dialog.findViewById<LinearLayout>(R.id.bronze)
        val silverBtn = dialog.findViewById<LinearLayout>(R.id.silver)
        val goldBtn = dialog.findViewById<LinearLayout>(R.id.gold)
        val gold50Btn = dialog.findViewById<LinearLayout>(R.id.gold50)
        val celebrateIv = dialog.findViewById<ImageView>(R.id.celebrate)

        dialog.findViewById<TextView>(R.id.bronzePlan).text = productPrice("s1")
        dialog.findViewById<TextView>(R.id.silverPlan).text = productPrice(PaymentPlans.S3)
        dialog.findViewById<TextView>(R.id.goldPlan).text = productPrice(PaymentPlans.S4)
        dialog.findViewById<TextView>(R.id.goldPlanfifty).text = productPrice(PaymentPlans.S4_50)
        val blinkAnimation = AnimationUtils.loadAnimation(this,R.anim.blink)

        val sharedPrefs = getSharedPreferences(getString(R.string.discountCounter), Context.MODE_PRIVATE)
         val discountCounter = sharedPrefs.getInt("discountCounter",0)

        // every fourth time the discounted offer is shown if the note limit is reached
        if(discountCounter == 3) {
            // With the counter at 3 and the user exactly at the note limit, the counter goes back
            // to 0 and the s4_50 offer is shown. Counting from 0, the reads go 0, 1, 2, 3, so the
            // fourth showing is the one that can reset.
            if (Helper.noteCount == Helper.noteAllowed) {
                val sharedPreferences: SharedPreferences =
                    getSharedPreferences(getString(R.string.discountCounter), Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putInt("discountCounter", 0)
                editor.apply()

                notesCountTv.visibility = View.GONE
                remainingNotesImage.setImageResource(R.drawable.zeronotesdialog)
                gold50Btn.visibility = View.VISIBLE
                goldBtn.visibility = View.GONE
                selectedPlan = "s4_50"
                gold50Btn.startAnimation(blinkAnimation)
                celebrateIv.visibility = View.VISIBLE
                dialog.show()
                val offerAnimation = AnimationUtils.loadAnimation(this, R.anim.offer)
                celebrateIv.startAnimation(offerAnimation)
            } else {
                // At 3 but not at the limit, the counter moves on to 4, and from then on this
                // method takes only the else branch and keeps counting up.
                val sharedPreferences: SharedPreferences =
                    getSharedPreferences(getString(R.string.discountCounter), Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                editor.putInt("discountCounter", discountCounter + 1)
                editor.apply()
                celebrateIv.visibility = View.GONE
                remainingNotesImage.setImageResource(R.drawable.remainingnotesdialog)
                gold50Btn.visibility = View.GONE
                goldBtn.visibility = View.VISIBLE
                selectedPlan = "s4"
                goldBtn.startAnimation(blinkAnimation)

                if (!loggedIn) {
                    if (Helper.noteAllowed - Helper.noteCount < 0)
                        notesCountTv.text = "Remaining Local notes : 0"
                    else
                        notesCountTv.text =
                            "Remaining Local notes : ${Helper.noteAllowed - Helper.noteCount}"
                } else notesCountTv.visibility = View.GONE

                Helper.newNoteAdded = false
                dialog.show()
            }
        }else {
            // The regular s4 offer, with the same clamped local note count as showDialog.
            val sharedPreferences: SharedPreferences =
                getSharedPreferences(getString(R.string.discountCounter), Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt("discountCounter", discountCounter + 1)
            editor.apply()
            celebrateIv.visibility = View.GONE
            remainingNotesImage.setImageResource(R.drawable.remainingnotesdialog)
            gold50Btn.visibility = View.GONE
            goldBtn.visibility = View.VISIBLE
            selectedPlan = "s4"
            goldBtn.startAnimation(blinkAnimation)

            if (!loggedIn) {
                if (Helper.noteAllowed - Helper.noteCount < 0)
                    notesCountTv.text = "Remaining Local notes : 0"
                else
                    notesCountTv.text =
                        "Remaining Local notes : ${Helper.noteAllowed - Helper.noteCount}"
            } else notesCountTv.visibility = View.GONE

            Helper.newNoteAdded = false
            dialog.show()
        }

        laterBtn.setOnClickListener {
            dialog.dismiss()
        }
        // Same purchase path as in showDialog: the product under selectedPlan, and only when
        // prices are loaded.
        getItNowBtn.setOnClickListener {
            if (selectedPlan.isNotEmpty() && skusWithSkuDetails.isNotEmpty()){
                launchInAppPurchaseFlow(skusWithSkuDetails[selectedPlan]?.productId)
            }
            dialog.dismiss()
        }
        bronzeBtn.setOnClickListener {
            selectedPlan = "s1"
            it.startAnimation(blinkAnimation)
            silverBtn.clearAnimation()
            goldBtn.clearAnimation()
            gold50Btn.clearAnimation()
            silverBtn.background = ContextCompat.getDrawable(this , R.drawable.silverofferbtn)
            goldBtn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)
            gold50Btn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)
        }
        silverBtn.setOnClickListener {
            selectedPlan = "s3"
            it.startAnimation(blinkAnimation)
            bronzeBtn.clearAnimation()
            goldBtn.clearAnimation()
            gold50Btn.clearAnimation()
            bronzeBtn.background = ContextCompat.getDrawable(this , R.drawable.bronzeofferbtn)
            goldBtn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)
            gold50Btn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)
        }
        goldBtn.setOnClickListener {
            selectedPlan = "s4"
            it.startAnimation(blinkAnimation)
            bronzeBtn.clearAnimation()
            silverBtn.clearAnimation()
            gold50Btn.clearAnimation()
            bronzeBtn.background = ContextCompat.getDrawable(this , R.drawable.bronzeofferbtn)
            silverBtn.background = ContextCompat.getDrawable(this , R.drawable.silverofferbtn)
            gold50Btn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)
        }
        gold50Btn.setOnClickListener {
            selectedPlan = "s4_50"
            it.startAnimation(blinkAnimation)
            bronzeBtn.clearAnimation()
            silverBtn.clearAnimation()
            goldBtn.clearAnimation()
            bronzeBtn.background = ContextCompat.getDrawable(this , R.drawable.bronzeofferbtn)
            silverBtn.background = ContextCompat.getDrawable(this , R.drawable.silverofferbtn)
            goldBtn.background = ContextCompat.getDrawable(this , R.drawable.goldofferbtn)
        }
    }
    /**
     * Opens a chooser of mail apps through a mailto ACTION_SENDTO intent to the given address; if
     * no app can take it, the exception message is shown as a toast.
     */
    private fun sendEmail(recipient: String, subject: String?, message: String?) {
        val mIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
            "mailto",recipient, null))
        mIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        mIntent.putExtra(Intent.EXTRA_TEXT, message)
        try {
            startActivity(Intent.createChooser(mIntent, "Choose Email Client..."))
        }
        catch (e:Exception){
            Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
        }
    }





    /**
     * Returns the formatted price of the first pricing phase of the product's first subscription
     * offer, for example the first entry for PaymentPlans.S4. It returns null when the id is not
     * in mSkuDetailsMap or the product has no subscription offer, so the price text stays empty.
     */
    fun productPrice(productId: String?): String? {
        val skuDetails = mSkuDetailsMap[productId] ?: return null
        return skuDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
    }



    /**
     * Starts a flexible update only when one is available and that type is allowed, recording the
     * result in updateAvailable; it needs appUpdateManager, which is set only if creation in
     * onCreate succeeded.
     */
    fun checkForUpdate(){
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

                updateInfo = it
                updateAvailable.value = true
                startForInAppUpdate(updateInfo)
            }
            else{
                updateAvailable.value = false
            }
        }
    }
    /**
     * The !! throws on null, which is why the caller passes the info it just stored; 1101 is the
     * request code that comes back in the activity result.
     */
    private fun startForInAppUpdate(it:AppUpdateInfo?){

        appUpdateManager.startUpdateFlowForResult(
            it!!,
            AppUpdateType.FLEXIBLE, this, 1101
        )
    }

    /**
     * Triggered by the install listener once the download is done; the indefinite snackbar stays
     * until the user taps RESTART, which installs the update and removes the listener.
     */
    fun showUpdateSnackbar(){
        try {
            Snackbar.make(
                binding.drawerLayout,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            ).setAction("RESTART") {

                appUpdateManager.completeUpdate()
                appUpdateManager.unregisterListener(updateListener)
            }.apply {
                setActionTextColor(Color.parseColor("#ffff4444"))
            }.show()
        }catch (e:Exception){

        }

    }


    /**
     * Runs during construction, before onCreate. It sets the static instance, and it creates the
     * price map and the install listener so they are non-null when onCreate registers the
     * listener.
     */
    init {
        instance = this
        skusWithSkuDetails = HashMap()
        updateAvailable = MutableLiveData<Boolean>().apply {
            value = false
        }
        updateListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, ask the user to restart the app.
                showUpdateSnackbar()
            }
        }
    }
    /**
     * Overwrites the userData document for the stored Google token with only a server-side
     * lastUsed timestamp; a failure is just logged.
     */
    private fun signInLog(){
        val instance = Calendar.getInstance()
        val date = instance.time
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        val dateAsString: String = formatter.format(date)

        val update = hashMapOf<String,Any>(
            "lastUsed" to FieldValue.serverTimestamp()
        )

        // getString returns the "" default when no token is stored, so the write goes to a
        // document named by whatever value is there.
        val gToken = userData.getString("googleToken", "") ?: return
        db.collection("userData").document(gToken).set(update).addOnSuccessListener {
        }.addOnFailureListener {
            Log.e("documentCheck" , "failed to fetch")
        }
    }
     /**
      * Adds up media counts, text lengths, favorites and reminders over the user's notesTable
      * documents and writes one summary to mainTable, together with storage used and remaining,
      * the plan label and the subscribed flag.
      */
     private fun notesTableData(subscribe:Boolean){
        db.collection("notesTable").whereEqualTo("user",gToken).get().addOnSuccessListener { it ->

            var videos = 0
            var images = 0
            var recordings = 0
            var files = 0
            var titleText = 0
            var descriptionText= 0
            var fav  = 0
            var reminder = 0

            // The media and character fields are summed with !!, so a document missing any of them
            // throws inside the listener and no summary is written.
            for (i in it){
                val table = i.toObject(NotesTable::class.java)
                videos += table.hasVideos!!
                images += table.hasImages!!
                recordings += table.hasRecording!!
                files += table.hasFiles!!
                titleText += table.titleCharacters!!
                descriptionText += table.detailCharacters!!
                if (table.fav == true) fav++
                if (table.reminder==true) reminder++
            }
            // yearlyLogin and remainMB share one try block, so if yearlyLogin throws,
            // Helper.remainMB is not refreshed and the summary uses its older value.
            try {
                yearlyLogin()
                Helper.remainMB = remainMB()
            }

            catch (e:Exception){}

            // The argument order must follow MainTable's constructor; storage numbers come from
            // Helper as last set by remainMB.
            val mainTable = MainTable(
                null,
                gToken,
                it.size(),
                titleText,
                descriptionText,
                Calendar.getInstance().timeInMillis,
                fav,
                reminder,
                videos,
                recordings,
                images,
                files,
                Helper.storageUsed,
                Helper.remainMB,
                getCurrentPlan(),
                subscribe
            )
            mainTable(mainTable)
            Log.e("videosCount" , "VideosCount = $videos")
        }
    }
     /**
      * set replaces the user's whole mainTable document, keyed by gToken, on each call.
      */
     private fun mainTable(mainTable: MainTable ){
        db.collection("mainTable").document(gToken).set(mainTable)
            .addOnSuccessListener(MainTableHandler::invoke)
            .addOnFailureListener {  }
}

    /**
     * Counts logins per user and year: the current month's field (for example "Mar") and "total"
     * each go up by one. Because Firestore increment on a missing field starts from zero, the
     * first document created starts both at 1.
     */
    private fun yearlyLogin(){
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val instance = Calendar.getInstance()
        val month = SimpleDateFormat("MMM" , Locale.ENGLISH).format(instance.time)
        Log.e("year" , "year $year month : $month")
        // uid and gToken are stored on each write, so the lookup below by "userID" and "year"
        // finds this document again next time.
        val yearMap = hashMapOf<String, Any>(
            month to FieldValue.increment(1L),
            "userID" to uid,
            "email" to gToken,
            "year" to year.toString(),
            "total" to FieldValue.increment(1L)
        )
        db.collection("yearlyLogin").whereEqualTo("userID" , uid).whereEqualTo("year" , year.toString()).get().addOnSuccessListener {
            // No document for this uid and year creates one; otherwise the first match is updated,
            // so each year gets its own counter document.
            if (it.isEmpty){
                db.collection("yearlyLogin").add(yearMap).addOnSuccessListener(YearlyLoginDocHandler::invoke)
                    .addOnFailureListener {   }
            }else{
                val document = db.collection("yearlyLogin").document(it.documents[0].id)
                document.update(yearMap)
                    .addOnSuccessListener(YearlyLoginVoidHandler::invoke)
                    .addOnFailureListener {  }
            }
        }.addOnFailureListener {
            Log.e("documentError" , it.stackTraceToString())
        }
    }

    private fun getYearlyLogin(){
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val instance = Calendar.getInstance()
        val month = SimpleDateFormat("MMM" , Locale.ENGLISH).format(instance.time)
        Log.e("year" , "year $year month : $month")
        db.collection("yearlyLogin").whereEqualTo("year",year.toString()).whereEqualTo("email" , gToken).get().addOnSuccessListener(YearlyLoginLogger)

    }

    /**
     * Maps the stored product id to a readable storage label for the summary; an empty or unlisted
     * id gives "".
     */
    private fun getCurrentPlan() : String{
        return when(lastProductId){
            "s1"-> "1GB"
            "s2"-> "3GB Storage"
            "s3"-> "5GB Storage"
            "s4"-> "10GB Storage"
            "s4bd"-> "10GB Big Discounted"
            "s4_50"-> "10GB 50 Percent"

            "s1sd"-> "1GB Discounted"
            "s2sd"-> "3GB Discounted"
            "s3sd"-> "5GB Discounted"
            "s4sd"-> "10GB Discounted"

            "basic20" -> "5GB Bronze20"
            "basic" -> "5GB Bronze"
            "gold20" -> "5GB Silver20"
            "gold" -> "5GB Silver"
            "diamond20" -> "10GB Gold20"
            "diamond" -> "10GB Gold"
            "diamond_50" -> "10GB Gold_50"
            "diamond_75" -> "10GB Gold_75_Off"

            "discountedbasic" -> "5GB DiscountedBronze"
            "discountedgold" -> "5GB DiscountedSilver"
            "discounteddiamond" -> "10GB DiscountedGold"
            else->""
        }
    }

    override fun refresh() {
    }


    /**
     * Holds the most recently constructed MainActivity; a new instance replaces it in the init
     * block.
     */
    companion object {
        lateinit var instance: MainActivity
    }

}
