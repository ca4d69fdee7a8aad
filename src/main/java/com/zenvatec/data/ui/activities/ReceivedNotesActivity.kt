/*
 * Shows a note that another user shared through a Firebase Dynamic Link and lets a logged-in
 * receiver copy it into their own account. onCreate reads the login state, then callLinks resolves
 * the link, loads the Firestore document into items and only after that calls setUpUI. setUpUI,
 * updateList, the tag handlers and the save button all read items, which is set only once that
 * load succeeds. Saving first counts the receiver's notes into the shared Helper.noteCount, which
 * canCreateNote then checks against the upgrade_plan preference. Attachments are filtered by
 * selectedTag into a list the grid adapter shares, while sliderImages keeps every image for the
 * full-screen slider.
 */
package com.zenvatec.data.ui.activities

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FDataDetailsAdapter
import com.zenvatec.data.adapters.NoteListAdapter
import com.zenvatec.data.databinding.ActivityReceivedNotesBinding
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.utils.Helper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Passed to FDataDetailsAdapter and NoteListAdapter; clicks reach onItemClicked with a position
 * and the attachment's metadata.
 */
class ReceivedNotesActivity : AppCompatActivity(), ItemClickListener {
    lateinit var binding: ActivityReceivedNotesBinding
    private lateinit var pref: SharedPreferences
    val db = Firebase.firestore
    var loggedIn = false
    /**
     * uid and gToken become empty strings when nothing is stored, so queries filtered by gtoken
     * then match on an empty value.
     */
    lateinit var uid: String
    lateinit var gToken: String
    /**
     * The same list instance is handed to FDataDetailsAdapter, so updateList refills it in place
     * and notifies rather than replacing it.
     */
    private val fNotesObjectTemp = ArrayList<FNotesMetadataObject>()

    private lateinit var loggedPrefs: SharedPreferences
    lateinit var items: FNotesObject
    /**
     * Starts on images, so the image attachments are listed first.
     */
    var selectedTag = Helper.IMAGE
    private var sliderPos: Int = 0
    /**
     * Always every image attachment, whatever tab is selected, so the slider can page through all
     * of them.
     */
    private val sliderImages = ArrayList<FNotesMetadataObject>()
    var manager: DownloadManager? = null
    var noteCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReceivedNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseAnalytics.getInstance(this).logEvent(
            getString(R.string.receivedNotesActivity), bundleOf(
                getString(R.string.receivedNotesActivity) to getString(
                    R.string.receivedNotesActivity
                )
            )
        )

        // Login state lives in a private preferences file, while the upgrade plan read by
        // canCreateNote comes from the default preferences.
        loggedPrefs = getSharedPreferences(
            getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        loggedIn = loggedPrefs.getBoolean("loggedIn", false)
        uid = loggedPrefs.getString("uid", "").toString()
        gToken = loggedPrefs.getString("googleToken", "").toString()

        // Asynchronous; the screen keeps its wait view until setUpUI runs.
        callLinks()


        binding.saveToSelf.setOnClickListener {
            if (loggedIn) {
                // The count of the receiver's own notes lands in Helper.noteCount, which
                // canCreateNote reads. If this query fails, no copy is made and no message is shown.
                db.collection(getString(R.string.fNotesCollections))
                    .whereEqualTo("gtoken", gToken)
                    .get()
                    .addOnSuccessListener { documents ->
                        Helper.noteCount = documents.size()


                        if (canCreateNote()) {
                            // The copy gets a null id so Firestore assigns a new one, the
                            // receiver's uid and gToken, and fresh created and updated times;
                            // every other field, including isReminderSeen as set by setUpUI, is
                            // copied from the shared note.
                            val obj = FNotesObject(
                                null,
                                uid, gToken,
                                items.title,
                                items.details, items.noteList, items.category,
                                items.fav, items.notification_time,
                                items.haveImages, items.haveVideos,
                                items.haveAudio, items.haveFiles,
                                Calendar.getInstance().timeInMillis,
                                Calendar.getInstance().timeInMillis,
                                items.isReminderSeen, items.type, items.metaData
                            )
                            db.collection(getString(R.string.fNotesCollections))
                                .add(obj)
                                .addOnSuccessListener {
                                    this.finish()
                                    Toast.makeText(
                                        this, "Added to your account", Toast.LENGTH_SHORT
                                    ).show()
                                }
                                .addOnFailureListener {
                                    Toast.makeText(
                                        this, "Something went wrong", Toast.LENGTH_SHORT
                                    ).show()
                                }
                        } else {
                            // Reached when the quota check fails, so the receiver is sent to
                            // upgrade instead of getting a copy.
                            val intent = Intent(this, UpgradeActivity::class.java)
                            intent.putExtra("is_from_upgrade", false)
                            startActivity(intent)
                        }

                    }
                    .addOnFailureListener { exception ->
                    }


            } else Toast.makeText(this,
                "Please Login through google and reopen this shared link",Toast.LENGTH_LONG).show()
        }

    }

