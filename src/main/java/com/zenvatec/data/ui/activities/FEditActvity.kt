/*
 * Edits an existing note passed in through the intent extra "items". It fills the title, details,
 * favourite flag, reminder and category from that object, lists the note's attachments by media
 * type, and lets the user add formatted checklist lines and attach new images, videos, recordings
 * or documents. Every picker result goes through resultLauncher, onActivityResult or the PickiT
 * callbacks into dataPicker, and fileUpload sends the entry at index complete to Firebase Storage.
 * The shared requestCode field must be set before a picker is launched, because those handlers and
 * fileUpload all branch on it. For signed-in users, onResume starts a storage-usage lookup that
 * ends by setting allowedMediaPick, which gates the attach buttons. saveNote then replaces the
 * note's Firestore document with the edited state and updates the counters in notesTable.
 */
package com.zenvatec.data.ui.activities

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.anggrayudi.storage.extension.toDocumentFile
import com.anggrayudi.storage.file.extension
import com.anggrayudi.storage.file.fullName
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storage
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FDataDetailsAdapter
import com.zenvatec.data.adapters.NoteListAdapter
import com.zenvatec.data.adapters.SelectCategoryAdapter
import com.zenvatec.data.databinding.ActivityFeditActvityBinding
import com.zenvatec.data.databinding.BsCategoriesBinding
import com.zenvatec.data.databinding.LayoutCustomAudioOptionsBinding
import com.zenvatec.data.databinding.LayoutCustomAudioRecorderBinding
import com.zenvatec.data.databinding.LayoutCustomCameraOptionsBinding
import com.zenvatec.data.databinding.LayoutCustomDialogBinding
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.FNotesObjectTemp
import com.zenvatec.data.models.NoteModel
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.models.StorageUsageTable
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.GetFilePathFromDevice
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.utils.Helper.Companion.clearFocus
import com.zenvatec.data.utils.Helper.Companion.enableLightMode
import com.zenvatec.data.utils.Helper.Companion.generalFocus
import com.zenvatec.data.utils.Helper.Companion.hideKeyboard
import com.zenvatec.data.utils.Helper.Companion.visibilityHandle
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.io.copyTo
import kotlin.text.startsWith

/**
 * The activity implements the PickiT callbacks to receive resolved file paths, the item-click
 * interface for both category choice and attachment removal, and the recorder listener for voice
 * notes. The suppression covers deprecated platform calls used below, such as
 * startActivityForResult and onBackPressed.
 */
