/*
 * Lets a user compose a note from a title, free text or a formatted checklist, a category, a
 * favourite flag, a reminder, and attachments that are picked, captured, recorded or shared in
 * from another app. Each attachment becomes a DataEntity in the per-type lists of dataFilesModel
 * and in tempData, with its source code in requestCodeList. While editing, additions also go to
 * updatedDataFiles and removed stored rows go to deletedDataFiles. updateList copies the selected
 * type's list into dataFiles for the grid. saveNote writes logged-out notes through the local view
 * models; for logged-in notes it uploads the files one by one through multipleUpload, and then
 * fbUploadPart writes the note to Firestore.
 */
package com.zenvatec.data.ui.activities

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.StrictMode
import android.provider.MediaStore
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anggrayudi.storage.extension.toDocumentFile
import com.anggrayudi.storage.file.extension
import com.anggrayudi.storage.file.fullName
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storage
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FileListAdapter
import com.zenvatec.data.adapters.NoteListAdapter
import com.zenvatec.data.adapters.SelectCategoryAdapter
import com.zenvatec.data.databinding.ActivityAlbumCreationBinding
import com.zenvatec.data.databinding.BsCategoriesBinding
import com.zenvatec.data.databinding.LayoutCustomAudioOptionsBinding
import com.zenvatec.data.databinding.LayoutCustomAudioRecorderBinding
import com.zenvatec.data.databinding.LayoutCustomCameraOptionsBinding
import com.zenvatec.data.databinding.LayoutCustomDialogBinding
import com.zenvatec.data.databinding.LayoutUpgradeBinding
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.FNotesObjectTemp
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.NoteModel
import com.zenvatec.data.models.NotesTable
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.models.StorageUsageTable
import com.zenvatec.data.models.Tutorial
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.GetFilePathFromDevice
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.DismissListener

