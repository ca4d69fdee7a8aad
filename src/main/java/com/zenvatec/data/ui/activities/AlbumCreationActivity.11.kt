package com.zenvatec.data.ui.activities

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.DataModel
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener,
    PickiTCallbacks, AudioRecordView.RecordingListener {

    private var mediaRecorder: MediaRecorder? = null
    private var recordedFilePath = ""
    private var mediaPlayer: MediaPlayer? = null
    private var requestCodeType = 100
    private lateinit var requestCodeList: MutableList<Int>
    private lateinit var tempData: MutableList<DataEntity>
    private val updatedDataFiles: MutableList<DataEntity> = mutableListOf()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var edit = false
    private var shareUri: Uri? = null
    private var mimeType: String = ""
    private val dataFilesModel = DataModel(mutableListOf(), mutableListOf(), mutableListOf(), mutableListOf())
    private lateinit var audioRecorderDialog: Dialog
    private lateinit var e: EditText
    private val APP_TAG: String

    override fun onRecordingLocked() {
        Log.wtf("RECORDING_TYPE", "onRecordingLocked")
    }

    override fun onRecordingCompleted() {
        stopRecording()
        // time is read as a start point in whole seconds, and the test needs more than one whole
        // second, so a start at 1000 s and a stop at 1001.9 s gives 1 and the clip is dropped.
        // Only a kept clip closes the dialog.
        if ((System.currentTimeMillis() / 1000 - time).toInt() > 1) {
            requestCodeList.add(104)
            // Voice notes take their type from Helper.voiceNoteConst instead of asking the
            // resolver, since the recording is a plain file path.
            val temp = DataEntity(0,dataId = 0, recordedFilePath, itemType = 104, null, mimType = Helper.voiceNoteConst.toString())
            dataFilesModel.audiosList.add(temp)
            tempData.add(temp)
            // While editing an existing entry, new items are also collected in updatedDataFiles
            // alongside the full lists.
            if (edit)
            {
                updatedDataFiles.add(temp)
            }
            updateList()
            audioRecorderDialog.dismiss()
        }
    }

    override fun onRecordingCanceled() {
        stopRecording()
    }

    private var time: Long = 0

    private fun startRecording() {
        try {
            Log.wtf("RECORDING_TYPE", "RECORDINGSTARTED")
            recordedFilePath = getFilePath()
            mediaRecorder = android.media.MediaRecorder()
            // MediaRecorder needs this order: source, then format, then file and encoder, then
            // prepare() before start().
            mediaRecorder?.run {
                setAudioSource(android.media.MediaRecorder.AudioSource.MIC)
                setOutputFormat(android.media.MediaRecorder.OutputFormat.THREE_GPP)
                setOutputFile(recordedFilePath)
                setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AMR_NB)
                prepare()
                start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.wtf("RECORDING_TYPE", "RECORD_EXCEPTION")
        }
    }

    private fun stopRecording() {
        try {
            // Any failure here is logged and swallowed, so complete and cancel never throw. That
            // covers no recorder (the !! throws) and stop() with no audio captured.
            mediaRecorder!!.stop()
            mediaRecorder!!.release()
            mediaRecorder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playRecording() {
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.run {
                setDataSource(recordedFilePath)
                prepare()
                start()
            }
        } catch (e: IOException) {
            Log.e("LOG_TAG", "prepare() failed")
        }
    }

    fun isMicrophonePresent(): Boolean {
        return this.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
    }


    private fun getFilePath(): String {

        val mediaStorageDir: File? =
            this.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val file = File(mediaStorageDir, APP_TAG)
        // A failed mkdirs is only logged. The path is still returned, and prepare() then fails
        // into the catch in startRecording.
        if (!file.exists() && !file.mkdirs()) {
            Log.d(APP_TAG, "failed to create directory")
        }
        // The file name is the current time in milliseconds, so each recording gets a new file
        // unless two start in the same millisecond.
        return file.path + "/" + System.currentTimeMillis() + ".mp3"
    }

    override fun onBackPressed() {
        // Only description or notes text triggers the save prompt; a title alone lets back finish
        // straight away.
        if (binding.desEt.text.isNotEmpty() || binding.notesListEt.text.isNotEmpty()) {
            saveReminderDialog()
        } else {
            finish()
        }

    }

    private fun autoSave() {
        val title: String = binding.titleEt.text.toString().trim()
        val description: String = binding.desEt.text.toString().trim()
        val category: String = binding.categoryTv.text.toString()
        val dataList = mutableListOf<DataEntity>()
        dataList.addAll(dataFilesModel.imagesList)
        dataList.addAll(dataFilesModel.videosList)
        dataList.addAll(dataFilesModel.audiosList)
        dataList.addAll(dataFilesModel.filesList)
        // Auto-save applies only to a new entry, and only when there is a title, a description or
        // at least one attachment.
        if (!edit) {
            if (title.isNotEmpty() || description.isNotEmpty() || dataList.isNotEmpty()) {
                saveNote()
            }
        }
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        reason: String?
    ) {
        if (path != null) {
            // requestCodeType picks the bucket: 100 images, 102 videos, 104 audio, and anything
            // else is copied as a document by exportFile. The itemType stored matches the same
            // code.
            if (requestCodeType == 100) {
                val myImage = path.toUri()
                val type = contentResolver.getType(myImage)
                requestCodeList.add(requestCodeType)
                val temp = DataEntity(0,dataId = 0, path = myImage.toString(), itemType = 100, null, mimType = type)
                dataFilesModel.imagesList.add(temp)
                tempData.add(temp)
                if (edit)
                {
                    updatedDataFiles.add(temp)
                }
            } else if (requestCodeType == 102) {
                val myVideo = path.toUri()
                val type = contentResolver.getType(myVideo)
                requestCodeList.add(requestCodeType)
                // Videos store "" when the resolver has no type, while images and audio keep null.
                val temp = DataEntity(0,dataId = 0, path = myVideo.toString(), itemType = 102, null, mimType = type?:"")
                dataFilesModel.videosList.add(temp)
                tempData.add(temp)
                if (edit)
                {
                    updatedDataFiles.add(temp)
                }
            } else if (requestCodeType == 104) {
                val myAudio = path.toUri()
                val type = contentResolver.getType(myAudio)
                requestCodeList.add(requestCodeType)
                val temp = DataEntity(0,dataId = 0, path = myAudio.toString(), itemType = 104, null, mimType = type)
                dataFilesModel.audiosList.add(temp)
                tempData.add(temp)
                if (edit)
                {
                    updatedDataFiles.add(temp)
                }
            } else {
                exportFile(File(path))
            }
            updateList()
        }

    }

    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>?,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        if (paths != null) {
            if (requestCodeType == 100) {
                for (value in paths) {
                    val myImage = value.toUri()
                    val type = contentResolver.getType(myImage)
                    val temp = DataEntity(0,dataId = 0, path = myImage.toString(), itemType = 100, null, mimType = type)
                    dataFilesModel.imagesList.add(temp)
                    if (edit)
                    {
                        updatedDataFiles.add(temp)
                    }
                }
            } else if (requestCodeType == 102) {
                for (value in paths) {
                    val myVideo = value.toUri()
                    val type = contentResolver.getType(myVideo)
                    val temp = DataEntity(0,dataId = 0, path = myVideo.toString(), itemType = 102, null, mimType = type)
                    dataFilesModel.videosList.add(temp)
                    if (edit)
                    {
                        updatedDataFiles.add(temp)
                    }
                }
            } else if (requestCodeType == 104) {
                for (value in paths) {
                    val myAudio = value.toUri()
                    val type = contentResolver.getType(myAudio)
                    val temp = DataEntity(0,dataId = 0, path = myAudio.toString(), itemType = 104, null, mimType = type)
                    dataFilesModel.audiosList.add(temp)
                    if (edit)
                    {
                        updatedDataFiles.add(temp)
                    }
                }
            } else {
                for (value in paths) {
                    exportFile(File(value))
                }
            }
            updateList()
        }

    }

    private fun exportFile(src: File) {
        val path = src.toString()
        // The extension keeps its dot, as in ".pdf". A path with no dot makes lastIndexOf return
        // -1, and substring then throws.
        val extension = path.substring(path.lastIndexOf("."))
        val myDoc = src.toUri()
        Log.e("extension.", extension)
        // The copy is named doc0 to doc9999, so picking again can reuse a number and overwrite an
        // earlier copy, e.g. doc4821.pdf.
        val docName = (0..9999).random()
        val dest =
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/doc" + docName + extension
        val outputFile = File(dest)
        outputFile.createNewFile()
        if (!outputFile.exists()) {
            outputFile.createNewFile()
            val myNewDir = outputFile.mkdir()
            if (!myNewDir) {
                Log.e("file", "file does not exit")
            }
        }
        val externalFile = outputFile.absolutePath
        Log.e("RC", "PAth : ${externalFile}")
        val inputStream =
            contentResolver.openInputStream(MediaStore.Files.getContentUri("external"))
        inputStream.use { input ->
            FileOutputStream(File(dest)).use { output ->
                if (input != null) {
                    input.copyTo(output)
                }
                val outputFile2 = File(dest)

                outputFile2.createNewFile()
                val exists = outputFile2.exists()
            }
        }
        val destuFile = File(externalFile)

        // Copy the picked file into the app's downloads directory
        var src1: FileChannel? = null
        var dst: FileChannel? = null
        try {
            src1 = FileInputStream(src).channel
            dst = FileOutputStream(destuFile).channel
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // The finally block closes both channels even when the transfer throws. Either channel may
        // be null if its stream failed to open.
        try {
            src1?.transferTo(0, src1.size(), dst)
        } finally {
            src1?.close()
            dst?.close()
        }
        Log.e("URI....", Uri.fromFile(destuFile).toString())
        requestCodeList.add(105)
        // For documents, mimType holds the file extension rather than a MIME type.
        val temp = DataEntity(0,dataId = 0, path = externalFile, itemType = 105, null, mimType = extension)
        dataFilesModel.filesList.add(temp)
        tempData.add(temp)
        if (edit)
        {
            updatedDataFiles.add(temp)
        }
        updateList()
    }

    private fun clickPhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            val photoFile: File? = try {
                createImageFile()
            } catch (exp: IOException) {
                Toast.makeText(this, exp.message.toString(), Toast.LENGTH_LONG).show()
                null
            }
            photoFile?.also {
                // The authority string must equal the provider authority declared in the manifest,
                // or getUriForFile throws IllegalArgumentException.
                val photoUri = FileProvider.getUriForFile(
                    this,
                    "com.zenvatec.data.provider",
                    it
                )
                mimeType = "image/*"
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, getNewFileName())
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                values.put(MediaStore.Images.Media.RELATIVE_PATH, getImageDirectoryPath())
                // Below Android 11 the camera writes straight to the app-specific file through the
                // FileProvider uri. From Android 11 on, a MediaStore row under Pictures/Picture
                // Notes is created instead, and its content uri replaces currentPhotoPath and sets
                // shareUri.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                } else {
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    uri?.let {
                        currentPhotoPath = it.toString()
                        shareUri = it
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                }

                initRequestCode(takePictureIntent, requestCodeType)
            }
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getAppSpecificAlbumStorageDir(this, Environment.DIRECTORY_PICTURES, "Picture Notes")
        // createTempFile adds random characters after the prefix, so two photos in the same second
        // still get distinct files. It also sets currentPhotoPath as a side effect.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    fun getNewFileName(): String {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return "JPEG_${timeStamp}_.jpg"
    }

    fun getImageDirectoryPath(): String {
        return Environment.DIRECTORY_PICTURES + File.separator + "Picture Notes"
    }

    private var currentRequestCode: Int = 0

    private fun initRequestCode(takePictureIntent: Intent, requestImageCapture: Int) {
        // ActivityResultLauncher carries no request code, so the kind of capture is kept here for
        // the result callback to read.
        currentRequestCode = requestImageCapture
        resultLauncher.launch(takePictureIntent)
    }

    fun getAppSpecificAlbumStorageDir(
        context: Context,
        albumName: String,
        subAlbumName: String
    ): File {
        // Album directory inside the app-specific directory on external storage
        val file = File(
            context.getExternalFilesDir(albumName),
            subAlbumName
        )

        return file
    }
}
