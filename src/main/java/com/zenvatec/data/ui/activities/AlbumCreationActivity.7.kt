package com.zenvatec.data.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.R
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObjectTemp
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.models.NoteModel
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.launch

class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener,
    PickiTCallbacks,AudioRecordView.RecordingListener {

    private var edit = false

    private var loggedIn = false
    private lateinit var dataViewModel: DataViewModel
    private var noteModelList: MutableList<NoteModel> = ArrayList()

    private var noteChecked: Boolean = false
    private var checkBox: Boolean = false
    private var bullets: Boolean = false
    private var bold: Boolean = false
    private var italic: Boolean = false

    private lateinit var pref: SharedPreferences
    private var complete = 0
    private var totalSizeKb = 0
    private var selectedTimeInMillis: Long = 0
    private var selectedCategoryID = 1

    private var metaDataModel: MetaDataEntity? = null
    private val updatedDataFiles: MutableList<DataEntity> = ArrayList()
    private val deletedDataFiles: MutableList<DataEntity> = ArrayList()

    private val dataFilesModel = DataModel(ArrayList(), ArrayList(), ArrayList(), ArrayList())

    private lateinit var metaDataViewModel: MetaDataViewModel

    val fNotesMetaList: MutableList<FNotesMetadataObject> = ArrayList()
    val fNotesObjectTemp: MutableList<FNotesObjectTemp> = ArrayList()
    private var requestCodeList: MutableList<Int> = ArrayList()
    private var tempData: MutableList<DataEntity> = ArrayList()

    // Saves the note to the local database when logged out; when logged in, uploads its files and metadata.
    private fun saveNote() {
        val title = binding.titleEt.text.toString().trim()
        val description = binding.desEt.text.toString().trim()

        // Text still in the input field is committed as a list item, with the current formatting
        // flags, so it is not lost on save.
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

        val checkedNoteList = checkBoxAdapter.list
        val category = binding.categoryTv.text.toString()
        val date = binding.dateTv.text.toString()


        var insertEffected = 0
        val canCreate = canCreateNote()
        val limit = pref.getString("upgrade_plan", "")!!
        if (!loggedIn) {
            // Database work runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                if (edit) {
                    if (date != getString(R.string.set_reminder)) {
                        Helper.setAlarm(
                            this@AlbumCreationActivity,
                            selectedTimeInMillis,
                            title,
                            description
                        )
                    }
                    if (metaDataModel?.notification_time != 0L) {
                        // The old alarm is cancelled using the stored time, title and details.
                        // This must run before those fields are overwritten below, or the old
                        // alarm could not be matched.
                        Helper.cancelAlarm(
                            this@AlbumCreationActivity,
                            metaDataModel?.notification_time!!,
                            metaDataModel?.title!!,
                            metaDataModel?.details!!
                        )
                    }
                    metaDataModel?.title = title
                    metaDataModel?.details = description
                    metaDataModel?.category = selectedCategoryID
                    metaDataModel?.fav = binding.checkbox.isChecked
                    metaDataModel?.notification_time = selectedTimeInMillis
                    metaDataModel?.haveImages = dataFilesModel.imagesList.size > 0
                    metaDataModel?.haveVideos = dataFilesModel.videosList.size > 0
                    metaDataModel?.haveAudio = dataFilesModel.audiosList.size > 0
                    metaDataModel?.haveFiles = dataFilesModel.filesList.size > 0
                    metaDataModel?.updated_at = Calendar.getInstance().timeInMillis
                    // True when dateTv still shows the placeholder, meaning no reminder is
                    // pending.
                    metaDataModel?.reminderSeen = date == getString(R.string.set_reminder)
                    insertEffected = metaDataViewModel.updateMetaData(metaDataModel)

                } else {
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
                        // The new row id becomes meta_data_id for every attachment saved below. -1
                        // signals a failed insert.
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
                // insertEffected stays 0 when creation is blocked. The canCreate checks below keep
                // that case from writing attachments or leaving the screen.
                if (insertEffected != -1) {
                    if (!edit) {
                        if (canCreate) {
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
                        // Attachments added while editing are linked to the existing note's id
                        // before insertion.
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
                    // When creation is blocked, UpgradeActivity was started and this screen stays
                    // open, keeping the unsaved input.
                    if (edit || canCreate) {
                        Helper.newNoteAdded = true
                        val intent = Intent(this@AlbumCreationActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        } else {
            if (initaiteStorageUsage()) {
                if (title.isNotEmpty()) {
                    // Both buttons are disabled so a second tap cannot start a duplicate upload.
                    binding.saveTv.isEnabled = false
                    binding.cancelTv.isEnabled = false
                    fNotesObjectTemp.clear()
                    fNotesMetaList.clear()
                        // Builds the upload queue from tempData in reverse order, so
                        // fNotesObjectTemp[0] holds the last tempData entry. requestCodeList must
                        // be index-aligned with tempData and at least as long, or this throws
                        // IndexOutOfBoundsException.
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
                        val fl = File(tempData[x].uri)
                        // Integer division truncates to whole KB: a 1500-byte file counts as 1 and
                        // anything under 1024 bytes counts as 0. File.length() is 0 for a path
                        // that does not exist.
                        val fileSize = (fl.length() / 1024).toString()
                        val file_size = fileSize.toInt() //size in KB
                            // totalSizeKb is not reset in this method, so each save attempt adds
                            // to the total left by earlier attempts.
                            totalSizeKb += file_size
                            Log.d("fileSizes","File Size : " + file_size + " Total File size : " + totalSizeKb)
                        }
                    // Uploads start from the last queue index, which is tempData[0]. This is -1
                    // when the queue is empty, which the check below guards against.
                    complete = fNotesObjectTemp.size - 1
                    if (fNotesObjectTemp.isNotEmpty()) {
                        // When the attachments exceed the remaining allowance, only a text-only
                        // save is offered. fNotesMetaList was cleared above, so no file metadata
                        // goes with it.
                        if (totalSizeKb > Helper.remainingAllowedStorage) {
                            Snackbar.make(
                                binding.root,
                                "You are out of storage. Save this as a text only note and upgrade later",
                                Snackbar.LENGTH_INDEFINITE
                            ).setAction("Save") {
                                binding.determinateBar.visibility = View.VISIBLE
                                binding.uploadText.visibility = View.VISIBLE
                                fbUploadPart(title, description, checkedNoteList, date,fNotesMetaList)
                            }.show()
                        } else {
                            binding.determinateBar.visibility = View.VISIBLE
                            binding.uploadText.visibility = View.VISIBLE
                            // During a multi-file upload, the cancel-upload control replaces the
                            // normal cancel button.
                            val cancelTV = findViewById<TextView>(R.id.cancelUplaod)
                            cancelTV.visibility = View.VISIBLE
                            binding.cancelTv.visibility = View.GONE
                            multipleUpload(
                                fNotesObjectTemp[complete].uri,
                                title, description, checkedNoteList, date, fNotesObjectTemp[complete].rc
                            )
                        }
                    } else {
                        binding.determinateBar.visibility = View.VISIBLE
                        binding.uploadText.visibility = View.VISIBLE
                        fbUploadPart(title, description, checkedNoteList, date,fNotesMetaList)
                    }
                } else {
                    Toast.makeText(this, "Please enter a title", Toast.LENGTH_SHORT).show()
                }
            }
            else{
                // When initaiteStorageUsage() returns false, only a text-only note can be saved,
                // and only after the user confirms.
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

}
