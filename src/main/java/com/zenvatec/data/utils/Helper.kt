/*
 * Gathers app-wide helpers in one companion object: key and request-code constants, process-wide
 * mutable state, ready-made dialogs, view toggles, date conversion, media helpers, file opening,
 * alarm scheduling and runtime-permission checks. Callers reach everything through Helper's
 * companion, so no instance is needed and every var is shared by all callers until the process
 * ends. openFile works out a MIME type from an extension or URL, then picks a launch path and
 * falls back to messageDialog when no app can handle the intent. setAlarm and cancelAlarm must get
 * the same time to rebuild a matching PendingIntent. Each permission check has a matching request,
 * and all requests send PERMISSIONS as their request code.
 */
package com.zenvatec.data.utils

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.zenvatec.data.R
import com.zenvatec.data.databinding.CustomLayoutMessageBinding
import com.zenvatec.data.databinding.LayoutCustomDeletionBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListener
import com.zenvatec.data.interfaces.ConfirmDeleteListenernew
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.ui.activities.UpgradeActivity

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import kotlin.random.Random

/**
 * Has no instance members; the companion holds all the state and behaviour.
 */
class Helper {
    companion object {
        const val CREATE = 1
        const val VIEW = 2
        const val CATEGORY_ID = "category_id"
        const val CATEGORY_NAME = "category_name"
        const val REQUEST_TYPE = "request"

        const val ID = "id"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val META_DATA_DETAIL = "meta_data_detail"
        const val EDIT = "edit"
        /**
         * SHARE_TEXT and SHARE_FILE are plain Int codes, kept apart from the attachment codes 100
         * to 108 below so the two groups never collide.
         */
        const val SHARE_TEXT = 11
        const val SHARE_FILE = 12
        const val IMAGE_URI = "image_uri"
        const val IS_DARK_MODE_ENABLED = "app_theme_mode"
        const val IS_VOICE_NOTE = "is_voice_note"
        const val PREFERENCES = "data_organizer"
        const val Prefix = "https://app.example"
        const val firstRun = "firstRun"
        const val userNote = "userNote"

        //FILE ATTACHMENT CONSTANTS
        const val IMAGE = 100
        const val IMAGE_CAPTURE = 101
        const val VIDEO = 102
        const val VIDEO_CAPTURE = 103
        const val AUDIO = 104
        const val FILE = 105
        const val PERMISSIONS = 106
        const val NO_MEDIA = 107
        const val VOICE_NOTE = 108
        const val NONE = 0
        /**
         * These are computed read-only properties that return the matching constant on each read,
         * so callers see an ordinary property instead of a const.
         */
        val viewConst: Int get() = VIEW
        val voiceNoteConst: Int get() = VOICE_NOTE
        val audioConst: Int get() = AUDIO
        val imageConst: Int get() = IMAGE
        val videoConst: Int get() = VIDEO
        val fileConst: Int get() = FILE
        val noneConst: Int get() = NONE

        /**
         * Process-wide mutable state. It is never saved here, so every field returns to these
         * initial values when the process restarts, and any caller can overwrite it.
         */
        var catList: MutableList<CategoriesEntity> = ArrayList()
        var remainMB: Int = 0
        var remainingAllowedStorage: Int = 0
        var storageUsed: Int = 0



        var subscribed: Boolean = false
        var sync: Boolean = false
        var sub : String = ""

        var noteAllowed = 30
        var noteCount: Int = 0
        var newUser = false
        var listNotesCount = 0
        var localLogin = false

        var APPLIED_FILTER = 0
        var newNoteAdded = false;
        var discountDialogShow = false;
        var favCount = 0;
        var gotoCreateScreen: Boolean = true;
        var uriString :String= ""
        /**
         * Order matters to anyone who indexes this list: position 0 gives IMAGE (100), position 2
         * gives AUDIO (104), and the last position gives NONE (0).
         */
        val filterTypeHolder = listOf(IMAGE,VIDEO,AUDIO,FILE,NONE);



        /**
         * The upper bound of Random.nextInt is exclusive, so results run from 100000 to 999998 and
         * always have exactly six digits.
         */
        fun randomSix() : Int {
            return Random.nextInt(100000, 999999)
        }

        /**
         * Stores the caller's list object itself, so later changes the caller makes to that list
         * also show up through getCategories.
         */
        fun catlist(list : MutableList<CategoriesEntity>){
            catList = list
        }

        /**
         * Returns the shared list, not a copy, so changes made through the result affect every
         * other reader of catList.
         */
        fun getCategories() : MutableList<CategoriesEntity> {
            return catList
        }



        /**
         * Shows a full-screen, cancelable dialog. Its "add storage" button opens UpgradeActivity
         * and its "text only" button just closes the dialog. The layout must contain both button
         * ids, or setting the listeners fails on a null view.
         */
        fun chooseDialog(
            context: Context
        ) {
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_choose_save)

            val addStorage = dialog.findViewById<Button>(R.id.add_storage)
            val textOnly = dialog.findViewById<Button>(R.id.text_only)

            dialog.show()
            // Attaching listeners after show() still works, because they are only read when a
            // button is tapped.
            addStorage.setOnClickListener {
                dialog.dismiss()
                context.startActivity(Intent(context, UpgradeActivity::class.java))
            }

            textOnly.setOnClickListener {
                dialog.dismiss()
            }
        }