/**
 * Activity for creating or updating an album note. It captures photos or videos, keeps the
 * attached files grouped by type in dataFilesModel, and saves the note to Firestore.
 *
 * Screen that builds a new album or note from shared text, images or videos, and records per-user
 * note counts and storage usage in Firestore.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "SENSELESS_COMPARISON")
class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener, PickiTCallbacks,
    AudioRecordView.RecordingListener {

    private lateinit var pref: SharedPreferences
    lateinit var binding: ActivityAlbumCreationBinding
    private var categoriesList: MutableList<CategoriesEntity> = mutableListOf()
    /**
     * Category id used for the note until the user picks one in the category dialog; setupViews
     * replaces it with the stored category when editing.
     */
    private var selectedCategoryID = 1
    /**
     * Counts denied attempts from both camera options, photo and video, together. At three or
     * more, the next denial opens the app's settings page instead of asking again.
     */
    private var clicked: Int = 0
    private lateinit var audioRecorderDialog: Dialog
    private lateinit var dialog: Dialog
    /**
     * Set from the "edit" intent extra. When true, newly added attachments are also recorded in
     * updatedDataFiles, setupViews fills the screen from metaDataModel, and a logged-out save
     * updates that row instead of inserting a new one.
     */
    private var edit: Boolean = false
    lateinit var categoriesViewModel: CategoriesViewModel
    private var categoriesAdapter: SelectCategoryAdapter? = null
    /**
     * Denied-permission counters for the file, image, video and audio pickers, one each. The file,
     * image and video handlers reset theirs to 0 after opening the settings page.
     */
    private var clickedFile: Int = 0
    private var clickedImage: Int = 0
    private var clickedVideo: Int = 0
    private var clickedAudio: Int = 0
    /**
     * Holds an absolute file path when createImageFile sets it, or a content Uri string when
     * clickPhoto inserts a MediaStore row on Android 11 and later. The IMAGE_CAPTURE branch of
     * resultLauncher parses it either way, and being lateinit it must be set before that branch
     * runs.
     */
    lateinit var currentPhotoPath: String
    private var currentRequestCode: Int = 0
    /**
     * Target file of the camera launched by onLaunchCamera; onActivityResult reads it back to
     * build the image entity, so it has to keep its value until the result arrives.
     */
    private var photoFile: File? = null
    /**
     * Path of the current or last voice recording, set by startRecording from getFilePath and read
     * when the recording completes or is played.
     */
    private var recordedFilePath = ""
    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is set; init sets
     * it to Helper.IMAGE before any list refresh. It picks which per-type list updateList shows
     * and is mirrored into the layout binding.
     */
    private var selectedTag by Delegates.notNull<Int>()
    /**
     * Tells the result callbacks which picker or capture was launched, so every launcher sets it
     * first. resultLauncher and both PickiT completion callbacks branch on it.
     */
    private var requestCodeType = Helper.IMAGE
    /**
     * Backing list of fileListAdapter, which keeps this same instance; updateList, setupViews and
     * onItemClicked change its contents in place rather than replacing it.
     */
    private val dataFiles: MutableList<DataEntity> = mutableListOf()
    private val updatedDataFiles: MutableList<DataEntity> = mutableListOf()// if existing item is updated an entity is added here
    /**
     * Stored attachments (non-zero id) that the user removed while editing; a logged-out save
     * deletes them through dataViewModel.
     */
    private val deletedDataFiles: MutableList<DataEntity> = mutableListOf()
    /**
     * Holds every attachment of the note, split by type; the save paths set the haveImages,
     * haveVideos, haveAudio and haveFiles flags from whether each list is non-empty.
     */
    private val dataFilesModel = DataModel(
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
    )

    private var mimeType: String = ""
    private val APP_TAG = "MyCustomApp"
    /**
     * Request code passed to startActivityForResult by onLaunchCamera and matched in
     * onActivityResult; that camera path does not go through resultLauncher.
     */
    private val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034
    private var photoFileName = "photo.jpg"
    /**
     * Tutorial steps that showDemo shows in order; init adds both steps before showDemo reads
     * index 0.
     */
    private var arrayList: ArrayList<Tutorial> = ArrayList()
    /**
     * Turns picked Uris into file paths. It answers later through PickiTonCompleteListener or
     * PickiTonMultipleCompleteListener, which then branch on requestCodeType.
     */
    lateinit var pickiT: PickiT
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    lateinit var items: FNotesObject

    /**
     * Cleared at the start of each logged-in save and passed to fbUploadPart, which stores it as
     * the note's metaData; the upload success handler receives this activity.
     */
    val fNotesMetaList = mutableListOf<FNotesMetadataObject>()
    /**
     * Upload queue built by saveNote from tempData in reverse order; complete indexes it from the
     * last entry down to 0.
     */
    val fNotesObjectTemp = mutableListOf<FNotesObjectTemp>()
    /**
     * Owner key read from the login preferences. Firestore queries match it against the "gtoken"
     * field, and the records written here store it as gToken, user or email.
     */
    lateinit var gToken: String
    /**
     * Root reference of the default Firebase Storage bucket; multipleUpload places each file under
     * the "multiuploads/" folder.
     */
    private var ref = Firebase.storage
    private var storageRef = ref.reference
    /**
     * Position of the checklist row opened for editing, set by bottomOptions; the format buttons
     * fetch that row's view holder through it.
     */
    private var recyclerPos = 0

    private val tempDataEntity: MutableList<DataEntity> = mutableListOf()
    //action handling
    private var receivedAction =
        ""
    private var mainView: View? = null
    private lateinit var dataViewModel: DataViewModel
    lateinit var uid: String
    /**
     * Source codes of the attachments. saveNote reads requestCodeList[x] together with
     * tempData[x], and onItemClicked removes both at one index, so the two lists are expected to
     * line up index by index.
     */
    private var requestCodeList: MutableList<Int> = mutableListOf()
    private var shareUri: Uri? = null

    /**
     * Handle on the upload in progress, copied from uploadTask by multipleUpload. The cancel
     * button calls cancel on it, so it must be set before that button is pressed.
     */
    lateinit var uploadT: UploadTask
    lateinit var uploadTask: UploadTask
    /**
     * Built on the same noteModelList as noteAdapter but not attached to a view; saveNote reads
     * the checklist through it.
     */
    lateinit var checkBoxAdapter: NoteListAdapter
    /**
     * Every attachment added in this session, in the order added; the logged-in upload queue and
     * its size total are built from it.
     */
    private var tempData: MutableList<DataEntity> = mutableListOf()
    private var noteAdapter: NoteListAdapter? = null
    /**
     * Format of the next checklist entry; each format button clears the other three, so at most
     * one is true.
     */
    private var bullets: Boolean = false
    private var bold: Boolean = false
    private var checkBox: Boolean = false
    private var italic: Boolean = false
    var dataBullets: MutableList<String> = mutableListOf("\u2022", "\u25CF", "○")
    private var noteModelList: MutableList<NoteModel> = mutableListOf()
    /**
     * Incremented for each captured item skipped during an upload of shared content, and set back
     * to 0 when fbUploadPart finishes or fails.
     */
    var progressBarCounter: Int = 0
    private var editText: EditText? = null
    private lateinit var e: EditText
    /**
     * Index of the next tutorial step; showDemo advances it on each dismissal.
     */
    private var demoShownIndex = 0
    /**
     * Reminder time in epoch milliseconds, where 0 means no reminder. setDateTime sets it and
     * unsetDateTime clears it.
     */
    private var selectedTimeInMillis: Long = 0
    /**
     * Note being edited, taken from the "meta_data_detail" extra. It is null for a new note, while
     * setupViews and the edit branch of saveNote dereference it with !!.
     */
    private var metaDataModel: MetaDataEntity? = null
    private lateinit var metaDataViewModel: MetaDataViewModel
    /**
     * True while a checklist row is in edit mode; the format buttons then restyle that row through
     * noteAdapter instead of the entry field.
     */
    private var editSection = false
    private var fileListAdapter: FileListAdapter? = null
    /**
     * Shown after a logged-in save to users who are not subscribed; its dismissal opens
     * MainActivity.
     */
    private var interstitialAd: InterstitialAd? = null

    // audio recorder variables
    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    private var loggedIn: Boolean = false
    private lateinit var loggedPrefs: SharedPreferences
    // keys for current fragment edit section
    private var boldF: Boolean = false
    /**
     * The F flags are the formats of the row being edited. bottomOptions seeds them, and the
     * format buttons toggle them separately from the new-entry flags.
     */
    private var bulletF: Boolean = false
    private var checkBoxF: Boolean = false
    /**
     * Checked state given to the next checklist entry, kept in step with the notesChecked box.
     */
    private var noteChecked: Boolean = false
    private var italicF: Boolean = false
    /**
     * Index into fNotesObjectTemp of the file being uploaded. saveNote starts it at size - 1, and
     * it falls below 0 once the queue is done.
     */
    var complete: Int = 0
    /**
     * Size in KB of the files being saved. It is compared with Helper.remainingAllowedStorage and
     * later added to the stored usage by updateStorageUsage.
     */
    var totalSizeKb: Int = 0
    /**
     * Recording start time in whole seconds, used to drop recordings that are too short.
     */
    private var time: Long = 0
    /**
     * Firestore data for the plan limits and for this user's usage. haveStorageLeft dereferences
     * both with !!, so both must be loaded first.
     */
    private var storageControl: StorageControl? = null
    var getStorageUsage: StorageUsageTable? = null


    /**
     * Single launcher for the pickers, video capture and clickPhoto. Its callback branches on
     * requestCodeType, so that field must be set before launch. A cancelled or failed result skips
     * everything, including the final updateList.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.wtf("ENTER_ONACTIVTYRESULT", "IN_METHOD")
            if (result.resultCode == RESULT_OK) {
                // Reached only when requestCodeType is Helper.PERMISSIONS; the three permission
                // checks are logged and change no state.
                if (requestCodeType == Helper.PERMISSIONS) {// if user have come here to get permissions
                    Log.wtf("ENTER_ONACTIVTYRESULT", "IN_METHOD")
                    val firstVerification = ContextCompat.checkSelfPermission(
                        this@AlbumCreationActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    val secondVerification = ContextCompat.checkSelfPermission(
                        this@AlbumCreationActivity,
                        Manifest.permission.CAMERA
                    )
                    val thirdVerification = ContextCompat.checkSelfPermission(
                        this@AlbumCreationActivity,
                        Manifest.permission.RECORD_AUDIO
                    )
                    if (firstVerification == PERMISSION_GRANTED && secondVerification == PERMISSION_GRANTED && thirdVerification == PERMISSION_GRANTED) {
                        println("permission_granted")
                    } else {
                        println("permission_rejected")
                    }
                } else if (requestCodeType == Helper.IMAGE) { // if the user comes from select image icon
                    Log.wtf("USER_HAVE_COME_FROM_SELECTIMAGE", "SELECT")
                    // With multiple selection the Uris arrive in clipData, otherwise in data. Each
                    // Uri is handed to PickiT, whose callback adds the image.
                    val mClipData = result?.data?.clipData
                    // wrote code for multiple images selection from local storage
                    if (mClipData != null) {
                        for (i in 0 until mClipData.itemCount) {
                            val uri = mClipData.getItemAt(i).uri
                            pickiT.getPath(uri, Build.VERSION.SDK_INT)
                        }
                    } else if (result.data?.data != null) {// for single image selection
                        val uri = result.data?.data
                        pickiT.getPath(uri, Build.VERSION.SDK_INT)
                    }

                } else if (requestCodeType == Helper.VIDEO) { // if the user comes from video from local storage
                    // Unlike images, video paths are resolved on the spot, so each entity is added
                    // here. Id 0 marks a row that is not yet stored, which onItemClicked relies
                    // on.
                    val mClipData =
                        result?.data?.clipData // multiple selection of videos, wrote code so that user can select multiple videos from local storage
                    if (mClipData != null) {
                        for (i in 0 until mClipData.itemCount) {

                            val uri = mClipData.getItemAt(i).uri
                            val mimeType: String = contentResolver.getType(uri) ?: ""
                            requestCodeList.add(requestCodeType)

                            // added a videos file to arraylist
                            val finalPath = GetFilePathFromDevice.getPath(this@AlbumCreationActivity,uri)
                            val dataEntity =
                                DataEntity(0, 0, finalPath, Helper.VIDEO, null, mimeType)
                            dataFilesModel.videosList.add(
                                dataEntity
                            )
                            tempData.add(dataEntity)
                            // added videos uri to the updated list if item is edited
                            if (edit) {
                                updatedDataFiles.add(dataEntity)
                            }
                        }

                    } else {
                        // single selection of videos
                        val uri = result?.data?.data!!
                        // An unknown type becomes an empty string rather than null. The !! on the
                        // result's data Uri throws when the result carries neither clip data nor a
                        // data Uri.
                        val mimeType: String = contentResolver.getType(uri) ?: ""
                        requestCodeList.add(requestCodeType)

                        // added a video file to arraylist
                        val finalPath = GetFilePathFromDevice.getPath(this@AlbumCreationActivity,result.data?.data!!)
                        val dataEntity = DataEntity(0, 0, finalPath, Helper.VIDEO, null, mimeType)
                        dataFilesModel.videosList.add(dataEntity)
                        tempData.add(dataEntity)
                        // added videos uri to the updated list if item is edited
                        if (edit) {
                            updatedDataFiles.add(dataEntity)

                        }
                    }
                } else if (requestCodeType == Helper.AUDIO) {
                    // Audio Uris are resolved by PickiT, like images, and the audio entity is
                    // built in its callback.
                    val mClipData = result?.data?.clipData
                    if (mClipData != null) {
                        // multiple selection, each path is resolved by PickiT
                        for (i in 0 until mClipData.itemCount) {
                            val uri = mClipData.getItemAt(i).uri
                            pickiT.getPath(uri, Build.VERSION.SDK_INT)

                        }
                    } else {
                        // single selection
                        val uri = result?.data?.data!!
                        pickiT.getPath(uri, Build.VERSION.SDK_INT)
                    }
                } else if (requestCodeType == Helper.FILE) {// selecting a file from local storage and creating a copy into our app file directory
                    val mClipData =
                        result?.data?.clipData
                    if (mClipData == null) {

                        // A single selection is copied here. Throws if the result carries
                        // no data Uri.
                        val intentData = result?.data?.data!!
                        val filePath: String = intentData.toString()
                        val file = File(filePath)

                        // The extension comes from the picked document's name, not from the Uri
                        // string: a document named report.pdf gives ".pdf".
                        val fileExtension = "." + file.let {
                            intentData.toDocumentFile(this)?.let { documentFile ->
                                documentFile.extension
                            }
                        }
                        (0..9999).random()
                        // Display name of the picked document; its last path part names the copy.
                        var fileName =
                            intentData.toDocumentFile(this)?.let { file ->
                                file.fullName
                            }
                        // Copy target in the app-specific Downloads directory, named after the
                        // document. Picking another document with the same name therefore writes
                        // over the earlier copy.
                        val copyPath =
                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" +
                                    File(fileName.toString()).name
                        try {
                            contentResolver.openInputStream(intentData)
                                .use { input ->
                                    FileOutputStream(
                                        File(copyPath)
                                    ).use { output ->
                                        input?.copyTo(output)

                                        // The copy has already created the file, so createNewFile
                                        // does nothing here and the exists check passes once the
                                        // output stream has opened.
                                        val createFile =
                                            File("$copyPath")
                                        createFile.createNewFile()

                                        if (createFile.exists()) {
                                            requestCodeList.add(Helper.FILE)
                                            val dataEntity =
                                                DataEntity(0, 0, copyPath, Helper.FILE, null, fileExtension)
                                            dataFilesModel.filesList.add(
                                                dataEntity
                                            )
                                            tempData.add(dataEntity)
                                            // added file to the updated list if item is edited
                                            if (edit) {

                                                updatedDataFiles.add(dataEntity)
                                            }

                                            updateList()
                                        } else {
                                            Toast.makeText(
                                                this,
                                                "Something went wrong try picking a file again",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                        } catch (e: Exception) {
                            // Any failure, such as a Uri the resolver cannot open, is only logged,
                            // and no attachment is added.
                            Log.e("errorRecent", e.stackTraceToString())

                        }
                    } else {
                        // multiple selection, each path is resolved by PickiT and copied by exportFile
                        for (i in 0 until mClipData.itemCount) {
                            pickiT.getPath(mClipData.getItemAt(i).uri, Build.VERSION.SDK_INT)
                        }
                    }
                } else if (requestCodeType == Helper.VIDEO_CAPTURE) { // video with a generated thumbnail
                    // The captured video is kept as its content Uri string, not as a file path;
                    // the !! throws when the camera app returns no data Uri.
                    val uri = result.data?.data!!
                    // A video without a frame gives a null thumbnail and is added without one.
                    val bitmap = Helper.getVideoThumbnail(this@AlbumCreationActivity, uri)
                    val mimeType = contentResolver.getType(uri)
                    // adding it to a global DataEntity list
                    requestCodeList.add(requestCodeType)
                    val dataEntity =
                        DataEntity(
                            0,
                            0,
                            uri.toString(),
                            Helper.VIDEO,
                            bitmap?.let { Helper.bitmapToByteArray(it) },
                            mimeType
                        )
                    dataFilesModel.videosList.add(dataEntity)
                    tempData.add(dataEntity)

                    // if item is edited data entity is added to the updated list
                    if (edit) {
                        updatedDataFiles.add(dataEntity)
                    }
                } else if (requestCodeType == Helper.IMAGE_CAPTURE) {// if user have opened camera to capture image
                    // resolving the captured photo path
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val file = File(currentPhotoPath)
                        shareUri = FileProvider.getUriForFile(
                            this,
                            "com.zenvatec.data.provider",
                            file
                        )
                    } else {
                        val uri = Uri.parse(currentPhotoPath)
                        getBitmapFromContentResolver(uri)
                    }

                    // adding image to global DataEntity list
                    requestCodeList.add(requestCodeType)
                    // The stored uri is currentPhotoPath parsed and printed back, so a file path
                    // stays a path and a content Uri stays a content Uri.
                    val dataEntity =
                        DataEntity(
                            0,
                            0,
                            Uri.parse(currentPhotoPath).toString(),
                            Helper.IMAGE,
                            null,
                            null
                        )
                    dataFilesModel.imagesList.add(dataEntity)
                    tempData.add(dataEntity)

                    // if item is edited entity is added to the updated list
                    if (edit) {
                        updatedDataFiles.add(dataEntity)
                    }
                } else {
                    Log.wtf("ENTER_ONACTIVTYRESULT", "RSULTELSE")
                }
                // Refreshes the grid after whichever branch ran, so new entities show under the
                // selected tab.
                updateList()
            }
        }

    /**
     * Sets up the layout, the interstitial ad, analytics, the checklist editor and the four format
     * buttons, then calls init and onSharedIntent in that order. Shared attachments call
     * updateList, which needs the adapter and selectedTag that init sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_creation)


        // Loaded at start-up so that it can be ready by the time fbUploadPart decides whether to
        // show it.
        interstitialAd =
            InterstitialAd(this, "YOUR_PLACEMENT_ID")
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent( getString(R.string.albumCreationActivity) , bundleOf(getString(R.string.albumCreationActivity) to getString(R.string.albumCreationActivity)))


        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                // Interstitial ad displayed callback
                Log.e("Interstitial", "Interstitial ad displayed.")
            }

            // After a logged-in save, fbUploadPart shows the ad instead of navigating, so
            // dismissing the ad is what takes the user to MainActivity and closes this screen.
            override fun onInterstitialDismissed(ad: Ad?) {
                // Interstitial dismissed callback
                Log.e("Interstitial", "Interstitial ad dismissed.")
                startActivity(Intent(this@AlbumCreationActivity, MainActivity::class.java))
                finish()
            }

            // Only logged; fbUploadPart checks isAdLoaded, so a failed load falls back to
            // navigating directly.
            override fun onError(ad: Ad?, adError: AdError) {
                // Ad error callback
                Log.e(
                    "Interstitial",
                    "Interstitial ad failed to load: " + adError.getErrorMessage()
                )
            }

            override fun onAdLoaded(ad: Ad?) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("Interstitial", "Interstitial ad is loaded and ready to be displayed!")

            }

            override fun onAdClicked(ad: Ad?) {
                // Ad clicked callback
                Log.d("Interstitial", "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad?) {
                // Ad impression logged callback
                Log.d("Interstitial", "Interstitial ad impression logged!")
            }
        }

        // The listener above is attached through the load configuration of this single load.
        interstitialAd!!.loadAd(interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener).build())


        // Asks for notification permission every time the screen opens without it; the reminder
        // button also checks it on Android 13 and later.
        if (!Helper.checkNotificationPermission(this)) Helper.askNotificationPermission(this)

        // Both adapters wrap the same noteModelList, so each of them sees an entry added to or
        // removed from the list.
        checkBoxAdapter = NoteListAdapter(binding.checkedRecyclerView, true, this, noteModelList)

        binding.checkedRecyclerView.layoutManager = LinearLayoutManager(this)
        // Keeps no spare holders of view type 0 in the shared pool, so rows that scroll away are
        // not handed back out from it.
        binding.checkedRecyclerView.recycledViewPool.setMaxRecycledViews(0, 0);
        noteAdapter = NoteListAdapter(binding.checkedRecyclerView, true, this, noteModelList)
        binding.checkedRecyclerView.adapter = noteAdapter

        // Gives the entry field a Done action while still letting its text wrap over several
        // lines.
        binding.notesListEt.multilineIme(EditorInfo.IME_ACTION_DONE)

        binding.notesListEt.setOnEditorActionListener { v, actionId, event ->
            var handle = false

            // Done is the IME action set by multilineIme above. A hardware Enter key, for
            // either key action, also commits the entry.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {

                // Each committed entry copies the current format flags and noteChecked: typing
                // "milk" with only the checkbox format on adds NoteModel("milk", noteChecked,
                // true, false, false, false). An empty field still adds an empty entry.
                noteModelList.add(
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
                // The new entry is the last row, at index size - 1.
                binding.checkedRecyclerView.adapter?.notifyItemChanged(noteModelList.size - 1)
                checkBoxAdapter.getList()
                handle = true
            }
            handle
        }

        // Only the key-up of Delete is consumed; the key-down still reaches the field and deletes
        // characters as usual.
        binding.notesListEt.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {

                // Backspace on an empty field pulls the last entry back into the editor
                if (binding.notesListEt.text.isEmpty() && noteModelList.isNotEmpty()) {

                    val note = noteModelList[noteModelList.size - 1]

                    binding.notesListEt.setText(note.note)
                    binding.notesListEt.setSelection(binding.notesListEt.length())
                    noteModelList.removeAt(noteModelList.size - 1)
                    // A fresh adapter is attached rather than notified. checkBoxAdapter still
                    // wraps the same list instance, so saveNote sees the removal.
                    noteAdapter =
                        NoteListAdapter(binding.checkedRecyclerView, true, this, noteModelList)
                    binding.checkedRecyclerView.adapter = noteAdapter
                }

                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        // While the checklist is hidden, the first press only switches to checklist mode and moves
        // the description text into the entry field; the format changes on the next press. Setting
        // viewSwitcher.isChecked also runs the switch's listener from init, which may open
        // chooseDialog.
        binding.italic.setOnClickListener {
            if (binding.newEntryPoint.visibility != View.VISIBLE) {
                binding.viewSwitcher.isChecked = true
                binding.checkedRecyclerView.visibility = View.VISIBLE
                binding.newEntryPoint.visibility = View.VISIBLE

                binding.desEt.visibility = View.GONE
                if (binding.desEt.text.isNotEmpty()) {

                    binding.notesListEt.setText(binding.desEt.text)
                    binding.desEt.text.clear()
                }
                return@setOnClickListener
            }
            // Toggles both the entry flag and the edited-row flag and clears the other formats for
            // new entries; editSection decides which of the two is applied.
            italic = !italic
            italicF = !italicF
            bold = false
            checkBox = false
            bullets = false
            if (editSection) {
                Helper.generalFocus(
                    this,
                    italicF,
                    binding.italic,
                    binding.bold,
                    binding.checkBox,
                    binding.bullet
                )
                // getChildAt takes an index among the views currently attached, and the cast
                // requires that child's holder to be a CBViewHolder.
                val cbVh =
                    binding.checkedRecyclerView.getChildViewHolder(binding.checkedRecyclerView.getChildAt(recyclerPos)) as NoteListAdapter.CBViewHolder
                noteAdapter?.italicTrigger(
                    cbVh, italicF, recyclerPos
                )
            } else {
                // For new entries, italic changes the entry field's typeface, so the user sees the
                // style while typing.
                if (italic) binding.notesListEt.setTypeface(null, Typeface.ITALIC) else binding.notesListEt.setTypeface(
                    null, Typeface.NORMAL
                )
                Helper.generalFocus(
                    this,
                    italic,
                    binding.italic,
                    binding.bold,
                    binding.checkBox,
                    binding.bullet
                )
                Helper.visibilityHandle( binding.notesChecked, binding.checkDot,  false,)
            }
        }

        binding.bold.setOnClickListener {
            if (binding.newEntryPoint.visibility != View.VISIBLE) {

                binding.viewSwitcher.isChecked = true
                binding.checkedRecyclerView.visibility = View.VISIBLE
                binding.newEntryPoint.visibility = View.VISIBLE

                binding.desEt.visibility = View.GONE
                if (binding.desEt.text.isNotEmpty()) {

                    binding.notesListEt.setText(binding.desEt.text)
                    binding.desEt.text.clear()
                }
                return@setOnClickListener
            }
            bold = !bold
            italic = false
            checkBox = false
            bullets = false
            boldF = !boldF
            if (editSection) {
                Helper.generalFocus(
                    this,
                    boldF,
                    binding.bold,
                    binding.italic,
                    binding.checkBox,
                    binding.bullet
                )
                val cbVh =
                    binding.checkedRecyclerView.getChildViewHolder(binding.checkedRecyclerView.getChildAt(recyclerPos)) as NoteListAdapter.CBViewHolder
                noteAdapter?.boldTrigger(
                    cbVh, boldF, recyclerPos
                )
            } else {
                if (bold) {
                    binding.notesListEt.setTypeface(
                        Typeface.create(
                            "poppins_bold",
                            Typeface.BOLD
                        )
                    )
                } else {
                    binding.notesListEt.setTypeface(
                        Typeface.create(
                            "poppins_regular",
                            Typeface.NORMAL
                        )
                    )
                }
                binding.notesListEt.setTextColor(resources.getColor(R.color.black))
                Helper.generalFocus(
                    this,
                    bold,
                    binding.bold,
                    binding.italic,
                    binding.checkBox,
                    binding.bullet
                )
                Helper.visibilityHandle( binding.notesChecked, binding.checkDot,  false,)
            }
        }

        binding.checkBox.setOnClickListener {
            if (binding.newEntryPoint.visibility != View.VISIBLE) {

                binding.viewSwitcher.isChecked = true
                binding.checkedRecyclerView.visibility = View.VISIBLE
                binding.newEntryPoint.visibility = View.VISIBLE

                binding.desEt.visibility = View.GONE
                if (binding.desEt.text.isNotEmpty()) {

                    binding.notesListEt.setText(binding.desEt.text)
                    binding.desEt.text.clear()
                }
                return@setOnClickListener
            }
            // Works like the italic button: the same first-press switch to checklist mode and the
            // same clearing of the other formats, while checkBoxF toggles on its own for the row
            // in edit.
            checkBox = !checkBox
            italic = false
            bold = false
            bullets = false
            checkBoxF = !checkBoxF
            if (editSection) {
                Helper.generalFocus(
                    this,
                    checkBoxF,
                    binding.checkBox,
                    binding.italic,
                    binding.bold,
                    binding.bullet
                )
                val cbVh =
                    binding.checkedRecyclerView.getChildViewHolder(binding.checkedRecyclerView.getChildAt(recyclerPos)) as NoteListAdapter.CBViewHolder
                noteAdapter?.checkBoxTrigger(
                    cbVh, checkBoxF, recyclerPos
                )
            } else {
                binding.notesListEt.setTypeface(Typeface.create("poppins_regular", Typeface.NORMAL))

                Helper.visibilityHandle( binding.checkDot, binding.notesChecked, checkBox)
                Helper.generalFocus(
                    this,
                    checkBox,
                    binding.checkBox,
                    binding.italic,
                    binding.bold,
                    binding.bullet
                )
            }
        }

        // Remembers the box state so the next committed entry carries it.
        binding.notesChecked.setOnCheckedChangeListener { buttonView, isChecked ->
            noteChecked = isChecked
        }

        binding.bullet.setOnClickListener {
            if (binding.newEntryPoint.visibility != View.VISIBLE) {

                binding.viewSwitcher.isChecked = true
                binding.checkedRecyclerView.visibility = View.VISIBLE
                binding.newEntryPoint.visibility = View.VISIBLE

                binding.desEt.visibility = View.GONE
                if (binding.desEt.text.isNotEmpty()) {

                    binding.notesListEt.setText(binding.desEt.text)
                    binding.desEt.text.clear()
                }
                return@setOnClickListener
            }
            bullets = !bullets
            bulletF = !bulletF
            italic = false
            bold = false
            checkBox = false
            if (editSection) {
                Helper.generalFocus(
                    this,
                    bulletF,
                    binding.bullet,
                    binding.italic,
                    binding.bold,
                    binding.checkBox
                )
                val cbVh =
                    binding.checkedRecyclerView.getChildViewHolder(binding.checkedRecyclerView.getChildAt(recyclerPos)) as NoteListAdapter.CBViewHolder
                noteAdapter?.bulletTrigger(
                    cbVh, bulletF, recyclerPos
                )
            } else {
                binding.notesListEt.setTypeface(Typeface.create("poppins_regular", Typeface.NORMAL))

                Helper.visibilityHandle( binding.notesChecked, binding.checkDot, bullets)
                Helper.generalFocus(
                    this,
                    bullets,
                    binding.bullet,
                    binding.italic,
                    binding.bold,
                    binding.checkBox
                )
            }
        }

        // Shows the format bar and the Done button only while the entry field has focus. It
        // re-highlights the button of whichever format is active and clears all four when none is.
        binding.notesListEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.bottomCont.visibility = View.VISIBLE
                binding.doneIv.visibility = View.VISIBLE
            } else {
                binding.bottomCont.visibility = View.GONE
                binding.doneIv.visibility = View.GONE
            }

            if (italic) {
                Helper.generalFocus(
                    this,
                    italic,
                    binding.italic,
                    binding.bullet,
                    binding.bold,
                    binding.checkBox
                )
            } else if (bold) {
                Helper.generalFocus(
                    this,
                    bold,
                    binding.bold,
                    binding.bullet,
                    binding.italic,
                    binding.checkBox
                )
            } else if (checkBox) {
                Helper.generalFocus(
                    this,
                    checkBox,
                    binding.checkBox,
                    binding.bold,
                    binding.bullet,
                    binding.italic
                )
            } else if (bullets) {
                Helper.generalFocus(
                    this,
                    bullets,
                    binding.bullet,
                    binding.checkBox,
                    binding.bold,
                    binding.italic
                )
            } else {
                Helper.clearFocus(binding.italic, binding.bullet, binding.bold, binding.checkBox)
            }
        }

        // init must come first: onSharedIntent may call updateList, which dereferences
        // fileListAdapter and reads selectedTag, both set in init.
        init()
        onSharedIntent()

    }

    /**
     * Entry point through which a checklist row hands over its position and current formats, so
     * that the format buttons act on that row. For example, bottomOptions(true, 2, false, true,
     * false, false) stores row 2, turns editSection on, shows the bar and highlights bold. Passing
     * false for showDoneEdit hides the bar and makes the buttons act on new entries again.
     */
    fun bottomOptions(showDoneEdit: Boolean, p: Int, italic: Boolean, bold: Boolean, checkBox: Boolean, bullet: Boolean) {
        recyclerPos = p
        editSection = showDoneEdit
        italicF = italic
        boldF = bold
        checkBoxF = checkBox
        bulletF = bullet
        if (showDoneEdit) {
            binding.bottomCont.visibility = View.VISIBLE
            binding.doneIv.visibility = View.VISIBLE
        } else {
            binding.bottomCont.visibility = View.GONE
            binding.doneIv.visibility = View.GONE
        }
        if (italic)
            Helper.generalFocus(this, italic, binding.italic, binding.bullet, binding.bold, binding.checkBox)
        else if (bold)
            Helper.generalFocus(this, bold, binding.bold, binding.bullet, binding.italic, binding.checkBox)
        else if (checkBox)
            Helper.generalFocus(this, checkBox, binding.checkBox, binding.bold, binding.bullet, binding.italic)
        else if (bullet)
            Helper.generalFocus(this, bullet, binding.bullet, binding.checkBox, binding.bold, binding.italic)
        else
            Helper.clearFocus(binding.italic, binding.bullet, binding.bold, binding.checkBox)
    }

    /**
     * Sets the IME action and the multi-line flags, turns off horizontal scrolling and lifts the
     * line limit, so text wraps and the keyboard still offers the given action.
     */
    fun EditText.multilineIme(action: Int) {
        this.imeOptions = action
        this.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        this.setHorizontallyScrolling(false)
        this.maxLines = Int.MAX_VALUE
    }

    /**
     * Reads the login state and builds the tutorial steps, PickiT and the view models. It starts
     * the Firestore reads for the note count and the categories and wires every remaining button.
     * It must run before onSharedIntent and any updateList call, since those use fileListAdapter
     * and selectedTag set here.
     */
    private fun init() {
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        loggedPrefs = getSharedPreferences(getString(R.string.firebaseUserInfo), MODE_PRIVATE)
        loggedIn = loggedPrefs.getBoolean("loggedIn", false)
        uid = loggedPrefs.getString("uid", "").toString()
        gToken = loggedPrefs.getString("googleToken", "").toString()

        arrayList.add(
            Tutorial(
                "Uploaded media is grouped by type",
                findViewById(R.id.linearLayoutMediaGroup),
                8
            )
        )
        arrayList.add(
            Tutorial(
                "Choose media type to upload",
                findViewById(R.id.linearLayoutMediaCreate),
                17
            )
        )

        pickiT = PickiT(this, this, this)
        // An empty VmPolicy turns off every VM-wide StrictMode check, including the file Uri
        // exposure check, for the rest of the process.
        val policy: StrictMode.VmPolicy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)

        // getParcelableExtra returns null when the extra is absent, as it is for a new note. edit
        // may be true only when the extra is present, since setupViews uses !! on it.
        metaDataModel = intent.getParcelableExtra("meta_data_detail")
        edit = intent.getBooleanExtra("edit", false)

        selectedTag = Helper.IMAGE
        binding.selectedTag = selectedTag
        binding.listener = this


        dataViewModel = ViewModelProvider(this)[DataViewModel::class.java]
        metaDataViewModel = ViewModelProvider(this)[MetaDataViewModel::class.java]
        categoriesViewModel = ViewModelProvider(this)[CategoriesViewModel::class.java]

        // The Firestore query is a one-shot read. The local LiveData observer instead keeps
        // updating Helper.noteCount, which canCreateNote reads, for as long as this activity's
        // lifecycle is active. If the Firestore read fails, the count keeps its previous value.
        if (loggedIn) {
            db.collection(getString(R.string.fNotesCollections)).whereEqualTo("gtoken", gToken).get()
                .addOnSuccessListener { documentSnapshot ->
                    Helper.noteCount = documentSnapshot.size()
                }.addOnFailureListener {

                }
        } else
            metaDataViewModel.getAllMetaData.observe(this) { notesList ->
                Helper.noteCount = notesList.size
            }
        // Each matching document replaces categoriesList in turn, so with several documents the
        // last one's list remains. categoriesAdapter is null until the category dialog opens; the
        // list is still filled and is read when that dialog builds its adapter.
        db.collection(getString(R.string.categories)).whereEqualTo("gtoken", gToken).get()
            .addOnSuccessListener { documentSnapshot ->
                for (document in documentSnapshot) {
                    val categories = document.toObject(Categories::class.java)
                    categoriesList.clear()
                    categoriesList.addAll(categories.list)
                    categoriesAdapter?.notifyDataSetChanged()
                }

            }

        // While the title has focus the description grows to eight lines. On leaving it shrinks
        // back to four lines, and the scroll area goes back to wrapping its content.
        binding.titleEt.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.doneIv.visibility = View.VISIBLE
                binding.desEt.minLines = 8
            } else {
                binding.doneIv.visibility = View.GONE
                binding.desEt.minLines = 4
                binding.scrollviewEt.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        }

        // Closes the keyboard and drops focus from both text fields, which also hides the format
        // bar through the entry field's focus listener.
        binding.doneIv.setOnClickListener { view ->
            Helper.hideKeyboard(this)
            binding.titleEt.clearFocus()
            binding.notesListEt.clearFocus()
            binding.doneIv.visibility = View.GONE
            binding.desEt.minLines = 4
        }

        // CLEAR_TOP returns to an existing MainActivity and finishes the activities above it, this
        // screen included.
        binding.cancelTv.setOnClickListener { view ->
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.noNotificationIv.setOnClickListener { view ->
            unsetDateTime()
        }

        binding.saveTv.setOnClickListener { view ->
            saveNote()
        }

        // On Android 13 and later, a reminder needs notification permission and exact-alarm access
        // before the picker opens; earlier versions go straight to the picker.
        binding.dateLl.setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (Helper.checkNotificationPermission(this)) {
                    val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java) as AlarmManager
                    if (alarmManager.canScheduleExactAlarms()) pickDateTime()
                    else alarmPermissionDialog()
                } else Helper.askNotificationPermission(this)
            } else
                pickDateTime()
        }

        binding.selectCategoryLl.setOnClickListener { view ->
            selectCategoryDialog()
        }
        // The icon colour follows the state being entered: a checked box turns grey and becomes
        // unchecked, and an unchecked one turns red and becomes checked.
        binding.addFavLl.setOnClickListener { view ->
            if (binding.checkbox.isChecked) {
                binding.favIcon.setColorFilter(
                    ContextCompat.getColor(this, R.color.hint_color),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.favIcon.setColorFilter(
                    ContextCompat.getColor(this, R.color.red),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
        dataFiles.addAll(dataFilesModel.imagesList)
        // Three-column grid showing the attachments under the selected tab.
        val layoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.fileList.layoutManager = layoutManager
        binding.fileList.setHasFixedSize(true)
        // The adapter wraps dataFiles itself, so later changes to that list show after a notify.
        fileListAdapter = FileListAdapter(dataFiles, this, this, Helper.CREATE)
        binding.fileList.adapter = fileListAdapter
        // An edit opens with the stored note's fields and attachments filled in.
        if (edit) setupViews()

        // Shows the empty-list message while no attachment is listed.
        handleMessage()


        // Opens the camera sheet and switches the grid to the images tab.
        binding.captureIv.setOnClickListener { view ->
            cameraOptions()
            binding.imagesTv.performClick()
        }

        binding.pickAudioIv.setOnClickListener { view ->
            audioOptions()
            binding.audiosTv.performClick()

        }
        // requestCodeType is set before launching so that the result callback treats the picks as
        // images; several can be chosen at once.
        binding.pickPhotoIv.setOnClickListener { view ->
            if (Helper.checkReadStoragePermission(this)) {
                requestCodeType = Helper.IMAGE
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                resultLauncher.launch(intent)
                binding.imagesTv.performClick()
            } else {
                // Worked through: the first and second denied taps show the permission dialog, and
                // the third opens the settings page and resets the count to 0, so the cycle starts
                // again.
                clickedImage += 1
                // From the third denied attempt on, send the user to the app's settings page
                if (clickedImage == 3 || clickedImage > 3) {
                    Log.wtf("KEEPASKINGFROMUSER", "ELSE" + clickedImage)
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    clickedImage = 0
                } else
                    showPermissionDialog()
            }
        }
        binding.pickVideoIv.setOnClickListener { view ->
            if (Helper.checkReadStoragePermission(this)) {
                requestCodeType = Helper.VIDEO
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // Only MP4 videos are offered.
                intent.type = "video/mp4"
                resultLauncher.launch(intent)
                binding.videosTv.performClick()
            } else {
                clickedVideo += 1
                if (clickedVideo == 3 || clickedVideo > 3) {
                    Log.wtf("KEEPASKINGFROMUSER", "ELSE" + clickedVideo)
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    clickedVideo = 0
                } else
                    showPermissionDialog()
            }
        }
        binding.pickFileIv.setOnClickListener { view ->
            if (Helper.checkReadStoragePermission(this)) {
                requestCodeType = Helper.FILE
                browseDocuments()
            } else {
                clickedFile += 1
                if (clickedFile == 3 || clickedFile > 3) {
                    Log.wtf("KEEPASKINGFROMUSER", "ELSE" + clickedFile)
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    clickedFile = 0
                } else
                    showPermissionDialog()
            }
        }

        showDemo()

        // Cancels the file upload in progress and restores the buttons. The queue is not resumed,
        // so the user saves again to retry.
        binding.cancelUplaod.setOnClickListener { view ->
            uploadT.cancel()
            binding.determinateBar.visibility = View.GONE
            binding.uploadText.visibility = View.GONE
            binding.saveTv.isEnabled = true
            binding.cancelTv.isEnabled = true
            findViewById<TextView>(R.id.cancelUplaod).visibility = View.GONE
            binding.cancelTv.visibility = View.VISIBLE
        }


        // For users who are not subscribed, checklist mode is refused once Helper.listNotesCount
        // passes 5, and chooseDialog is offered instead. Otherwise the description text moves into
        // the entry field, and switching back moves the entry text into the description.
        binding.viewSwitcher.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!Helper.subscribed && Helper.listNotesCount > 5) {
                    chooseDialog()
                } else {
                    binding.checkedRecyclerView.visibility = View.VISIBLE
                    binding.newEntryPoint.visibility = View.VISIBLE
                    binding.desEt.visibility = View.GONE
                    if (binding.desEt.text.isNotEmpty()) {
                        binding.notesListEt.setText(binding.desEt.text)
                        binding.desEt.text.clear()
                    }
                }
            } else {
                binding.checkedRecyclerView.visibility = View.GONE
                binding.newEntryPoint.visibility = View.GONE
                binding.desEt.visibility = View.VISIBLE
                if (binding.notesListEt.text.isNotEmpty()) {
                    binding.desEt.setText(binding.notesListEt.text)
                    binding.notesListEt.text.clear()
                }
            }
        }
    }

    /**
     * Full-screen dialog about exact-alarm access; OK opens the system page where it is granted,
     * through the exact-alarm settings action.
     */
    private fun alarmPermissionDialog(){
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alarm_permission_dialog)
        val cancelBtn = dialog.findViewById<Button>(R.id.cancel)
        val okBtn = dialog.findViewById<Button>(R.id.ok)
        dialog.show()
        cancelBtn.setOnClickListener {

            dialog.dismiss()
        }
        okBtn.setOnClickListener {

            dialog.dismiss()
            startActivity(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"))
        }

    }


    /**
     * Offered when checklist mode is locked. Upgrade opens UpgradeActivity, while text-only
     * switches back to the plain description; setting the switch to false there also runs its
     * unchecked branch.
     */
    private fun chooseDialog(){
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_choose_note)
        val upgradeNoteBtn = dialog.findViewById<Button>(R.id.upgradeNote)
        val textOnlyNoteBtn = dialog.findViewById<Button>(R.id.text_only)
        dialog.show()
        upgradeNoteBtn.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, UpgradeActivity::class.java))
        }
        textOnlyNoteBtn.setOnClickListener {
            dialog.dismiss()
            binding.checkedRecyclerView.visibility = View.GONE
            binding.newEntryPoint.visibility = View.GONE
            binding.desEt.visibility = View.VISIBLE
            binding.viewSwitcher.isChecked = false
            if(binding.notesListEt.text.isNotEmpty()){
                binding.desEt.text = binding.notesListEt.text
                binding.notesListEt.text.clear()
            }

        }

    }


    /**
     * Shown on back while unsaved text exists. Leave finishes without saving, and Stay only closes
     * the dialog.
     */
    private fun saveReminderDialog(){
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.save_reminder_dialog)
        val cancelBtn = dialog.findViewById<Button>(R.id.stay)
        val okBtn = dialog.findViewById<Button>(R.id.leave)
        dialog.show()
        cancelBtn.setOnClickListener {
            dialog.dismiss()

        }
        okBtn.setOnClickListener {
            dialog.dismiss()
            finish()


        }

    }

    override fun onDestroy() {
        interstitialAd?.destroy()
        super.onDestroy()
    }


    private fun browseDocuments() {

        val mimeTypes = arrayOf(

            "application/msword",

            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",

            "application/vnd.ms-powerpoint",

            "application/vnd.openxmlformats-officedocument.presentationml.presentation",

            "application/vnd.ms-excel",

            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",

            "text/plain",

            "application/pdf",

            "application/zip"

        )
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        intent.addCategory(Intent.CATEGORY_OPENABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            intent.type = "*/*"

            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        } else {
            var mimeTypesStr = ""
            for (mimeType in mimeTypes) {
                mimeTypesStr += "$mimeType|"
            }
            intent.type = mimeTypesStr.substring(0, mimeTypesStr.length - 1)
        }

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        resultLauncher.launch(intent)
        binding.filesTv.performClick()

    }



    /**
     * Shows the tutorial step at demoShownIndex and, when it is dismissed, calls itself for the
     * next step until the last one. showOnce uses the focused view's id as its key, so a step
     * already shown under that key is not shown again.
     */
    private fun showDemo(){

        val font: Typeface? = ResourcesCompat.getFont(this, R.font.poppins_medium)
        FancyShowCaseView.Builder(this)
            .focusOn(arrayList[demoShownIndex].view)
            .title(arrayList[demoShownIndex].title)
            .typeface(font)
            .roundRectRadius(30)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .focusRectSizeFactor(1.0)
            .titleSize(15,2)
            .showOnce(arrayList[demoShownIndex].view.id.toString())
            .dismissListener(object : DismissListener {
                override fun onDismiss(id: String?) {
                    if (demoShownIndex < arrayList.size - 1) {
                        demoShownIndex++
                        showDemo()
                    }

                }

                override fun onSkipped(id: String?) {
                }

            })
            .build()
            .show()
    }


    /**
     * Shows the upgrade layout in a cancellable dialog with a black status bar; its cancel button
     * closes it.
     */
    fun upgradeDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val binding = DataBindingUtil.inflate<LayoutUpgradeBinding>(
            LayoutInflater.from(context),
            R.layout.layout_upgrade,
            null,
            false
        )
        builder.setView(binding.root)
        val ad = Dialog(context, R.style.NewDialog)
        ad.setContentView(binding.root)
        ad.setCancelable(true)
        binding.cancelTv.setOnClickListener {
            ad.dismiss()
        }
        ad.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        ad.window?.statusBarColor = context.resources.getColor(R.color.black)
        ad.show()
    }

    /**
     * Worked through with noteCount 120, at or over the allowance: "gold" gives true since 120 <
     * 500, while "basic" and "s1" give false. "s3", "s4" and the diamond variants give true. An
     * empty or unrecognised plan gives false.
     */
    private fun canCreateNote(): Boolean {
        // Find the plan in Preferences
        val currentPlan: String? = pref.getString("upgrade_plan", "")
        // init value is false
        var canCreate = false

        // The free allowance is checked first, so any plan, even an unknown one, can create notes
        // while the count is below Helper.noteAllowed. Plan limits only apply once that
        // allowance is used up.
        if (Helper.noteCount < Helper.noteAllowed)
            canCreate = true
        else {
            when {
                currentPlan.isNullOrEmpty() -> {
                    canCreate = false
                }
                // upgraded plans
                currentPlan == "basic" || currentPlan == "gold" || currentPlan == "diamond" -> {
                    canCreate = when {
                        currentPlan == "basic" && Helper.noteCount < 100 -> true
                        currentPlan == "gold" && Helper.noteCount < 500 -> true
                        currentPlan == "diamond"-> true
                        else -> false
                    }
                }
                currentPlan == "s1" || currentPlan == "s2" || currentPlan == "s3" || currentPlan == "s4" -> {
                    canCreate = when {
                        currentPlan == "s1" && Helper.noteCount < 100 -> true
                        currentPlan == "s2" && Helper.noteCount < 500 -> true
                        currentPlan == "s3"-> true
                        currentPlan == "s4"-> true
                        else -> false
                    }
                }
                // discounted plans
                currentPlan =="basic20"  ||
                        currentPlan == "discountedbasic" || currentPlan == "s1sd" -> {
                    canCreate = when {

                        Helper.noteCount < 100 -> true
                        else -> false
                    }
                }

                currentPlan == "gold20" ||
                        currentPlan == "discountedgold" || currentPlan == "s2sd" -> {
                    canCreate = when {

                        Helper.noteCount < 500 -> true
                        else -> false
                    }
                }
                currentPlan == "diamond20" ||
                        currentPlan == "diamond_50" || currentPlan == "diamond_75"||
                        currentPlan == "discounteddiamond" -> {
                    canCreate = true
                }
                currentPlan == "s3sd" || currentPlan == "s4_50" || currentPlan == "s4sd" || currentPlan == "s4bd" -> {
                    canCreate = true
                }
            }

        }//else ending

        return canCreate
    }

    // Saves the note to the local database when logged out; when logged in, uploads its files and metadata.
    private fun saveNote() {
        // The values are trimmed, so a title made only of spaces counts as empty.
        val title = binding.titleEt.text.toString().trim()
        val description = binding.desEt.text.toString().trim()

        // Text still in the entry field is committed as a last checklist entry, with the current
        // formats, before the list is read.
        if (binding.notesListEt.text.isNotEmpty()) {
            noteModelList.add(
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
            binding.checkedRecyclerView.adapter?.notifyItemChanged(noteModelList.size - 1)
        }

        // Read through checkBoxAdapter, which wraps noteModelList, so it includes the entry
        // committed just above.
        val checkedNoteList = checkBoxAdapter.getList()
        val category = binding.categoryTv.text.toString()
        val date = binding.dateTv.text.toString()


        var insertEffected = 0
        val canCreate = canCreateNote()
        val limit = pref.getString("upgrade_plan", "")!!
        if (!loggedIn) {
            // The local writes run in lifecycleScope, so they are cancelled if the activity is
            // destroyed before they finish.
            lifecycleScope.launch {
                if (edit) {
                    if (metaDataModel?.notification_time != 0L) {
                        // The old alarm is cancelled using the stored time, title and details.
                        // This must run before those fields are overwritten below, or the old
                        // alarm could not be matched, and before the new alarm is set, which
                        // shares its request code when the time is kept.
                        Helper.cancelAlarm(
                            this@AlbumCreationActivity,
                            metaDataModel?.notification_time!!,
                            metaDataModel?.title!!,
                            metaDataModel?.details!!
                        )
                    }
                    // dateTv shows the set_reminder string when no time is chosen; any other text
                    // means a reminder was picked.
                    if (date != getString(R.string.set_reminder)) {
                        Helper.setAlarm(
                            this@AlbumCreationActivity,
                            selectedTimeInMillis,
                            title,
                            description
                        )
                    }
                    metaDataModel?.title = title
                    metaDataModel?.details = description
                    metaDataModel?.category = selectedCategoryID
                    metaDataModel?.isFav = binding.checkbox.isChecked
                    // When the reminder was removed, selectedTimeInMillis is 0, so the stored time
                    // becomes 0 as well.
                    metaDataModel?.notification_time = selectedTimeInMillis
                    metaDataModel?.haveImages = dataFilesModel.imagesList.size > 0
                    metaDataModel?.haveVideos = dataFilesModel.videosList.size > 0
                    metaDataModel?.haveAudio = dataFilesModel.audiosList.size > 0
                    metaDataModel?.haveFiles = dataFilesModel.filesList.size > 0
                    metaDataModel?.updated_at = Calendar.getInstance().timeInMillis
                    // isReminderSeen is true exactly when no reminder was chosen.
                    metaDataModel?.isReminderSeen = date == getString(R.string.set_reminder)
                    insertEffected = metaDataViewModel.updateMetaData(metaDataModel!!)

                } else {
                    // When creation is refused, insertEffected stays 0. The block below still
                    // runs, but it adds no files and does not navigate.
                    if (!canCreate) {
                        val intent = Intent(this@AlbumCreationActivity, UpgradeActivity::class.java)
                        intent.putExtra("is_from_upgrade", false)
                        startActivity(intent)
                    } else {
                        val newMetaDataModel = MetaDataEntity(
                            0,
                            title,
                            description,
                            selectedCategoryID,
                            binding.checkbox.isChecked,
                            if (date != getString(R.string.set_reminder)) selectedTimeInMillis else 0L,
                            dataFilesModel.imagesList.size > 0,
                            dataFilesModel.videosList.size > 0,
                            dataFilesModel.audiosList.size > 0,
                            dataFilesModel.filesList.size > 0,
                            Calendar.getInstance().timeInMillis,
                            Calendar.getInstance().timeInMillis,
                            date == getString(R.string.set_reminder)
                        )
                        // The new row id becomes the meta_data_id of every attachment below; the
                        // check after it treats -1 as a failed insert.
                        insertEffected = metaDataViewModel.addMetaData(newMetaDataModel).toInt()
                        if (date != getString(R.string.set_reminder)) {
                            Helper.setAlarm(
                                this@AlbumCreationActivity,
                                selectedTimeInMillis,
                                title,
                                description
                            )
                        }
                    }
                }
                if (insertEffected != -1) {
                    if (!edit) {
                        if (canCreate) {
                            // Attachments of all four types are linked to the new row id and
                            // inserted together.
                            val itemsList = ArrayList<DataEntity>()
                            itemsList.addAll(dataFilesModel.imagesList)
                            itemsList.addAll(dataFilesModel.videosList)
                            itemsList.addAll(dataFilesModel.audiosList)
                            itemsList.addAll(dataFilesModel.filesList)
                            for (item in itemsList)
                                item.meta_data_id = insertEffected
                            dataViewModel.addData(itemsList)
                        }
                    } else {
                        // Only attachments added in this session are inserted, linked to the
                        // existing note id, and removed stored rows are deleted.
                        for (item in updatedDataFiles) {
                            item.meta_data_id = metaDataModel?.id!!
                        }
                        if (updatedDataFiles.size > 0) {
                            dataViewModel.addData(updatedDataFiles)
                        }

                        if (deletedDataFiles.size > 0) {
                            dataViewModel.deleteData(deletedDataFiles)
                        }
                    }
                    // Edits and allowed creations set Helper.newNoteAdded and return to
                    // MainActivity; a refused creation stays on the screen behind UpgradeActivity.
                    if (edit || canCreate) {
                        Helper.newNoteAdded = true
                        val intent = Intent(this@AlbumCreationActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        } else {
            // Logged-in saves first check the user's storage usage. Without a title nothing is
            // uploaded, and a toast asks for one.
            if (initaiteStorageUsage()) {
                if (title.isNotEmpty()) {
                    binding.saveTv.isEnabled = false
                    binding.cancelTv.isEnabled = false
                    fNotesObjectTemp.clear()
                    fNotesMetaList.clear()
                        // Reverses the order: tempData [A, B, C] becomes the queue [C, B, A], and
                        // complete starts at 2, so A is uploaded first, then B, then C.
                        // requestCodeList needs an entry at each tempData index.
                        for (x in (tempData.size - 1) downTo 0) {
                        fNotesObjectTemp.add(
                            FNotesObjectTemp(
                                tempData[x].uri,
                                tempData[x].type,
                                tempData[x].extension,
                                requestCodeList[x]
                            )
                        )
                    }
                        for (x in (tempData.size - 1) downTo 0) {
                        // Sizes come from the stored uri string read as a file path, and content
                        // Uri strings name no file, so File.length returns 0 and they add nothing.
                        // Integer division rounds down: 2,560,000 bytes gives 2500 KB, and 1,023
                        // bytes gives 0.
                        val fl = File(tempData[x].uri)
                        val fileSize = (fl.length() / 1024).toString()
                        val file_size = fileSize.toInt() //size in KB
                            // totalSizeKb is not reset at the start of this method: the text-only
                            // save below resets it, but an attempt that ends otherwise leaves its
                            // sizes in the total that the next attempt adds to.
                            totalSizeKb += file_size
                            Log.d("fileSizes","File Size : " + file_size + " Total File size : " + totalSizeKb)
                        }
                    complete = fNotesObjectTemp.size - 1
                    if (fNotesObjectTemp.isNotEmpty()) {
                        // Over the remaining allowance nothing is uploaded. The snackbar's action
                        // saves only the text and checklist, with the metadata list as collected
                        // so far.
                        if (totalSizeKb > Helper.remainingAllowedStorage) {
                            Snackbar.make(
                                binding.root,
                                "You are out of storage. Save this as a text only note and upgrade later",
                                Snackbar.LENGTH_INDEFINITE
                            ).setAction("Save") {
                                binding.determinateBar.visibility = View.VISIBLE
                                binding.uploadText.visibility = View.VISIBLE
                                // No file is uploaded, so none is added to the storage used.
                                totalSizeKb = 0
                                fbUploadPart(title, description, checkedNoteList, date,fNotesMetaList)
                            }.show()
                        } else {
                            binding.determinateBar.visibility = View.VISIBLE
                            binding.uploadText.visibility = View.VISIBLE
                            val cancelTV = findViewById<TextView>(R.id.cancelUplaod)
                            cancelTV.visibility = View.VISIBLE
                            binding.cancelTv.visibility = View.GONE
                            // Starts the chain with the last queue entry; each success continues
                            // with the next entry until fbUploadPart writes the note.
                            multipleUpload(
                                fNotesObjectTemp[complete].uri,
                                title, description, checkedNoteList, date, fNotesObjectTemp[complete].rc
                            )
                        }
                    } else {
                        // With no attachments, the note is written directly.
                        binding.determinateBar.visibility = View.VISIBLE
                        binding.uploadText.visibility = View.VISIBLE
                        fbUploadPart(title, description, checkedNoteList, date,fNotesMetaList)
                    }
                } else {
                    Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show()
                }
            }
            else{
                // When the usage check reports no storage left, only a text note can be saved.
                if (title.isNotEmpty()) {
                    Snackbar.make(
                        binding.root,
                        "Your are out of storage still want to save only text note?",
                        Snackbar.LENGTH_INDEFINITE
                    ).setAction("Save") {
                        binding.determinateBar.visibility = View.VISIBLE
                        binding.uploadText.visibility = View.VISIBLE
                        fbUploadPart(title, description, checkedNoteList, date,fNotesMetaList)
                    }.show()
                }
                else {
                    Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show()
                }
            }
            }
    }

    /**
     * Sets Helper.remainingAllowedStorage to the plan limit minus the stored usage and reports
     * whether saving may go on. Each plan name maps to one of the s1Kb to s4Kb limits, and no plan
     * maps to the free limit. For example, free = 100000 and usage = 40000 leave 60000 KB. An
     * unknown plan name, or a free user already over the limit, returns false.
     */
    private fun haveStorageLeft(): Boolean {


        val planType = pref.getString("upgrade_plan", "")


        if (!planType.isNullOrEmpty()) {
            when (planType) {

                "s1" -> {
                    if (getStorageUsage!!.storageInKb!! <= storageControl!!.s1Kb!!) {
                        Helper.remainingAllowedStorage = (storageControl!!.s1Kb!! - getStorageUsage!!.storageInKb!!)
                    }
                }
                "s2" -> {
                    if (getStorageUsage!!.storageInKb!! <= storageControl!!.s2Kb!!) {
                        Helper.remainingAllowedStorage = (storageControl!!.s2Kb!! - getStorageUsage!!.storageInKb!!)
                    }
                }
                "s3", "basic", "gold", "gold20", "basic20", "discountedgold", "discountedbasic" -> {
                    if (getStorageUsage!!.storageInKb!! <= storageControl!!.s3Kb!!) {
                        Helper.remainingAllowedStorage = (storageControl!!.s3Kb!! - getStorageUsage!!.storageInKb!!)
                    }
                }
                "diamond", "discounteddiamond", "s4", "s4bd", "s4sd", "diamond_50", "s4_50", "diamond_75", "diamond20" -> {
                    if (getStorageUsage!!.storageInKb!! <= storageControl!!.s4Kb!!) {
                        Helper.remainingAllowedStorage = (storageControl!!.s4Kb!! - getStorageUsage!!.storageInKb!!)
                    }
                }
                else -> return false
            }
        } else {
            if (getStorageUsage!!.storageInKb!! <= storageControl!!.free!!) {
                Helper.remainingAllowedStorage = (storageControl!!.free!! - getStorageUsage!!.storageInKb!!)
            } else {
                return false
            }
        }
        return true
    }


    /**
     * Uploads one queued file to Firebase Storage and hands success to the download-URL handler
     * below. The key joins a random number from 0 to 999999 with the file name: path
     * ".../IMG_1.jpg" with the number 4821 gives "multiuploads/4821IMG_1.jpg", so two files with
     * the same name rarely collide.
     */
    fun multipleUpload(
        pathName: String, title: String, description: String,
        noteList: List<NoteModel>, date: String, rc: Int
    ) {

        // File or Blob
        val file = Uri.fromFile(File(pathName))

        val path = file.lastPathSegment
        val randomPrefix = (0..999999).random()
        val tempStorage = storageRef.child("multiuploads/$randomPrefix$path")
        Log.e("resQustCode", requestCodeType.toString())

        // For content shared into the app, shared files upload from their content Uri, while
        // captured photos, videos and voice notes are skipped. complete drops by one and the next
        // entry starts, or fbUploadPart runs once complete is below 0.
        if (receivedAction == Intent.ACTION_SEND) {

            // Shared items with these request codes are not uploaded from a file path
            if (rc==Helper.IMAGE_CAPTURE ||rc ==Helper.VIDEO_CAPTURE ||rc == Helper.VOICE_NOTE||rc==Helper.SHARE_FILE){

                if(rc==Helper.SHARE_FILE){
                    uploadTask= tempStorage.putFile(Uri.parse(pathName))
                }else {
                    complete -= 1
                    progressBarCounter++

                    if (complete < 0) {

                        fbUploadPart(title, description, noteList, date, fNotesMetaList)
                    } else {

                        multipleUpload(
                            fNotesObjectTemp[complete].uri,
                            title,
                            description,
                            noteList,
                            date,
                            fNotesObjectTemp[complete].rc
                        )
                    }
                    return
                }

            }else{
                uploadTask =tempStorage.putFile(file)

            }

        } else {
            // Outside sharing, captures and voice notes are stored as Uri strings and parsed as
            // such; every other entry is uploaded from its file path.
            if (rc == Helper.IMAGE_CAPTURE) {
                uploadTask = tempStorage.putFile(Uri.parse(pathName))

            } else if (rc == Helper.VIDEO_CAPTURE) {

                uploadTask = tempStorage.putFile(Uri.parse(pathName))

            } else if (rc == Helper.VOICE_NOTE) {
                uploadTask = tempStorage.putFile(Uri.parse(pathName))
            } else {
                uploadTask = tempStorage.putFile(file)
                Log.e("RC", pathName)
            }
        }

        // Keeps a handle for the cancel button, which cancels whichever file is uploading at that
        // moment.
        uploadT =uploadTask

        // A failed file stops the chain and restores the buttons. complete keeps its value, but
        // the next save rebuilds the queue and resets it.
        uploadTask.addOnFailureListener { exception ->
            // Handle unsuccessful uploads
            Log.e("firebaseUPload", exception.stackTraceToString())
            binding.determinateBar.visibility =View.GONE
            binding.uploadText.visibility = View.GONE
            binding.cancelUplaod.visibility =View.GONE
            binding.cancelTv.visibility =View.VISIBLE
            binding.saveTv.isEnabled = true
            binding.cancelTv.isEnabled=true

        }.addOnSuccessListener(
            // Records the file's download URL, then continues with the next queued file, or saves
            // the note once all are uploaded
            MultipleUploadDownloadUrlHandler(tempStorage, path.toString(), this, randomPrefix, title, description, noteList, date)
        ).addOnProgressListener { snapshot ->
            val progress = (100.0 * snapshot.bytesTransferred) / snapshot.totalByteCount
            // Progress is per file: 512 KB sent out of 2048 KB gives 25.0, which the bar shows as
            // 25, and it restarts for each queued file.
            binding.determinateBar.progress = progress.toInt()
            Log.d(TAG, "Upload is $progress% done")


        }


    }

    private fun setupViews() {

        binding.saveTv.text = getString(R.string.update)
        selectedCategoryID = metaDataModel?.category!!
        binding.titleEt.setText(metaDataModel?.title)

        if (metaDataModel?.details.toString().startsWith("https://")) {
            binding.desEt.setText(metaDataModel?.details)
            binding.desEt.isFocusableInTouchMode = false
            binding.desEt.isClickable = false
        } else
            binding.desEt.setText(metaDataModel?.details)


        binding.checkbox.isChecked = metaDataModel?.isFav!!
        selectedTimeInMillis = metaDataModel?.notification_time!!



        // A stored time of 0 means no reminder, so the date text keeps its default.
        if (metaDataModel?.notification_time != 0L) {
            binding.dateTv.setText(Helper.getDateFromMillis(metaDataModel?.notification_time.toString()))
            binding.noNotificationIv.visibility = View.VISIBLE
        }
        if (metaDataModel?.isFav!!)
            binding.favIcon.setColorFilter(ContextCompat.getColor(this, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN)

        else
            binding.favIcon.setColorFilter(
                ContextCompat.getColor(
                    this, R.color.hint_color
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )


        // Looks up the category title in categoriesList as it is filled at this moment.
        for (categoriesModel in categoriesList) {
            if (categoriesModel.id == selectedCategoryID) {
                binding.categoryTv.text = categoriesModel.title
            }
        }

        dataViewModel.getData(metaDataModel!!.id).observe(this) {
            dataFilesModel.imagesList.clear()
            dataFilesModel.audiosList.clear()
            dataFilesModel.videosList.clear()
            dataFilesModel.filesList.clear()
            for (file in it) {
                if (file.type == Helper.IMAGE)
                    dataFilesModel.imagesList.add(file)

                else if (file.type == Helper.VIDEO)
                    dataFilesModel.videosList.add(file)

                else if (file.type == Helper.AUDIO)
                    dataFilesModel.audiosList.add(file)

                else if (file.type == Helper.FILE)
                    dataFilesModel.filesList.add(file)
            }
            dataFiles.clear()
            dataFiles.addAll(dataFilesModel.imagesList)
            sortList(dataFiles)
            fileListAdapter?.notifyDataSetChanged()
            updateList()
        }


    }

    /**
     * Without any camera nothing is launched. The result arrives in resultLauncher's VIDEO_CAPTURE
     * branch, which the caller selects first.
     */
    private fun openCameraToCaptureVideo() {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            resultLauncher.launch(takeVideoIntent)
        }
    }

    private fun openCameraToCaptureImage() {
        onLaunchCamera()
    }

    /**
     * Launches the camera into a new app-specific file named "IMG_" plus the current epoch
     * milliseconds, shared through the FileProvider so that the camera app can write to it. The
     * result goes to onActivityResult, not to resultLauncher.
     */
    private fun onLaunchCamera() {

        // Create a File reference to access to future access
        photoFileName = "IMG_" + Date().time + ".jpg"

        // Create Intent to take a picture and return control to the calling application
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Create a File reference for future access
        photoFile = getPhotoFileUri(photoFileName)

        // wrap File object into a content provider
        if (photoFile != null) {
            val fileProvider: Uri =
                FileProvider.getUriForFile(this, "com.zenvatec.data.provider", photoFile!!)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider)

            // Only launch when some app can handle the intent
            if (intent.resolveActivity(packageManager) != null) {
                // Start the image capture intent to take photo
                startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
            }
        }
    }

    /**
     * Returns a file in the APP_TAG folder of the app-specific Pictures directory, creating that
     * folder if needed; the File is returned even when creating the folder fails.
     */
    private fun getPhotoFileUri(fileName: String): File? {
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        val mediaStorageDir =
            File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG)

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(APP_TAG, "failed to create directory")
        }

        val file = File(mediaStorageDir.path + File.separator + fileName)
        return file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                try {
                    BitmapFactory.decodeFile(photoFile!!.absolutePath)

                    val file: String = Uri.fromFile(photoFile).toString()

                    val dataFile = DataEntity(
                        0, 0, file, Helper.IMAGE, null, null
                    )
                    Log.wtf("NEWALBUMCREATION_SCREEN", "IMAGEFILE")
                    dataFilesModel.imagesList.add(dataFile)
                    requestCodeList.add(Helper.IMAGE_CAPTURE)

                    tempData.add(dataFile)
                    if (edit) {
                        updatedDataFiles.add(dataFile)
                    }
                    updateList()

                } catch (e: Exception) {

                }
            } else { // Result was a failure
                Toast.makeText(this, "Picture wasn't taken!", Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Sorts in place by ascending id. Collections.sort is stable, so entries that share an id,
     * such as new ones with id 0, keep their order. The list passed must be mutable at runtime.
     */
    fun sortList(list: List<DataEntity>) {
        Collections.sort(list) { o1, o2 -> compareValues(o1.id, o2.id) }

    }





    /**
     * Builds the note document from the screen and fNotesMetaList, schedules the reminder and adds
     * the document to the notes collection. On success it writes a notesTable summary under the
     * same document id, adds this save's size to the stored usage, raises the yearly counters,
     * resets the upload UI and leaves the screen. On failure it only resets the UI.
     */
    fun fbUploadPart(
        title: String,
        description: String,
        noteList: List<NoteModel>,
        date: String,
        fNotesMetaList: MutableList<FNotesMetadataObject>
    ) {
        val obj = FNotesObject(
            userID = uid,
            gToken = gToken,
            title = title,
            details = description,
            noteList = noteList.toMutableList(),
            category = selectedCategoryID,
            fav = binding.checkbox.isChecked,
            notification_time = if (date == getString(R.string.set_reminder)) 0 else selectedTimeInMillis,
            haveImages = dataFilesModel.imagesList.count() > 0,
            haveVideos = dataFilesModel.videosList.count() > 0,
            haveAudio = dataFilesModel.audiosList.size > 0,
            haveFiles = dataFilesModel.filesList.count() > 0,
            created_at = Calendar.getInstance().timeInMillis,
            updated_at = Calendar.getInstance().timeInMillis,
            isReminderSeen = date == getString(R.string.set_reminder), metaData = fNotesMetaList
        )
        // The alarm is set before the write, so it is scheduled even if the write below fails.
        if (date != getString(R.string.set_reminder)){
            Helper.setAlarm(this,selectedTimeInMillis,title,description)
        }


        db.collection(getString(R.string.fNotesCollections)).add(obj).addOnSuccessListener { documentReference ->
            var x = 0

            Helper.newNoteAdded = true
            Log.d("FirebaseResult", "DocumentSnapshot added with ID: ${documentReference.id}")
            // Reusing the note document's id ties the summary record to the note.
            db.collection("notesTable").document(documentReference.id).set(
                NotesTable(
                    userId = uid,
                    user = gToken,
                    title = title,
                    created_at = Calendar.getInstance().timeInMillis,
                    titleCharacters = title.length,
                    detailCharacters = description.length,
                    fav = binding.checkbox.isChecked, reminder = date != getString(R.string.set_reminder),
                    hasVideos = dataFilesModel.videosList.size,
                    hasImages = dataFilesModel.imagesList.size,
                    hasRecording = dataFilesModel.audiosList.size,
                    hasFiles = dataFilesModel.filesList.size,
                )
            ).addOnSuccessListener {
                x++
            }.addOnFailureListener { }

            // Runs only after a successful write. It adds totalSizeKb to the stored usage, so
            // failed saves add nothing.
            updateStorageUsage()
            try {
                yearlyNotes()
            } catch (e: Exception) {

            }
            Toast.makeText(this, "New Note Added press home if not shown", Toast.LENGTH_SHORT).show()
            progressBarCounter = 0
            binding.determinateBar.visibility = View.GONE
            binding.uploadText.visibility = View.GONE
            binding.cancelUplaod.visibility = View.GONE
            binding.cancelTv.visibility = View.VISIBLE
            binding.saveTv.isEnabled = true
            binding.cancelTv.isEnabled = true

            // Subscribers return to MainActivity at once. Others see the interstitial if it has
            // loaded, and its dismissal navigates; otherwise they return directly.
            if (Helper.subscribed) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                if (interstitialAd != null) {
                    if (interstitialAd!!.isAdLoaded)
                        interstitialAd!!.show()
                    else {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }


            }
        }.addOnFailureListener { e ->
            Log.w("FirebaseResult", "Error adding document", e)
            Toast.makeText(this, "Please try again and check your internet connection", Toast.LENGTH_SHORT).show()
            binding.determinateBar.visibility = View.GONE
            binding.uploadText.visibility = View.GONE
            binding.cancelUplaod.visibility = View.GONE
            binding.cancelTv.visibility = View.VISIBLE
            progressBarCounter = 0
            binding.saveTv.isEnabled = true
            binding.cancelTv.isEnabled = true

        }


    }

    /**
     * Opens a date picker at today's date, then a 12-hour time picker at the current time, and
     * passes the combined choice to setDateTime.
     */
    private fun pickDateTime() {
        val currentDateTime = Calendar.getInstance()
        val startYear = currentDateTime.get(Calendar.YEAR)
        val startMonth = currentDateTime.get(Calendar.MONTH)
        val startDay = currentDateTime.get(Calendar.DAY_OF_MONTH)
        val startHour = currentDateTime.get(Calendar.HOUR_OF_DAY)
        val startMinute = currentDateTime.get(Calendar.MINUTE)

        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val pickedDateTime = Calendar.getInstance()
                pickedDateTime.set(year, month, day, hour, minute)

                // setDateTime replaces this text with the formatted time right away.
                binding.dateTv.text = pickedDateTime.toString()
                setDateTime(pickedDateTime)
            }, startHour, startMinute, false).show()
        }, startYear, startMonth, startDay).show()
    }

    /**
     * Zeroes the seconds so the reminder lands on the picked minute. It stores the epoch
     * milliseconds and shows the formatted time along with the button that clears it.
     */
    private fun setDateTime(pickedDateTime: Calendar) {
        pickedDateTime.set(Calendar.SECOND, 0)
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        val date: Date = simpleDateFormat.parse(simpleDateFormat.format(pickedDateTime.time))
        selectedTimeInMillis = date.time
        selectedTimeInMillis = pickedDateTime.timeInMillis
        binding.dateTv.text = Helper.getDateFromMillis(selectedTimeInMillis.toString())
        binding.noNotificationIv.visibility = View.VISIBLE
    }

    /**
     * Restores the set_reminder text, which saveNote and fbUploadPart read as "no reminder".
     */
    private fun unsetDateTime() {
        selectedTimeInMillis = 0L
        binding.dateTv.text = getString(R.string.set_reminder)
        binding.noNotificationIv.visibility = View.GONE
    }

    /**
     * Calendar months start at 0, so month 0 is shown as 1: day 5 of month 0 reads "5.1." followed
     * by the year.
     */
    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        val mDay = "$dayOfMonth"
        val mMonth = "${month + 1}"
        val mYear = "$year"
        binding.dateTv.text = "$mDay.$mMonth.$mYear"
    }

    /**
     * Keeps the dialog in the dialog field so that onItemClicked can close it once a category is
     * chosen.
     */
    private fun selectCategoryDialog() {
        val builder = AlertDialog.Builder(this)
        val binding: BsCategoriesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.bs_categories, null, false
        )
        initCategoriesList(binding)
        builder.setView(binding.root)
        dialog = Dialog(this, R.style.AppBaseTheme)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)

        binding.backIv.setOnClickListener {
            dialog.dismiss()
        }

        binding.newCategoryIv.setOnClickListener {
            addCategory("")
        }

        val window = dialog.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = resources.getColor(R.color.black)
        dialog.show()
    }

    /**
     * A new adapter is made for each dialog and kept in categoriesAdapter, so the Firestore
     * category read can notify the one on screen.
     */
    private fun initCategoriesList(binding: BsCategoriesBinding) {

        val llm = LinearLayoutManager(this)
        binding.categoriesRv.layoutManager = llm
        binding.categoriesRv.setHasFixedSize(true)
        categoriesAdapter =
            SelectCategoryAdapter(categoriesList, this@AlbumCreationActivity, this)
        binding.categoriesRv.adapter = categoriesAdapter
    }

    /**
     * Dispatches on the second argument. Null means a tab change, with obj as the type tag; a
     * CategoriesEntity selects that category; anything else is the DataEntity removed from the
     * grid at position obj. While editing, an entity with id 0 was added in this session and is
     * dropped from updatedDataFiles, while a stored one is queued for deletion.
     */
    override fun onItemClicked(obj: Any, o: Any?) {
        if (o == null) {
            selectedTag = obj as Int
            binding.selectedTag = selectedTag
            updateList()
        } else if (o is CategoriesEntity) {
            selectedCategoryID = o.id
            binding.categoryTv.text = o.title
            dialog.dismiss()
        } else {
            dataFiles.removeAt(obj as Int)
            fileListAdapter?.notifyDataSetChanged()
            if (edit) {
                if ((o as DataEntity).id == 0) updatedDataFiles.remove(o) else deletedDataFiles.add(o)
            }
            // Removing the entity from its per-type list keeps the have* flags and later grid
            // refreshes in step with what the user removed.
            when ((o as DataEntity).type) {
                Helper.IMAGE -> dataFilesModel.imagesList.remove(o)
                Helper.VIDEO -> dataFilesModel.videosList.remove(o)
                Helper.AUDIO -> dataFilesModel.audiosList.remove(o)
                Helper.FILE -> dataFilesModel.filesList.remove(o)
            }
            // The upload queue is built from tempData, so the entity leaves it too, with its
            // request code.
            val queued = tempData.indexOf(o)
            if (queued >= 0) {
                tempData.removeAt(queued)
                requestCodeList.removeAt(queued)
            }
            handleMessage()
        }
    }

    /**
     * Any selectedTag other than the four types leaves the grid empty.
     */
    private fun updateList() {
        dataFiles.clear()
        when (selectedTag) {
            Helper.IMAGE -> dataFiles.addAll(dataFilesModel.imagesList)
            Helper.VIDEO -> dataFiles.addAll(dataFilesModel.videosList)
            Helper.AUDIO -> dataFiles.addAll(dataFilesModel.audiosList)
            Helper.FILE -> dataFiles.addAll(dataFilesModel.filesList)
        }
        handleMessage()
        updateFiles()
    }

    /**
     * The message shows whenever the grid list is empty.
     */
    private fun handleMessage() {
        if (dataFiles.size > 0) {
            binding.msgTv.visibility = View.GONE
        } else {
            binding.msgTv.visibility = View.VISIBLE
        }
    }

    /**
     * Dialog for a new category, pre-filled with the given title; an empty trimmed title only
     * shows a toast.
     */
    private fun addCategory(title: String?) {
        val builder = AlertDialog.Builder(this)
        val binding: LayoutCustomDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.layout_custom_dialog, null, false
        )
        builder.setView(binding.root)
        val dialog = Dialog(this, R.style.NewDialog)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        binding.desEt.setText(title)
        binding.doneIv.setOnClickListener {
            val categoryTitle = binding.desEt.text.toString().trim()
            if (categoryTitle.isEmpty()) Toast.makeText(
                this,
                getString(R.string.add_category_title),
                Toast.LENGTH_SHORT
            ).show() else {
                // checkAndAddCategory runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    checkAndAddCategory(categoryTitle, dialog)
                }
            }
        }

        binding.closeIv.setOnClickListener {
            dialog.dismiss()
        }

        val window = dialog.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = resources.getColor(R.color.black)
        dialog.show()
    }

    /**
     * The !! requires init to have created the adapter, which is why list refreshes must come
     * after init.
     */
    private fun updateFiles() {
        fileListAdapter!!.notifyDataSetChanged()
    }

    /**
     * Bottom sheet for taking a photo through onLaunchCamera or recording a video through
     * resultLauncher; the video option sets VIDEO_CAPTURE first. Both options share the clicked
     * counter for denied permissions.
     */
    private fun cameraOptions() {
        val layoutCameraOptionsBinding: LayoutCustomCameraOptionsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.layout_custom_camera_options, null, false
            )
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(layoutCameraOptionsBinding.root)
        bottomSheetDialog.show()
        layoutCameraOptionsBinding.cancelLl.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        layoutCameraOptionsBinding.cameraLl.setOnClickListener {
            if (Helper.checkReadStorageCameraPermission(this)) {
                Log.wtf("KEEPASKINGFROMUSER", "USER")
                bottomSheetDialog.dismiss()
                openCameraToCaptureImage()
            } else {
                clicked++
                // After repeated denials, send the user to the app's settings page instead
                if (clicked == 3 || clicked > 3) {
                    Log.wtf("KEEPASKINGFROMUSER", "ELSE$clicked")
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else Helper.requestReadStorageCameraPermission(this)
            }
        }
        layoutCameraOptionsBinding.videoLl.setOnClickListener {
            if (Helper.checkReadStorageCameraPermission(this)) {
                Log.wtf("KEEPASKINGFROMUSER", "USER")
                requestCodeType = Helper.VIDEO_CAPTURE
                bottomSheetDialog.dismiss()
                openCameraToCaptureVideo()
            } else {
                clicked++
                if (clicked == 3 || clicked > 3) {
                    Log.wtf("KEEPASKINGFROMUSER", "ELSE$clicked")
                    val intent = Intent(
                        ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else Helper.requestReadStorageCameraPermission(this)
            }
        }
    }

    /**
     * Bottom sheet for recording a voice note, which needs the record permission, or for picking
     * audio files, which sets AUDIO and accepts several files.
     */
    private fun audioOptions() {
        val layoutAudioOptionsBinding: LayoutCustomAudioOptionsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.layout_custom_audio_options, null, false
            )
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(layoutAudioOptionsBinding.root)
        bottomSheetDialog.show()
        layoutAudioOptionsBinding.cancelLl.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        layoutAudioOptionsBinding.recordLl.setOnClickListener {
            if (Helper.checkRecordingPermission(this)) {
                bottomSheetDialog.dismiss()
                audioRecorder()
            } else {
                clickedAudio++
                if (clickedAudio == 3 || clickedAudio > 3) {
                    Log.wtf("KEEPASKINGFROMUSER", "ELSE$clickedAudio")
                    val intent = Intent(
                        ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else Helper.requestRecordingPermission(this)
            }
        }
        layoutAudioOptionsBinding.uploadAudioLl.setOnClickListener {
            if (Helper.checkReadStoragePermission(this)) {
                bottomSheetDialog.dismiss()
                requestCodeType = Helper.AUDIO
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                intent.type = "audio/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                resultLauncher.launch(intent)
            } else
                showPermissionDialog()
        }
    }

    /**
     * The recorder sheet is kept in audioRecorderDialog so that onRecordingCompleted can close it;
     * AudioRecordView reports to this activity as its RecordingListener.
     */
    private fun audioRecorder() {
        val binding: LayoutCustomAudioRecorderBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.layout_custom_audio_recorder, null, false
            )
        audioRecorderDialog = BottomSheetDialog(this)
        audioRecorderDialog.setContentView(binding.root)
        audioRecorderDialog.show()
        val audioRecordView = AudioRecordView()
        audioRecordView.initView(binding.layoutMain)
        audioRecordView.setRecordingListener(this)
    }

    /**
     * Recording starts before the start time is noted; the time is kept in whole seconds.
     */
    override fun onRecordingStarted() {
        startRecording()
        time = System.currentTimeMillis() / 1000
    }

    override fun onRecordingLocked() {
        Log.wtf("RECORDING_TYPE", "onRecordingLocked")
    }

    /**
     * Keeps only recordings longer than one whole second. Started at 100 s, stopping at 101 s
     * gives 1, so the file is dropped and the sheet stays open; stopping at 102 s gives 2, so it
     * is added as an AUDIO entry. The extension field holds Helper.voiceNoteConst as text.
     */
    override fun onRecordingCompleted() {
        stopRecording()
        if ((System.currentTimeMillis() / 1000 - time).toInt() > 1) {
            requestCodeList.add(Helper.AUDIO)
            val temp = DataEntity(0, meta_data_id = 0, uri = recordedFilePath, type = Helper.AUDIO, thumbnail = null, extension = Helper.voiceNoteConst.toString())
            dataFilesModel.audiosList.add(temp)
            tempData.add(temp)
            if (edit)
            {
                updatedDataFiles.add(temp)
            }
            updateList()
            audioRecorderDialog.dismiss()
        }
    }

    /**
     * The stopped recording is not added.
     */
    override fun onRecordingCanceled() {
        stopRecording()
    }

    /**
     * Records from the microphone as 3GPP with the AMR narrowband encoder, to a new path from
     * getFilePath. Only an IOException is caught and logged.
     */
    private fun startRecording() {
        try {
            Log.wtf("RECORDING_TYPE", "RECORDINGSTARTED")
            recordedFilePath = getFilePath()
            mediaRecorder = android.media.MediaRecorder()
            mediaRecorder?.run {
                setAudioSource(android.media.MediaRecorder.AudioSource.MIC)
                setOutputFormat(android.media.MediaRecorder.OutputFormat.THREE_GPP)
                setOutputFile(recordedFilePath)
                setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AMR_NB)
                prepare()
                start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.wtf("RECORDING_TYPE", "RECORD_EXCEPTION")
        }
    }

    /**
     * Releases the recorder and clears the field so the next recording starts fresh. Any failure,
     * including a null recorder after a failed start, is caught and printed.
     */
    private fun stopRecording() {
        try {
            mediaRecorder!!.stop()
            mediaRecorder!!.release()
            mediaRecorder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the last recording; a prepare failure is only logged.
     */
    fun playRecording() {
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.run {
                setDataSource(recordedFilePath)
                prepare()
                start()
            }
        } catch (e: IOException) {
            Log.e("LOG_TAG", "prepare() failed")
        }
    }

    fun isMicrophonePresent(): Boolean {
        return this.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
    }


    /**
     * Returns a new path in the APP_TAG folder of the app-specific Music directory, named by the
     * current epoch milliseconds with ".mp3". The folder is created if missing, and MediaRecorder
     * creates the file.
     */
    private fun getFilePath(): String {

        val mediaStorageDir: File? =
            this.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val file = File(mediaStorageDir, APP_TAG)
        if (!file.exists() && !file.mkdirs()) {
            Log.d(APP_TAG, "failed to create directory")
        }
        return file.path + "/" + System.currentTimeMillis() + ".mp3"
    }

    /**
     * Prompts only when the description or the entry field holds text; a title or attachments
     * alone do not stop the screen from closing.
     */
    override fun onBackPressed() {
        if (binding.desEt.text.isNotEmpty() || binding.notesListEt.text.isNotEmpty()) {
            saveReminderDialog()
        } else {
            finish()
        }

    }

    /**
     * Saves a new note through saveNote when it has a title, a description or any attachment;
     * edits are never saved this way.
     */
    private fun autoSave() {
        val title: String = binding.titleEt.text.toString().trim()
        val description: String = binding.desEt.text.toString().trim()
        val category: String = binding.categoryTv.text.toString()
        val dataList = mutableListOf<DataEntity>()
        dataList.addAll(dataFilesModel.imagesList)
        dataList.addAll(dataFilesModel.videosList)
        dataList.addAll(dataFilesModel.audiosList)
        dataList.addAll(dataFilesModel.filesList)
        if (!edit) {
            if (title.isNotEmpty() || description.isNotEmpty() || dataList.isNotEmpty()) {
                saveNote()
            }
        }
    }

    /**
     * Called by PickiT with the resolved path of one pick, and a null path adds nothing. Images,
     * videos and audio become entities of that type, with the resolver's MIME type as the
     * extension. Any other requestCodeType copies the file into app storage through exportFile.
     */
    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        if (path != null) {
            if (requestCodeType == Helper.IMAGE) {
                val myImage = path.toUri()
                val type = contentResolver.getType(myImage)
                requestCodeList.add(requestCodeType)
                val temp = DataEntity(0, meta_data_id = 0, uri = myImage.toString(), type = Helper.IMAGE, thumbnail = null, extension = type)
                dataFilesModel.imagesList.add(temp)
                tempData.add(temp)
                if (edit)
                {
                    updatedDataFiles.add(temp)
                }
            } else if (requestCodeType == Helper.VIDEO) {
                val myVideo = path.toUri()
                val type = contentResolver.getType(myVideo)
                requestCodeList.add(requestCodeType)
                val temp = DataEntity(0, meta_data_id = 0, uri = myVideo.toString(), type = Helper.VIDEO, thumbnail = null, extension = type?:"")
                dataFilesModel.videosList.add(temp)
                tempData.add(temp)
                if (edit)
                {
                    updatedDataFiles.add(temp)
                }
            } else if (requestCodeType == Helper.AUDIO) {
                val myAudio = path.toUri()
                val type = contentResolver.getType(myAudio)
                requestCodeList.add(requestCodeType)
                val temp = DataEntity(0, meta_data_id = 0, uri = myAudio.toString(), type = Helper.AUDIO, thumbnail = null, extension = type)
                dataFilesModel.audiosList.add(temp)
                tempData.add(temp)
                if (edit)
                {
                    updatedDataFiles.add(temp)
                }
            } else {
                exportFile(File(path))
            }
            updateList()
        }

    }

    /**
     * Handles a batch of resolved paths with the same branching as the single-path callback, and
     * refreshes the grid once at the end.
     */
    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>?,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        if (paths != null) {
            if (requestCodeType == Helper.IMAGE) {
                for (value in paths) {
                    val myImage = value.toUri()
                    val type = contentResolver.getType(myImage)
                    val temp = DataEntity(0, meta_data_id = 0, uri = myImage.toString(), type = Helper.IMAGE, thumbnail = null, extension = type)
                    dataFilesModel.imagesList.add(temp)
                    if (edit)
                    {
                        updatedDataFiles.add(temp)
                    }
                }
            } else if (requestCodeType == Helper.VIDEO) {
                for (value in paths) {
                    val myVideo = value.toUri()
                    val type = contentResolver.getType(myVideo)
                    val temp = DataEntity(0, meta_data_id = 0, uri = myVideo.toString(), type = Helper.VIDEO, thumbnail = null, extension = type)
                    dataFilesModel.videosList.add(temp)
                    if (edit)
                    {
                        updatedDataFiles.add(temp)
                    }
                }
            } else if (requestCodeType == Helper.AUDIO) {
                for (value in paths) {
                    val myAudio = value.toUri()
                    val type = contentResolver.getType(myAudio)
                    val temp = DataEntity(0, meta_data_id = 0, uri = myAudio.toString(), type = Helper.AUDIO, thumbnail = null, extension = type)
                    dataFilesModel.audiosList.add(temp)
                    if (edit)
                    {
                        updatedDataFiles.add(temp)
                    }
                }
            } else {
                for (value in paths) {
                    exportFile(File(value))
                }
            }
            updateList()
        }

    }

    /**
     * Copies a picked file into the app-specific Downloads directory as "doc" plus a random number
     * from 0 to 9999 plus its extension, then adds it as a FILE entity. The extension is
     * everything from the last dot: "/x/report.v2.pdf" gives ".pdf", and a path without a dot
     * makes substring throw. A repeated random number overwrites the earlier copy.
     */
    private fun exportFile(src: File) {
        val path = src.toString()
        val extension = path.substring(path.lastIndexOf("."))
        val myDoc = src.toUri()
        Log.e("extension.", extension)
        val docName = (0..9999).random()
        val dest =
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/doc" + docName + extension
        val outputFile = File(dest)
        outputFile.createNewFile()
        if (!outputFile.exists()) {
            outputFile.createNewFile()
            val myNewDir = outputFile.mkdir()
            if (!myNewDir) {
                Log.e("file", "file does not exit")
            }
        }
        val externalFile = outputFile.absolutePath
        Log.e("RC", "PAth : ${externalFile}")
        val inputStream =
            contentResolver.openInputStream(myDoc)
        inputStream.use { input ->
            FileOutputStream(File(dest)).use { output ->
                if (input != null) {
                    input.copyTo(output)
                }
                val outputFile2 = File(dest)

                outputFile2.createNewFile()
                val exists = outputFile2.exists()
            }
        }
        val destFile = File(externalFile)

        // Copy the picked file into the app's downloads directory
        var inChannel: FileChannel? = null
        // The channel copy writes the source's full size from position 0 into the same
        // destination; a missing source leaves inChannel null, and that copy is skipped.
        var dst: FileChannel? = null
        try {
            inChannel = FileInputStream(src).channel
            dst = FileOutputStream(destFile).channel
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        try {
            inChannel?.transferTo(0, inChannel.size(), dst)
        } finally {
            inChannel?.close()
            dst?.close()
        }
        Log.e("URI....", Uri.fromFile(destFile).toString())
        requestCodeList.add(Helper.FILE)
        val temp = DataEntity(0, meta_data_id = 0, uri = externalFile, type = Helper.FILE, thumbnail = null, extension = extension)
        dataFilesModel.filesList.add(temp)
        tempData.add(temp)
        if (edit)
        {
            updatedDataFiles.add(temp)
        }
        updateList()
    }

    /**
     * Launches the camera through resultLauncher. Below Android 11 it writes to a file from
     * createImageFile, shared through the FileProvider. From Android 11 on it inserts a MediaStore
     * image row under Pictures/Picture Notes, keeps the row's content Uri in currentPhotoPath and
     * shareUri, and captures into that row.
     */
    private fun clickPhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            val photoFile: File? = try {
                createImageFile()
            } catch (exp: IOException) {
                Toast.makeText(this, exp.message.toString(), Toast.LENGTH_LONG).show()
                null
            }
            photoFile?.also {
                val photoUri = FileProvider.getUriForFile(
                    this,
                    "com.zenvatec.data.provider",
                    it
                )
                mimeType = "image/*"
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, getNewFileName())
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                values.put(MediaStore.Images.Media.RELATIVE_PATH, getImageDirectoryPath())
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                } else {
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    uri?.let {
                        currentPhotoPath = it.toString()
                        shareUri = it
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                }

                initRequestCode(takePictureIntent, requestCodeType)
            }
        }
    }

    /**
     * File.createTempFile adds random digits between the prefix and ".jpg" and throws IOException
     * if the file cannot be made, for example when the Picture Notes folder does not exist yet.
     * The path is kept in currentPhotoPath.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getAppSpecificAlbumStorageDir(this, Environment.DIRECTORY_PICTURES, "Picture Notes")
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * The stamp follows the default locale: "JPEG_", then the year, month and day, an underscore
     * and the time, then "_.jpg".
     */
    fun getNewFileName(): String {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return "JPEG_${timeStamp}_.jpg"
    }

    fun getImageDirectoryPath(): String {
        return Environment.DIRECTORY_PICTURES + File.separator + "Picture Notes"
    }

    /**
     * Only records the code; the launcher callback still branches on requestCodeType.
     */
    private fun initRequestCode(takePictureIntent: Intent, requestImageCapture: Int) {
        currentRequestCode = requestImageCapture
        resultLauncher.launch(takePictureIntent)
    }

    /**
     * Only builds the File; the directory is not created here.
     */
    fun getAppSpecificAlbumStorageDir(
        context: Context,
        albumName: String,
        subAlbumName: String
    ): File {
        // Album directory inside the app-specific directory on external storage
        val file = File(
            context.getExternalFilesDir(albumName),
            subAlbumName
        )

        return file
    }

    /**
     * Opens the Uri read-only, decodes it and closes the descriptor; the !! throws when the
     * provider returns no descriptor.
     */
    fun getBitmapFromContentResolver(shareUri: Uri): Bitmap {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(
            shareUri,
            "r"
        )
        val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
        val img = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor.close()
        return img
    }

    /**
     * Handles content shared into the app with ACTION_SEND. Text fills the description, while an
     * image or a video from EXTRA_STREAM becomes an attachment with the code SHARE_FILE. The !! on
     * the type throws if ACTION_SEND arrives without a MIME type.
     */
    private fun onSharedIntent() {
        val receivedIntent = intent
        // A missing action (the editor opened from the app) becomes "", which matches neither
        // branch below.
        receivedAction = receivedIntent.action.orEmpty()
        val receivedType = receivedIntent.type
        if (receivedAction == Intent.ACTION_SEND) {
            if (receivedType!!.startsWith("text/")) {
                requestCodeList.add(Helper.SHARE_TEXT)
                binding.desEt.isFocusableInTouchMode = true
                binding.desEt.isClickable = true
                val receivedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                if (receivedText != null) {
                    Log.wtf("TEXT_THAT_IS_RECIEVED", "TEXT$receivedText")
                    (binding.desEt).setText("$receivedText")
                }
            } else if (receivedType.startsWith("image/")) {
                requestCodeList.add(Helper.SHARE_FILE)
                val imageUri = receivedIntent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?
                if (imageUri != null) {
                    val img =DataEntity(0,0,imageUri.toString(),Helper.IMAGE,null,null)
                    Log.wtf("NEWALBUMCREATION_SCREEN","IMAGE_FILE_DATA" + imageUri)

                    dataFilesModel.imagesList.add(img)
                    tempData.add(img)
                    updateList()
                    Log.e(ContentValues.TAG, imageUri.toString())
                }

            }else if (receivedType.startsWith("video/")) {
                requestCodeList.add(Helper.SHARE_FILE)
                val videoUri = receivedIntent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?
                if (videoUri != null) {
                    val video =DataEntity(0,0,videoUri.toString(),Helper.VIDEO,null,null)
                    Log.wtf("NEWALBUMCREATION_SCREEN","VIDEO" + videoUri)
                    dataFilesModel.videosList.add(video)
                    tempData.add(video)
                    updateList()

                    Log.e(ContentValues.TAG, videoUri.toString())
                }

            }
        } else if (receivedAction == Intent.ACTION_MAIN) {
            Log.e(ContentValues.TAG, "onSharedIntent: nothing shared")
        }

    }

    /**
     * When checklist mode is not shown, forces the plain description view and moves any entry text
     * back into it; setting the switch also runs the switch's listener.
     */
    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
        if(binding.newEntryPoint.visibility!=View.VISIBLE){
            binding.viewSwitcher.isChecked = false
            binding.checkedRecyclerView.visibility = View.GONE
            binding.newEntryPoint.visibility = View.GONE
            binding.desEt.visibility = View.VISIBLE
            if(binding.notesListEt.text.length>0){
                binding.desEt.setText(binding.notesListEt.text)
                binding.notesListEt.text.clear()

            }

        }
    }


    /**
     * Counts notes per user per year in the "yearlyNotes" collection, raising the current month's
     * three-letter English field and the total by one each. The first note of a year creates the
     * document, where an increment on a missing field starts it at 1. Later notes update the first
     * matching document.
     */
    private fun yearlyNotes(){
        val year = Calendar.getInstance().get(Calendar.YEAR)
        var calendar : Calendar
        calendar = Calendar.getInstance()
        val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.time)
        Log.e("year", "year "+year+ " month : "+ month)
        val yearlyNotesUpdate = hashMapOf<String,Any>(
            month to FieldValue.increment(1),
            "userID" to uid,
            "email" to gToken,
            "year" to year.toString(),
            "total" to FieldValue.increment(1)
        )
        val yearlyNotesCollection = db.collection("yearlyNotes")
        val query =  yearlyNotesCollection.whereEqualTo("userID", uid).whereEqualTo("year",year.toString()).get()

        query.addOnSuccessListener { documents ->
            if (documents.isEmpty) {
                db.collection("yearlyNotes")
                    .add(yearlyNotesUpdate)
                    .addOnSuccessListener(YearlyNotesReferenceIgnorer)
                    .addOnFailureListener { exception ->

                    }
            } else {
                db.collection("yearlyNotes")
                    .document(documents.documents[0].id)
                    .update(yearlyNotesUpdate)
                    .addOnSuccessListener(YearlyNotesVoidIgnorer)
                    .addOnFailureListener { exception ->

                    }
            }

        }.addOnFailureListener { exception ->
            Log.e("documentError",exception.stackTraceToString())
        }
    }
    /**
     * Reads this user's usage document. When none exists it creates one holding totalSizeKb;
     * otherwise it loads the document and runs storageControl. BooleanRef gives the callbacks a
     * flag they can write.
     */
    private fun initaiteStorageUsage(): Boolean{
        val haveStorage = Ref.BooleanRef().apply { element = true }
        val initaiteStorage = StorageUsageTable(null,uid,gToken, totalSizeKb)
        db.collection(getString(R.string.storageUsage))
            .whereEqualTo("uid", uid)
            .whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { documents ->
                if (documents.isEmpty) {
                    db.collection(getString(R.string.storageUsage))
                        .add(initaiteStorage)
                        .addOnSuccessListener(AlbumStorageUsageQueryHandler(this, haveStorage))
                        .addOnFailureListener { exception ->

                        }
                } else {

                    for (document in documents) {
                         getStorageUsage=document.toObject(StorageUsageTable::class.java)
                    }
                    try {
                        haveStorage.element = storageControl()
                    }catch (e: Exception){
                        Log.e("storageControl",e.stackTraceToString())
                    }

                }

            }

return haveStorage.element
    }
    /**
     * Loads the plan limits document, the last one if there are several, and then runs
     * haveStorageLeft, which needs getStorageUsage to be loaded already.
     */
    internal fun storageControl(): Boolean{
        var haveStorage = true
        db.collection(getString(R.string.storageControl))
            .get()
            .addOnSuccessListener { documents ->

                for (document in documents) {
                    storageControl = document.toObject(StorageControl::class.java)
                }
                haveStorage = haveStorageLeft()
            }
            .addOnFailureListener { exception ->


            }

        return haveStorage
    }
    /**
     * Adds this save's size to the stored usage and writes it back: a stored 40000 KB plus 2500 KB
     * gives 42500, after which totalSizeKb itself holds 42500. The first matching document is
     * overwritten, so one must exist; initaiteStorageUsage creates it when missing.
     */
    private fun updateStorageUsage(){
        db.collection(getString(R.string.storageUsage))
            .whereEqualTo("uid", uid)
            .whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { documents ->

                    for (document in documents) {
                        getStorageUsage = document.toObject(StorageUsageTable::class.java)
                    }
                totalSizeKb = totalSizeKb+getStorageUsage?.storageInKb!!
                db.collection(getString(R.string.storageUsage)).document(documents.documents[0].id)
                    .set(StorageUsageTable(null,uid,gToken, totalSizeKb))
                    .addOnSuccessListener(StorageUsageResetHandler(this))
                    .addOnFailureListener { exception ->

                    }

            }
    }

    /**
     * Explains the storage permission. After the button closes the dialog, the permission request
     * is posted on the current main looper with a 200 ms delay.
     */
    private fun showPermissionDialog(){
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.permission_dialog)
        val noteBtn : Button = dialog.findViewById(R.id.user_note_btn)
        dialog.show()
        noteBtn.setOnClickListener {
            dialog.dismiss()
            Handler(Looper.myLooper()!!).postDelayed({
                Helper.requestReadStoragePermission(this)
            }, 200)
        }

    }



    /**
     * PickiT callbacks that need no action here.
     */
    override fun PickiTonUriReturned() {

    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {


    }
}
