package com.zenvatec.data.ui.activities

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FileListAdapter
import com.zenvatec.data.adapters.SelectCategoryAdapter
import com.zenvatec.data.databinding.BsCategoriesBinding
import com.zenvatec.data.databinding.LayoutCustomAudioOptionsBinding
import com.zenvatec.data.databinding.LayoutCustomAudioRecorderBinding
import com.zenvatec.data.databinding.LayoutCustomCameraOptionsBinding
import com.zenvatec.data.databinding.LayoutCustomDialogBinding
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener,
    PickiTCallbacks, AudioRecordView.RecordingListener {

    private var categoriesList: List<CategoriesEntity> = ArrayList()
    /**
     * Stays 1 until a category is picked in the dialog.
     */
    private var selectedCategoryID = 1
    private var edit = false
    private lateinit var dialog: Dialog
    private lateinit var audioRecorderDialog: Dialog
    private var requestCodeType = 100
    private var clicked = 0
    private var clickedAudio = 0
    private val dataFiles = mutableListOf<DataEntity>()
    private val updatedDataFiles = mutableListOf<DataEntity>()
    private val deletedDataFiles = mutableListOf<DataEntity>()
    /**
     * 0 means no reminder is set, as unsetDateTime restores.
     */
    private var selectedTimeInMillis = 0L
    /**
     * Holds separate image, video, audio and file lists; dataFiles shows one of them at a time.
     */
    private val dataFilesModel = DataModel(ArrayList(), ArrayList(), ArrayList(), ArrayList())
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var time: Long = 0

    private fun pickDateTime() {
        val currentDateTime = Calendar.getInstance()
        val startYear = currentDateTime.get(Calendar.YEAR)
        val startMonth = currentDateTime.get(Calendar.MONTH)
        val startDay = currentDateTime.get(Calendar.DAY_OF_MONTH)
        val startHour = currentDateTime.get(Calendar.HOUR_OF_DAY)
        val startMinute = currentDateTime.get(Calendar.MINUTE)

        // Both pickers start at the current date and time; the time picker uses a 12-hour clock.
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                val pickedDateTime = Calendar.getInstance()
                // Both DatePickerDialog and Calendar count months from 0, so month passes through
                // unchanged.
                pickedDateTime.set(year, month, day, hour, minute)

                binding.dateTv.text = pickedDateTime.toString()
                setDateTime(pickedDateTime)
            }, startHour, startMinute, false).show()
        }, startYear, startMonth, startDay).show()
    }

    private fun setDateTime(pickedDateTime: Calendar) {
        // Seconds are cleared so the stored reminder lands on the picked minute.
        pickedDateTime.set(Calendar.SECOND, 0)
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        val date: Date = simpleDateFormat.parse(simpleDateFormat.format(pickedDateTime.time))
        selectedTimeInMillis = date.time
        selectedTimeInMillis = pickedDateTime.timeInMillis
        binding.dateTv.text = Helper.getDateFromMillis(selectedTimeInMillis.toString())
        binding.noNotificationIv.visibility = View.VISIBLE
    }

    private fun unsetDateTime() {
        selectedTimeInMillis = 0L
        binding.dateTv.text = getString(R.string.set_reminder)
        binding.noNotificationIv.visibility = View.GONE
    }

    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        val mDay = "$dayOfMonth"
        // The picker's month is 0-based, so 1 is added for display: day 5, month 2, year Y shows
        // as "5.3.Y".
        val mMonth = "${month + 1}"
        val mYear = "$year"
        binding.dateTv.text = "$mDay.$mMonth.$mYear"
    }

    private fun selectCategoryDialog() {
        val builder = AlertDialog.Builder(this)
        val binding: BsCategoriesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.bs_categories, null, false
        )
        initCategoriesLis(binding)
        builder.setView(binding.root)
        // The field is replaced on every open, so only the latest category dialog is dismissed on
        // selection.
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
        // statusBarColor only takes effect while this flag is set on the window.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = resources.getColor(R.color.black)
        dialog.show()
    }

    private var categoriesAdapter: SelectCategoryAdapter? = null

    private fun initCategoriesLis(binding: BsCategoriesBinding) {

        val llm = LinearLayoutManager(this)
        binding.categoriesRv.layoutManager = llm
        binding.categoriesRv.setHasFixedSize(true)
        // The adapter gets categoriesList as it is when the dialog opens.
        categoriesAdapter =
            SelectCategoryAdapter(categoriesList, this@AlbumCreationActivity, this)
        binding.categoriesRv.adapter = categoriesAdapter
    }

    private var fileListAdapter: FileListAdapter? = null

    /**
     * A null o means obj is the tag code; a CategoriesEntity means a category was picked; anything
     * else means obj is the row index in dataFiles and o is that row's DataEntity.
     */
    override fun onItemClicked(obj: Any, o: Any?) {
        if (o == null) {
            selectedTag = obj as Int
            binding.selectedTag = selectedTag
            updateList()
        } else if (o is CategoriesEntity) {
            selectedCategoryID = o.id
            binding.categoryTv.text = o.title
            // Dismisses the field, which holds the category list dialog because addCategory uses a
            // local dialog.
            dialog.dismiss()
        } else {
            // The row is removed by index from the shown list, then the same entity is removed
            // from its per-type list, so switching tags does not bring it back.
            dataFiles.removeAt(obj as Int)
            fileListAdapter?.notifyDataSetChanged()
            if (edit) {
                // Only in edit mode: an entry with id 0 is taken out of updatedDataFiles, any
                // other id is queued in deletedDataFiles.
                if ((o as DataEntity).id == 0) updatedDataFiles.remove(o) else deletedDataFiles.add(o)
            }
            // Uses the same type codes as updateList; an entity with any other type stays in
            // dataFilesModel.
            when ((o as DataEntity).type) {
                100 -> dataFilesModel.imagesList.remove(o)
                102 -> dataFilesModel.videosList.remove(o)
                104 -> dataFilesModel.audiosList.remove(o)
                105 -> dataFilesModel.filesList.remove(o)
            }
            handleMessage()
        }
    }

    /**
     * Rebuilds the shown list from the per-type list for selectedTag; an unknown tag leaves it
     * empty and shows the message.
     */
    private fun updateList() {
        dataFiles.clear()
        when (selectedTag) {
            100 -> dataFiles.addAll(dataFilesModel.imagesList)
            102 -> dataFiles.addAll(dataFilesModel.videosList)
            104 -> dataFiles.addAll(dataFilesModel.audiosList)
            105 -> dataFiles.addAll(dataFilesModel.filesList)
        }
        handleMessage()
        updateFiles()
    }

    private fun handleMessage() {
        // The empty-state message is visible only when dataFiles has no rows.
        if (dataFiles.size > 0) {
            binding.msgTv.visibility = View.GONE
        } else {
            binding.msgTv.visibility = View.VISIBLE
        }
    }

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
            // The title is trimmed first, so a blank or whitespace-only title is rejected with a
            // toast.
            if (categoryTitle.isEmpty()) Toast.makeText(
                this,
                getString(R.string.add_category_title),
                Toast.LENGTH_SHORT
            ).show() else {
                // saveCategory runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    saveCategory(this@AlbumCreationActivity, categoryTitle, dialog)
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

    private fun updateFiles() {
        // Throws if fileListAdapter has not been assigned yet, so the adapter must exist before
        // any tag is selected.
        fileListAdapter!!.notifyDataSetChanged()
    }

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
                // The photo and video buttons share this counter, so denials on either add up;
                // from the third on, the settings page opens instead of the prompt.
                clicked++
                // After repeated denials, send the user to the app's settings page instead
                if (clicked == 3 || clicked > 3) {
                    Log.wtf("KEEPASKINGFROMUSER", "ELSE$clicked")
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )

                    // The settings screen starts in its own task rather than on this activity's
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else Helper.requestReadStorageCameraPermission(this)
            }
        }
        layoutCameraOptionsBinding.videoLl.setOnClickListener {
            if (Helper.checkReadStorageCameraPermission(this)) {
                Log.wtf("KEEPASKINGFROMUSER", "USER")
                // Set before launching, so requestCodeType already holds 103 when the capture
                // returns.
                requestCodeType = 103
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
                // Recording uses its own counter, separate from the camera one.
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
                // Set before launching, so requestCodeType already holds 104 when the picker
                // returns.
                requestCodeType = 104
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // OPENABLE limits the picker to documents that can be opened as streams;
                // EXTRA_ALLOW_MULTIPLE lets several audio files be chosen at once.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                intent.type = "audio/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                resultLauncher.launch(intent)
            } else
                showPermissionDialog()
        }
    }

    private fun audioRecorder() {
        val binding: LayoutCustomAudioRecorderBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.layout_custom_audio_recorder, null, false
            )
        // A new dialog replaces the field on each call.
        audioRecorderDialog = BottomSheetDialog(this)
        audioRecorderDialog.setContentView(binding.root)
        audioRecorderDialog.show()
        val audioRecorderVIew = AudioRecordView()
        audioRecorderVIew.initView(binding.layoutMain)
        audioRecorderVIew.setRecordingListener(this)
    }

    override fun onRecordingStarted() {
        startRecording()
        // Start time in whole seconds, taken after startRecording returns: 12345 ms gives 12.
        time = System.currentTimeMillis() / 1000
    }

}
