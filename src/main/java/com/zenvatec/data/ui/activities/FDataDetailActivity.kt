/*
 * Shows one note passed in through the intent extra "items": its title, details, checklist,
 * category name, reminder state and attached media, which are filtered by the selected media type
 * into a grid. On open it bumps a view counter in Firestore, looks up the category title with the
 * user's stored token, and marks a reminder that has come due as seen. Tapping a grid item opens
 * images in a slider screen, video and audio in a media viewer, and downloads documents to app
 * storage before handing them to a viewer app through a FileProvider URI. Share builds a short
 * dynamic link, and delete removes the note document, flags its notes-table entry and cancels its
 * alarm.
 */
package com.zenvatec.data.ui.activities

import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FDataDetailsAdapter
import com.zenvatec.data.adapters.NoteListAdapter
import com.zenvatec.data.databinding.ActivityFdataDetailBinding
import com.zenvatec.data.databinding.LayoutCustomDeletionBinding
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel

import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements ItemClickListener so the grid adapter, which receives this activity as its listener,
 * reports taps back through onItemClicked.
 */
class FDataDetailActivity : AppCompatActivity(), ItemClickListener {

    lateinit var binding: ActivityFdataDetailBinding
    /**
     * Set once at the top of onCreate from the intent; updateNoteViews, updateList and every click
     * handler read it, so nothing that touches it may run before that assignment.
     */
    lateinit var items: FNotesObject
    /**
     * Read from the preferences key "googleToken" and used as the "gtoken" filter on the
     * categories query; a missing key gives an empty string, which then matches only documents
     * whose gtoken is empty.
     */
    private lateinit var gToken: String
    private lateinit var loggedPrefs: SharedPreferences

    private var sliderPos: Int = 0
    /**
     * The grid adapter keeps this exact list, so updateList clears and refills it in place and
     * then notifies; assigning a new list here would leave the adapter showing the old one.
     */
    private val fNotesObjectTemp: MutableList<FNotesMetadataObject> = mutableListOf()
    /**
     * Holds every image item whatever tag is selected. With the image tag on, both lists hold the
     * same items in the same order, so a grid position also indexes this list for the slider.
     */
    private val sliderImages: ArrayList<FNotesMetadataObject> = arrayListOf()

    /**
     * Mirrored into the binding variable so the layout can mark the active tab; each tag handler
     * changes both together.
     */
    var selectedTag: Int = Helper.IMAGE

    //FIREBASE
    val db: FirebaseFirestore = Firebase.firestore
    var manager: DownloadManager? = null

