package com.zenvatec.data.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.facebook.ads.InterstitialAd
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FileListAdapter
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.NoteModel
import com.zenvatec.data.models.NotesTable
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.DataViewModel
import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * Activity for creating or updating an album note. It captures photos or videos, keeps the
 * attached files grouped by type in dataFilesModel, and saves the note to Firestore.
 */
class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener,
    PickiTCallbacks, AudioRecordView.RecordingListener {

    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    private var ref: FirebaseStorage? = null

    lateinit var uid: String
    lateinit var gToken: String

    private var tempData: MutableList<DataEntity> = ArrayList()
    private val dataFiles: MutableList<DataEntity> = ArrayList()
    private val updatedDataFiles = ArrayList<DataEntity>()

    private var resultLauncher: ActivityResultLauncher<Intent>

    private var photoFile: File? = null
    private val dataFilesModel: DataModel = DataModel(ArrayList(), ArrayList(), ArrayList(), ArrayList())

    private val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE: Int
    private var photoFileName: String
    private val APP_TAG: String

    val fNotesMetaList: MutableList<FNotesMetadataObject> = ArrayList()
    private var metaDataModel: MetaDataEntity? = null

    private var requestCodeList = arrayListOf<Int>()

    private lateinit var e: EditText
    private var selectedCategoryID = 1
    private var selectedTimeInMillis = 0L
    private lateinit var dataViewModel: DataViewModel

    private var edit = false
    private var categoriesList: MutableList<CategoriesEntity> = ArrayList()
    private var fileListAdapter: FileListAdapter? = null
    var progressBarCounter = 0
    private var interstitialAd: InterstitialAd? = null

    private fun setupViews() {

        binding.saveTv.text = getString(R.string.update)
        // The !! calls throw if metaDataModel or these fields are null, so setupViews must only
        // run after metaDataModel holds a loaded entry.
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



        // A notification_time of 0 means no reminder, so the date and the clear icon are shown
        // only for a nonzero time.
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


        // The loop has no break, so if several categories share the id, the last title wins. If
        // none matches, the label is left unchanged.
        for (categoriesModel in categoriesList) {
            if (categoriesModel.id == selectedCategoryID) {
                binding.categoryTv.text = categoriesModel.title
            }
        }

        // This observer runs on every change to the stored data for this id. The four lists are
        // cleared first so that repeated emissions do not duplicate entries. Type codes are 100
        // image, 102 video, 104 audio and 105 file; any other type is dropped. Only images are
        // copied into dataFiles.
        dataViewModel.getData(metaDataModel!!.id).observe(this) {
            dataFilesModel.imagesList.clear()
            dataFilesModel.audiosList.clear()
            dataFilesModel.videosList.clear()
            dataFilesModel.filesList.clear()
            for (file in it) {
                if (file.type == 100)
                    dataFilesModel.imagesList.add(file)

                else if (file.type == 102)
                    dataFilesModel.videosList.add(file)

                else if (file.type == 104)
                    dataFilesModel.audiosList.add(file)

                else if (file.type == 105)
                    dataFilesModel.filesList.add(file)
            }
            dataFiles.clear()
            dataFiles.addAll(dataFilesModel.imagesList)
            sortList(dataFiles)
            fileListAdapter?.notifyDataSetChanged()
            updateList()
        }


    }

    private fun openCameraToCaptureVideo() {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            resultLauncher.launch(takeVideoIntent)
        }
    }

    private fun openCameraToCaptureImage() {
        onLaunchCamera()
    }

    private fun onLaunchCamera() {

        // Create a File reference to access to future access
        photoFileName = "IMG_" + Date().time + ".jpg"

        // Create Intent to take a picture and return control to the calling application
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Create a File reference for future access
        photoFile = getPhotoFileUri(photoFileName)

        // wrap File object into a content provider
        if (photoFile != null) {
            // getUriForFile throws IllegalArgumentException if the file is not under a path
            // configured for this provider authority.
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
     * Returns a file under the app-specific Pictures directory, named "<dir>/IMG_<millis>.jpg". A
     * directory-creation failure is only logged, and the file is still returned.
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
                        0, 0, file, 100, null, null
                    )
                    Log.wtf("NEWALBUMCREATION_SCREEN", "IMAGEFILE")
                    dataFilesModel.imagesList.add(dataFile)
                    requestCodeList.add(101)

                    tempData.add(dataFile)
                    // In edit mode the new image is also queued in updatedDataFiles.
                    if (edit) {
                        updatedDataFiles.add(dataFile)
                    }
                    updateList()

                } catch (e: Exception) {

                }
            } else { // Result was a failure
                // Any result other than RESULT_OK, including a cancel, ends up here.
                Toast.makeText(this, "Picture wasn't taken!", Toast.LENGTH_SHORT).show()

            }
        }
    }

    fun sortList(list: List<DataEntity>) {
        // Sorts in place by ascending id, so the list passed in must be mutable at runtime.
        Collections.sort(list) { o1, o2 -> compareValues(o1.id, o2.id) }

    }





    /**
     * The reminder is 0 when the date label still reads set_reminder, meaning no date was picked.
     * The contains flags reflect the lists as they are at call time.
     */
    fun fbUploadPart(
        title: String,
        description: String,
        noteList: List<NoteModel?>,
        date: String,
        fNotesMetaList: MutableList<FNotesMetadataObject?>
    ) {
        val obj = FNotesObject(
            userId = uid,
            userToken = gToken,
            title = title,
            description = description,
            files = noteList,
            category = selectedCategoryID,
            isFav = binding.checkbox.isChecked,
            reminder = if (date == getString(R.string.set_reminder)) 0 else selectedTimeInMillis,
            containsPhotos = dataFilesModel.imagesList.count() > 0,
            containsVideo = dataFilesModel.videosList.count() > 0,
            containsAudio = dataFilesModel.audiosList.size > 0,
            containsLink = dataFilesModel.filesList.count() > 0,
            created_at = Calendar.getInstance().timeInMillis,
            notification_time = Calendar.getInstance().timeInMillis,
            encrypted = false, encDes = null, metadata = fNotesMetaList
        )
        // The alarm is set before the write starts, so it is set even if the upload later fails.
        if (date != getString(R.string.set_reminder)){
            Helper.setAlarm(this,selectedTimeInMillis,title,description)
        }


        db.collection(getString(R.string.fNotesCollections)).add(obj).addOnSuccessListener { documentReference ->
            var x = 0

            Helper.setNewNoteAdded(true)
            Log.d("FirebaseResult", "DocumentSnapshot added with ID: ${documentReference.id}")
            // A second document is written to "notesTable" under the same id as the fNotes
            // document, so both collections share keys. Its result is not awaited, and the UI
            // resets right away.
            db.collection("notesTable").document(documentReference.id).set(
                NotesTable(
                    userId = uid,
                    userToken = gToken,
                    title = title,
                    description = description,
                    created_at = Calendar.getInstance().timeInMillis, encrypted = false,
                    desLength = title.length,
                    titleLength = description.length,
                    hwLength = 0,
                    bwLength = 0,
                    isFav = binding.checkbox.isChecked, isRecycle = false,
                    vCount = dataFilesModel.videosList.size,
                    iCount = dataFilesModel.imagesList.size,
                    aCount = dataFilesModel.audiosList.size,
                    lCount = dataFilesModel.filesList.size,
                )
            ).addOnSuccessListener {
                x++
            }.addOnFailureListener { }

            updateStorageUsage()
            // Errors from yearlyNotes are swallowed so they cannot stop the UI reset and
            // navigation below.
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

            if (Helper.subscribed) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                // Non-subscribers with a loaded interstitial see the ad, and this activity is not
                // finished here.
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
            // Failure restores the same controls as success, so the user can press save again.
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
}
