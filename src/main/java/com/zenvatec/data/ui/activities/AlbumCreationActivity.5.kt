package com.zenvatec.data.ui.activities

import android.app.AlarmManager
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FileListAdapter
import com.zenvatec.data.adapters.SelectCategoryAdapter
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.Tutorial
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "SENSELESS_COMPARISON")
class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener, PickiTCallbacks,
    AudioRecordView.RecordingListener {
    private lateinit var pref: SharedPreferences
    private lateinit var dataViewModel: DataViewModel
    private lateinit var metaDataViewModel: MetaDataViewModel
    lateinit var categoriesViewModel: CategoriesViewModel
    private var metaDataModel: MetaDataEntity? = null
    private var edit: Boolean = false
    private var clicked: Int = 0
    private var clickedImage: Int = 0
    private var clickedVideo: Int = 0
    private var clickedFile: Int = 0
    private var categoriesList: MutableList<CategoriesEntity> = ArrayList()
    var categoriesAdapter: SelectCategoryAdapter? = null
    private var requestCodeType: Int = 100
    private val dataFiles: MutableList<DataEntity> = ArrayList()
    private val dataFilesModel = DataModel(ArrayList(), ArrayList(), ArrayList(), ArrayList())
    private var fileListAdapter: FileListAdapter? = null
    private var arrayList: ArrayList<Tutorial> = ArrayList()

    private lateinit var loggedPrefs: SharedPreferences
    private var loggedIn: Boolean = false
    private val db = FirebaseFirestore.getInstance()
    lateinit var uid: String

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    lateinit var gToken: String
    private fun init() {
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        loggedPrefs = getSharedPreferences(getString(R.string.firebaseUserInfo), MODE_PRIVATE)
        loggedIn = loggedPrefs.getBoolean("loggedIn", false)
        uid = loggedPrefs.getString("uid", "").toString()
        gToken = loggedPrefs.getString("googleToken", "").toString()

        // findViewById returns the target views only after the layout is inflated, so init must
        // run after the content view is set.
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
        // A VmPolicy built with no detections turns off every VM-level StrictMode check for the
        // whole process, not only for this screen.
        val policy: StrictMode.VmPolicy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)

        // metaDataModel is null when the starting intent has no "meta_data_detail" extra, and edit
        // is false when "edit" is absent.
        metaDataModel = intent.getParcelableExtra("meta_data_detail")
        edit = intent.getBooleanExtra("edit", false)

        selectedTag = 100
        binding.selectedTag = selectedTag
        binding.listener = this


        dataViewModel = ViewModelProvider(this)[DataViewModel::class.java]
        metaDataViewModel = ViewModelProvider(this)[MetaDataViewModel::class.java]
        categoriesViewModel = ViewModelProvider(this)[CategoriesViewModel::class.java]

        // The Firestore query is a one-shot read. The local LiveData observer instead keeps
        // updating noteCount for as long as this activity's lifecycle is active. If the Firestore
        // read fails, noteCount keeps its previous value.
        if (loggedIn) {
            db.collection(getString(R.string.fNotesCollections)).whereEqualTo("gtoken", gToken).get()
                .addOnSuccessListener { documentSnapshot ->
                    noteCount = documentSnapshot.size()
                }.addOnFailureListener {

                }
        } else
            metaDataViewModel.getAllMetaData.observe(this) { notesList ->
                noteCount = notesList.size
            }
        // Runs whether or not loggedIn is set. Each returned document clears categoriesList and
        // refills it, so when several documents match, only the last one's list remains. If
        // categoriesAdapter is still null, the notify is skipped but the list is still filled.
        db.collection(getString(R.string.categories)).whereEqualTo("gtoken", gToken).get()
            .addOnSuccessListener { documentSnapshot ->
                for (e in documentSnapshot) {
                    val Categories = e.toObject(Categories::class.java)
                    categoriesList.clear()
                    categoriesList.addAll(Categories.list)
                    categoriesAdapter?.notifyDataSetChanged()
                }

            }

        // Focus on the title grows desEt to at least 8 lines. Losing focus shrinks it back to 4
        // and lets the scroll area wrap its content again.
        binding.titleEt.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                binding.doneIv.visibility = View.VISIBLE
                binding.desEt.minLines = 8
            } else {
                binding.doneIv.visibility = View.GONE
                binding.desEt.minLines = 4
                binding.scrollviewEt.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        }

        binding.doneIv.setOnClickListener { view ->
            Helper.hideKeyboard(this)
            binding.titleEt.clearFocus()
            binding.notesListEt.clearFocus()
            binding.doneIv.visibility = View.GONE
            binding.desEt.minLines = 4
        }

        binding.cancelTv.setOnClickListener { view ->
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP finishes every activity above an existing MainActivity, this one included.
            // Nothing on this screen is saved on that path.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

        binding.noNotificationIv.setOnClickListener { view ->
            unsetDateTime()
        }

        binding.saveTv.setOnClickListener { view ->
            saveNote()
        }

        // From API 33 on, both the notification permission and exact-alarm access are required
        // before picking a date. canScheduleExactAlarms exists since API 31, so it is covered by
        // this version check.
        binding.dateLl.setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (Helper.checkNotificationPermission(this)) {
                    val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java) as AlarmManager
                    if (alarmManager.canScheduleExactAlarms()) pickDateTime()
                    else alarmPermissionsdDialog()
                } else Helper.askNotificationPermission(this)
            } else
                pickDateTime()
        }

        binding.selectCategoryLl.setOnClickListener { view ->
            selectCategoryDialog()
        }
        // The colour is chosen from the state before the toggle. An unchecked box turns the icon
        // red and then becomes checked; a checked box turns it back to the hint colour and then
        // becomes unchecked.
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
            // This toggle must stay after the colour change, because the branch above reads the
            // old state.
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
        dataFiles.addAll(dataFilesModel.imagesList)
        val layoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.fileList.layoutManager = layoutManager
        // Fixed size means changes to the items do not re-measure the RecyclerView itself.
        binding.fileList.setHasFixedSize(true)
        // The adapter receives the dataFiles list itself, so later changes to dataFiles need an
        // adapter notify to show up.
        fileListAdapter = FileListAdapter(dataFiles, this, this, 1)
        binding.fileList.adapter = fileListAdapter

        handleMessage()


        binding.captureIv.setOnClickListener { view ->
            cameraOptions()
            binding.imagesTv.performClick()
        }

        binding.pickAudioIv.setOnClickListener { view ->
            audioOptions()
            binding.audiosTv.performClick()

        }
        binding.pickPhotoIv.setOnClickListener { view ->
            if (Helper.checkReadStoragePermission(this)) {
                // Set before launching. Images, videos and files share this one field and
                // resultLauncher, here with 100, 102 and 105.
                requestCodeType = 100
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "image/*"
                // With EXTRA_ALLOW_MULTIPLE the picker may return several documents in clipData,
                // or a single one in data.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                resultLauncher.launch(intent)
                // This switches the grouping tab right after launch, before any result has come
                // back.
                binding.imagesTv.performClick()
            } else {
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
                requestCodeType = 102
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                // Only mp4 videos are offered by the picker.
                intent.type = "video/mp4"
                resultLauncher.launch(intent)
                binding.videosTv.performClick()
            } else {
                clickedVideo += 1
                // Works like the image counter but is counted separately. It is reset to 0 after
                // opening settings so the dialog cycle starts again.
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
                requestCodeType = 105
                browseDocuments()
            } else {
                clickedFile += 1
                // Same per-type counter for files, independent of the image and video counts.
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

        binding.cancelUplaod.setOnClickListener { view ->
            uploadT.cancel()
            binding.determinateBar.visibility = View.GONE
            binding.uploadText.visibility = View.GONE
            // Re-enabling save and cancel undoes the locked state used while an upload runs.
            binding.saveTv.isEnabled = true
            binding.cancelTv.isEnabled = true
            findViewById<TextView>(R.id.cancelUplaod).visibility = View.GONE
            binding.cancelTv.visibility = View.VISIBLE
        }


        // Turning the switch on moves any text from desEt into notesListEt, and turning it off
        // moves it back, so the typed text survives the mode change. A user who is not subscribed
        // and already has more than 5 list notes gets chooseDialog instead; with 6 the dialog
        // shows, with 5 the list opens. In the dialog case the views are left as they are.
        binding.viewSwitcher.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!Helper.getSubscribed() && Helper.getListNotesCount() > 5) {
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

}
