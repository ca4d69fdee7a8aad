/*
 * Runs after one file has finished uploading to Firebase Storage. It fetches that file's download
 * URL, adds a metadata entry to activity.items.metaData, then either uploads the next picked file
 * or restores the upload controls. activity.complete serves as a countdown index into
 * activity.dataPicker: each success decrements it, the next upload uses the new index, and a value
 * below zero ends the batch. A failed URL fetch stops the chain and restores the controls, without
 * touching dataPicker or complete.
 */
package com.zenvatec.data.ui.activities

import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.zenvatec.data.models.FNotesMetadataObject

class FileUploadListener(
    private val picNotes: StorageReference,
    private val fileName: String,
    private val activity: FEditActvity,
    private val randomPrefix: Int
) : (UploadTask.TaskSnapshot) -> Unit{

    override fun invoke(snapshot: UploadTask.TaskSnapshot) {
        // The download URL takes a second request after the upload; the upload snapshot itself is
        // not read.
        picNotes.downloadUrl
            .addOnSuccessListener { downloadedUrl ->
                Log.d(
                    "firebaseUPload",
                    fileName + " uploaded : Url : " + downloadedUrl + " : uploaded item No : " + activity.complete
                )
                // If metaData is null or dataPicker has no entry at complete, the exception is
                // swallowed and no entry is added, but the countdown below still advances.
                try {
                    activity.items.metaData!!.add(
                        FNotesMetadataObject(
                            null,
                            activity.uid,
                            activity.gToken,
                            randomPrefix.toString() + fileName,
                            downloadedUrl.toString(),
                            activity.dataPicker[activity.complete].extension,
                            activity.dataPicker[activity.complete].type
                        )
                    )
                } catch (ignored: Exception) {
                }
                // Example: if complete is 2 after a success, it becomes 1 and dataPicker[1]
                // uploads next. After that, dataPicker[0] uploads, and the success after index 0
                // makes complete -1, which ends the batch.
                activity.complete--
                if (activity.complete < 0) {
                    // The list is refreshed first, then dataPicker is cleared and complete is
                    // reset to 0 so the next batch starts fresh.
                    activity.updateList(activity.selectedTag)
                    activity.dataPicker.clear()
                    activity.complete = 0
                    activity.binding.determinateBar.visibility = View.GONE
                    activity.binding.uploadText.visibility = View.GONE
                    activity.progressBarCounter = 0
                    activity.binding.saveTv.isEnabled = true
                    activity.binding.cancelTv.isEnabled = true
                    activity.binding.cancelUplaod.visibility = View.GONE
                    activity.binding.cancelTv.visibility = View.VISIBLE
                } else {
                    // One step of progress is counted for each finished file before the next
                    // upload starts.
                    activity.progressBarCounter++
                    activity.fileUpload(activity.dataPicker[activity.complete].uri)
                }
            }
            .addOnFailureListener { e ->
                Log.w(
                    "FirebaseResult", "Error adding document",
                    e
                )
                Toast.makeText(
                    activity,
                    "Please try again and check your internet connection",
                    Toast.LENGTH_SHORT
                )
                    .show()
                // These controls are restored the same way as when the batch finishes.
                activity.binding.determinateBar.visibility = View.GONE
                activity.binding.uploadText.visibility = View.GONE
                activity.progressBarCounter = 0
                activity.binding.saveTv.isEnabled = true
                activity.binding.cancelTv.isEnabled = true
                activity.binding.cancelUplaod.visibility = View.GONE
                activity.binding.cancelTv.visibility = View.VISIBLE
            }
    }
}
