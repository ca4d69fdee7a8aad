package com.zenvatec.data.ui.activities

import android.content.ContentValues.TAG
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.storage.StorageReference
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.FNotesObjectTemp
import com.zenvatec.data.models.NoteModel
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.models.StorageUsageTable
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import java.io.File

// The check that the user still has storage left under their plan, and the routine
// that uploads the selected files one after another to cloud storage.
// Members declared elsewhere in the class and used here:
//   val binding: ActivityAlbumCreationBinding
//   var uploadT: UploadTask
//   var uploadTask: UploadTask
//   fun fbUploadPart(title: String, description: String, noteList: List<NoteModel>, date: String, fNotesMetaList: List<FNotesMetadataObject>)
class AlbumCreationActivity : AppCompatActivity(),
    DatePickerListener,
    ItemClickListener,
    AudioRecordView.RecordingListener,
    PickiTCallbacks{
    private lateinit var storageRef: StorageReference
    private lateinit var pref: SharedPreferences

    private var storageControl: StorageControl? = null
    private var getStorageUsage: StorageUsageTable? = null

    //action handling
    private var receivedAction: String? = null


    private var requestCodeType: Int = 100

    val fNotesMetaList = mutableListOf<FNotesMetadataObject>()

    val fNotesObjectTemp = mutableListOf<FNotesObjectTemp>()
    private lateinit var e: EditText

    private var progressBarCounter = 0

    private var complete = 0

    /**
     * Returns false for an unrecognised non-empty plan, or when usage on the free tier exceeds its
     * quota; otherwise returns true. Each quota branch stores the remaining KB through Helper only
     * when usage is within that quota.
     */
    private fun haveStorageLeft(): Boolean {


        val planType = pref.getString("upgrade_plan", "")


        if (!planType.isNullOrEmpty()) {
            when (planType) {

                "s1" -> {
                    if (getStorageUsage!!.storageInKb!! <= storageControl!!.s1Kb!!) {
                        Helper.setRemainingAllowedStorage((storageControl!!.s1Kb!! - getStorageUsage!!.storageInKb!!))
                    }
                }
                "s2" -> {
                    if (getStorageUsage!!.storageInKb!! <= storageControl!!.s2Kb!!) {
                        Helper.setRemainingAllowedStorage((storageControl!!.s2Kb!! - getStorageUsage!!.storageInKb!!))
                    }
                }
                "s3", "basic", "gold", "gold20", "basic20", "discountedgold", "discountedbasic" -> {
                    if (getStorageUsage!!.storageInKb!! <= storageControl!!.s3Kb!!) {
                        Helper.setRemainingAllowedStorage((storageControl!!.s3Kb!! - getStorageUsage!!.storageInKb!!))
                    }
                }
                "diamond", "discounteddiamond", "s4", "s4bd", "s4sd", "diamond_50", "s4_50", "diamond_75", "diamond20" -> {
                    if (getStorageUsage!!.storageInKb!! <= storageControl!!.s4Kb!!) {
                        Helper.setRemainingAllowedStorage((storageControl!!.s4Kb!! - getStorageUsage!!.storageInKb!!))
                    }
                }
                else -> return false
            }
        } else {
            // An empty or missing plan falls back to the free quota. Example: free = 1000 KB and
            // usage = 400 KB stores 600 KB remaining.
            if (getStorageUsage!!.storageInKb!! <= storageControl!!.free!!) {
                Helper.setRemainingAllowedStorage((storageControl!!.free!! - getStorageUsage!!.storageInKb!!))
            } else {
                return false
            }
        }
        return true
    }


    /**
     * Uploads run one after another. Each success callback counts complete down and uploads
     * fNotesObjectTemp[complete]. Once complete drops below 0, fbUploadPart saves the note, so
     * complete must start at the last valid index.
     */
    fun multipleUpload(
        pathName: String, title: String, description: String,
        noteList: List<NoteModel>, date: String, rc: Int
    ) {

        // File or Blob
        val file = Uri.fromFile(File(pathName))

        val path = file.lastPathSegment
        // The random prefix of 0 to 999999 lowers the chance that files with the same name share a
        // storage path, but does not rule it out.
        val timestamp = (0..999999).random()
        val tempStorage = storageRef.child("multiuploads/$timestamp$path")
        Log.e("resQustCode", requestCodeType.toString())

        if (receivedAction == Intent.ACTION_SEND) {

            // Shared items with these request codes are not uploaded from a file path
            if (rc==101 ||rc ==103 ||rc == 108||rc==12){

                if(rc==12){
                    uploadTask= tempStorage.putFile(Uri.parse(pathName))
                }else {
                    // Shared items with these codes skip the upload and advance the queue at once,
                    // so each one recurses synchronously to the next entry.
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
                }

            }else{
                uploadTask =tempStorage.putFile(file)

            }

        } else {
            // For these codes, pathName holds a URI string, so it is parsed rather than wrapped as
            // a file path.
            if (rc == 101) {
                uploadTask = tempStorage.putFile(Uri.parse(pathName))

            } else if (rc == 103) {

                uploadTask = tempStorage.putFile(Uri.parse(pathName))

            } else if (rc == 108) {
                uploadTask = tempStorage.putFile(Uri.parse(pathName))
            } else {
                uploadTask = tempStorage.putFile(file)
                Log.e("RC", pathName)
            }
        }

        uploadT =uploadTask

        // A failure does not decrement complete, so the remaining entries are not uploaded. The
        // controls are reset so the user can save or cancel again.
        uploadTask.addOnFailureListener { exception ->
            // Handle unsuccessful uploads
            Log.e("firebaseUPload", exception.stackTraceToString())
            binding.determinateBar.visibility =View.GONE
            binding.uploadText.visibility = View.GONE
            binding.cancelUplaod.visibility =View.GONE
            binding.cancelTv.visibility =View.VISIBLE
            binding.saveTv.isEnabled = true
            binding.cancelTv.isEnabled=true

        }.addOnSuccessListener{
            // Continue with the next queued file, or save the note once all are uploaded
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
        }.addOnProgressListener { snapshot ->
            val progress = (100.0 * snapshot.bytesTransferred) / snapshot.totalByteCount
            // Example: 512 of 2048 bytes gives 25.0. If totalByteCount is 0, the result is NaN or
            // Infinity, and toInt turns NaN into 0.
            binding.determinateBar.progress = progress.toInt()
            Log.d(TAG, "Upload is $progress% done")


        }


    }


}
