package com.zenvatec.data.ui.activities

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.zenvatec.data.R
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.models.StorageControl
import com.zenvatec.data.models.StorageUsageTable
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import com.hbisoft.pickit.PickiTCallbacks
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Screen that builds a new album or note from shared text, images or videos, and records per-user
 * note counts and storage usage in Firestore.
 */
class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener, PickiTCallbacks, AudioRecordView.RecordingListener {

    private lateinit var editText: EditText
    lateinit var gToken: String
    var totalSizeKb: Int = 0
    var storageControl: StorageControl? = null
    var getStorageUsage: StorageUsageTable? = null
    lateinit var uid: String
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    private val dataFilesModel = DataModel(mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf())
    private lateinit var receivedAction: String
    private lateinit var requestCodeList: MutableList<Int>
    private lateinit var tempData: MutableList<DataEntity>


    /**
     * Opens the Uri read-only and closes the descriptor once the bitmap has been decoded.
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

    private fun onSharedIntent() {
        val receiverdIntent = intent
        // toString() turns a missing action into the text "null", which matches neither branch
        // below.
        receivedAction = receiverdIntent.action.toString()
        val receivedType = receiverdIntent.type
        if (receivedAction == Intent.ACTION_SEND) {
            if (receivedType!!.startsWith("text/")) {
                // Shared text is tagged 11; shared images and videos are both tagged 12.
                requestCodeList.add(11)
                binding.desEt.isFocusableInTouchMode = true
                binding.desEt.isClickable = true
                val receivedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                if (receivedText != null) {
                    Log.wtf("TEXT_THAT_IS_RECIEVED", "TEXT$receivedText")
                    (binding.desEt).setText("$receivedText")
                }
            } else if (receivedType.startsWith("image/")) {
                requestCodeList.add(12)
                val imageUri = receiverdIntent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?
                if (imageUri != null) {
                    val img =DataEntity(0,0,imageUri.toString(),100,null,null)
                    Log.wtf("NEWALBUMCREATION_SCREEN","IMAGE_FILE_DATA" + imageUri)

                    dataFilesModel.imagesList.add(img)
                    tempData.add(img)
                    updateList()
                    Log.e(ContentValues.TAG, imageUri.toString())
                }

            }else if (receivedType.startsWith("video/")) {
                requestCodeList.add(12)
                val imageUri = receiverdIntent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?
                if (imageUri != null) {
                    val img =DataEntity(0,0,imageUri.toString(),100,null,null)
                    Log.wtf("NEWALBUMCREATION_SCREEN","VIDEO" + imageUri)
                    // Videos go into the same imagesList and tempData as images.
                    dataFilesModel.imagesList.add(img)
                    tempData.add(img)
                    updateList()

                    Log.e(ContentValues.TAG, imageUri.toString())
                }

            }
        } else if (receivedAction == Intent.ACTION_MAIN) {
            Log.e(ContentValues.TAG, "onSharedIntent: nothing shared")
        }

    }

    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
        // When the list entry view is hidden, this switches back to the plain description field
        // and moves any list text into it. Clearing notesListEt afterwards keeps the text from
        // being copied again on the next resume.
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


    private fun yearlyNotes(){
        val year = Calendar.getInstance().get(Calendar.YEAR)
        var calendar : Calendar
        calendar = Calendar.getInstance()
        // Locale.ENGLISH keeps the month field name fixed, e.g. "Mar" in March, whatever the
        // device language.
        val date = SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.time)
        Log.e("year", "year "+year+ " month : "+ date)
        // FieldValue.increment(1) creates the field as 1 when the document is added and adds 1
        // when it is updated. For example, a first note in March writes Mar = 1 and total = 1, and
        // a later one raises both by 1.
        val yearlyNotesUpdate = hashMapOf<String,Any>(
            date to FieldValue.increment(1),
            "userID" to uid,
            "email" to gToken,
            "year" to year.toString(),
            "total" to FieldValue.increment(1)
        )
        val getData = db.collection("yearlyNotes")
        // One document is kept per user and year; year is stored and matched as a string.
        val query =  getData.whereEqualTo("userID", uid).whereEqualTo("year",year.toString()).get()

        query.addOnSuccessListener { documents ->
            if (documents.isEmpty) {
                db.collection("yearlyNotes")
                    .add(yearlyNotesUpdate)
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener { exception ->

                    }
            } else {
                // Only the first matching document is incremented.
                db.collection("yearlyNotes")
                    .document(documents.documents[0].id)
                    .update(yearlyNotesUpdate)
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener { exception ->

                    }
            }

        }.addOnFailureListener { exception ->
            Log.e("documentError",exception.stackTraceToString())
        }
    }
    private fun initaiteStorageUsage(): Boolean{
        var haveStorage = true
        val initaiteStorage = StorageUsageTable(null,uid,gToken, totalSizeKb)
        db.collection(getString(R.string.storageUsage))
            .whereEqualTo("uid", uid)
            .whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { documents ->
                if (documents.isEmpty) {
                    db.collection(getString(R.string.storageUsage))
                        .add(initaiteStorage)
                        .addOnSuccessListener {
                            haveStorage = try {
                            storageControl()
                            }catch (e: Exception){
                            Log.e("storageControl",e.stackTraceToString())
                            true
                            }
                        }
                        .addOnFailureListener { exception ->

                        }
                } else {

                    // When several documents match, the last one read is kept.
                    for (document in documents) {
                         getStorageUsage=document.toObject(StorageUsageTable::class.java)
                    }
                    try {
                        haveStorage = storageControl()
                    }catch (e: Exception){
                        Log.e("storageControl",e.stackTraceToString())
                    }

                }

            }

return haveStorage
    }
    internal fun storageControl(): Boolean{
        var haveStorage = true
        db.collection(getString(R.string.storageControl))
            .get()
            .addOnSuccessListener { documents ->

                for (document in documents) {
                    // Only the last document in the collection ends up in storageControl.
                    storageControl = document.toObject(StorageControl::class.java)
                }
                haveStorage = haveStorageLeft()
            }
            .addOnFailureListener { exception ->


            }

        return haveStorage
    }
    private fun updateStorageUsage(){
        db.collection(getString(R.string.storageUsage))
            .whereEqualTo("uid", uid)
            .whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { documents ->

                    for (document in documents) {
                        getStorageUsage = document.toObject(StorageUsageTable::class.java)
                    }
                // totalSizeKb becomes the running total. For example, 200 KB added to a stored
                // 1000 KB gives 1200.
                totalSizeKb = totalSizeKb+getStorageUsage?.storageInKb!!
                // set() replaces the whole document with the new total rather than merging fields.
                db.collection(getString(R.string.storageUsage)).document(documents.documents[0].id)
                    .set(StorageUsageTable(null,uid,gToken, totalSizeKb))
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener { exception ->

                    }

            }
    }

    private fun showPermissionDialog(){
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog cannot be dismissed with back or an outside tap, so the button is the only
        // way out.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.permission_dialog)
        val noteBtn : Button = dialog.findViewById(R.id.user_note_btn)
        dialog.show()
        noteBtn.setOnClickListener {
            dialog.dismiss()
            // The permission request is posted 200 ms after the dismiss, on the looper of the
            // thread handling the click.
            Handler(Looper.myLooper()!!).postDelayed({
                Helper.requestReadStoragePermission(this)
            }, 200)
        }

    }



    override fun PickiTonUriReturned() {

    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {


    }


}