    var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            Toast.makeText(
                this@FDataDetailActivity,
                "File is dowloaded Please check the notification",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFdataDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The caller must put an FNotesObject under "items"; if the extra is missing or of another
        // type the cast throws and the screen never opens.
        items = intent.getParcelableExtra<Parcelable>("items") as FNotesObject

        loggedPrefs = this.getSharedPreferences(
            getString(R.string.firebaseUserInfo),
            MODE_PRIVATE
        )
        gToken = (loggedPrefs.getString("googleToken", "")).toString()
        // Runs on every onCreate, so each time the activity is created counts as one more view.
        updateNoteViews()

        binding.selectedTag = selectedTag

        // Three columns, scrolling vertically.
        binding.fileList.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.fileList.setHasFixedSize(true)
        // Filled before the adapter exists, so the notify inside updateList is a no-op here and
        // the new adapter starts from the already-filled list.
        updateList(selectedTag)
        binding.fileList.adapter =
            FDataDetailsAdapter(this, fNotesObjectTemp, isEdit = false, this)

        val viewModel: CategoriesViewModel =
            ViewModelProvider(this).get(CategoriesViewModel::class.java)


        binding.checkedRecyclerView.layoutManager = LinearLayoutManager(this)


        // Asynchronous: the category label is filled in later, and if no entry matches the note's
        // category id it keeps whatever the layout shows.
        val ref = db.collection(getString(R.string.categories))
        val query = ref.whereEqualTo("gtoken", gToken)
        query.get()
            .addOnSuccessListener { response ->
                for (item in response) {
                    val category = item.toObject(Categories::class.java)

                    val categoriesList = category.list

                    // Each category document is expected to carry a list; a document without one
                    // makes the non-null assertion throw inside the listener.
                    for (i in categoriesList!!) {
                        val categoryId = i.id
                        if (items.category != null && categoryId == items.category) {
                            binding.categoryTv.text = i.title
                        }
                    }
                }
            }

        // fav must be set on the note; a null value throws here.
        if (items.fav!!) {
            binding.favIcon.visibility = View.VISIBLE
        } else {
            binding.favIcon.visibility = View.GONE
        }

        val currentLocale = Locale.getDefault()
        // The reminder check formats the stored millis with Helper.getDateFromMillis and parses
        // that text back with this pattern, so the helper's output must match the pattern or parse
        // throws, and any precision the text drops is lost before the comparison with the current
        // time.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", currentLocale)

        // Bell choice: a reminder that is set and due shows the red bell only while reminderSeen
        // is false; every other case shows the normal bell.
        if (items.notification_time != 0L && Date().time >= dateFormat.parse(
                Helper.getDateFromMillis(items.notification_time.toString())
            ).time
        ) {
            if (!items.isReminderSeen!!) {
                val imageView = findViewById<ImageView>(R.id.imageViewBell)
                imageView.setImageResource(R.drawable.notificationred)
            } else {
                val imageView = findViewById<ImageView>(R.id.imageViewBell)
                imageView.setImageResource(R.drawable.ic_notifications)
            }
        } else {
            val imageView = findViewById<ImageView>(R.id.imageViewBell)
            imageView.setImageResource(R.drawable.ic_notifications)
        }

        //update the reminderseen on firestore when user has seen it
        if (items.notification_time != 0L && Date().time >= dateFormat.parse(
                Helper.getDateFromMillis(items.notification_time.toString())
            ).time
        ) {
            // The icon above was picked before this flag flips, so the red bell shows on this
            // visit and the normal bell on later ones. The flag is set both on the in-memory note
            // and on the Firestore field "reminderSeen".
            if (!items.isReminderSeen!!) {
                items.isReminderSeen = true
                db.collection(getString(R.string.fNotesCollections)).document(items.id!!)
                    .update("reminderSeen", true)
                    .addOnSuccessListener {

                    }
            }
        }

        // A note with no reminder hides the row with INVISIBLE, which keeps its space in the
        // layout.
        if (items.notification_time != 0L) {
            binding.notificationLl.visibility = View.VISIBLE
            binding.notificationTv.text = Helper.getDateFromMillis(
                items.notification_time.toString()
            )

        } else {
            binding.notificationLl.visibility = View.INVISIBLE

        }

        if (items.details.toString().startsWith("https://")) {
            binding.descTv.setTextColor(resources.getColor(R.color.blue))
        } else {
            binding.descTv.setTextColor(resources.getColor(R.color.black))
        }
        binding.titleTv.text = items.title
        binding.descTv.text = items.details

        // With no checklist the adapter stays null and the list shows nothing.
        binding.checkedRecyclerView.adapter = items.noteList?.let {
            NoteListAdapter(
                binding.checkedRecyclerView,
                editable = false, this, it
            )
        }

        binding.dateTv.text = "Created: " + Helper.getDateFromMillis(items.created_at.toString())

        binding.cancelTv.setOnClickListener {
            finish()
        }

        binding.deleteTv.setOnClickListener {
            deleteUserDialog("Are you sure you \n delete this item")
        }

        // The same note object goes to the edit screen and this screen finishes, so coming back
        // does not land on the unedited view.
        binding.editTv.setOnClickListener {
            startActivity(
                Intent(this, FEditActvity::class.java).putExtra(
                    "items",
                    items
                )
            )
            finish()
        }

        binding.shareTv.setOnClickListener {
            share()
        }

    }

    /**
     * Rebuilds both lists from the note's metadata, which must not be null. Items with a null type
     * land in neither list. Example: metadata [image, audio, image] with type AUDIO gives a grid
     * of 1 item and a slider of 2.
     */
    private fun updateList(type: Int) {
        fNotesObjectTemp.clear()
        sliderImages.clear()
        if (items.metaData!!.isNotEmpty()) {
            for (i in items.metaData!!) {
                if (i.type != null) {
                    if (i.type == type)
                        fNotesObjectTemp.add(i)
                }

                if (i.type != null) {
                    if (i.type == Helper.IMAGE)
                        sliderImages.add(i)
                }
            }
        }
        binding.fileList.adapter?.notifyDataSetChanged()
    }

    //Listeners on media
    fun imageTag(view: View) {
        // Field, binding variable and grid list change together so the highlighted tab and the
        // shown items agree.
        selectedTag = Helper.IMAGE
        binding.selectedTag = selectedTag
        updateList(selectedTag)
    }

    /**
     * Same steps as imageTag for audio items.
     */
    fun audioTag(view: View) {
        selectedTag = Helper.AUDIO
        binding.selectedTag = selectedTag
        updateList(selectedTag)
    }

    /**
     * Same steps as imageTag for document items.
     */
    fun fileTag(view: View) {
        selectedTag = Helper.FILE
        binding.selectedTag = selectedTag
        updateList(selectedTag)
    }


    /**
     * Same steps as imageTag for video items.
     */
    fun videoTag(view: View) {
        selectedTag = Helper.VIDEO
        binding.selectedTag = selectedTag
        updateList(selectedTag)
    }


