/*
 * Shows one saved note (title, creation date, description, favourite mark, reminder time,
 * category) and the media attached to it, and lets the user delete, edit or open items. onCreate
 * logs an analytics event and hands off to init, which reads the MetaDataEntity from the intent,
 * picks the bell icon, marks a due reminder as seen, wires the buttons and starts the tutorial
 * overlay. setupViews observes the note's data entities, sorts them by type into dataFilesModel
 * and two URI lists, then fills the grid with images. Tab clicks arrive through onItemClicked and
 * make updateList refill dataFiles in place from the matching type list.
 */
package com.zenvatec.data.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FileListAdapter
import com.zenvatec.data.databinding.ActivityAlbumDetailBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.models.EventBusReminderUpdate
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.Tutorial
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.DismissListener
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Serves as its own ConfirmDeleteListener for the delete dialog and as the ItemClickListener for
 * both the type tabs and the file tiles.
 */
class AlbumDetailActivity : AppCompatActivity(), ConfirmDeleteListener, ItemClickListener {
    lateinit var binding: ActivityAlbumDetailBinding
    val db: FirebaseFirestore = Firebase.firestore
    private lateinit var dataViewModel: DataViewModel
    private lateinit var metaDataViewModel: MetaDataViewModel
    private var fileListAdapter: FileListAdapter? = null
    /**
     * Index into arrayList of the tutorial step currently shown; only onDismiss advances it.
     */
    private var demoShownIndex = 0
    /**
     * Adapter position of the tapped image, sent as "position" to the image slider.
     */
    private var sliderPos = 0
    /**
     * Note passed in by the caller; most methods dereference it with !!, so the "meta_data_detail"
     * extra must be present.
     */
    private var metaDataModel: MetaDataEntity? = null
    /**
     * Starts at IMAGE to match the first grid fill, which uses imagesList.
     */
    var selectedTag = Helper.IMAGE
    /**
     * Backing list handed to FileListAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same list object.
     */
    private val dataFiles: MutableList<DataEntity> = ArrayList()
    /**
     * URIs of attachments of all four types, in the order the observer meets them.
     */
    val dataFilesUri = ArrayList<Uri>()
    /**
     * Image URIs only, in the same order as imagesList, so an image-tab position also indexes this
     * list.
     */
    val imagesUri = ArrayList<Uri>()
    private val dataFilesModel = DataModel(ArrayList(), ArrayList(), ArrayList(), ArrayList())
    /**
     * Tutorial steps shown one after another by showDemo.
     */
    private var arrayList = ArrayList<Tutorial>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_detail)
        // The same string resource serves as event name, parameter key and parameter value.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(
            getString(R.string.albumDetailActivity),
            bundleOf(getString(R.string.albumDetailActivity) to getString(R.string.albumDetailActivity))
        )

        init()
    }

    private fun init() {
        // These views are looked up after setContentView, so they exist when the tutorial focuses
        // on them.
        arrayList.add(Tutorial("View type of media saved within the note", findViewById<LinearLayout>(R.id.linearLayoutMediaDetail), Gravity.CENTER))
        arrayList.add(Tutorial("Edit this note", findViewById<TextView>(R.id.edit_tv), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))

        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        // Same extra key that the edit button passes on to AlbumCreationActivity.
        metaDataModel = intent.getParcelableExtra("meta_data_detail")
        metaDataViewModel = ViewModelProvider(this).get(MetaDataViewModel::class.java)
        dataViewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        // Minute-precision, 12-hour pattern with AM/PM; it matches getDateFromMillis, so that
        // method's output can be parsed back.
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.getDefault())
        val TimeinMilliseconds: Long = Date().time
        // The red bell appears only when a reminder is set, its time has passed and it is unseen;
        // a notification_time of 0 always gives the plain bell.
        if (metaDataModel!!.notification_time != 0L) {
            // The round trip through the formatted string drops seconds, so a reminder at 10:30:45
            // is compared as 10:30:00 and counts as due from 10:30:00.
            if (TimeinMilliseconds >= simpleDateFormat.parse(getDateFromMillis(metaDataModel!!.notification_time.toString())).time) {
                if (!metaDataModel!!.isReminderSeen) {
                    findViewById<ImageView>(R.id.imageViewBell).setImageResource(R.drawable.notificationred)
                } else {
                    findViewById<ImageView>(R.id.imageViewBell).setImageResource(R.drawable.ic_notifications)
                }
            } else {
                findViewById<ImageView>(R.id.imageViewBell).setImageResource(R.drawable.ic_notifications)
            }
        } else {
            findViewById<ImageView>(R.id.imageViewBell).setImageResource(R.drawable.ic_notifications)
        }
        // Runs after the icon choice, so the red bell still shows on the visit that flips
        // isReminderSeen.
        if (metaDataModel!!.notification_time != 0L) {
            if (TimeinMilliseconds >= simpleDateFormat.parse(getDateFromMillis(metaDataModel!!.notification_time.toString())).time) {
                if (!metaDataModel!!.isReminderSeen) {
                    metaDataModel!!.isReminderSeen = true
                    // The update runs on GlobalScope, outside the activity's lifecycle, and the
                    // event below is posted without waiting for it.
                    GlobalScope.launch {
                        metaDataViewModel.updateMetaData(metaDataModel!!)
                    }
                    // Posted to the default bus for any subscriber tracking reminder state.
                    EventBus.getDefault().post(EventBusReminderUpdate())

                }
            }

        }
        binding.selectedTag = selectedTag
        binding.listener = this
        setupViews()
        binding.cancelTv.setOnClickListener { finish() }
        // This activity is passed as the listener, so confirming leads to onItemDeleteClicked.
        binding.deleteTv.setOnClickListener {
            Helper.confirmDeletion(
                this,
                this,
                getString(R.string.note_deletion_warning)
            )
        }
        // Reopens the note in the creation screen in edit mode; finishing here means going back
        // skips this stale view.
        binding.editTv.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AlbumCreationActivity::class.java
                )
                    .putExtra("meta_data_detail", metaDataModel)
                    .putExtra(
                        "edit", true
                    )
            )
            finish()
        }

        binding.descTv.setOnClickListener {
            val url = binding.descTv.text.toString()
            if (url.startsWith("https://")) {
                val myLinkToGo = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, myLinkToGo))
            }
        }

        // Called last, once every view the tutorial targets is set up.
        showDemo()
    }


    /**
     * Parses and formats with the same pattern, so a matching string comes back in that same
     * pattern; any other input throws ParseException.
     */
    @Throws(ParseException::class)
    fun convertTo12Hours(militaryTime: String): String {
        val inFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.getDefault())
        val outFormat= SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.getDefault())
        return outFormat.format(inFormat.parse(militaryTime))
    }


    fun getDateFromMillis(millis: String): String {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a")
        return dateFormat.format(millis.toDouble())
    }

    /**
     * Builds the overlay for arrayList[demoShownIndex]; showOnce is keyed by the target view's id,
     * so the library shows each step only once.
     */
    private fun showDemo() {
        FancyShowCaseView.Builder(this)
            .focusOn(arrayList[demoShownIndex].view)
            .title(arrayList[demoShownIndex].title)
            .typeface(ResourcesCompat.getFont(this, R.font.poppins_medium))
            .roundRectRadius(30)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .focusRectSizeFactor(1.5)
            .titleSize(20, 2)
            .titleGravity(arrayList[demoShownIndex].gravity)
            .showOnce(arrayList[demoShownIndex].view.id.toString())
            .dismissListener(object : DismissListener {
                // Skipping ends the chain, so later steps are not shown.
                override fun onSkipped(id: String?) {
                }

                override fun onDismiss(id: String?) {
                    // With two steps, dismissing step 0 shows step 1, and dismissing step 1 stops.
                    if (demoShownIndex < arrayList.size - 1) {
                        demoShownIndex++
                        showDemo()
                    }
                }
            })
            .build()
            .show()
    }


    private fun setupViews() {
        binding.titleTv.text = metaDataModel?.title
        // created_at goes through toString, so a missing value becomes "null" and
        // getDateFromMillis throws.
        binding.dateTv.text =
            "Created: " + getDateFromMillis(metaDataModel?.created_at.toString())
        binding.descTv.text = metaDataModel?.details

        if (metaDataModel?.details.toString().startsWith("https://")) {
            binding.descTv.setTextColor(resources.getColor(R.color.blue))
        } else {
            binding.descTv.setTextColor(resources.getColor(R.color.black))
        }

        if (metaDataModel?.isFav!!) {
            binding.favIcon.visibility = (View.VISIBLE)
        } else {
            binding.favIcon.visibility = (View.GONE)
        }
        if (metaDataModel != null && metaDataModel!!.notification_time == 0L) {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            binding.notificationLl.visibility = (View.INVISIBLE)
        } else {
            binding.notificationLl.visibility = (View.VISIBLE)
            binding.notificationTv.text = getDateFromMillis(
                metaDataModel?.notification_time.toString()
            )
        }
        // Shows the title of the category whose id equals the note's category; with no match the
        // text keeps its layout value.
        ViewModelProvider(this)[CategoriesViewModel::class.java].getAllCategories.observe(this,
            { categoriesEntities ->
                for (entity in categoriesEntities) {
                    if (metaDataModel != null && entity.id == metaDataModel!!.category) {
                        binding.categoryTv.text = (entity.title)
                    }
                }

            })

        // The block runs on each emission for this note id, filling the type lists, URI lists and
        // adapter.
        dataViewModel.getData(metaDataModel!!.id).observe(this) { dataEntities ->
            // Sort entities by type: 100 image, 102 video, 104 audio, 105 file
            for (entity in dataEntities) {
                if (entity.type == Helper.IMAGE) {
                    dataFilesModel.imagesList.add(entity)
                    // Only image URI parsing is wrapped; a failure is logged and leaves the entity
                    // in imagesList without a URI.
                    try {

                        dataFilesUri.add(
                            Uri.parse(
                                entity.uri
                            )
                        )
                        imagesUri.add(
                            Uri.parse(
                                entity.uri
                            )
                        )
                        Log.wtf("EXCEPTION_VALUES", "sUCESSS" + dataFilesUri.size)
                    } catch (e: Exception) {
                        Log.wtf("EXCEPTION_VALUES", "EC" + e.message)
                    }
                } else if (entity.type == Helper.VIDEO) {
                    dataFilesModel.videosList.add(entity)
                    dataFilesUri.add(
                        Uri.parse(
                            entity.uri
                        )
                    )
                } else if (entity.type == Helper.AUDIO) {
                    dataFilesModel.audiosList.add(entity)
                    // Voice notes store a file path and so need Uri.fromFile; other audio stores a
                    // URI string.
                    if (entity.extension == Helper.voiceNoteConst.toString()) {
                        dataFilesUri.add(
                            Uri.fromFile(
                                File(
                                    entity.uri
                                )
                            )
                        )
                    } else {
                        dataFilesUri.add(
                            Uri.parse(
                                entity.uri
                            )
                        )
                    }
                } else if (entity.type == Helper.FILE) {
                    dataFilesModel.filesList.add(entity)
                    // Files are stored as paths, so they always go through Uri.fromFile.
                    dataFilesUri.add(
                        Uri.fromFile(
                            File(
                                entity.uri
                            )
                        )
                    )
                }
            }

            // The grid opens on images, matching the initial selectedTag.
            dataFiles.addAll(dataFilesModel.imagesList)
            val mLayoutManager: GridLayoutManager =
                GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            binding.fileList.layoutManager = mLayoutManager
            // Fixed size tells the RecyclerView that content changes do not change its own size.
            binding.fileList.setHasFixedSize(true)
            // Helper.VIEW puts the adapter in its view mode, with this activity handling clicks.
            fileListAdapter =
                FileListAdapter(
                    dataFiles, this,
                    this,
                    Helper.VIEW
                )
            binding.fileList.adapter = fileListAdapter
            handleMessage()

        }
    }

    private fun shareFile() {
        try {
            if (dataFilesUri.size > 0) {
                Log.wtf("SHARE_FILE_STORE", "STOREIN" + dataFilesUri.size)
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                // Assigning flags replaces any set before, leaving only the read grant for the
                // shared URIs.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.type = "*/*"
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, dataFilesUri)
                intent.putExtra(Intent.EXTRA_SUBJECT, metaDataModel?.title)
                intent.putExtra(Intent.EXTRA_TEXT, metaDataModel?.title)
                startActivity(Intent.createChooser(intent, "Share File"))
            } else {

                Log.wtf(
                    "SHARE_FILE_STORE",
                    "STOREELSE" + metaDataModel?.title + metaDataModel?.details
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    metaDataModel?.title + metaDataModel?.details
                )
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    metaDataModel?.title + metaDataModel?.details
                )
                startActivity(Intent.createChooser(shareIntent, "Share using"))
            }
        } catch (exception: Exception) {

        }
    }

    override fun onItemDeleteClicked() {
        // An alarm is cancelled only when a reminder time is set; its time, title and details go
        // to Helper.cancelAlarm.
        if (metaDataModel != null && metaDataModel!!.notification_time == 0L) {
        } else {
            Helper.cancelAlarm(
                this,
                metaDataModel?.notification_time!!,
                metaDataModel?.title!!,
                metaDataModel?.details!!
            )
        }
        metaDataViewModel.deleteMetaData(metaDataModel!!)
        // Removes the note's attached data rows by the note id as well as the note itself.
        dataViewModel.deleteDataById(metaDataModel!!.id)
        Toast.makeText(this, getString(R.string.note_deleted), Toast.LENGTH_LONG)
            .show()
        finish()
    }

    override fun onItemClicked(obj: Any, obj2: Any?) {
        Log.wtf("ALL_DATA_VALUES", "CLICKED")
        // A null second argument marks a tab click, where obj is the type tag; otherwise obj is
        // the tile position and obj2 its DataEntity.
        if (obj2 == null) {
            selectedTag = obj as Int
            binding.selectedTag = selectedTag
            updateList()
        } else {
            Log.wtf("ALL_DATA_VALUES", "FILE_ELSE")
            // Without read permission it only asks for it, so the user must tap the item again
            // after granting.
            if (Helper.checkReadStoragePermission(this)) {
                val mModel = obj2 as DataEntity
                if (mModel.type == Helper.IMAGE) {
                    // The position indexes imagesUri only because the image tab lists imagesList
                    // in the same order.
                    sliderPos = obj as Int
                    animateIntent(mModel.uri)
                } else if (mModel.type == Helper.VIDEO) {
                    // Videos and other files both go through Helper.openFile and differ only in
                    // the final flag.
                    Helper.openFile(
                        this,
                        mModel.uri,
                        mModel.extension!!,
                        false
                    )
                } else if (mModel.type == Helper.AUDIO) {
                    // The voice-note flag uses the same extension test as the URI building in the
                    // observer.
                    startActivity(
                        Intent(this, MusicActivity::class.java)
                            .putExtra("image_uri", mModel.uri)
                            .putExtra(
                                "is_voice_note", mModel.extension == Helper.voiceNoteConst.toString()
                            )
                    )
                } else {
                    Log.wtf("ALL_DATA_VALUES", "FILE" + mModel.uri)
                    Helper.openFile(
                        this,
                        mModel.uri,
                        mModel.extension!!,
                        true
                    )
                }
            } else {
                Helper.requestReadStoragePermission(this)
            }
        }
    }

    /**
     * An unknown tag leaves the list empty, which shows the empty message.
     */
    private fun updateList() {
        dataFiles.clear()
        when (selectedTag) {
            Helper.IMAGE -> {
                dataFiles.addAll(dataFilesModel.imagesList)
            }
            Helper.VIDEO -> {
                dataFiles.addAll(dataFilesModel.videosList)
            }
            Helper.AUDIO -> {
                dataFiles.addAll(dataFilesModel.audiosList)
            }
            Helper.FILE -> {
                dataFiles.addAll(dataFilesModel.filesList)
            }
            else -> {
            }
        }

        handleMessage()
        // Needed because dataFiles changed in place; the adapter is null until the first data
        // emission.
        if (fileListAdapter != null) fileListAdapter!!.notifyDataSetChanged()
    }

    /**
     * The empty message shows exactly when the current list has no items.
     */
    private fun handleMessage() {
        if (dataFiles.size > 0) {
            binding.msgTv.visibility = (View.GONE)
        } else binding.msgTv.visibility = View.VISIBLE
    }

    fun animateIntent(uri: String) {
        val intent = Intent(this, NewImagesScreen::class.java)
        intent.putExtra("image_uri", uri)
        intent.putParcelableArrayListExtra("NEWLIST", imagesUri)
        intent.putExtra("position", sliderPos)
        Log.wtf(
            "PARCELABLE_IMAGE_DATA_VALUES",
            "IMAGE" + dataFilesUri.size
        )
        val transitionString: String = getString(R.string.transition_string)
        // The whole grid is the shared element, matched to the slider screen by the
        // transition_string name.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            binding.fileList,
            transitionString
        )
        ActivityCompat.startActivity(this, intent, options.toBundle())
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the light mode is applied again each time the screen comes
        // back.
        Helper.enableLightMode()
    }
}