        /**
         * Hides v1 in both branches. v2 becomes visible only when state is true and is otherwise
         * removed from layout with GONE.
         */
        fun visibilityHandle(
            v1: View,
            v2: View,
            state: Boolean
        ) {
            if (state) {
                v1.visibility = View.GONE
                v2.visibility = View.VISIBLE
            } else {
                v1.visibility = View.GONE
                v2.visibility = View.GONE
            }
        }

        /**
         * Draws the selected_border drawable on v1 only when state is true. In every case the
         * other three views lose their background, and with state false the result is the same as
         * clearFocus.
         */
        fun generalFocus(
            context: Context,
            state: Boolean,
            v1: View,
            v2: View,
            v3: View,
            v4: View,
        ) {
            if (state) {
                v1.background = context.resources.getDrawable(R.drawable.selected_border)
                v2.background = null
                v3.background = null
                v4.background = null

            } else {
                v1.background = null
                v2.background = null
                v3.background = null
                v4.background = null
            }

        }

        /**
         * Removes the background of all four views, which also drops any non-border background
         * they had.
         */
        fun clearFocus(v1: View, v2: View, v3: View, v4: View) {
            v1.background = null
            v2.background = null
            v3.background = null
            v4.background = null
        }


        /**
         * Applies app-wide through AppCompatDelegate. Running activities are recreated to pick up
         * the light theme, so call this before you depend on view state.
         */
        fun enableLightMode() {
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
            )

        }


        fun getDateFromMillis(millis: String): String {
            val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a")
            // SimpleDateFormat.format accepts a Number and reads it as milliseconds since the
            // epoch, so the Double is converted back to a long time value.
            return simpleDateFormat.format(millis.toDouble())
        }

        /**
         * Expects day.month.year with dots, the same order getDateFromMillis writes. Fewer than
         * three parts throws IndexOutOfBoundsException, and a non-numeric part throws
         * NumberFormatException.
         */
        fun getYMDtoMillis(date: String): Long {
            val dateArr = date.split(".")
            val year = dateArr[2].toInt()
            val month = dateArr[1].toInt()
            val day = dateArr[0].toInt()
            // Starts from the current time in the default zone. Every field down to milliseconds
            // is then overwritten, so the result is local midnight of the given day.
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            // Calendar.MONTH is zero-based, so a month part of 3 (March) sets index 2.
            // Out-of-range values roll over under the default lenient Calendar.
            cal.set(Calendar.MONTH, month - 1)
            cal.set(Calendar.DATE, day)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.timeInMillis

        }

        fun hideKeyboard(activity: Activity) {
            val inputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            // Passing 0 as flags hides the keyboard however it was opened. With a fresh unattached
            // View the token is null, and the call then has no window to act on.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Builds the deletion dialog from the data-bound layout and shows it with the NewDialog
         * style. The delete button calls the listener first and then dismisses. Cancel, back or an
         * outside tap only dismiss, so the listener hears nothing.
         */
        fun confirmDeletion(
            listener: ConfirmDeleteListener,
            context: Context,
            title: String
        ) {
            val builder1 = AlertDialog.Builder(context)
            val customLayoutBinding1 = DataBindingUtil.inflate<LayoutCustomDeletionBinding>(
                LayoutInflater.from(context),
                R.layout.layout_custom_deletion,
                null, false
            )
            builder1.setView(customLayoutBinding1.root)

            // The dialog is built directly from the inflated root, and its NewDialog style sets
            // the look.
            val dialog: Dialog = Dialog(context, R.style.NewDialog)
            dialog.setContentView(customLayoutBinding1.root)
            dialog.setCancelable(true)
            customLayoutBinding1.msgTv.text = title
            customLayoutBinding1.deleteTv.setOnClickListener {
                listener.onItemDeleteClicked()
                dialog.dismiss()

            }
            customLayoutBinding1.cancelTv.setOnClickListener {
                dialog.dismiss()
            }
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so the flag has to be added first.
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.setStatusBarColor(context.resources.getColor(R.color.black))
            dialog.show()
        }

        /**
         * Works the same as confirmDeletion except for the callback type. Delete calls
         * ConfirmDeleteListenernew.onItemDeleteClicked before dismissing.
         */
        fun confirmDeletionSingle(
            listenernew: ConfirmDeleteListenernew,
            context: Context,
            title: String
        ) {
            val builder1 = AlertDialog.Builder(context)
            val customLayoutBinding1 = DataBindingUtil.inflate<LayoutCustomDeletionBinding>(
                LayoutInflater.from(context),
                R.layout.layout_custom_deletion,
                null, false
            )
            builder1.setView(customLayoutBinding1.root)

            val dialog: Dialog = Dialog(context, R.style.NewDialog)
            dialog.setContentView(customLayoutBinding1.root)
            dialog.setCancelable(true)
            customLayoutBinding1.msgTv.text = title
            customLayoutBinding1.deleteTv.setOnClickListener {
                listenernew.onItemDeleteClicked()
                dialog.dismiss()

            }
            customLayoutBinding1.cancelTv.setOnClickListener {
                dialog.dismiss()
            }
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.setStatusBarColor(context.resources.getColor(R.color.black))
            dialog.show()
        }

        /**
         * Shows a title and message with a single dismiss button and no callback. openFile uses it
         * to report that no app can open a file.
         */
        fun messageDialog(context: Context, title: String, description: String) {
            val builder1 = AlertDialog.Builder(context)
            val customLayoutBinding1 = DataBindingUtil.inflate<CustomLayoutMessageBinding>(
                LayoutInflater.from(context),
                R.layout.custom_layout_message,
                null, false
            )
            builder1.setView(customLayoutBinding1.root)
            val dialog: Dialog = Dialog(context, R.style.NewDialog)
            dialog.setContentView(customLayoutBinding1.root)
            dialog.setCancelable(true)
            customLayoutBinding1.titleTv.text = title
            customLayoutBinding1.msgTv.text = description
            customLayoutBinding1.cancelTv.setOnClickListener {
                dialog.dismiss()
            }
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.setStatusBarColor(context.resources.getColor(R.color.black))
            dialog.show()
        }

        /**
         * setDataSource throws IllegalArgumentException for a Uri it can't open. frameAtTime with
         * no time argument returns a representative frame, or null if none can be decoded.
         */
        fun getVideoThumbnail(context: Context?, videoUri: Uri): Bitmap? {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(context, videoUri)
            return mediaMetadataRetriever.frameAtTime
        }


        /**
         * PNG is lossless, so the quality argument 100 has no effect on the output size. The
         * returned array holds the complete encoded image.
         */
        fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return stream.toByteArray()
        }

        /**
         * Works in two steps. The first if-chain picks a MIME type for the generic intent and, for
         * Word, PDF and PowerPoint, records the Uri in uriString. The second if-chain then chooses
         * between a dedicated viewer intent and the generic one.
         */
        @Throws(IOException::class)
        fun openFile(context: Context, _uri: String, extension: String, isFile: Boolean) {
            var type :String
            var fileUri: Uri

            // For a local file, type is the extension with a leading dot, such as ".pdf".
            // Otherwise the whole URI string is matched, so an extension anywhere in the URL,
            // including its query, picks the branch.
            if(isFile){
                type = ".$extension"
                fileUri = Uri.parse(_uri)
            }else{
                type =_uri
                Log.e("urL:",type);
                fileUri=Uri.parse(type)
            }

            Log.e("file extensionL:",type)

            // The order of checks matters because matching is by substring: ".docx" also contains
            // ".doc" and ".pptx" contains ".ppt", so the shorter check catches both.
            val intent = Intent(Intent.ACTION_VIEW)
            // uriString is the shared companion var, so this write lasts beyond this call.
            // Branches that don't set it leave whatever an earlier call stored.
            if (type.contains(".doc") || type.contains(".docx") || type.contains("wordprocessingml")) {
                // Word document
                uriString = fileUri.toString()
            } else if (type.contains(".pdf")) {
                // PDF file
                Log.wtf("HELPER_ICON_ISSUE","PDF$fileUri");
                intent.setDataAndType(fileUri, "application/pdf")
                uriString = fileUri.toString()
            } else if (type.contains(".ppt") || type.contains(".pptx") || type.contains("presentationml")) {
                // Powerpoint file
                uriString = fileUri.toString()
            } else if (type.contains(".xls") || type.contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(fileUri, "application/vnd.ms-excel")
                // Only this branch adds the read grant to the generic intent. The other branches
                // that fall through to the generic else block at the end send fileUri without it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else if (type.contains(".zip") || type.contains(".rar")) {
                // Archive file
                intent.setDataAndType(fileUri, if (type.contains(".zip")) "application/zip" else "application/x-rar-compressed")
            } else if (type.contains(".rtf")) {
                // RTF file
                intent.setDataAndType(fileUri, "application/rtf")
            } else if (type.contains(".wav") || type.contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(fileUri, "audio/x-wav")
            } else if (type.contains(".gif")) {
                // GIF file
                intent.setDataAndType(fileUri, "image/gif")
            } else if (type.contains(".jpg") || type.contains(".jpeg") || type.contains(".png")) {
                // JPG or PNG file
                intent.setDataAndType(fileUri, "image/jpeg")
            } else if (type.contains(".txt")) {
                // Text file
                intent.setDataAndType(fileUri, "text/plain")
            } else if (type.contains(".3gp") || type.contains(".mpg") ||
                type.contains(".mpeg") || type.contains(".mpe") || type.contains(".mp4") ||
                type.contains(".avi") || type.contains(".m4v")
            ) {
                // Video files
                intent.setDataAndType(fileUri, "video/*")
            } else {
                intent.setDataAndType(fileUri, "*/*")
            }
            // This check looks for "pdf" without a dot, so for a remote URL any occurrence of pdf
            // sends it here. For example, isFile true with extension "pdf" gives type ".pdf" and a
            // FileProvider Uri for the path stored in uriString.
            if(type.contains("pdf")) {
                Log.wtf("HELPER_LIST_DATA","DOES NOT ENTER")
                // For a file, uriString is treated as a filesystem path here. FileProvider.getUriForFile
                // throws IllegalArgumentException if the file is outside the provider's configured
                // roots, and that exception is not caught. A remote or content URI is opened as it is.
                var file : File = File(uriString)
                // NEW_TASK allows starting the viewer from a non-Activity context. NO_HISTORY
                // keeps the viewer off the back stack once the user leaves it.
                val viewIntent = Intent(Intent.ACTION_VIEW)
                viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // This path gives the provider authority as a literal string, while the Word and
                // PowerPoint paths build it from the package name. Each must match a FileProvider
                // the app declares.
                viewIntent.setDataAndType(
                    if (!isFile) fileUri else FileProvider.getUriForFile(
                        context,
                        "com.zenvatec.data.provider",
                        file
                    ), "application/pdf"
                )
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY)
                try {
                    context.startActivity(viewIntent)
                } catch (ex: ActivityNotFoundException) {
                    messageDialog(
                        context,
                        context.getString(R.string.oops),
                        context.getString(R.string.no_app_to_read_this_file)
                    )
                }
            }else if(type.contains(".doc") || type.contains(".docx") || type.contains("wordprocessingml") ){
                // Matches the same conditions as the Word branch of the first chain, so uriString
                // was set just above. This path sends application/msword whether the file is .doc
                // or .docx.
                Log.wtf("ENTER_IN_HELPER_DOCS","DOCS")
                var file : File = File(uriString)
                val viewIntent = Intent(Intent.ACTION_VIEW)
                viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                viewIntent.setDataAndType(
                    if (!isFile) fileUri else FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        file
                    ), "application/msword"
                )
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    context.startActivity(viewIntent)
                } catch (ex: ActivityNotFoundException) {
                    messageDialog(
                        context,
                        context.getString(R.string.oops),
                        context.getString(R.string.no_app_to_read_this_file)
                    )
                }
            }else if(type.contains(".ppt") || type.contains(".pptx") || type.contains("presentationml")){
                // Works like the Word path but uses the PowerPoint MIME type. A read grant is
                // added so the viewer can open the content Uri the FileProvider returns.
                var file : File = File(uriString)
                val viewIntent = Intent(Intent.ACTION_VIEW)
                viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                viewIntent.setDataAndType(
                    if (!isFile) fileUri else FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        file
                    ), "application/vnd.ms-powerpoint"
                )
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    context.startActivity(viewIntent)
                } catch (ex: ActivityNotFoundException) {
                    messageDialog(
                        context,
                        context.getString(R.string.oops),
                        context.getString(R.string.no_app_to_read_this_file)
                    )
                }
            } else {
                Log.wtf("HELPER_LIST_DATA","ENTER_VALUES")
                // NEW_TASK is needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    Log.wtf("MESSAGE_ERROR_TYPE","TRY");
                    context.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Log.wtf("MESSAGE_ERROR_TYPE","CATCH"+ex.message.toString());

                    messageDialog(
                        context,
                        context.getString(R.string.oops),
                        context.getString(R.string.no_app_to_read_this_file)
                    )
                }
            }
        }

        /**
         * Enables AlarmReceiver in case it is disabled in the manifest. DONT_KILL_APP keeps the
         * running process alive during the change. The alarm then fires the receiver with the
         * title and description as extras.
         */
        fun setAlarm(
            context: Context,
            timeInMillis: Long,
            title: String,
            description: String
        ) {
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.putExtra("title", title)
            intent.putExtra("description", description)
            val receiver = ComponentName(context, AlarmReceiver::class.java)
            context.packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            // requestCode keeps only the low 32 bits of the time: 4294967296 + 5 becomes 5. Extras
            // play no part in matching PendingIntents, so the component and requestCode decide
            // which existing PendingIntent is reused.
            val pendingIntent = PendingIntent.getBroadcast(
                context, timeInMillis.toInt(), intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze. RTC_WAKEUP
            // counts wall-clock time and wakes the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
            }

        }

        /**
         * Rebuilds the same PendingIntent as setAlarm by using the same receiver class and the
         * same truncated time as requestCode. Title and description don't need to match.
         * AlarmReceiver is left enabled.
         */
        fun cancelAlarm(
            context: Context,
            timeInMillis: Long,
            title: String,
            description: String
        ) {
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.putExtra("title", title)
            intent.putExtra("description", description)
            // This call must use the same requestCode and flags as setAlarm so it resolves to the
            // PendingIntent that was scheduled.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                timeInMillis.toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }


        /**
         * Reports only the current grant state and asks the user nothing.
         * askNotificationPermission does the asking.
         */
        fun checkNotificationPermission(activity: Activity): Boolean {
            return ContextCompat.checkSelfPermission(
                activity, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * The result arrives in the activity's onRequestPermissionsResult with code PERMISSIONS
         * (106). The storage, camera and recording requests share that code, so the permission
         * array tells them apart.
         */
        fun askNotificationPermission(activity: Activity) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), PERMISSIONS)
        }

        /**
         * From API 33, all three granular media permissions must be granted for this to return
         * true. Older versions check READ_EXTERNAL_STORAGE alone.
         */
        fun checkReadStoragePermission(activity: Activity): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val readImages =
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES)
                val readVideo =
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO)
                val readAudio =
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO)

                return readImages == PackageManager.PERMISSION_GRANTED && readVideo == PackageManager.PERMISSION_GRANTED && readAudio == PackageManager.PERMISSION_GRANTED
            } else {
                val read = ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                return read == PackageManager.PERMISSION_GRANTED
            }
        }
        /**
         * From API 33 only CAMERA is checked, matching what requestReadStorageCameraPermission
         * asks for on those versions. Older versions require both storage read and camera.
         */
        fun checkReadStorageCameraPermission(activity: Activity): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                val camera =
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                return camera == PackageManager.PERMISSION_GRANTED
            } else {
                val read = ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val camera =
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                return read == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED
            }

        }

        /**
         * Asks for the same set that checkReadStoragePermission tests on each version, so a full
         * grant makes that check return true.
         */
        fun requestReadStoragePermission(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                    ),
                    PERMISSIONS
                )
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSIONS
                )
            }
        }
        /**
         * Asks for exactly the set that checkReadStorageCameraPermission tests on each version.
         */
        fun requestReadStorageCameraPermission(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.CAMERA
                    ),
                    PERMISSIONS
                )
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA),
                    PERMISSIONS
                )
            }
        }

        /**
         * Checks RECORD_AUDIO only. requestRecordingPermission asks for the same permission under
         * the shared PERMISSIONS code.
         */
        fun checkRecordingPermission(activity: Activity): Boolean {
            return ContextCompat.checkSelfPermission(
                activity, Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

        }
        fun requestRecordingPermission(activity: Activity) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                PERMISSIONS
            )
        }
    }
}