    fun callLinks() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                var deepLink: Uri? = null
                // No pending link data means nothing loads and the wait view stays.
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }
                if (deepLink != null) {
                    // The document id is the last path segment of the shared link
                    val id = deepLink.toString()
                        .substring(deepLink.toString().lastIndexOf("/") + 1)

                    // Only links containing "document" are loaded; for example a link ending in
                    // "/document/abc123" loads id "abc123", while any other link leaves the screen
                    // waiting.
                    if (deepLink.toString().contains("document")) {
                        db.collection(getString(R.string.fNotesCollections))
                            .document(id)
                            .get()
                            .addOnSuccessListener { documents ->
                                // A note deleted since the link was shared has no document left.
                                items = documents.toObject(FNotesObject::class.java) ?: return@addOnSuccessListener run {
                                    Toast.makeText(this, "This note is no longer available", Toast.LENGTH_LONG).show()
                                    finish()
                                }
                                // toObject does not fill the id, so it is taken from the snapshot;
                                // the reminder update in setUpUI writes to this id.
                                items.id = documents.id
                                setUpUI()
                            }
                            .addOnFailureListener { exception ->

                            }
                    }
                }
            }
            .addOnFailureListener { e -> Log.e("linksError", e.stackTraceToString()) }
    }

    @SuppressLint("SetTextI18n")
    internal fun setUpUI() {
        binding.setSelectedTag(selectedTag)
        binding.fileList.layoutManager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        // updateList runs before the grid has an adapter, so its notify is skipped by the safe
        // call and the adapter created next receives the already filtered list.
        binding.checkedRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.fileList.setHasFixedSize(true)
        updateList(selectedTag)
        binding.fileList.adapter =
            FDataDetailsAdapter(
                this,
                this.fNotesObjectTemp,
                false, this@ReceivedNotesActivity,
            )
        // Categories are looked up with the receiver's gToken, so a title appears only if the
        // receiver owns a category whose id equals the shared note's category.
        db.collection(getString(R.string.categories))
            .whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    val data: Categories = document.toObject(Categories::class.java)
                    val categoriesList: List<CategoriesEntity> = data.list
                    categoriesList.forEach {
                        if (it.id == items.category) {
                            binding.categoryTv.text = it.title
                        }
                    }
                }
            }

        // fav is assumed non-null here.
        if (items.fav!!) binding.favIcon.visibility = View.VISIBLE
        else binding.favIcon.visibility = View.GONE

        val loc = Locale.getDefault()
        val sdf = SimpleDateFormat("dd.MM.yyyy - hh:mm a", loc)
        // The bell turns red only when the reminder time has passed and it is not yet seen; a
        // future or absent reminder shows the normal bell.
        if (items.notification_time != 0L) {
            // The time is formatted by Helper.getDateFromMillis and parsed back with sdf, so this
            // relies on both using the same pattern.
            val noteDate = sdf.parse(Helper.getDateFromMillis(items.notification_time.toString()))
            if (Date().time >= noteDate.time) {
                if (!items.isReminderSeen!!) {
                    findViewById<ImageView>(R.id.imageViewBell)
                        .setImageResource(R.drawable.notificationred)
                } else {
                    findViewById<ImageView>(R.id.imageViewBell)
                        .setImageResource(R.drawable.ic_notifications)
                }
            } else findViewById<ImageView>(R.id.imageViewBell)
                .setImageResource(R.drawable.ic_notifications)
        } else findViewById<ImageView>(R.id.imageViewBell)
            .setImageResource(R.drawable.ic_notifications)

        // Runs after the bell is drawn, so an overdue unseen reminder still shows red on this
        // visit while being marked seen.
        if (items.notification_time != 0L) {
            val noteDate = sdf.parse(Helper.getDateFromMillis(items.notification_time.toString()))
            if (Date().time >= noteDate.time && !items.isReminderSeen!!) {
                // Also set locally, so saving to self afterwards copies the reminder as already
                // seen; the Firestore update goes to the shared document, not to a copy.
                items.isReminderSeen = true
                db.collection(getString(R.string.fNotesCollections))
                    .document(items.id!!)
                    .update("reminderSeen", true)
                    .addOnSuccessListener { }
            }
        }

        if (items.notification_time == 0L) {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            binding.notificationLl.visibility = View.INVISIBLE
        } else {
            binding.notificationLl.visibility = View.VISIBLE
            binding.notificationTv.text =
                Helper.getDateFromMillis(items.notification_time.toString())
        }

        if (items.details.toString().startsWith("https://")) {
            binding.descTv.setTextColor(resources.getColor(R.color.blue))
        } else {
            binding.descTv.setTextColor(resources.getColor(R.color.black))
        }
        binding.titleTv.text = items.title
        binding.descTv.text = items.details
        binding.checkedRecyclerView.adapter =
            items.noteList?.let {
                NoteListAdapter(
                    binding.checkedRecyclerView,
                    false, this, it
                )
            }
        binding.dateTv.text = "Created: ${Helper.getDateFromMillis(items.created_at.toString())}"

        // Swapping views last keeps the wait view up until every field above is filled.
        binding.llWaitView.visibility = View.GONE
        binding.llDataView.visibility = View.VISIBLE


    }

    /**
     * With metaData [IMAGE a, VIDEO b, IMAGE c] and selectedTag VIDEO, fNotesObjectTemp becomes
     * [b] and sliderImages [a, c]; entries with a null type go to neither list, and metaData must
     * be non-null.
     */
    private fun updateList(selectedTag: Int) {
        fNotesObjectTemp.clear()
        sliderImages.clear()
        if (items.metaData!!.isNotEmpty())
            for (i in items.metaData!!) {
                if (i.type != null && i.type == selectedTag) fNotesObjectTemp.add(i)
                if (i.type != null && i.type == Helper.IMAGE) sliderImages.add(i)
            }
        binding.fileList.adapter?.notifyDataSetChanged()
    }

    /**
     * Each tag handler re-filters from items.metaData, so switching tabs never loses entries.
     */
    fun imageTag(view: View) {
        selectedTag = Helper.IMAGE
        binding.setSelectedTag(selectedTag)
        updateList(selectedTag)
    }

    fun audioTag(view: View) {
        selectedTag = Helper.AUDIO
        binding.setSelectedTag(selectedTag)
        updateList(selectedTag)
    }

    fun fileTag(view: View) {
        selectedTag = Helper.FILE
        binding.setSelectedTag(selectedTag)
        updateList(selectedTag)
    }

    fun videoTag(view: View) {
        selectedTag = Helper.VIDEO
        binding.setSelectedTag(selectedTag)
        updateList(selectedTag)
    }

    /**
     * obj is the position in the filtered grid list; on the image tab that list holds the same
     * images in the same order as sliderImages, so the index lines up with the slider.
     */
    override fun onItemClicked(obj: Any, obj2: Any?) {
        val item: FNotesMetadataObject = obj2 as FNotesMetadataObject
        if (item.type != null && item.type!! == Helper.IMAGE) {
            sliderPos = obj as Int
            val intent = Intent(this, NewImagesScreen::class.java)
            intent.putParcelableArrayListExtra("sliderList", sliderImages)
            intent.putExtra("position", sliderPos)
            val transString = getString(R.string.transition_string)
            // The whole grid is the shared element, matched by the transition name in
            // transition_string.
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    binding.fileList,
                    transString
                )
            ActivityCompat.startActivity(this, intent, options.toBundle())
        } else if (item.type != null && item.type!! == Helper.VIDEO) {
            // Video and audio both open FMediaViewer, told apart only by the type extra.
            val intent = Intent(this, FMediaViewer::class.java)
            intent
                .putExtra("type", Helper.VIDEO)
                .putExtra("url", item.url)
            startActivity(intent)
        } else if (item.type != null && item.type!! == Helper.AUDIO) {
            val intent = Intent(this, FMediaViewer::class.java)
            intent
                .putExtra("type", Helper.AUDIO)
                .putExtra("url", item.url)
            startActivity(intent)
        } else if (item.type != null && item.type!! == Helper.FILE) {
            // Files are not opened in the app; the system downloads them, with a notification
            // shown while the download runs.
            manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(item.url))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            manager!!.enqueue(request)
        }

    }

    /**
     * Below Helper.noteAllowed any user may save; at or above it the plan decides, e.g. noteCount
     * 120 allows "gold" (120 < 500) but refuses "basic" (120 >= 100), and an unknown, missing or
     * empty plan refuses.
     */
    internal fun canCreateNote(): Boolean {
        val plan = pref.getString("upgrade_plan", "")
        return if (Helper.noteCount >= Helper.noteAllowed) {
            if (!plan.isNullOrEmpty()) {
                when (plan) {
                    "diamond_50", "diamond_75", "diamond20", "diamond",
                    "discounteddiamond" -> {
                        return true
                    }
                    "gold20", "gold", "discountedgold" -> {
                        return Helper.noteCount < 500
                    }
                    "basic20", "basic", "discountedbasic" -> {
                        return Helper.noteCount < 100
                    }
                    else -> {
                        return false
                    }
                }
            } else return false
        } else true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first creation.
        Helper.enableLightMode()
    }

}
