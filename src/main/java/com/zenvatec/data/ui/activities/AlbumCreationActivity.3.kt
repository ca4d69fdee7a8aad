package com.zenvatec.data.ui.activities

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.R
import com.zenvatec.data.adapters.NoteListAdapter
import com.zenvatec.data.databinding.ActivityAlbumCreationBinding
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.NoteModel
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper
import android.content.Intent

class AlbumCreationActivity : AppCompatActivity(), DatePickerListener, ItemClickListener,
    PickiTCallbacks, AudioRecordView.RecordingListener {

    lateinit var binding: ActivityAlbumCreationBinding
    private var interstitialAd: InterstitialAd? = null
    private var editSection = false
    /**
     * Adapter row targeted by the format buttons while editSection is true.
     */
    private var recyclerPos = 0
    private lateinit var e: EditText

    /**
     * Plain flags give the format for the next entry typed. The F flags track the row being edited
     * while editSection is true.
     */
    private var bold = false
    private var boldF = false
    private var italic = false
    private var italicF = false
    private var checkBox = false
    private var checkBoxF = false
    private var bullets = false
    private var bulletF = false
    private var noteChecked = false

    private var noteModelList: MutableList<NoteModel> = mutableListOf()
    lateinit var checkBoxAdapter: NoteListAdapter
    private var noteAdapter: NoteListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_creation)


        interstitialAd =
            InterstitialAd(this, "YOUR_PLACEMENT_ID")
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent( getString(R.string.albumCreationActivity) , bundleOf(getString(R.string.albumCreationActivity) to getString(R.string.albumCreationActivity)))


        val interstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
                // Interstitial ad displayed callback
                Log.e("Interstitial", "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad?) {
                // Interstitial dismissed callback
                Log.e("Interstitial", "Interstitial ad dismissed.")
                // Closing the ad leads to MainActivity, and this screen is finished so Back does
                // not return to it.
                startActivity(Intent(this@AlbumCreationActivity, MainActivity::class.java))
                finish()
            }

            override fun onError(ad: Ad?, adError: AdError) {
                // Ad error callback
                Log.e(
                    "Interstitial",
                    "Interstitial ad failed to load: " + adError.getErrorMessage()
                )
            }

            override fun onAdLoaded(ad: Ad?) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("Interstitial", "Interstitial ad is loaded and ready to be displayed!")

            }

            override fun onAdClicked(ad: Ad?) {
                // Ad clicked callback
                Log.d("Interstitial", "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad?) {
                // Ad impression logged callback
                Log.d("Interstitial", "Interstitial ad impression logged!")
            }
        }

        // The listener goes in through the load config, so it receives the callbacks for this
        // load.
        interstitialAd!!.loadAd(interstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener).build())


        // The permission is requested only when it is not already granted.
        if (!Helper.checkNotificationPermission(this)) Helper.askNotificationPermission(this)

        // Shares noteModelList with noteAdapter, so list changes are visible through both. Only
        // noteAdapter is attached to the view.
        checkBoxAdapter = NoteListAdapter(binding.checkedRecyclerView, true, this, noteModelList)

        binding.checkedRecyclerView.layoutManager = LinearLayoutManager(this)
        // Keeps no spare holders for view type 0, so every row that scrolls in gets a newly
        // created holder instead of one reused from another row.
        binding.checkedRecyclerView.recycledViewPool.setMaxRecycledViews(0, 0);
        noteAdapter = NoteListAdapter(binding.checkedRecyclerView, true, this, noteModelList)
        binding.checkedRecyclerView.adapter = noteAdapter

        binding.notesListEt.multilineIme(6)

        binding.notesListEt.setOnEditorActionListener { v, actionId, event ->
            var handle = false

            // 6 is EditorInfo.IME_ACTION_DONE, matching multilineIme(6). A hardware Enter key, for
            // either key action, also commits the entry.
            if (actionId == 6 || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {

                // Records the current format flags and check state into the entry. The flags are
                // not reset, so the next entry starts with the same formatting.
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
                // The new entry sits at index size - 1, so only that position is notified.
                binding.checkedRecyclerView.adapter?.notifyItemChanged(noteModelList.size - 1)
                checkBoxAdapter.list
                handle = true
            }
            handle
        }

        binding.notesListEt.setOnKeyListener { _, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {

                // Backspace on an empty field pulls the last entry back into the editor
                if (binding.notesListEt.text.isEmpty() && noteModelList.isNotEmpty()) {

                    val note = noteModelList[noteModelList.size - 1]

                    binding.notesListEt.setText(note.note)
                    binding.notesListEt.setSelection(binding.notesListEt.length())
                    noteModelList.removeAt(noteModelList.size - 1)
                    // A new adapter is attached over the same shortened list, so every row
                    // re-binds after the last entry is removed.
                    noteAdapter =
                        NoteListAdapter(binding.checkedRecyclerView, true, this, noteModelList)
                    binding.checkedRecyclerView.adapter = noteAdapter
                }

                // Only the DEL key-up is consumed, even when nothing is restored. Key-down still
                // falls through to the false below, so normal character deletion keeps working.
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }

        binding.italic.setOnClickListener {
            // The first tap on any format button only switches to list mode and moves any
            // description text into the entry field. The toggle itself applies from the second tap
            // on.
            if (binding.newEntryPoint.visibility != View.VISIBLE) {
                binding.viewSwitcher.isChecked = true
                binding.checkedRecyclerView.visibility = View.VISIBLE
                binding.newEntryPoint.visibility = View.VISIBLE

                binding.desEt.visibility = View.GONE
                if (binding.desEt.text.isNotEmpty()) {

                    binding.notesListEt.setText(binding.desEt.text)
                    binding.desEt.text.clear()
                }
                return@setOnClickListener
            }
            // The four formats exclude each other: turning one on clears the other three. The F
            // flags are toggled on their own and are never cleared here, so they can drift apart
            // from the plain flags.
            italic = !italic
            italicF = !italicF
            bold = false
            checkBox = false
            bullets = false
            // In edit mode the change goes to the existing row at recyclerPos. getChildAt counts
            // only attached child views, and the cast throws ClassCastException if that child's
            // holder is not a CBViewHolder.
            if (editSection) {
                Helper.generalFocus(
                    this,
                    italicF,
                    binding.italic,
                    binding.bold,
                    binding.checkBox,
                    binding.bullet
                )
                val cbVh =
                    binding.checkedRecyclerView.getChildViewHolder(binding.checkedRecyclerView.getChildAt(recyclerPos)) as NoteListAdapter.CBViewHolder
                noteAdapter?.italicTrigger(
                    cbVh, italicF, recyclerPos
                )
            } else {
                if (italic) binding.notesListEt.setTypeface(null, Typeface.ITALIC) else binding.notesListEt.setTypeface(
                    null, Typeface.NORMAL
                )
                Helper.generalFocus(
                    this,
                    italic,
                    binding.italic,
                    binding.bold,
                    binding.checkBox,
                    binding.bullet
                )
                Helper.visibilityHandle( binding.notesChecked, binding.checkDot,  false,)
            }
        }

        binding.bold.setOnClickListener {
            if (binding.newEntryPoint.visibility != View.VISIBLE) {

                binding.viewSwitcher.isChecked = true
                binding.checkedRecyclerView.visibility = View.VISIBLE
                binding.newEntryPoint.visibility = View.VISIBLE

                binding.desEt.visibility = View.GONE
                if (binding.desEt.text.isNotEmpty()) {

                    binding.notesListEt.setText(binding.desEt.text)
                    binding.desEt.text.clear()
                }
                return@setOnClickListener
            }
            bold = !bold
            italic = false
            checkBox = false
            bullets = false
            boldF = !boldF
            if (editSection) {
                Helper.generalFocus(
                    this,
                    boldF,
                    binding.bold,
                    binding.italic,
                    binding.checkBox,
                    binding.bullet
                )
                val cbVh =
                    binding.checkedRecyclerView.getChildViewHolder(binding.checkedRecyclerView.getChildAt(recyclerPos)) as NoteListAdapter.CBViewHolder
                noteAdapter?.boldTrigger(
                    cbVh, boldF, recyclerPos
                )
            } else {
                if (bold) {
                    // Typeface.create falls back to the default family if no family has this name.
                    binding.notesListEt.setTypeface(
                        Typeface.create(
                            "poppins_bold",
                            Typeface.BOLD
                        )
                    )
                } else {
                    binding.notesListEt.setTypeface(
                        Typeface.create(
                            "poppins_regular",
                            Typeface.NORMAL
                        )
                    )
                }
                binding.notesListEt.setTextColor(resources.getColor(R.color.black))
                Helper.generalFocus(
                    this,
                    bold,
                    binding.bold,
                    binding.italic,
                    binding.checkBox,
                    binding.bullet
                )
                Helper.visibilityHandle( binding.notesChecked, binding.checkDot,  false,)
            }
        }

        binding.checkBox.setOnClickListener {
            if (binding.newEntryPoint.visibility != View.VISIBLE) {

                binding.viewSwitcher.isChecked = true
                binding.checkedRecyclerView.visibility = View.VISIBLE
                binding.newEntryPoint.visibility = View.VISIBLE

                binding.desEt.visibility = View.GONE
                if (binding.desEt.text.isNotEmpty()) {

                    binding.notesListEt.setText(binding.desEt.text)
                    binding.desEt.text.clear()
                }
                return@setOnClickListener
            }
            checkBox = !checkBox
            italic = false
            bold = false
            bullets = false
            checkBoxF = !checkBoxF
            if (editSection) {
                Helper.generalFocus(
                    this,
                    checkBoxF,
                    binding.checkBox,
                    binding.italic,
                    binding.bold,
                    binding.bullet
                )
                val cbVh =
                    binding.checkedRecyclerView.getChildViewHolder(binding.checkedRecyclerView.getChildAt(recyclerPos)) as NoteListAdapter.CBViewHolder
                noteAdapter?.checkBoxTrigger(
                    cbVh, checkBoxF, recyclerPos
                )
            } else {
                // Checkbox and bullet entries always go back to the regular face, dropping any
                // bold or italic face.
                binding.notesListEt.setTypeface(Typeface.create("poppins_regular", Typeface.NORMAL))

                Helper.visibilityHandle( binding.checkDot, binding.notesChecked, checkBox)
                Helper.generalFocus(
                    this,
                    checkBox,
                    binding.checkBox,
                    binding.italic,
                    binding.bold,
                    binding.bullet
                )
            }
        }

        // The check state is only read when the next entry is committed. It does not change rows
        // already added.
        binding.notesChecked.setOnCheckedChangeListener { buttonView, isChecked ->
            noteChecked = isChecked
        }

        binding.bullet.setOnClickListener {
            if (binding.newEntryPoint.visibility != View.VISIBLE) {

                binding.viewSwitcher.isChecked = true
                binding.checkedRecyclerView.visibility = View.VISIBLE
                binding.newEntryPoint.visibility = View.VISIBLE

                binding.desEt.visibility = View.GONE
                if (binding.desEt.text.isNotEmpty()) {

                    binding.notesListEt.setText(binding.desEt.text)
                    binding.desEt.text.clear()
                }
                return@setOnClickListener
            }
            bullets = !bullets
            bulletF = !bulletF
            italic = false
            bold = false
            checkBox = false
            if (editSection) {
                Helper.generalFocus(
                    this,
                    bulletF,
                    binding.bullet,
                    binding.italic,
                    binding.bold,
                    binding.checkBox
                )
                val cbVh =
                    binding.checkedRecyclerView.getChildViewHolder(binding.checkedRecyclerView.getChildAt(recyclerPos)) as NoteListAdapter.CBViewHolder
                noteAdapter?.bulletTrigger(
                    cbVh, bulletF, recyclerPos
                )
            } else {
                binding.notesListEt.setTypeface(Typeface.create("poppins_regular", Typeface.NORMAL))

                Helper.visibilityHandle( binding.notesChecked, binding.checkDot, bullets)
                Helper.generalFocus(
                    this,
                    bullets,
                    binding.bullet,
                    binding.italic,
                    binding.bold,
                    binding.checkBox
                )
            }
        }

        binding.notesListEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The format bar and done icon are shown only while the entry field has focus.
                binding.bottomCont.visibility = View.VISIBLE
                binding.doneIv.visibility = View.VISIBLE
            } else {
                binding.bottomCont.visibility = View.GONE
                binding.doneIv.visibility = View.GONE
            }

            // Restores the highlight for whichever format is active. Because the click handlers
            // keep at most one of these true, the order of the checks only matters if that rule is
            // broken.
            if (italic) {
                Helper.generalFocus(
                    this,
                    italic,
                    binding.italic,
                    binding.bullet,
                    binding.bold,
                    binding.checkBox
                )
            } else if (bold) {
                Helper.generalFocus(
                    this,
                    bold,
                    binding.bold,
                    binding.bullet,
                    binding.italic,
                    binding.checkBox
                )
            } else if (checkBox) {
                Helper.generalFocus(
                    this,
                    checkBox,
                    binding.checkBox,
                    binding.bold,
                    binding.bullet,
                    binding.italic
                )
            } else if (bullets) {
                Helper.generalFocus(
                    this,
                    bullets,
                    binding.bullet,
                    binding.checkBox,
                    binding.bold,
                    binding.italic
                )
            } else {
                Helper.clearFocus(binding.italic, binding.bullet, binding.bold, binding.checkBox)
            }
        }

        // Runs after all listeners are set, so shared content handled here sees the editor fully
        // wired.
        init()
        onSharedIntent()

    }

}