@Suppress("DEPRECATION")
class FEditActvity : AppCompatActivity(), PickiTCallbacks, DatePickerListener, ItemClickListener,
    AudioRecordView.RecordingListener {

    lateinit var binding: ActivityFeditActvityBinding
    lateinit var pickiT: PickiT
    lateinit var currentPhotoPath: String
    /**
     * The note being edited, read in onCreate, which throws if the extra is missing. Its noteList
     * and metaData are changed in place by the list input, the uploads and onItemClicked, and
     * saveNote writes them back.
     */
    lateinit var items: FNotesObject
    /**
     * Assigned only when the note already has list rows at creation. saveNote reads its getList()
     * whenever noteList is non-empty.
     */
    lateinit var checkBoxAdapter: NoteListAdapter
    lateinit var noteList: List<NoteModel>
    lateinit var gToken: String
    lateinit var uid: String
    var docID: String = ""
    /**
     * The F flags hold the formatting of the existing row being edited; bottomOptions loads them
     * and they are sent to the adapter. The plain flags further down apply to the next line typed
     * into notesListEt.
     */
    var italicF = false
    var boldF = false
    var bulletF = false
    var checkBoxF = false
    var italic = false
    var bold = false
    var checkBox = false
    var noteChecked = false
    var bullets = false
    /**
     * True while bottomOptions reports that a row of checkedRecyclerView is being edited. It sends
     * the formatting buttons to noteAdapter instead of to the input field.
     */
    var editSection = false
    private var interstitialAd: InterstitialAd? = null
    var mediaPlayer: MediaPlayer? = null
    var mediaRecorder: MediaRecorder? = null
    /**
     * The adapter actually attached to checkedRecyclerView. The backspace handler replaces it with
     * a new one.
     */
    var noteAdapter: NoteListAdapter? = null

    lateinit var uploadTask: UploadTask
    /**
     * Handle on the most recent upload, which the cancel-upload button cancels. After fileUpload
     * both fields point at the same task.
     */
    lateinit var uploadT: UploadTask
    /**
     * Child index of the row being edited, counted among the laid-out rows of checkedRecyclerView.
     * The format buttons look the row up with getChildAt, so the index must name a row that is
     * currently on screen.
     */
    var recyclerPos = 0
    private lateinit var pref: SharedPreferences
    /**
     * The kind of pick in flight. It is set before each picker launches and read by
     * resultLauncher, the PickiT callbacks and fileUpload, so a stale value sends a result down
     * another branch.
     */
    private var requestCode = Helper.IMAGE
    var photoFileName = "photo.jpg"
    /**
     * Request code for the camera photo started with startActivityForResult. onActivityResult
     * matches it, separately from resultLauncher.
     */
    val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034
    var photoFile: File? = null
    val APP_TAG = "MyCustomApp"
    /**
     * Output file of the current voice recording. startRecording sets it and onRecordingCompleted
     * uploads it.
     */
    private var recordedFilePath = ""
    /**
     * Backing list of the fileList adapter. updateList clears and refills this same instance, so
     * the adapter only needs a notify.
     */
    private val fNotesObjectTemp = mutableListOf<FNotesMetadataObject>()
    var selectedTag = Helper.IMAGE
    var categoriesList = mutableListOf<CategoriesEntity>()
    private lateinit var dialog: Dialog
    /**
     * Replaced by the note's own category in setupFViews and by a choice in the category dialog.
     * saveNote stores whatever value it holds.
     */
    private var selectedCategoryID = 1
    val db = Firebase.firestore
    var ref = Firebase.storage
    var storageRef: StorageReference = ref.reference
    /**
     * Index into dataPicker of the entry handed to fileUpload. It is always the last entry at the
     * moment an upload starts.
     */
    var complete = 0
    var progressBarCounter = 0
    /**
     * Files waiting to be uploaded. Each FNotesObjectTemp holds a path or URI string, a type, a
     * mime type or extension, and a request code.
     */
    var dataPicker: MutableList<FNotesObjectTemp> = mutableListOf()
    private lateinit var loggedPrefs: SharedPreferences
    var loggedIn = false
    /**
     * Compared with ACTION_SEND in fileUpload. While it holds any other value, the upload source
     * depends on requestCode.
     */
    var receivedAction: String = ""
    var shareUri: Uri? = null
    var noteCount = 0
    var noteModelList: List<NoteModel> = arrayListOf()
    var storageControl: StorageControl? = null
    var getStorageUsage: StorageUsageTable? = null
    /**
     * Null until storageControl finishes. The attach buttons for a signed-in user require exactly
     * true, so null and false both show the plan toast.
     */
    var allowedMediaPick: Boolean? = null

    /**
     * Per-type attachment counts that saveNote adds up and writes to notesTable.
     */
    var images = 0
    var videos = 0
    var audios = 0
    var files = 0
    var fav = 0
    /**
     * Reminder time in epoch milliseconds; 0 means no reminder.
     */
    private var selectedTimeInMillis: Long = 0
    /**
     * Recording start time in whole seconds, compared in onRecordingCompleted.
     */
    private var time: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeditActvityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        interstitialAd = InterstitialAd(this, "YOUR_PLACEMENT_ID")

        // Logs an analytics event whose name, bundle key and bundle value are all the same string
        // resource.
        FirebaseAnalytics.getInstance(this).logEvent(
            getString(R.string.fEditActivity),
            bundleOf(getString(R.string.fEditActivity) to getString(R.string.fEditActivity))
        )

        //init values
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        // A separate preference file holds the sign-in state. A missing entry reads as signed out,
        // with an empty uid and token, and those values later go into the Firestore queries and
        // the saved note.
        loggedPrefs = getSharedPreferences(
            getString(R.string.firebaseUserInfo),
            MODE_PRIVATE
        )
        // loggedIn decides whether onResume runs the storage check and whether the attach buttons
        // wait for its result.
        loggedIn = loggedPrefs.getBoolean("loggedIn", false)
        uid = loggedPrefs.getString("uid", "").toString()
        gToken = loggedPrefs.getString("googleToken", "").toString()

        // Data-binding variable for the active attachment tab. Each tag method sets it again
        // together with selectedTag.
        binding.selectedTag = selectedTag

        //getting parcelable object
        items = intent.getParcelableExtra("items")!!

        //init interstitial ad
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                Log.e("Interstitial", "Interstitial ad displayed.")
            }

            // Dismissing the ad ends the activity, because after a successful save saveNote shows
            // the ad instead of finishing.
            override fun onInterstitialDismissed(ad: Ad?) {
                Log.e("Interstitial", "Interstitial ad dismissed.")
                finish()
            }

            override fun onError(ad: Ad?, adError: AdError) {
                Log.e(
                    "Interstitial",
                    "Interstitial ad failed to load: " + adError.errorMessage
                )
            }

            override fun onAdLoaded(ad: Ad?) {
                Log.d("Interstitial", "Interstitial ad is loaded and ready to be displayed!")
            }

            override fun onAdClicked(ad: Ad?) {
                Log.d("Interstitial", "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad?) {
                Log.d("Interstitial", "Interstitial ad impression logged!")
            }
        }
        // Loading starts now so that the ad can be ready when a save succeeds. saveNote shows it
        // only if isAdLoaded.
        interstitialAd!!.loadAd(
            interstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )

        //PickIT init
        pickiT = PickiT(this, this, this)

        //fileList recyclerView init
        val gridLayoutManager = GridLayoutManager(
            this,
            3,
            LinearLayoutManager.VERTICAL,
            false
        )
        // Three attachments per row, scrolling vertically.
        binding.fileList.layoutManager = gridLayoutManager
        binding.fileList.setHasFixedSize(true)
        // This runs before an adapter is attached, so the ?. call skips the notify inside. The
        // adapter created next starts from the already filtered list.
        updateList(selectedTag)

        // Passing this as the listener sends clicks to onItemClicked. That method treats any
        // object that is not a CategoriesEntity as an attachment to remove from items.metaData.
        val fileAdapter = FDataDetailsAdapter(
            this,
            fNotesObjectTemp,
            true,
            this
        )
        binding.fileList.adapter = fileAdapter


        //Edit note list
        if (!items.noteList.isNullOrEmpty()) {
            //init list
            checkBoxAdapter =
                NoteListAdapter(
                    binding.checkedRecyclerView,
                    true,
                    this,
                    items.noteList!!
                )

            //Edit Text note list
            binding.checkedRecyclerView.layoutManager = LinearLayoutManager(this)
            // No views of type 0 are pooled, so a row that scrolls out is never reused and each
            // row gets a fresh holder.
            binding.checkedRecyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
            // Two adapters are built over the same noteList. checkBoxAdapter is never attached and
            // is the one saveNote reads with getList(); this one is the adapter shown.
            noteAdapter =
                NoteListAdapter(
                    binding.checkedRecyclerView,
                    true,
                    this,
                    items.noteList!!
                )
            binding.checkedRecyclerView.adapter = noteAdapter
        }


        //Set notes type to editText or checkbox
        if (items.noteList.isNullOrEmpty()) {
            //no list items: show the description, hide the list input
            binding.desEt.visibility = View.VISIBLE
            binding.notesListEt.visibility = View.GONE
        } else {
            //list items present: show the list input, hide the description
            binding.desEt.visibility = View.GONE
            binding.notesListEt.visibility = View.VISIBLE
        }


        //fetching categories from firebase
        db.collection(getString(R.string.categories))
            .whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    val categories = document.toObject<Categories>()
                    // Each matching document clears categoriesList first, so only the last
                    // document's list survives. categoriesAdapter stays null until the category
                    // dialog has been opened, which is why the notify uses ?.
                    categoriesList.clear()
                    categoriesList.addAll(categories.list)
                    categoriesAdapter?.notifyDataSetChanged()
                }

            }
            // The note's fields are shown whether or not a categories document was found.
            .addOnCompleteListener { setupFViews() }


        // Keeps sentence capitalisation and wrapping over several lines, with Done as the IME
        // action. The listener below ends a line on either Done or an Enter key event.
        binding.notesListEt.multilineIme(EditorInfo.IME_ACTION_DONE)
        binding.notesListEt.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // Adds the typed text as a new row with the current flags, in the constructor
                // order text, checked, checkbox, bullet, bold, italic. With three rows already
                // present, the list grows to four and index 3 is notified.
                items.noteList!!.add(
                    NoteModel(
                        binding.notesListEt.text.toString(),
                        noteChecked,
                        checkBox,
                        bullets,
                        bold,
                        italic
                    )
                )
                binding.notesListEt.text.clear()
                binding.checkedRecyclerView.adapter?.notifyItemChanged(items.noteList!!.size - 1)

                checkBoxAdapter.getList()
                return@setOnEditorActionListener true
            }
            false
        }


        // Backspace on an empty input moves the last row back into the input for editing. With
        // rows ["a", "b"], the input becomes "b" with the cursor at its end, the list shrinks to
        // ["a"], and a fresh adapter is attached to show it.
        binding.notesListEt.setOnKeyListener { _, keyCode, event ->
            // we only care for backspaces
            if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_UP) {
                // false because we didn't consume the key and want it to be processed normally
                return@setOnKeyListener false
            }
            if (binding.notesListEt.text.isEmpty()) {
                if (items.noteList!!.isNotEmpty()) {
                    //get last model in a list
                    val lastModel = items.noteList!![items.noteList!!.size - 1]
                    binding.notesListEt.setText(lastModel.note)
                    binding.notesListEt.setSelection(binding.notesListEt.length())
                    items.noteList!!.removeAt(items.noteList!!.size - 1)
                    // Rebuilding the adapter refreshes the displayed list. checkBoxAdapter is left
                    // as it was.
                    noteAdapter =
                        NoteListAdapter(
                            binding.checkedRecyclerView,
                            true,
                            this,
                            items.noteList!!
                        )
                    binding.checkedRecyclerView.adapter = noteAdapter

                }

            }


            // true because we consumed the event
            true
        }


        // Each format button flips both its input flag and its row flag and clears the other three
        // input flags, so at most one style applies to the next typed line. The row flags of the
        // other styles are not cleared.
        binding.italic.setOnClickListener {
            italic = !italic
            italicF = !italicF
            bold = false
            checkBox = false
            bullets = false


            // In row-edit mode the restyle goes through noteAdapter, on the holder at recyclerPos.
            // Otherwise the input field itself is restyled.
            if (editSection) {
                generalFocus(
                    this,
                    italicF,
                    binding.italic,
                    binding.bold,
                    binding.checkBox,
                    binding.bullet
                )
                val viewHolder = binding.checkedRecyclerView.getChildViewHolder(
                    binding.checkedRecyclerView.getChildAt(
                        recyclerPos
                    )
                ) as NoteListAdapter.CBViewHolder
                noteAdapter?.italicTrigger(viewHolder, italicF, recyclerPos)

            } else {
                if (italic) {
                    binding.notesListEt.setTypeface(null, Typeface.ITALIC)
                } else {
                    binding.notesListEt.setTypeface(null, Typeface.NORMAL)
                }
                generalFocus(
                    this,
                    italic,
                    binding.italic,
                    binding.bold,
                    binding.checkBox,
                    binding.bullet
                )

                // Italic does not mark the line, so the checkbox and dot indicators are passed
                // false. The checkbox and bullet buttons call the same helper with their own flag
                // and the views swapped.
                visibilityHandle(binding.notesChecked, binding.checkDot, false)

            }
        }

        binding.bold.setOnClickListener {
            bold = !bold
            boldF = !boldF
            italic = false
            checkBox = false
            bullets = false

            if (editSection) {
                generalFocus(
                    this,
                    boldF,
                    binding.bold,
                    binding.italic,
                    binding.checkBox,
                    binding.bullet
                )
                val viewHolder = binding.checkedRecyclerView.getChildViewHolder(
                    binding.checkedRecyclerView.getChildAt(
                        recyclerPos
                    )
                ) as NoteListAdapter.CBViewHolder
                noteAdapter?.boldTrigger(viewHolder, boldF, recyclerPos)
            } else {
                if (bold) {
                    // Typeface.create resolves the name as a font family with the given style.
                    binding.notesListEt.setTypeface(Typeface.create("poppins_bold", Typeface.BOLD))
                } else {
                    binding.notesListEt.setTypeface(Typeface.create("poppins_regular", Typeface.NORMAL))
                }
                // The text colour is set to black after either typeface branch.
                binding.notesListEt.setTextColor(resources.getColor(R.color.black))
                generalFocus(
                    this,
                    bold,
                    binding.bold,
                    binding.italic,
                    binding.checkBox,
                    binding.bullet
                )
                visibilityHandle(binding.notesChecked, binding.checkDot, false)
            }
        }

        binding.checkBox.setOnClickListener {
            checkBox = !checkBox
            checkBoxF = !checkBoxF
            italic = false
            bold = false
            bullets = false

            if (editSection) {
                generalFocus(
                    this,
                    checkBoxF,
                    binding.checkBox,
                    binding.italic,
                    binding.bold,
                    binding.bullet

                )
                val viewHolder = binding.checkedRecyclerView.getChildViewHolder(
                    binding.checkedRecyclerView.getChildAt(
                        recyclerPos
                    )
                ) as NoteListAdapter.CBViewHolder
                noteAdapter?.checkBoxTrigger(viewHolder, checkBoxF, recyclerPos)

            } else {
                // Checkbox and bullet mark the whole line rather than style its text. The input
                // therefore goes back to the regular face, and the matching indicator follows the
                // flag.
                binding.notesListEt.setTypeface(Typeface.create("poppins_regular", Typeface.NORMAL))
                visibilityHandle(binding.checkDot, binding.notesChecked, checkBox)
                generalFocus(
                    this,
                    checkBox,
                    binding.checkBox,
                    binding.italic,
                    binding.bold,
                    binding.bullet
                )
            }
        }

        // The checked state is kept only in noteChecked. It becomes part of the next row added
        // from the input.
        binding.notesChecked.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, isChecked: Boolean) {
                noteChecked = isChecked

            }

        })

        binding.bullet.setOnClickListener {
            bullets = !bullets
            bulletF = !bulletF
            italic = false
            bold = false
            checkBox = false


            if (editSection) {
                generalFocus(
                    this,
                    bulletF,
                    binding.bullet,
                    binding.italic,
                    binding.bold,
                    binding.checkBox
                )
                val viewHolder = binding.checkedRecyclerView.getChildViewHolder(
                    binding.checkedRecyclerView.getChildAt(
                        recyclerPos
                    )
                ) as NoteListAdapter.CBViewHolder
                noteAdapter?.bulletTrigger(viewHolder, bulletF, recyclerPos)
            } else {
                binding.notesListEt.setTypeface(Typeface.create("poppins_regular", Typeface.NORMAL))
                visibilityHandle(binding.notesChecked, binding.checkDot, bullets)
                generalFocus(
                    this,
                    bullets,
                    binding.bullet,
                    binding.italic,
                    binding.bold,
                    binding.checkBox
                )
            }
        }




        // The formatting toolbar and done icon show only while the list input has focus. The
        // button highlight is then redrawn for the first flag that is set, in the order italic,
        // bold, checkbox, bullets, or cleared when none is set.
        binding.notesListEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.bottomCont.visibility = View.VISIBLE
                binding.doneIv.visibility = View.VISIBLE
            } else {
                binding.bottomCont.visibility = View.GONE
                binding.doneIv.visibility = View.GONE
            }

            if (italic) {
                generalFocus(this, italic, binding.italic, binding.bullet, binding.bold, binding.checkBox)
            } else if (bold) {
                generalFocus(this, bold, binding.bold, binding.bullet, binding.italic, binding.checkBox)
            } else if (checkBox) {
                generalFocus(this, checkBox, binding.checkBox, binding.bold, binding.bullet, binding.italic)
            } else if (bullets) {
                generalFocus(this, bullets, binding.bullet, binding.checkBox, binding.bold, binding.italic)
            } else {
                clearFocus(binding.italic, binding.bullet, binding.bold, binding.checkBox)
            }
        }




        // While the title has focus, the description gets at least 8 lines. When focus leaves, it
        // goes back to 4 lines and the scroll area to wrap-content.
        binding.titleEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.doneIv.visibility = View.VISIBLE
                binding.desEt.setMinLines(8)
            } else {
                binding.doneIv.visibility = View.GONE
                binding.desEt.setMinLines(4)
                binding.scrollviewEt.layoutParams.height =
                    LinearLayout.LayoutParams.WRAP_CONTENT
            }

        }


        // Hides the keyboard and clears focus from both inputs. Whichever input had focus then
        // runs its focus listener above, which hides the toolbar.
        binding.doneIv.setOnClickListener {
            hideKeyboard(this)
            binding.notesListEt.clearFocus()
            binding.titleEt.clearFocus()
            binding.doneIv.visibility = View.GONE
            binding.desEt.setMinLines(4)

        }



        //cancel edit
        binding.cancelTv.setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
            // activities above it in the task, this one included, so unsaved edits are dropped.
            val mainIntent = Intent(
                this,
                MainActivity::class.java
            )
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
        }

        binding.noNotificationIv.setOnClickListener {
            unsetDateTime()
        }

        //save edited note
        binding.saveTv.setOnClickListener {
            // The title is checked before trimming. A title of only spaces passes here, and
            // saveNote then saves it as an empty string.
            if (binding.titleEt.text.toString().isNotEmpty()) {
                saveNote()
            } else {
                Toast.makeText(
                    this,
                    "Please enter title ",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        binding.dateLl.setOnClickListener {
            pickDateTime()
        }

        binding.selectCategoryLl.setOnClickListener {
            selectCategoryDialog()
        }


        // The colour is chosen from the state before the flip. A checked box turns grey and
        // becomes unchecked; an unchecked one turns red and becomes checked.
        binding.addFavLl.setOnClickListener {
            if (binding.checkbox.isChecked) {
                binding.favIcon.setColorFilter(ContextCompat.getColor(this, R.color.hint_color), android.graphics.PorterDuff.Mode.SRC_IN)
            } else {
                binding.favIcon.setColorFilter(ContextCompat.getColor(this, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN)
            }
            binding.checkbox.isChecked = !binding.checkbox.isChecked

        }



        // A signed-in user can attach only after the storage check has set allowedMediaPick to
        // true; signed-out users skip the check. The audio, photo, video and file buttons below
        // use the same gate.
        binding.captureIv.setOnClickListener {
            if (loggedIn) {
                if (allowedMediaPick == true) {
                    cameraOptions()
                } else {
                    Toast.makeText(
                        this,
                        "Please get a plan for more storage",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                cameraOptions()
            }

        }

        binding.pickAudioIv.setOnClickListener {

            if (loggedIn) {
                if (allowedMediaPick == true) {
                    pickAudio()
                } else {
                    Toast.makeText(
                        this,
                        "Please get a plan for more storage",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                pickAudio()
            }


        }

        binding.pickPhotoIv.setOnClickListener {

            if (loggedIn) {
                if (allowedMediaPick == true) {
                    pickPhoto()
                } else {
                    Toast.makeText(
                        this,
                        "Please get a plan for more storage",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                pickPhoto()
            }

        }

        binding.pickVideoIv.setOnClickListener {

            if (loggedIn) {
                if (allowedMediaPick == true) {
                    pickVideo()
                } else {
                    Toast.makeText(
                        this,
                        "Please get a plan for more storage",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                pickVideo()
            }

        }

        binding.pickFileIv.setOnClickListener {
            if (loggedIn) {
                if (allowedMediaPick == true) {
                    pickFile()
                } else {
                    Toast.makeText(
                        this,
                        "Please get a plan for more storage",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                pickFile()
            }

        }

        //cancel ongoing upload
        binding.cancelUplaod.setOnClickListener {
            // uploadT is lateinit, but this button becomes visible only in fileUpload, after
            // uploadT is assigned. Cancelling also closes the editor without saving.
            uploadT.cancel()
            binding.determinateBar.visibility = View.GONE
            binding.uploadText.visibility = View.GONE
            binding.saveTv.isEnabled = true
            binding.cancelTv.isEnabled = true
            findViewById<TextView>(R.id.cancelUplaod).visibility = View.GONE
            binding.cancelTv.visibility = View.VISIBLE
            finish()
        }


    }

    /**
     * Releases the interstitial before the activity is torn down.
     */
    override fun onDestroy() {
        if (interstitialAd != null) {
            interstitialAd!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Receives the position and formatting of a list row the user is editing, so the toolbar
     * buttons set up in onCreate act on that row. The toolbar shows only in edit mode, and the
     * highlight follows the same italic, bold, checkbox, bullet priority as the input's focus
     * listener.
     */
    fun bottomOptions(
        editSection: Boolean,
        recyclerPos: Int,
        italicSelected: Boolean,
        boldSelected: Boolean,
        checkBoxSelected: Boolean,
        bulletSelected: Boolean
    ) {
        this.recyclerPos = recyclerPos
        this.editSection = editSection
        italicF = italicSelected
        boldF = boldSelected
        checkBoxF = checkBoxSelected
        bulletF = bulletSelected

        if (editSection) {
            binding.bottomCont.visibility = View.VISIBLE
            binding.doneIv.visibility = View.VISIBLE
        } else {
            binding.bottomCont.visibility = View.GONE
            binding.doneIv.visibility = View.GONE
        }
        if (italicSelected) {
            generalFocus(this, italicSelected, binding.italic, binding.bullet, binding.bold, binding.checkBox)
        } else if (boldSelected) {
            generalFocus(this, boldSelected, binding.bold, binding.bullet, binding.italic, binding.checkBox)
        } else if (checkBoxSelected) {
            generalFocus(this, checkBoxSelected, binding.checkBox, binding.bold, binding.bullet, binding.italic)
        } else if (bulletSelected) {
            generalFocus(this, bulletSelected, binding.bullet, binding.checkBox, binding.bold, binding.italic)
        } else {
            clearFocus(binding.italic, binding.bullet, binding.bold, binding.checkBox)
        }


    }

    /**
     * Declared as a member extension, so it can be used only inside this activity. Int.MAX_VALUE
     * lets the input grow to any number of lines.
     */
    fun EditText.multilineIme(action: Int) {
        imeOptions = action
        inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        setHorizontallyScrolling(false)
        maxLines = Int.MAX_VALUE
    }

    //Image options
    private fun cameraOptions() {
        // Bottom sheet that offers a camera photo or a camera video.
        val bottomSheetDialog = BottomSheetDialog(this)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            R.layout.layout_custom_camera_options,
            null,
            false
        ) as LayoutCustomCameraOptionsBinding
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()

        binding.cancelLl.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // Permission refusals are counted in clicked, which the video option shares. The first two
        // taps request the permission again; from the third tap on, the app's settings page opens
        // instead.
        binding.cameraLl.setOnClickListener {

            //check at runtime if storage & camera access has been granted
            if (Helper.checkReadStorageCameraPermission(this)) {
                Log.wtf("KEEPASKINGFROMUSER", "USER")
                //access has been granted
                this.requestCode = Helper.IMAGE_CAPTURE
                bottomSheetDialog.dismiss()
                // requestCode was set to IMAGE_CAPTURE so that fileUpload later parses the photo
                // path as a URI. The photo itself comes back through onActivityResult, not
                // resultLauncher.
                openCameraToCaptureImage()
            } else {

                clicked++
                if (clicked == 3 || clicked > 3) {
                    Log.wtf("KEEPASKINGFROMUSER", "ELSE$clicked")
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    Helper.requestReadStorageCameraPermission(this)
                }

            }

        }

        // Same flow as the photo option, but with VIDEO_CAPTURE so that resultLauncher handles the
        // recorded clip.
        binding.videoLl.setOnClickListener {
            //check at runtime if storage & camera access has been granted
            if (Helper.checkReadStorageCameraPermission(this)) {
                Log.wtf("KEEPASKINGFROMUSER", "USER")
                //access has been granted
                this.requestCode = Helper.VIDEO_CAPTURE
                bottomSheetDialog.dismiss()
                openCameraToCaptureVideo()
            } else {

                clicked++
                if (clicked == 3 || clicked > 3) {

                    Log.wtf("KEEPASKINGFROMUSER", "ELSE$clicked")
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    Helper.requestReadStorageCameraPermission(this)
                }

            }
        }
    }

    private fun openCameraToCaptureImage() {
        onLaunchCamera()
    }

    /**
     * Each capture gets a new file named IMG_ followed by epoch milliseconds. The camera intent
     * starts only when photoFile exists and some app can handle the capture.
     */
    private fun onLaunchCamera() {
        // Create intent for picture capture
        photoFileName = "IMG_" + Date().time + ".jpg"
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create a photo file reference
        photoFile = getPhotoFileUri(photoFileName)

        // Wrap File object into a content provider
        if (photoFile != null) {
            // The authority must match the FileProvider declared for the app. EXTRA_OUTPUT makes
            // the camera write to photoFile, which is why onActivityResult reads photoFile rather
            // than the returned intent.
            val fileProvider: Uri = FileProvider.getUriForFile(this, "com.zenvatec.data.provider", photoFile!!)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider)
            // Only start the capture when some app can handle the intent
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                // Start the image capture intent to take photo
                startActivityForResult(takePictureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
            }
        }
    }

    /**
     * Builds a file in a MyCustomApp folder under the app's external Pictures directory. A failure
     * to create the folder is only logged, and a File is returned in every case.
     */
    private fun getPhotoFileUri(fileName: String): File? {
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        val mediaStorageDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG)

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(APP_TAG, "failed to create directory")
        }

        // Return the file target for the photo based on filename
        return File(mediaStorageDir.path + File.separator + fileName)

    }

    /**
     * Decodes the whole image behind a content URI. If openFileDescriptor returns null the !!
     * throws, and the descriptor is closed only after decoding.
     */
    fun getBitmapFromContentResolver(shareUri: Uri): Bitmap {
        val parcelFileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(shareUri, "r")
        val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val image: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor.close()
        return image
    }

    private fun audioOptions() {
        // Bottom sheet that offers either recording a voice note or picking audio files.
        val bottomSheetDialog = BottomSheetDialog(this)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            R.layout.layout_custom_audio_options,
            null,
            false
        ) as LayoutCustomAudioOptionsBinding
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()

        binding.cancelLl.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // Recording refusals are counted in clickedAudio, with the same three-tap rule as the
        // camera.
        binding.recordLl.setOnClickListener {
            //check at runtime if RECORD_AUDIO access has been granted

            if (Helper.checkRecordingPermission(this)) {
                bottomSheetDialog.dismiss()
                audioRecorder()
            } else {

                clickedAudio++
                if (clickedAudio == 3 || clickedAudio > 3) {

                    Log.wtf("KEEPASKINGFROMUSER", "ELSE$clickedAudio")
                    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    Helper.requestRecordingPermission(this)
                }

            }
        }


        // requestCode is set to AUDIO before launch so that resultLauncher passes the result to
        // PickiT. A refusal here requests the permission again without counting.
        binding.uploadAudioLl.setOnClickListener {
            //check at runtime if READ_EXTERNAL_STORAGE has been granted
            if (Helper.checkReadStoragePermission(this)) {
                bottomSheetDialog.dismiss()
                this.requestCode = Helper.AUDIO
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                intent.type = "audio/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                resultLauncher.launch(intent)
            } else {
                Helper.requestReadStoragePermission(this)
            }

        }


    }

    private fun audioRecorder() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            R.layout.layout_custom_audio_recorder,
            null,
            false
        ) as LayoutCustomAudioRecorderBinding

        // The dialog is kept in audioRecorderDialog so that onRecordingCompleted can dismiss it.
        // The recorder view reports start, lock, completion and cancel back to this activity.
        audioRecorderDialog = bottomSheetDialog
        bottomSheetDialog.setContentView(binding.root)
        audioRecorderDialog.show()
        val audioRecord = AudioRecordView()
        audioRecord.initView(binding.layoutMain)
        audioRecord.setRecordingListener(this)


    }


    private fun browseDocuments() {
        val mimeTypes = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  // .doc & .docx
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",  // .ppt & .pptx
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  // .xls & .xlsx
            "text/plain",
            "application/pdf",
            "application/zip"
        )
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Filter to only show results that can be "opened", such as a file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.type = if (mimeTypes.size == 1) {
                mimeTypes[0]
            } else {
                "*/*"
            }
            if (mimeTypes.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        } else {
            var mimeTypesStr = ""
            for (mimeType in mimeTypes) {
                mimeTypesStr += "$mimeType|"
            }
            intent.type = mimeTypesStr.substring(0, mimeTypesStr.length - 1)
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        resultLauncher.launch(intent)
        // Runs right after the launch, before any result arrives, and simulates a tap on the files
        // tab view.
        binding.filesTv.performClick()
    }

    private fun openCameraToCaptureVideo() {
        // The clip is requested only when the device has some camera; otherwise nothing happens.
        // The result comes back to resultLauncher under VIDEO_CAPTURE.
        if (this.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        ) {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            resultLauncher.launch(intent)
        }
    }


    /**
     * Registered as a property initializer so that it exists before the activity starts, as the
     * Activity Result API requires. One launcher serves every picker, so requestCode chooses the
     * branch. Results other than RESULT_OK are ignored.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Handle the Intent
            Log.wtf("ENTER_ONACTIVTYRESULT", "IN_METHOD")
            if (result.resultCode == Activity.RESULT_OK) {
                // Only logs whether all three permissions are held.
                if (requestCode == Helper.PERMISSIONS) {
                    Log.wtf("ENTER_ONACTIVTYRESULT", "IN_METHOD")
                    //check at runtime if RECORD_AUDIO,EXTERNAL_STORAGE & CAMERA access has been granted
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        println("permission_granted")
                    } else {
                        println("permission_rejected")
                    }
                } else if (requestCode == Helper.IMAGE) {
                    Log.wtf("USER_HAVE_COME_FROM_SELECTIMAGE", "SELECT")
                    // PickiT reports the paths later, through PickiTonCompleteListener for one
                    // pick and PickiTonMultipleCompleteListener for several; the upload starts
                    // there, once dataPicker holds the picked files.
                    if (result.data?.clipData != null) {
                        pickiT.getMultiplePaths(result.data!!.clipData!!)
                    } else if (result.data?.data != null) {
                        pickiT.getPath(result.data?.data, Build.VERSION.SDK_INT)
                    }
                } else if (requestCode == Helper.VIDEO) {

                    //single selection
                    if (result.data?.clipData == null) {
                        // For a single clip, dataPicker is cleared so the queue holds only this
                        // file, resolved to a device path, and complete is 0.
                        val uri = result.data?.data
                        val mimeType: String = contentResolver.getType(uri!!) ?: ""
                        dataPicker.clear()
                        dataPicker.add(FNotesObjectTemp(GetFilePathFromDevice.getPath(this, uri), Helper.VIDEO, mimeType, requestCode))
                        complete = dataPicker.size - 1
                        progressBarCounter++
                        fileUpload(dataPicker[complete].uri)

                    } else {
                        // For several clips, each URI is resolved and queued, and the upload
                        // starts from the last index; for example, three clips give complete = 2.
                        val clipData = result.data?.clipData

                        dataPicker.clear()
                        for (i in 0 until clipData!!.itemCount) {

                            val item = clipData.getItemAt(i)
                            val uri = item.uri

                            val mimeType: String = contentResolver.getType(uri) ?: ""

                            dataPicker.add(FNotesObjectTemp(GetFilePathFromDevice.getPath(this, uri), Helper.VIDEO, mimeType, requestCode))

                        }

                        complete = dataPicker.size - 1
                        progressBarCounter++
                        fileUpload(dataPicker[complete].uri)

                    }

                } else if (requestCode == Helper.AUDIO) {
                    if (result.data?.clipData == null) {
                        pickiT.getPath(result.data?.data!!, Build.VERSION.SDK_INT)
                    } else {
                        pickiT.getMultiplePaths(result.data?.clipData!!)
                    }

                } else if (requestCode == Helper.FILE) {
                    // A single document is copied into the app's external Downloads directory
                    // under its display name. The copy is then queued without clearing dataPicker
                    // and uploaded.
                    if (result.data?.clipData == null) {
                        val uri: Uri = result.data?.data!!
                        val targetFileName: String = uri.toString()
                        val destination = File(targetFileName)
                        // Without a document file the template gives ".null", and a missing
                        // display name likewise makes the copy's name "null".
                        val extension = ".${uri.toDocumentFile(this)?.extension}"
                        (0..9999).random()
                        val fileName = uri.toDocumentFile(this)?.fullName
                        val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                        val path = downloadsDir + "/" + fileName
                        try {
                            // Rejects a display name whose canonical path falls outside the
                            // Downloads directory, such as one containing "../". The IOException
                            // lands in the catch below, which only logs it.
                            if (!File(path).canonicalPath.startsWith(File(downloadsDir).canonicalPath + File.separator)) {
                                throw IOException("Invalid file name: $fileName")
                            }
                            // The resolver's stream may be null, in which case nothing is copied.
                            // Both streams close when their blocks end.
                            contentResolver.openInputStream(uri).use { `in` ->
                                FileOutputStream(File(path)).use { out ->
                                    `in`?.copyTo(out)
                                    val file = File(path)
                                    // The copy has already created the file, so this call returns
                                    // false. exists() is what decides whether the copy is queued.
                                    file.createNewFile()
                                    if (file.exists()) {
                                        // The document's extension goes in the mime slot of the
                                        // entry, as in exportFile.
                                        dataPicker.add(FNotesObjectTemp(path, Helper.FILE, extension, requestCode))
                                        complete = dataPicker.size - 1
                                        fileUpload(dataPicker[complete].uri)
                                    } else {
                                        Toast.makeText(
                                            this,
                                            "Something went wrong try picking a file again",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("errorRecent", e.stackTraceToString())
                        }
                    } else {
                        pickiT.getMultiplePaths(result.data?.clipData!!)
                    }
                } else if (requestCode == Helper.VIDEO_CAPTURE) {
                    // The recorded clip's content URI string is queued unchanged. fileUpload
                    // parses it back into a URI because requestCode is VIDEO_CAPTURE.
                    val mediaUri: Uri? = result.data?.data
                    val resource = this.let { Helper.getVideoThumbnail(it, mediaUri!!) }
                    val mimeType = contentResolver.getType(mediaUri!!)
                    dataPicker.clear()
                    dataPicker.add(FNotesObjectTemp(mediaUri.toString(), Helper.VIDEO, mimeType, requestCode))
                    complete = dataPicker.size - 1
                    progressBarCounter++
                    fileUpload(dataPicker[complete].uri)
                } else if (requestCode == Helper.IMAGE_CAPTURE) {
                    // Below Android 11 the photo path is wrapped in a FileProvider URI, which is
                    // kept in shareUri. From Android 11 on it is read as a content URI and
                    // decoded.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val file = File(currentPhotoPath)
                        shareUri = FileProvider.getUriForFile(
                            this,
                            "com.zenvatec.data.provider",
                            file
                        )
                    } else {
                        val contentURI = Uri.parse(currentPhotoPath)
                        val bitmap = getBitmapFromContentResolver(contentURI)

                    }
                    dataPicker.clear()
                    dataPicker.add(FNotesObjectTemp(Uri.parse(currentPhotoPath).toString(), Helper.IMAGE, contentResolver.getType(Uri.parse(currentPhotoPath)), requestCode))
                    complete = dataPicker.size - 1
                    progressBarCounter++
                    fileUpload(dataPicker[complete].uri)
                } else {
                    Log.wtf("ENTER_ONACTIVTYRESULT", "RSULTELSE")
                }
                // After any successful result, refreshes the visible tab from items.metaData.
                updateList(selectedTag)
            }
        }

    //get selected file from uri and perform upload....
    override fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, reason: String?) {
        // A null path, which PickiT reports when it cannot resolve the file, is ignored without a
        // message. Entries here are added without clearing dataPicker.
        if (path != null) {
            if (requestCode == Helper.IMAGE) {
                val uri = Uri.parse(path)
                val mimeType = contentResolver.getType(uri)
                dataPicker.add(FNotesObjectTemp(uri.toString(), Helper.IMAGE, mimeType, requestCode))
            } else if (requestCode == Helper.VIDEO) {
                val uri = Uri.parse(path)
                val mimeType = contentResolver.getType(uri)
                dataPicker.add(FNotesObjectTemp(uri.toString(), Helper.VIDEO, mimeType ?: "", requestCode))
            } else if (requestCode == Helper.AUDIO) {
                val uri = Uri.parse(path)
                val mimeType = contentResolver.getType(uri)
                dataPicker.add(FNotesObjectTemp(uri.toString(), Helper.AUDIO, mimeType, requestCode))
            } else {
                // Any request code other than 100, 102 and 104 copies the file through exportFile,
                // which appends a type-105 entry.
                val file = File(path)
                exportFile(file)
            }
            // The entry just added is the last one, and it is uploaded at index complete.
            complete = dataPicker.size - 1
            progressBarCounter++
            fileUpload(dataPicker[complete].uri)
        }
    }

    /**
     * Several paths arrive together. A null list is ignored; otherwise every branch clears
     * dataPicker, queues one entry per path, and starts uploading from the last index.
     */
    override fun PickiTonMultipleCompleteListener(paths: ArrayList<String>?, wasSuccessful: Boolean, Reason: String?) {
        if (paths != null) {
            if (requestCode == Helper.IMAGE) {
                dataPicker.clear()
                for (path in paths) {
                    val uri = Uri.parse(path)
                    val mimeType = contentResolver.getType(uri)
                    dataPicker.add(FNotesObjectTemp(uri.toString(), Helper.IMAGE, mimeType, requestCode))
                }
                complete = dataPicker.size - 1
                progressBarCounter++
                fileUpload(dataPicker[complete].uri)


            } else if (requestCode == Helper.VIDEO) {
                dataPicker.clear()
                for (path in paths) {
                    val uri = Uri.parse(path)
                    val mimeType = contentResolver.getType(uri)
                    dataPicker.add(FNotesObjectTemp(uri.toString(), Helper.VIDEO, mimeType, requestCode))
                }
                complete = dataPicker.size - 1
                progressBarCounter++
                fileUpload(dataPicker[complete].uri)
            } else if (requestCode == Helper.AUDIO) {
                dataPicker.clear()
                for (path in paths) {
                    val uri = Uri.parse(path)
                    val mimeType = contentResolver.getType(uri)
                    dataPicker.add(FNotesObjectTemp(uri.toString(), Helper.AUDIO, mimeType, requestCode))
                }
                complete = dataPicker.size - 1
                progressBarCounter++
                fileUpload(dataPicker[complete].uri)
            } else {
                // For documents, each path is copied through exportFile, which appends its own
                // entry; the copies are then uploaded like the other batches.
                dataPicker.clear()
                for (path in paths) {
                    val file = File(path)
                    exportFile(file)
                }
                complete = dataPicker.size - 1
                progressBarCounter++
                fileUpload(dataPicker[complete].uri)
            }
            // Refreshes the visible tab once the batch is queued.
            updateList(selectedTag)
        }
    }

    /**
     * Copies a picked document into a "Picture Notes" folder of the public Documents directory
     * under a millisecond name. It adds the copy to dataPicker with its extension in the mime slot
     * and returns it. If the folder cannot be made, it returns null and nothing is queued.
     */
    private fun exportFile(src: File): File? {
        // The extension includes the dot, so "/x/report.pdf" gives ".pdf". For a path without a
        // dot, lastIndexOf returns -1 and substring throws.
        val extension = src.toString().substring(src.toString().lastIndexOf(".", ignoreCase = false))
        Log.e("extension.", extension)
        val uri = Uri.fromFile(src)

        val exportDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path,
            "Picture Notes"
        )
        if (!exportDir.exists()) {
            // mkdir creates only the last level, so the Documents directory itself must already
            // exist.
            if (!exportDir.mkdir()) {
                return null
            }
        }
        val dest = File(exportDir.absolutePath + "/" + System.currentTimeMillis() + extension)
        var inChannel: FileChannel? = null
        var out: FileChannel? = null
        // If either stream fails to open, the error is printed and the copy is skipped, but the
        // entry is still queued below.
        try {
            inChannel = FileInputStream(src).channel
            out = FileOutputStream(dest).channel
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        try {
            // One transferTo call of the full source size. The finally closes both channels even
            // if the transfer throws.
            inChannel?.transferTo(0, inChannel.size(), out)

        } finally {
            inChannel?.close()
            out?.close()
        }
        Log.e("URI....", Uri.fromFile(dest).toString())
        // The entry uses FILE as both its type and its request code, and the extension as its mime
        // value.
        dataPicker.add(FNotesObjectTemp(dest.toString(), Helper.FILE, extension, Helper.FILE))
        return dest
    }


    override fun onRecordingStarted() {
        startRecording()
        // The start time is kept in seconds for the length check on completion.
        time = (System.currentTimeMillis() / 1000)

    }

    override fun onRecordingLocked() {
        Log.wtf("RECORDING_TYPE", "onRecordingLocked")
    }

    override fun onRecordingCompleted() {
        stopRecording()
        val currentTime = (System.currentTimeMillis() / 1000)
        // Only a recording longer than one whole second is uploaded. Started at second 100,
        // stopping at 101 gives 1 and is dropped, while stopping at 102 gives 2 and is kept. A
        // dropped recording leaves the dialog open.
        if (((currentTime - time).toInt()) > 1) {
            val file = DataEntity(0, 0, recordedFilePath, Helper.AUDIO, null, Helper.voiceNoteConst.toString())
            dataPicker.clear()
            // The voice-note constant fills the mime slot, and the queue is cleared so that only
            // this recording is uploaded.
            dataPicker.add(FNotesObjectTemp(recordedFilePath, Helper.AUDIO, Helper.voiceNoteConst.toString(), Helper.AUDIO))
            complete = dataPicker.size - 1
            progressBarCounter++
            fileUpload(dataPicker[complete].uri)
            updateList(selectedTag)
            audioRecorderDialog.dismiss()
        }
    }

    override fun onRecordingCanceled() {
        // Cancelling stops and releases the recorder. The partial file is not queued.
        stopRecording()
    }


    private lateinit var audioRecorderDialog: Dialog
    /**
     * Refusal counters for the permission prompts. From the third refusal, the app's settings page
     * opens instead of another prompt.
     */
    var clicked = 0
    var clickedAudio = 0
    var clickedImage = 0
    var clickedVideo = 0
    var clickedFile = 0


    private fun startRecording() {
        // MediaRecorder needs this order: audio source, then output format, then output file and
        // encoder, then prepare before start. The output is 3GPP with AMR-NB. An IOException from
        // prepare is only logged.
        try {
            Log.wtf("RECORDING_TYPE", "RECORDINGSTARTED")
            recordedFilePath = getFilePath()
            mediaRecorder = MediaRecorder()
            mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mediaRecorder!!.setOutputFile(recordedFilePath)
            mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder!!.prepare()
            mediaRecorder!!.start()
        } catch (ex: IOException) {
            ex.printStackTrace()
            Log.wtf("RECORDING_TYPE", "RECORD_EXCEPTION")
        }
    }

    private fun stopRecording() {
        // Any exception, such as stop on a recorder that never started, is printed. In that case
        // release is skipped and mediaRecorder stays set.
        try {
            mediaRecorder!!.stop()
            mediaRecorder!!.release()
            mediaRecorder = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun getFilePath(): String {
        // Recordings go in a MyCustomApp folder under the app's external Music directory, named by
        // epoch milliseconds with an .mp3 suffix.
        val mediaStorageDir = File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), APP_TAG)
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(APP_TAG, "failed to create directory")
        }
        return mediaStorageDir.path + "/" + System.currentTimeMillis() + ".mp3"
    }


    /**
     * Rebuilds the adapter's list from the note's attachments of one type. With metaData types
     * [IMAGE, VIDEO, IMAGE] and tag IMAGE, two entries remain. A null metaData throws at the !!.
     */
    fun updateList(selectedTag: Int) {


        fNotesObjectTemp.clear()
        if (items.metaData!!.isNotEmpty()) {
            for (x in items.metaData!!) {
                if (x.type == selectedTag) {
                    fNotesObjectTemp.add(x)
                }
            }
        }
        binding.fileList.adapter?.notifyDataSetChanged()
    }

    /**
     * The tag methods take a View, the signature that android:onClick handlers use. Each one sets
     * the tab, the binding variable and the filtered list together.
     */
    fun imageTag(view: View) {
        selectedTag = Helper.IMAGE
        binding.selectedTag = selectedTag
        updateList(selectedTag)

    }

    fun audioTag(view: View) {
        selectedTag = Helper.AUDIO
        binding.selectedTag = selectedTag
        updateList(selectedTag)

    }

    fun fileTag(view: View) {
        selectedTag = Helper.FILE
        binding.selectedTag = selectedTag
        updateList(selectedTag)

    }

    fun videoTag(view: View) {
        selectedTag = Helper.VIDEO
        binding.selectedTag = selectedTag
        updateList(selectedTag)
    }

    private fun pickDateTime() {
        // Both dialogs open at the current date and time, and the time picker uses a 12-hour
        // clock.
        val currentDateTime = Calendar.getInstance()
        val startYear = currentDateTime.get(Calendar.YEAR)
        val startMonth = currentDateTime.get(Calendar.MONTH)
        val startDay = currentDateTime.get(Calendar.DAY_OF_MONTH)
        val startHour = currentDateTime.get(Calendar.HOUR_OF_DAY)
        val startMinute = currentDateTime.get(Calendar.MINUTE)
        DatePickerDialog(
            this,
            { _, year, month, day ->
                TimePickerDialog(
                    this,
                    { _, hour, minute ->
                        val pickedDateTime = Calendar.getInstance()
                        // Kotlin's indexed set on Calendar calls set(year, month, day, hour,
                        // minute). Seconds and milliseconds keep the values from now until
                        // setDateTime zeroes the seconds.
                        pickedDateTime[year, month, day, hour] = minute
                        // This raw Calendar text is replaced straight away by the formatted date
                        // in setDateTime.
                        binding.dateTv.text = pickedDateTime.toString()
                        setDateTime(pickedDateTime)
                    },
                    startHour,
                    startMinute,
                    false
                ).show()
            },
            startYear,
            startMonth,
            startDay
        ).show()
    }

    private fun setDateTime(pickedDateTime: Calendar) {
        // Seconds are zeroed, but milliseconds keep their value.
        pickedDateTime[Calendar.SECOND] = 0

        var dateToMillis: Long = 0
        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        dateToMillis = dateFormat.parse(dateFormat.format(pickedDateTime.time)).time
        // The stored reminder time is the calendar's own milliseconds, and Helper formats the date
        // text from it.
        selectedTimeInMillis = pickedDateTime.timeInMillis
        binding.dateTv.text = Helper.getDateFromMillis(selectedTimeInMillis.toString())
        binding.noNotificationIv.visibility = View.VISIBLE
    }

    private fun unsetDateTime() {
        // Restores the set_reminder text, which saveNote reads as meaning no reminder.
        selectedTimeInMillis = 0
        binding.dateTv.text = getString(R.string.set_reminder)
        binding.noNotificationIv.visibility = View.GONE
    }

    override fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The month is zero-based, so day 7 of month index 0 in year Y shows as "7.1.Y".
        binding.dateTv.text = (dayOfMonth.toString() + "." + (monthOfYear + 1) + "." + year)
    }

    /**
     * Opens a full-screen category list. The dialog is kept in the dialog field because
     * onItemClicked dismisses it after a choice, so a category click can arrive only after this
     * has run.
     */
    private fun selectCategoryDialog() {
        val builder = AlertDialog.Builder(this)

        val inflater = LayoutInflater.from(this)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.bs_categories, null, false) as BsCategoriesBinding
        initCategoriesList(binding)

        builder.setView(binding.root)

        dialog = Dialog(this, R.style.AppBaseTheme)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)

        binding.backIv.setOnClickListener {
            dialog.dismiss()
        }

        // Opens the add-category dialog with an empty name.
        binding.newCategoryIv.setOnClickListener {
            addCategory("")
        }

        // Draws a black status bar behind the full-screen dialog.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.statusBarColor = resources.getColor(R.color.black)
        dialog.show()
    }

    private fun initCategoriesList(categoriesBinding: BsCategoriesBinding) {
        categoriesBinding.categoriesRv.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        categoriesBinding.categoriesRv.setHasFixedSize(true)
        // A new adapter is built over the same categoriesList instance each time the dialog opens.
        // Keeping it in categoriesAdapter lets the category fetch in onCreate notify it.
        categoriesAdapter = SelectCategoryAdapter(
            categoriesList,
            this,
            this
        )
        categoriesBinding.categoriesRv.adapter = categoriesAdapter
    }

    var categoriesAdapter: SelectCategoryAdapter? = null


    /**
     * Dialog for naming a new category, pre-filled with name. Its local dialog variable shadows
     * the dialog field.
     */
    private fun addCategory(name: String) {

        val builder = AlertDialog.Builder(this)

        val inflater = LayoutInflater.from(this)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_custom_dialog, null, false) as LayoutCustomDialogBinding

        builder.setView(binding.root)

        val dialog = Dialog(this, R.style.NewDialog)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        binding.desEt.setText(name)

        binding.doneIv.setOnClickListener {
            // A title of only whitespace trims to empty and is rejected with a toast. Otherwise
            // the user's categories are fetched again, and AddCategoryQueryListener receives the
            // results along with the title and this dialog.
            val title = binding.desEt.text.toString().trim()

            if (title.isEmpty()) {
                Toast.makeText( this, getString(R.string.add_category_title), Toast.LENGTH_SHORT).show()
            } else {
                //fetching categories from firebase to append the new one
                db.collection(getString(R.string.categories))
                    .whereEqualTo("gtoken", gToken)
                    .get()
                    .addOnSuccessListener(AddCategoryQueryListener(this, title, dialog))
            }

        }

        binding.closeIv.setOnClickListener {
            dialog.dismiss()
        }
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.statusBarColor = resources.getColor(R.color.black)
        dialog.show()

    }


    /**
     * Runs after the categories fetch completes. The !! on category, fav and notification_time
     * throw when the note lacks them.
     */
    private fun setupFViews() {
        // The save button reads as an update, since the note already exists.
        binding.saveTv.text = getString(R.string.update)
        selectedCategoryID = items.category!!

        binding.titleEt.setText(items.title)
        if (items.details.toString().startsWith("https://")) {
            binding.desEt.setText(items.details)
            binding.desEt.isFocusableInTouchMode = false
            binding.desEt.isClickable = false
        } else {
            binding.desEt.setText(items.details)
        }
        binding.checkbox.isChecked = items.fav!!
        selectedTimeInMillis = items.notification_time!!
        // With a stored time of 0, the date text and the clear icon keep their layout state. Any
        // other time is shown formatted, with the clear icon visible.
        if (items.notification_time == null || items.notification_time != 0L) {
            binding.dateTv.text = Helper.getDateFromMillis(items.notification_time.toString())
            binding.noNotificationIv.visibility = View.VISIBLE
        }


        if (items.fav!!) {
            binding.favIcon.setColorFilter(ContextCompat.getColor(this, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN)
        } else {
            binding.favIcon.setColorFilter(ContextCompat.getColor(this, R.color.hint_color), android.graphics.PorterDuff.Mode.SRC_IN)

        }

        // If no loaded category has the note's id, for example because the fetch failed,
        // categoryTv keeps its layout text.
        for (x in categoriesList) {
            if (x.id == selectedCategoryID) {
                binding.categoryTv.text = x.title
            }
        }
    }

    /**
     * Clicks from two adapters arrive here. A CategoriesEntity becomes the chosen category and
     * closes the category dialog. Anything else is removed from items.metaData by equality, which
     * changes only the in-memory note until saveNote writes it.
     */
    override fun onItemClicked(type: Any, obj: Any?) {
        if (obj is CategoriesEntity) {
            selectedCategoryID = obj.id
            binding.categoryTv.text = obj.title
            dialog.dismiss()

        } else {
            Log.e("check", "meta size before removed ${items.metaData!!.size}")
            items.metaData!!.remove(obj)
            Log.e("check", "meta size after removed ${items.metaData!!.size}")
            updateList(selectedTag)

        }

    }


    //Perform upload to firebase
    fun fileUpload(pathName: String) {

        // For the length of the upload, save and cancel are disabled and the cancel-upload button
        // is shown. Both failure listeners below restore them.
        binding.determinateBar.visibility = View.VISIBLE
        binding.uploadText.visibility = View.VISIBLE
        binding.saveTv.isEnabled = false
        binding.cancelTv.isEnabled = false
        binding.cancelTv.visibility = View.GONE
        binding.cancelUplaod.visibility = View.VISIBLE
        val uri = Uri.fromFile(File(pathName))
        val lastPath = uri.lastPathSegment
        val random = (0..999999).random()
        // Objects are stored under multiuploads/ with a random prefix from 0 to 999999, for
        // example 4821IMG_5.jpg.
        val fileRef: StorageReference = storageRef.child("multiuploads/${random}${lastPath}")
        // For ACTION_SEND and for the capture and VOICE_NOTE request codes, the string is parsed
        // as a URI as it stands. Any other source is treated as a plain path and uploaded through
        // its file URI.
        when (receivedAction) {
            Intent.ACTION_SEND -> {
                val file = Uri.parse(pathName)
                uploadTask = fileRef.putFile(file)
            }
            else -> {
                if (requestCode == Helper.IMAGE_CAPTURE) {
                    val file = Uri.parse(pathName)
                    uploadTask = fileRef.putFile(file)
                } else if (requestCode == Helper.VIDEO_CAPTURE) {
                    val file = Uri.parse(pathName)
                    uploadTask = fileRef.putFile(file)
                } else if (requestCode == Helper.VOICE_NOTE) {
                    val file = Uri.parse(pathName)
                    uploadTask = fileRef.putFile(file)
                } else {
                    uploadTask = fileRef.putFile(uri)
                }
            }
        }

        uploadT = uploadTask

        // The add calls return the same task, so uploadListener is the upload itself. The two
        // failure listeners run in turn, and only the second tells the user to retry.
        val uploadListener = uploadTask.addOnFailureListener {
            // Handle unsuccessful uploads
            Log.e("firebaseUPload", it.stackTraceToString())
            binding.determinateBar.visibility = View.GONE
            binding.uploadText.visibility = View.GONE
            binding.cancelUplaod.visibility = View.GONE
            binding.cancelTv.visibility = View.VISIBLE
            binding.saveTv.isEnabled = true
            binding.cancelTv.isEnabled = true
        }
            // FileUploadListener adds the uploaded file to items.metaData and uploads the next
            // picked file, if any.
            .addOnSuccessListener(FileUploadListener(fileRef, lastPath.toString(), this, random))
            .addOnFailureListener { e ->
                Log.w("FirebaseResult", "Error adding document", e)
                Toast.makeText(
                    this,
                    "Please try again and check your internet connection",
                    Toast.LENGTH_SHORT
                ).show()
                binding.determinateBar.visibility = View.GONE
                binding.uploadText.visibility = View.GONE
                binding.cancelUplaod.visibility = View.GONE
                binding.cancelTv.visibility = View.VISIBLE
                binding.saveTv.isEnabled = true
                binding.cancelTv.isEnabled = true
            }

        // Progress is the percentage of bytes sent: 512 of 2048 bytes gives 25.0, shown as 25 on
        // the bar.
        uploadListener.addOnProgressListener { taskSnapshot ->
            val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
            binding.determinateBar.progress = progress.toInt()
            Log.d(ContentValues.TAG, "Upload is $progress% done")
        }

    }


    /**
     * The PickiT start, progress and URI callbacks are not used. Only the completion callbacks
     * queue and upload files.
     */
    override fun PickiTonUriReturned() {

    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {

    }

    /**
     * Handles only the camera photo from onLaunchCamera. The photo is queued as photoFile's file
     * URI with no mime type, under IMAGE_CAPTURE. The requestCode parameter shadows the field, and
     * fileUpload reads the field, which the camera option set to IMAGE_CAPTURE. A cancelled
     * capture only shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Log.wtf("NEWALBUMCREATION_SCREEN", "IMAGEFILE")
                dataPicker.clear()
                dataPicker.add(FNotesObjectTemp(Uri.fromFile(photoFile).toString(), Helper.IMAGE, null, Helper.IMAGE_CAPTURE))
                complete = dataPicker.size - 1
                progressBarCounter++
                fileUpload(dataPicker[complete].uri)
            } else {
                Toast.makeText(this, "Picture wasn't taken!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Writes the edited note back. Pending input becomes a last row, the reminder is set or
     * cancelled, attachments are counted, then the note document is replaced and notesTable is
     * updated. The activity closes, possibly behind an ad, only after the write succeeds.
     */
    private fun saveNote() {
        Toast.makeText(
            this,
            "updaing your note please wait",
            Toast.LENGTH_SHORT
        ).show()

        val title = binding.titleEt.text.toString().trim()
        val des = binding.desEt.text.toString().trim()
        val category = binding.categoryTv.text.toString()
        val date = binding.dateTv.text.toString()


        // If noteList is null, the ?. call drops the pending text.
        if (binding.notesListEt.text.isNotEmpty()) {
            items.noteList?.add(
                NoteModel(
                    binding.notesListEt.text.toString(),
                    noteChecked,
                    checkBox,
                    bullets,
                    bold,
                    italic
                )
            )
            binding.notesListEt.text.clear()
        }


        // An empty note list is saved as empty; otherwise the rows come from checkBoxAdapter.
        if (items.noteList.isNullOrEmpty()) {
            noteList = ArrayList()
        } else {
            noteList = checkBoxAdapter.getList()
        }


        // Any date text other than set_reminder sets an alarm at selectedTimeInMillis, including
        // an unchanged existing reminder. The set_reminder text cancels the alarm keyed on the
        // note's stored time, title and details, which must all be non-null.
        if (date != getString(R.string.set_reminder)) {
            Helper.setAlarm(
                this@FEditActvity, selectedTimeInMillis, title,
                des
            )
        }
        if (date == getString(R.string.set_reminder)) { //remove if deleted
            Helper.cancelAlarm(
                this@FEditActvity,
                items.notification_time!!,
                items.title!!,
                items.details!!
            )
        }

        var hasImages = false
        var hasVideos = false
        var hasRecording = false
        var hasFiles = false


        // The flags record whether each type appears at all. The counters add one per attachment
        // to the activity-level totals.
        for (x in items.metaData!!) {
            if (x.type == Helper.IMAGE) {
                hasImages = true
                images++
            } else if (x.type == Helper.VIDEO) {
                hasVideos = true
                videos++
            } else if (x.type == Helper.FILE) {
                hasFiles = true
                files++
            } else if (x.type == Helper.AUDIO) {
                hasRecording = true
                audios++
            }
        }

        //Create item object and update firestore table with it
        val fNotesObject = FNotesObject(
            null,
            uid,
            gToken,
            title,
            binding.desEt.text.toString().trim(),
            noteList.toMutableList(),
            selectedCategoryID,
            binding.checkbox.isChecked,
            if (date == getString(R.string.set_reminder)) {
                // A note without a reminder stores 0 as its time.
                0
            } else {
                selectedTimeInMillis
            },
            hasImages,
            hasVideos,
            hasRecording,
            hasFiles,
            Calendar.getInstance().timeInMillis,
            Calendar.getInstance().timeInMillis,
            (date == getString(R.string.set_reminder)),
            null,
            items.metaData
        )

        //adding note to firestore
        db.collection(getString(R.string.fNotesCollections)).document(items.id!!)
            .set(fNotesObject).addOnSuccessListener {

                // set replaces the whole document at items.id, and notesTable is updated only
                // after that succeeds. FieldValue.increment adds 1 to "edited" on the server. The
                // update fails if that document does not exist, and its outcome is not reported.
                db.collection("notesTable").document(items.id!!)
                    .update(
                        "edited", FieldValue.increment(1),
                        "characters", fNotesObject.details?.length,
                        "fav", fNotesObject.fav,
                        "reminder", fNotesObject.isReminderSeen,
                        "hasVideos", videos,
                        "hasImages", images,
                        "hasRecording", audios,
                        "hasFiles", files

                    )
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener { e ->

                    }
                // The toast follows the note write and does not wait for the notesTable update.
                Toast.makeText(
                    this,
                    "Updated",
                    Toast.LENGTH_SHORT
                ).show()

                // Subscribers leave at once. Others see the ad if it has loaded, and dismissing it
                // finishes the activity.
                if (Helper.subscribed) {
                    this.finish()
                } else {
                    if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                        interstitialAd!!.show()
                    } else {
                        this.finish()
                    }
                }

            }.addOnFailureListener { e ->
                Log.e("camera", e.stackTraceToString())
                // After a failed write the editor stays open, so the user can retry.
                Toast.makeText(
                    this,
                    "Try again and please check your internet",
                    Toast.LENGTH_SHORT
                ).show()
            }


    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a signed-in user's storage allowance is checked again after
        // returning from other screens.
        enableLightMode()

        if (loggedIn) {
            initaiteStorageUsage()
        }


    }

    //If true user can still create else exceeded plan or remaining storage
    private fun haveStorageLeft(): Boolean {
        // Without a plan, media stays allowed only while usage is at most the free allowance. Free
        // 100000 KB with usage 30000 leaves 70000 and returns true; usage 120000 returns false.
        // Any listed plan returns true after applyStorageLimit, and an unknown plan name returns
        // false.
        val subscription = pref.getString("upgrade_plan", "")
        var boolean = false
        if (subscription.isNullOrEmpty() || subscription.isEmpty()) {
            boolean = if ((getStorageUsage?.storageInKb!! > storageControl?.free!!)) {
                false
            } else {
                val remainingStorage = storageControl?.free!! - getStorageUsage?.storageInKb!!
                Helper.remainingAllowedStorage = remainingStorage
                true
            }
        } else {
            // The plan names map onto four limits, s1Kb to s4Kb.
            when (subscription) {
                "basic" -> {
                    applyStorageLimit(storageControl?.s3Kb)
                    boolean = true
                }
                "gold" -> {
                    applyStorageLimit(storageControl?.s3Kb)
                    boolean = true
                }
                "diamond" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
                "s1" -> {
                    applyStorageLimit(storageControl?.s1Kb)
                    boolean = true
                }
                "s2" -> {
                    applyStorageLimit(storageControl?.s2Kb)
                    boolean = true
                }
                "s3" -> {
                    applyStorageLimit(storageControl?.s3Kb)
                    boolean = true
                }
                "s4" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
                "diamond20" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
                "gold20" -> {
                    applyStorageLimit(storageControl?.s3Kb)
                    boolean = true
                }
                "basic20" -> {
                    applyStorageLimit(storageControl?.s3Kb)
                    boolean = true

                }
                "discountedbasic" -> {
                    applyStorageLimit(storageControl?.s3Kb)
                    boolean = true
                }
                "discountedgold" -> {
                    applyStorageLimit(storageControl?.s3Kb)
                    boolean = true
                }
                "discounteddiamond" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
                "s4_50" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
                "s4bd" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
                "s4sd" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
                "diamond_50" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
                "diamond_75" -> {
                    applyStorageLimit(storageControl?.s4Kb)
                    boolean = true
                }
            }


        }
        Log.e("remainingStorage", "Allowed remaining storage : ${Helper.remainingAllowedStorage}")
        return boolean

    }

    /**
     * Updates Helper.remainingAllowedStorage only while usage is within the limit: a limit of
     * 500000 with usage 200000 gives 300000. Over the limit, the previous value stays. A null
     * limit or usage throws at the !!.
     */
    private fun applyStorageLimit(storageLimit: Int?) {
        if (getStorageUsage?.storageInKb!! <= storageLimit!!) {
            val remainingStorage = storageLimit - getStorageUsage?.storageInKb!!
            Helper.remainingAllowedStorage = remainingStorage
        }
    }


    /**
     * Looks up the user's usage record by uid and token. If none exists, a zero-usage record is
     * added and passed to StorageUsageListener. Otherwise the last matching record is kept and the
     * plan limits are fetched.
     */
    private fun initaiteStorageUsage() {
        val newStorage = StorageUsageTable(null, uid, gToken, 0)
        //Getting storage Usage
        db.collection(getString(R.string.storageUsage))
            .whereEqualTo("uid", uid)
            .whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { w ->
                if (w.isEmpty) {
                    //populate new Usage
                    db.collection(getString(R.string.storageUsage))
                        .add(newStorage)
                        .addOnSuccessListener(StorageUsageListener(this))
                        .addOnFailureListener { e ->


                        }


                } else {
                    for (document in w) {
                        getStorageUsage = document.toObject<StorageUsageTable>()

                    }

                    // The try covers only starting the limits query. Its result arrives later, in
                    // storageControl's listener.
                    try {
                        storageControl()
                    } catch (e: Exception) {
                        Log.e("storageControl", e.stackTraceToString())
                    }

                }
            }
    }

    //getting storage limits of the plans
    fun storageControl() {
        db.collection(getString(R.string.storageControl))
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    storageControl = document.toObject<StorageControl>()


                }
                allowedMediaPick = haveStorageLeft()


            }
            .addOnFailureListener { exception ->
            }
    }

    private fun pickAudio() {
        // The options sheet opens, then a simulated tap selects the audio tab.
        audioOptions()
        binding.audiosTv.performClick()
    }

    private fun pickPhoto() {
        //check at runtime if READ_EXTERNAL_STORAGE access has been granted
        if (Helper.checkReadStoragePermission(this)) {
            // access has been granted
            this.requestCode = Helper.IMAGE
            // requestCode was set to IMAGE before launch so that resultLauncher passes the images
            // to PickiT. The images tab is selected straight after launch.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            resultLauncher.launch(intent)
            binding.imagesTv.performClick()

        } else {
            // Refusals are counted in clickedImage. From the third refusal, the app's settings
            // page opens instead of a new prompt.
            clickedImage++
            if (clickedImage == 3 || clickedImage > 3) {
                Log.wtf("KEEPASKINGFROMUSER", "ELSE$clicked")
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                Helper.requestReadStoragePermission(this)
            }
        }
    }

    private fun pickVideo() {
        //check at runtime if READ_EXTERNAL_STORAGE access has been granted
        if (Helper.checkReadStoragePermission(this)) {
            // access has been granted
            this.requestCode = Helper.VIDEO
            // Only MP4 videos are offered, several at a time. Refusals follow the same three-tap
            // rule, counted in clickedVideo.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.type = "video/mp4"
            resultLauncher.launch(intent)
            binding.videosTv.performClick()
        }else{
            clickedVideo++
            if (clickedVideo == 3 || clickedVideo > 3) {
                Log.wtf("KEEPASKINGFROMUSER", "ELSE$clickedVideo")
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                Helper.requestReadStoragePermission(this)
            }
        }
    }

    private fun pickFile() {
        //check at runtime if READ_EXTERNAL_STORAGE has been granted
        if (Helper.checkReadStoragePermission(this)) {
            // FILE sends the result to the document branch of resultLauncher.
            requestCode = Helper.FILE
            browseDocuments()
        } else {
            clickedFile++

            if (clickedFile == 3 || clickedFile > 3) {

                Log.wtf("KEEPASKINGFROMUSER", "ELSE$clickedFile")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                Helper.requestReadStoragePermission(this)
            }
        }
    }

    /**
     * Full-screen prompt that cannot be cancelled. "Leave" finishes without saving, and "stay"
     * just closes the prompt.
     */
    private fun saveReminderDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.save_reminder_dialog)
        val stay = dialog.findViewById<Button>(R.id.stay)
        val leave = dialog.findViewById<Button>(R.id.leave)

        dialog.show()

        stay.setOnClickListener {
            dialog.dismiss()
        }
        leave.setOnClickListener {
            dialog.dismiss()
            this.finish()
        }
    }

    /**
     * Leaving prompts only when the description or the pending list input has text, so a changed
     * title alone closes at once. super is not called, so finish() is the only way out here.
     */
    override fun onBackPressed() {
        if (binding.desEt.text.isNotEmpty()) {
            saveReminderDialog()
        } else {
            if (binding.notesListEt.length() > 0) {
                saveReminderDialog()
            } else {
                this.finish()
            }
        }
    }
}