    /**
     * obj is the tapped position and obj2 the tapped metadata item; anything else makes the casts
     * throw. The branch depends on the item's own type, not on the selected tag.
     */
    override fun onItemClicked(obj: Any, obj2: Any?) {
        val item = obj2 as FNotesMetadataObject
        when {
            item.type == Helper.IMAGE -> {
                // Used as an index into sliderImages, which lines up with the grid only while the
                // image tag is selected.
                sliderPos = obj as Int

                val transitionName = getString(R.string.transition_string)
                val intent = Intent(this@FDataDetailActivity, NewImagesScreen::class.java)
                // The slider gets the full image list plus the start position so it can page to
                // neighbouring images.
                intent.putParcelableArrayListExtra("sliderList", sliderImages)
                intent.putExtra("position", sliderPos)
                // A shared-element transition from the grid, matched on the transition name string
                // resource.
                val options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(
                        this, binding.fileList, transitionName
                    )
                ActivityCompat.startActivity(this@FDataDetailActivity, intent, options.toBundle())
            }
            // Video and audio both go to FMediaViewer with the item's URL; only the type extra
            // differs.
            item.type == Helper.VIDEO -> {
                startActivity(
                    Intent(this, FMediaViewer::class.java)
                        .putExtra("type", Helper.VIDEO)
                        .putExtra("url", item.url)
                )

            }
            item.type == Helper.AUDIO -> {
                startActivity(
                    Intent(this, FMediaViewer::class.java)
                        .putExtra("type", Helper.AUDIO)
                        .putExtra("url", item.url)
                )
            }
            // Documents are downloaded to the app's own downloads folder and then opened by
            // another app.
            item.type == Helper.FILE -> {
                Toast.makeText(this, "Loading Pleaes Wait", Toast.LENGTH_SHORT).show()
                val file_url = URL(item.url)
                // A random number from 0 to 9999 goes into the name, and the extension is expected
                // to include its dot; for 4821 and ".pdf" the path ends in doc4821.pdf.
                val filePostfix = (0..9999).random()
                // download file to app's own storage
                val localFile =
                    "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/doc${filePostfix}${item.extension}"
                // The network read and the file write run on the IO dispatcher so the main thread
                // is not blocked. Anything that touches the UI is posted back through
                // runOnUiThread, as is the message for a download that fails.
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                    runOnUiThread { Toast.makeText(this@FDataDetailActivity, "Please try again and check your internet connection", Toast.LENGTH_SHORT).show() }
                }).launch {
                    // use closes the network stream and the file stream even when the copy throws;
                    // a thrown error reaches the handler above, which shows the retry toast.
                    file_url.openStream().use { input ->
                        FileOutputStream(File(localFile)).use { output ->
                            input.copyTo(output)

                            val file = File(localFile)
                            file.createNewFile()
                            // The authority string must match the FileProvider declared for the
                            // app, and the file's folder must be one the provider exposes, or this
                            // call throws.
                            val fileUri = FileProvider.getUriForFile(
                                this@FDataDetailActivity,
                                "com.zenvatec.data.provider",
                                file
                            )
                            // Runs on the main thread; the MIME type is picked by exact,
                            // case-sensitive comparison of the extension, so ".PDF" falls through
                            // to "Unknown file". Each branch grants read permission on the content
                            // URI so the receiving app can open the file.
                            runOnUiThread {
                                if (item.extension == ".pdf") {
                                    val intent = Intent()
                                    intent.action = android.content.Intent.ACTION_VIEW
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                    intent.setDataAndType(fileUri, "application/pdf")
                                    startActivity(intent)
                                } else if (item.extension == ".doc") {
                                    val intent = Intent()
                                    intent.action = android.content.Intent.ACTION_VIEW
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                    intent.setDataAndType(fileUri, "application/msword")
                                    startActivity(intent)
                                } else if (item.extension == ".docx") {
                                    val intent = Intent()
                                    intent.action = android.content.Intent.ACTION_VIEW
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                    intent.setDataAndType(fileUri, "application/msword")
                                    startActivity(intent)
                                } else if (item.extension == ".xls") {
                                    val intent = Intent()
                                    intent.action = android.content.Intent.ACTION_VIEW
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                    intent.setDataAndType(fileUri, "application/vnd.ms-excel")
                                    startActivity(intent)
                                } else if (item.extension == ".xlsx") {
                                    val intent = Intent()
                                    intent.action = android.content.Intent.ACTION_VIEW
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                    intent.setDataAndType(fileUri, "application/vnd.ms-excel")
                                    startActivity(intent)
                                } else if (item.extension == ".ppt") {
                                    val intent = Intent()
                                    intent.action = android.content.Intent.ACTION_VIEW
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                    intent.setDataAndType(fileUri, "application/vnd.ms-powerpoint")
                                    startActivity(intent)
                                } else if (item.extension == ".pptx") {
                                    val intent = Intent()
                                    intent.action = android.content.Intent.ACTION_VIEW
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                    intent.setDataAndType(fileUri, "application/vnd.ms-powerpoint")
                                    startActivity(intent)
                                } else {
                                    Toast.makeText(
                                        this@FDataDetailActivity,
                                        "Unknown file",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }

                }


            }
        }
    }

    ////////////////////////Sharing features//////////////////////////////////////
    private fun share() {
        // The share button is swapped for a progress indicator while the link is built; the
        // callback restores them.
        binding.shareTv.visibility = View.GONE
        binding.shareProgress.visibility = View.VISIBLE

        // The deep link carries the note id so the link leads back to this note.
        val uri = "https://share.example/document/${items.id}"
        val deepLink = Uri.parse(uri)

        // The lambda receives the short link text and puts it in a plain-text share intent offered
        // through a chooser.
        generateSharingLink(
            deepLink
        ) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    "A note has been shared with you don't miss it!"
                )
                putExtra(Intent.EXTRA_TEXT, it)
            }
            startActivity(Intent.createChooser(intent, "Share using"))
            binding.shareTv.visibility = View.VISIBLE
            binding.shareProgress.visibility = View.GONE
        }
    }

    /**
     * Generates a short dynamic link for firebase.
     * @param deepLink takes strings of deep linking
     * @param getShareableLink callback : string as short sharable link
     * */
    private fun generateSharingLink(
        deepLink: Uri,
        getShareableLink: (shareableLink: String) -> Unit = {}
    ) {
        // run returns the task from buildShortDynamicLink, which the listeners below attach to.
        FirebaseDynamicLinks.getInstance().createDynamicLink().run {
            link = deepLink
            domainUriPrefix = "https://share.example"

            // Set parameters
            androidParameters { build() }

            buildShortDynamicLink()
        }.addOnSuccessListener { result ->
            // You can use or share this link text
            getShareableLink(result.shortLink.toString())
        }.addOnFailureListener {
            // On failure the link error is only logged and the callback is never called.
            Log.e("linksError", it.stackTraceToString())
        }
    }

    ////////////////////////End Sharing features//////////////////////////////////////

    fun deleteUserDialog(title: String) {
        val builder = AlertDialog.Builder(this)
        val itemDialog: LayoutCustomDeletionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    this
                ), R.layout.layout_custom_deletion, null, false
            )
        builder.setView(itemDialog.root)

        // This Dialog, with the NewDialog style and the inflated deletion layout as content, is
        // the one shown and dismissed.
        val alertDialog = Dialog(this, R.style.NewDialog)
        alertDialog.setContentView(itemDialog.root)
        alertDialog.setCancelable(true)

        itemDialog.msgTv.text = title

        // Does nothing when the note has no id. Otherwise the note document is deleted first, and
        // only after that succeeds is the notes-table entry flagged, the toast shown, the alarm
        // cancelled and the screen closed.
        itemDialog.deleteTv.setOnClickListener {
            if (items.id != null) {
                db.collection(getString(R.string.fNotesCollections))
                    .document(items.id!!)
                    .delete()
                    .addOnSuccessListener {
                        // Fired without waiting for its result; the screen closes whether or not
                        // this flag update succeeds.
                        db.collection("notesTable")
                            .document(items.id!!)
                            .update("deleted", true)
                            .addOnSuccessListener {
                            }
                            .addOnFailureListener {
                            }
                        Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show()


                        // Helper.cancelAlarm gets the reminder time, title and details, all of
                        // which must be non-null here when a reminder is set.
                        if (items.notification_time != 0L) {
                            Helper.cancelAlarm(
                                this,
                                items.notification_time!!,
                                items.title!!,
                                items.details!!
                            )
                        }

                        finish()
                    }
                    .addOnFailureListener { e ->
                    }
            }
        }

        itemDialog.cancelTv.setOnClickListener {
            alertDialog.dismiss()
        }
        // Lets the dialog window draw the system bar background so the black status bar color
        // below takes effect.
        alertDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        alertDialog.window?.statusBarColor = resources.getColor(R.color.black)
        alertDialog.show()

    }

    /**
     * Helper.enableLightMode runs on every resume, including returns from the viewer, edit and
     * share screens.
     */
    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
    }

    /**
     * FieldValue.increment adds one on the Firestore server, so views counted at the same time
     * from different devices are not lost; a Firestore update fails if the notes-table document
     * does not exist, and failures are ignored here.
     */
    private fun updateNoteViews() {
        db.collection("notesTable")
            .document(items.id!!)
            .update("noteViews", FieldValue.increment(1L))
            .addOnSuccessListener {
            }
            .addOnFailureListener { e ->
            }
    }


}
