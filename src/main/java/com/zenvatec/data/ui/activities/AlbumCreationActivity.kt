package com.zenvatec.data.ui.activities

import android.Manifest
import android.app.Dialog
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.anggrayudi.storage.extension.toDocumentFile
import com.anggrayudi.storage.file.extension
import com.anggrayudi.storage.file.fullName
import com.facebook.ads.InterstitialAd
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.storage.UploadTask
import com.google.firebase.storage.ktx.storage
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.adapters.NoteListAdapter
import com.zenvatec.data.adapters.FileListAdapter
import com.zenvatec.data.adapters.SelectCategoryAdapter
import com.zenvatec.data.databinding.ActivityAlbumCreationBinding
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.FNotesObjectTemp
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.NoteModel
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
import java.io.FileOutputStream
import kotlin.properties.Delegates

class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener, PickiTCallbacks,
    AudioRecordView.RecordingListener {

    private lateinit var pref: SharedPreferences
    lateinit var binding: ActivityAlbumCreationBinding
    private var categoriesList: MutableList<CategoriesEntity> = mutableListOf()
    private var selectedCategoryID = 1
    private var clicked: Int = 0
    private var audioRecorderDialog: Dialog? = null
    private var dialog: Dialog? = null
    private var edit: Boolean = false
    lateinit var categoriesViewModel: CategoriesViewModel
    private var categoriesAdapter: SelectCategoryAdapter? = null
    private var clickedFile: Int = 0
    private var clickedImage: Int = 0
    private var clickedVideo: Int = 0
    private var clickedAudio: Int = 0
    lateinit var currentPhotoPath: String
    private var currentRequestCode: Int = 0
    private var photoFile: File? = null
    private var recordedFilePath = ""
    /**
     * Reading this before it is assigned throws IllegalStateException, because notNull has no
     * default value.
     */
    private var selectedTag by Delegates.notNull<Int>()
    /**
     * Starts at 100, so a result that arrives before any launch sets this is treated as an image
     * pick.
     */
    private var requestCodeType = 100
    private val dataFiles: MutableList<DataEntity> = mutableListOf()
    private val updatedDataFiles: MutableList<DataEntity> = mutableListOf()// if existing item is updated an entity is added here
    private val deletedDataFiles: MutableList<DataEntity> = mutableListOf()
    /**
     * imagesList, videosList and filesList receive the picked entities below. The fourth list is
     * never filled in this handler.
     */
    private val dataFilesModel = DataModel(
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
        mutableListOf(),
    )

    private var mimeType: String = ""
    private val APP_TAG = "MyCustomApp"
    private val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034
    private var photoFileName = "photo.jpg"
    private var arrayList: ArrayList<Tutorial> = ArrayList()
    lateinit var pickiT: PickiT
    private val db = Firebase.firestore
    lateinit var items: FNotesObject

    val fNotesMetaList = mutableListOf<FNotesMetadataObject>()
    val fNotesObjectTemp = mutableListOf<FNotesObjectTemp>()
    var gToken: String? = null
    private var ref = Firebase.storage
    private var storageRef = ref.reference
    private var recyclerPos = 0

    private val tempDataEntity: MutableList<DataEntity> = mutableListOf()
    private var receivedAction =
        ""
    private var mainView: View? = null
    private lateinit var dataViewModel: DataViewModel
    var uid: String? = null
    /**
     * Holds the source request code of each entity added to tempData, in the same order. The
     * camera branch adds 101 with entity type 100, and the thumbnail branch adds 103 with entity
     * type 102, so the code and the entity type can differ.
     */
    private var requestCodeList: MutableList<Int> = mutableListOf()
    private var shareUri: Uri? = null

    lateinit var uploadT: UploadTask
    lateinit var uploadTask: UploadTask
    lateinit var checkBoxAdapter: NoteListAdapter
    private var tempData: MutableList<DataEntity> = mutableListOf()
    private var noteAdapter: NoteListAdapter? = null
    private var bullets: Boolean = false
    private var bold: Boolean = false
    private var checkBox: Boolean = false
    private var italic: Boolean = false
    private var dataBullets: MutableList<String> = mutableListOf()
    private var noteModelList: MutableList<NoteModel> = mutableListOf()
    private var progressBarCounter = 0
    private var editText: EditText? = null
    private var demoShownIndex = 0
    private var selectedTimeInMillis: Long = 0
    private var metaDataModel: MetaDataEntity? = null
    private var metaDataViewModel: MetaDataViewModel? = null
    private var editSection = false
    private var fileListAdapter: FileListAdapter? = null
    private var interstitialAd: InterstitialAd? = null

    // audio recorder variables
    private var mediaRecorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    private var loggedIn: Boolean = false
    private var loggedPrefs: SharedPreferences? = null
    private var boldF: Boolean = false
    private var bulletF: Boolean = false
    private var checkBoxF: Boolean = false
    private var noteChecked: Boolean = false
    private var italicF: Boolean = false
    private var complete = 0
    private var totalSizeKb = 0
    private var time: Long = 0
    private var storageControl: StorageControl? = null
    private var getStorageUsage: StorageUsageTable? = null
    private var noteCount = 0


    /**
     * Every result lands here and is routed by requestCodeType, not by a request code in the
     * result, so requestCodeType must be set to the right value before each launch. With two
     * pickers open at once, the later value would decide how both results are read.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.wtf("ENTER_ONACTIVTYRESULT", "IN_METHOD")
            // A cancelled or failed result skips every branch, including the updateList call at
            // the end.
            if (result.resultCode == RESULT_OK) {
                if (requestCodeType == 106) {// if user have come here to get permissions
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
                    // All three permissions must be granted for the granted case. Either way, only
                    // a message is printed and no state changes.
                    if (firstVerification == PERMISSION_GRANTED && secondVerification == PERMISSION_GRANTED && thirdVerification == PERMISSION_GRANTED) {
                        println("permission_granted")
                    } else {
                        println("permission_rejected")
                    }
                } else if (requestCodeType == 100) { // if the user comes from select image icon
                    Log.wtf("USER_HAVE_COME_FROM_SELECTIMAGE", "SELECT")
                    val mClipData = result?.data?.clipData
                    // wrote code for multiple images selection from local storage
                    if (mClipData != null) {
                        for (i in 0 until mClipData.itemCount) {
                            val uri = mClipData.getItemAt(i).uri
                            // PickiT resolves the path and hands it back through the
                            // PickiTCallbacks methods, so nothing is added to the lists in this
                            // branch.
                            pickiT.getPath(uri, Build.VERSION.SDK_INT)
                        }
                    } else if (result.data?.data != null) {// for single image selection
                        val uri = result.data?.data
                        pickiT.getPath(uri, Build.VERSION.SDK_INT)
                    }

                } else if (requestCodeType == 102) { // if the user comes from video from local storage
                    // A multi-select result fills clipData and leaves data unset. A single pick
                    // does the opposite, which is why clipData is checked first.
                    val mClipData =
                        result?.data?.clipData // multiple selection of videos, wrote code so that user can select multiple videos from local storage
                    if (mClipData != null) {
                        for (i in 0 until mClipData.itemCount) {

                            val uri = mClipData.getItemAt(i).uri
                            // contentResolver.getType can return null, which is stored as "" so
                            // the entity always has a non-null mime type.
                            val mimeType: String = contentResolver.getType(uri) ?: ""
                            // Added once per picked item, keeping this list the same length as
                            // tempData.
                            requestCodeList.add(requestCodeType)

                            // added a videos file to arraylist
                            val finalPath = GetFilePathFromDevice.getPath(this@AlbumCreationActivity,uri)
                            val dataEntity =
                                DataEntity(0, 0, finalPath, 102, null, mimeType)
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
                        // For a single pick, a null data Uri throws at the !! above before
                        // anything is recorded.
                        val mimeType: String = contentResolver.getType(uri) ?: ""
                        requestCodeList.add(requestCodeType)

                        // added a video file to arraylist
                        val finalPath = GetFilePathFromDevice.getPath(this@AlbumCreationActivity,result.data?.data!!)
                        val dataEntity = DataEntity(0, 0, finalPath, 102, null, mimeType)
                        dataFilesModel.videosList.add(dataEntity)
                        tempData.add(dataEntity)
                        // added videos uri to the updated list if item is edited
                        if (edit) {
                            updatedDataFiles.add(dataEntity)

                        }
                    }
                } else if (requestCodeType == 104) {
                    // Works like the image branch: paths come back through the PickiT callbacks,
                    // not here.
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
                } else if (requestCodeType == 105) {// selecting a file from local storage and creating a copy into our app file directory
                    val mClipData =
                        result?.data?.clipData
                    if (mClipData == null) {

                        // Only the single-selection case is copied. Throws if the result carries
                        // no data Uri.
                        val intentData = result?.data?.data!!
                        val filePath: String = intentData.toString()
                        val file = File(filePath)

                        // Gives a value such as ".pdf" when the document exposes the extension
                        // "pdf".
                        val fileExtension = "." + file.let {
                            intentData.toDocumentFile(this)?.let { documentFile ->
                                documentFile.extension
                            }
                        }
                        (0..9999).random()
                        var endTime =
                            intentData.toDocumentFile(this)?.let { file ->
                                file.fullName
                            }
                        // The copy goes to the app's external Downloads directory under the
                        // document's own name. FileOutputStream truncates, so picking a second
                        // file with the same name replaces the first copy.
                        val file2 =
                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" +
                                    File(endTime.toString()).name
                        try {
                            contentResolver.openInputStream(intentData)
                                .use { input ->
                                    FileOutputStream(
                                        File(file2)
                                    ).use { output ->
                                        input?.copyTo(output)

                                        // createNewFile returns false and leaves the file
                                        // unchanged when the copy already exists, so the exists
                                        // check below confirms that the copy landed.
                                        val createFile =
                                            File("$file2")
                                        createFile.createNewFile()

                                        if (createFile.exists()) {
                                            requestCodeList.add(105)
                                            val dataEntity =
                                                DataEntity(0, 0, file2, 105, null, fileExtension)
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
                            // A failed copy is only logged. No entity is added and the user sees
                            // no message.
                            Log.e("errorRecent", e.stackTraceToString())

                        }
                    }
                } else if (requestCodeType == 103) { // video with a generated thumbnail
                    // Throws if the result carries no data Uri.
                    val uri = result.data?.data!!
                    // A null thumbnail makes bitmapToByteArray(bitmap!!) below throw, so a video
                    // without a frame cannot be added this way.
                    val bitmap = Helper.getVideoThumbnail(this@AlbumCreationActivity, uri)
                    val mineType = contentResolver.getType(uri)
                    // adding it to a global DataEntity list
                    requestCodeList.add(requestCodeType)
                    // The content Uri string is stored, not a file path, and the type is 102 so it
                    // is listed with the other videos. Here the mime type may be null.
                    val dataEntity =
                        DataEntity(
                            0,
                            0,
                            uri.toString(),
                            102,
                            Helper.bitmapToByteArray(bitmap!!),
                            mineType
                        )
                    dataFilesModel.videosList.add(dataEntity)
                    tempData.add(dataEntity)

                    // if item is edited data entity is added to the updated list
                    if (edit) {
                        updatedDataFiles.add(dataEntity)
                    }
                } else if (requestCodeType == 101) {// if user have opened camera to capture image
                    // resolving the captured photo path
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        // Below Android R, currentPhotoPath holds a plain file path. The provider
                        // authority must match the one declared for FileProvider, or getUriForFile
                        // throws IllegalArgumentException.
                        val file = File(currentPhotoPath)
                        shareUri = FileProvider.getUriForFile(
                            this,
                            "com.zenvatec.data.provider",
                            file
                        )
                    } else {
                        // From Android R on, currentPhotoPath holds a content Uri string, so it is
                        // parsed instead of wrapped in a File.
                        val uri = Uri.parse(currentPhotoPath)
                        getBitmapFromContentResolver(uri)
                    }

                    // adding image to global DataEntity list
                    requestCodeList.add(requestCodeType)
                    // In both cases the stored path is currentPhotoPath as a Uri string, with type
                    // 100 and no mime type.
                    val dataEntity =
                        DataEntity(
                            0,
                            0,
                            Uri.parse(currentPhotoPath).toString(),
                            100,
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
                // Runs after every successful result, so the list also refreshes for branches that
                // added nothing directly.
                updateList()
            }
        }


}
