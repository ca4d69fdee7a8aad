package com.zenvatec.data.ui.activities

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.adapters.NoteListAdapter
import com.zenvatec.data.adapters.SelectCategoryAdapter
import com.zenvatec.data.databinding.ActivityAlbumCreationBinding
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.NoteModel
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.models.StorageUsageTable
import com.zenvatec.data.utils.AudioRecordView
import java.io.File
import kotlin.properties.Delegates

class AlbumCreationActivity : AppCompatActivity(),
    DatePickerListener,
    ItemClickListener, PickiTCallbacks, AudioRecordView.RecordingListener {

    /**
     * This and the other lateinit fields throw UninitializedPropertyAccessException if read before
     * they are assigned, so they must be set before any callback or click uses them.
     */
    lateinit var items: FNotesObject
    var getStorageUsage:StorageUsageTable?=null
    var storageControl: StorageControl?=null
    var progressBarCounter: Int = 0
    val APP_TAG = "SnapChat-"
    var mediaPlayer: MediaPlayer?=null
    var italic: Boolean = false
    var italicF: Boolean = false
    /**
     * The Firestore and Storage instances are fetched when the activity is constructed, so the
     * default Firebase app must already be initialised by then.
     */
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    var bold: Boolean = false
    var boldF: Boolean = false
    var bullets: Boolean = false
    var bulletF: Boolean = false
    var loggedIn: Boolean = false
    var shareUri: Uri? = null
    val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 101
    /**
     * Reading this before the first assignment throws IllegalStateException; unlike the
     * zero-initialised counters, it has no default tag.
     */
    var selectedTag by Delegates.notNull<Int>()
    var recyclerPos: Int = 0
    var complete: Int = 0
    var checkBoxF: Boolean = true
    var checkBox: Boolean = true
    var editSection: Boolean = true
    var clicked: Int = 0
    var clickedVideo: Int = 0
    var clickedAudio: Int = 0
    var clickedImage: Int = 0
    var clickedFile: Int = 0
    var noteCount: Int = 0
    var noteChecked: Boolean = true
    var ref: FirebaseStorage = FirebaseStorage.getInstance()
    /**
     * This is taken from ref once, at construction; assigning a new ref later does not update it.
     */
    var storageRef: StorageReference = ref.reference
    var photoFileName = ""
    var photoFile: File? = null
    var mainView: View?=null
    var totalSizeKb: Int=0
    lateinit var pickiT: PickiT
    lateinit var binding: ActivityAlbumCreationBinding

    lateinit var uploadT: UploadTask
    lateinit var checkBoxAdapter: NoteListAdapter
    var tempData: MutableList<DataEntity> = mutableListOf()
    var requestCodeList: MutableList<Int> = mutableListOf()
    var receivedAction: String = ""
    var noteAdapter: NoteListAdapter? = null

    var categoriesAdapter: SelectCategoryAdapter?=null

    lateinit var uploadTask: UploadTask

    var mimeType: String = ""

    /**
     * These are the three bullet glyphs available for list items.
     */
    var dataBullets: MutableList<String> = mutableListOf("\u2022", "\u25CF", "○")
    var noteModelList: MutableList<NoteModel> = mutableListOf()

    var mediaRecorder: MediaRecorder? = null
    lateinit var currentPhotoPath: String

    var e: EditText? = null

    var currentRequestCode:Int=0

}
