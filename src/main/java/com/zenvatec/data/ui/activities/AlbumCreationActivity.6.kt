package com.zenvatec.data.ui.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.facebook.ads.InterstitialAd
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.R
import com.zenvatec.data.databinding.LayoutUpgradeBinding
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Tutorial
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.DismissListener

class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener,
    PickiTCallbacks, AudioRecordView.RecordingListener  {
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>


    private var demoShownIndex = 0
    private var interstitialAd: InterstitialAd? = null

    private lateinit var pref: SharedPreferences
    private var arrayList: ArrayList<Tutorial> = ArrayList()


    private fun alarmPermissionsdDialog(){
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so back or an outside tap cannot dismiss it. One of the two buttons must
        // be used.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alarm_permission_dialog)
        val cancelBtn = dialog.findViewById<Button>(R.id.cancel)
        val okBtn = dialog.findViewById<Button>(R.id.ok)
        dialog.show()
        cancelBtn.setOnClickListener {

            dialog.dismiss()
        }
        okBtn.setOnClickListener {

            dialog.dismiss()
            // This action opens the system screen where the user can grant exact-alarm scheduling.
            startActivity(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"))
        }

    }


    private fun chooseDialog(){
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_choose_note)
        val upgradeNoteBtn = dialog.findViewById<Button>(R.id.upgradeNote)
        val textOnlyNoteBtn = dialog.findViewById<Button>(R.id.text_only)
        dialog.show()
        upgradeNoteBtn.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, UpgradeActivity::class.java))
        }
        textOnlyNoteBtn.setOnClickListener {
            dialog.dismiss()
            binding.checkedRecyclerView.visibility = View.GONE
            binding.newEntryPoint.visibility = View.GONE
            binding.desEt.visibility = View.VISIBLE
            binding.viewSwitcher.isChecked = false
            // The checklist text moves into the description field only when there is some. The
            // checklist field is then cleared so the text is not kept in both.
            if(binding.notesListEt.text.isNotEmpty()){
                binding.desEt.text = binding.notesListEt.text
                binding.notesListEt.text.clear()
            }

        }

    }


    private fun saveReminderDialog(){
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.save_reminder_dialog)
        val cancelBtn = dialog.findViewById<Button>(R.id.stay)
        val okBtn = dialog.findViewById<Button>(R.id.leave)
        dialog.show()
        cancelBtn.setOnClickListener {
            dialog.dismiss()

        }
        okBtn.setOnClickListener {
            dialog.dismiss()
            // Leave closes the activity without saving.
            finish()


        }

    }

    override fun onDestroy() {
        // The interstitial is released before the activity is torn down.
        interstitialAd?.destroy()
        super.onDestroy()
    }


    private fun browseDocuments() {

        val mimeTypes = arrayOf(

            "application/msword",

            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",

            "application/vnd.ms-powerpoint",

            "application/vnd.openxmlformats-officedocument.presentationml.presentation",

            "application/vnd.ms-excel",

            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",

            "text/plain",

            "application/pdf",

            "application/zip"

        )
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // From KITKAT on, the picker filters with EXTRA_MIME_TYPES over a wildcard type. Older
        // versions get a single pipe-joined type string instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            intent.type = "*/*"

            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        } else {
            var mimeTypesStr = ""
            for (mimeType in mimeTypes) {
                mimeTypesStr += "$mimeType|"
            }
            // This drops the trailing pipe, e.g. "text/plain|application/pdf|" becomes
            // "text/plain|application/pdf". It relies on mimeTypes being non-empty.
            intent.type = mimeTypesStr.substring(0, mimeTypesStr.length - 1)
        }

        // The user may pick several documents in one result.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        resultLauncher.launch(intent)
        binding.filesTv.performClick()

    }



    private fun showDemo(){

        val font: Typeface? = ResourcesCompat.getFont(this, R.font.poppins_medium)
        // Each dismiss shows the next entry by calling this method again, so arrayList must be
        // non-empty and demoShownIndex must be in range before the first call.
        FancyShowCaseView.Builder(this)
            .focusOn(arrayList[demoShownIndex].view)
            .title(arrayList[demoShownIndex].title)
            .typeface(font)
            .roundRectRadius(30)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .focusRectSizeFactor(1.0)
            .titleSize(15,2)
            .showOnce(arrayList[demoShownIndex].view.id.toString())
            .dismissListener(object : DismissListener {
                override fun onDismiss(id: String?) {
                    // The tour stops after the last entry. onSkipped does not advance, so skipping
                    // ends the tour.
                    if (demoShownIndex < arrayList.size - 1) {
                        demoShownIndex++
                        showDemo()
                    }

                }

                override fun onSkipped(id: String?) {
                }

            })
            .build()
            .show()
    }


    fun upgradeDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val binding = DataBindingUtil.inflate<LayoutUpgradeBinding>(
            LayoutInflater.from(context),
            R.layout.layout_upgrade,
            null,
            false
        )
        builder.setView(binding.root)
        val ad = Dialog(context, R.style.NewDialog)
        ad.setContentView(binding.root)
        ad.setCancelable(true)
        binding.cancelTv.setOnClickListener {
            ad.dismiss()
        }
        ad.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar color is set on the dialog's own window, which draws its own system bar
        // background because of the flag above.
        ad.window?.statusBarColor = context.resources.getColor(R.color.black)
        ad.show()
    }

    private fun canCreateNote(): Boolean {
        // Find the plan in Preferences
        val currentPlan: String? = pref.getString("upgrade_plan", "")
        // init value is false
        var canCreate = false

        // The free allowance is checked first, so any plan, even an unknown one, can create notes
        // while the count is below Helper.getNoteAllowed(). Plan limits only apply once that
        // allowance is used up.
        if (Helper.getNoteCount() < Helper.getNoteAllowed())
            canCreate = true
        else {
            // This when has no else branch, so a stored plan name not listed here leaves canCreate
            // false.
            when {
                // A missing or empty plan means only the free allowance applies.
                currentPlan.isNullOrEmpty() -> {
                    canCreate = false
                }
                // upgraded plans
                currentPlan == "basic" || currentPlan == "gold" || currentPlan == "diamond" -> {
                    // Tier limits: basic allows up to 99 notes, gold up to 499, and diamond has no
                    // limit. For example, gold with 500 notes returns false.
                    canCreate = when {
                        currentPlan == "basic" && Helper.getNoteCount() < 100 -> true
                        currentPlan == "gold" && Helper.getNoteCount() < 500 -> true
                        currentPlan == "diamond"-> true
                        else -> false
                    }
                }
                // The s-series uses the same limits: s1 is 100, s2 is 500, and s3 and s4 have no
                // limit.
                currentPlan == "s1" || currentPlan == "s2" || currentPlan == "s3" || currentPlan == "s4" -> {
                    canCreate = when {
                        currentPlan == "s1" && Helper.getNoteCount() < 100 -> true
                        currentPlan == "s2" && Helper.getNoteCount() < 500 -> true
                        currentPlan == "s3"-> true
                        currentPlan == "s4"-> true
                        else -> false
                    }
                }
                // discounted plans
                currentPlan =="basic20"  ||
                        currentPlan == "discountedbasic" || currentPlan == "s1sd" -> {
                    // Discounted basic-level plans share the 100-note cap.
                    canCreate = when {

                        Helper.getNoteCount() < 100 -> true
                        else -> false
                    }
                }

                currentPlan == "gold20" ||
                        currentPlan == "discountedgold" || currentPlan == "s2sd" -> {
                    // Discounted gold-level plans share the 500-note cap.
                    canCreate = when {

                        Helper.getNoteCount() < 500 -> true
                        else -> false
                    }
                }
                currentPlan == "diamond20" ||
                        currentPlan == "diamond_50" || currentPlan == "diamond_75"||
                        currentPlan == "discounteddiamond" -> {
                    canCreate = true
                }
                currentPlan == "s3sd" || currentPlan == "s4_50" || currentPlan == "s4sd" || currentPlan == "s4bd" -> {
                    canCreate = true
                }
            }

        }//else ending

        return canCreate
    }



}
