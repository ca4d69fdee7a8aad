/*
 * Chains file uploads one at a time. After each upload succeeds, it fetches that file's download
 * URL, adds a metadata entry to the activity's fNotesMetaList, and then either starts the next
 * upload or finishes. The activity's complete field works as a descending index into
 * fNotesObjectTemp. When it drops below zero, the collected list goes to fbUploadPart.
 */
package com.zenvatec.data.ui.activities

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.models.NoteModel

internal class MultipleUploadDownloadUrlHandler(
    val picNotes: StorageReference,
    val fileName: String,
    val activity: AlbumCreationActivity,
    val randomPrefix: Int,
    val title: String,
    val description: String,
    val noteList: List<NoteModel>,
    val date: String
) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(it: UploadTask.TaskSnapshot?) {
        picNotes.downloadUrl.addOnSuccessListener { downloadUrl ->
            Log.d(
                "firebaseUPload",
                "$fileName uploaded : Url : $downloadUrl : uploaded item No : ${activity.complete}"
            )
            // Extension and type are read before complete is decremented, so they belong to the
            // file that was just uploaded.
            activity.fNotesMetaList.add(
                FNotesMetadataObject(
                    null,
                    activity.uid,
                    activity.gToken,
                    randomPrefix.toString() + fileName,
                    downloadUrl.toString(),
                    activity.fNotesObjectTemp[activity.complete].extension,
                    activity.fNotesObjectTemp[activity.complete].type
                )
            )
            // If complete starts at 2, it steps 2, 1, 0, -1, and fbUploadPart runs after the third
            // file.
            activity.complete--
            activity.progressBarCounter++
            if (activity.complete < 0) {
                activity.fbUploadPart(title, description, noteList, date, activity.fNotesMetaList)
            } else {
                activity.multipleUpload(
                    activity.fNotesObjectTemp[activity.complete].uri, title, description,
                    noteList, date, activity.fNotesObjectTemp[activity.complete].rc
                )
            }
        }
    }

}
