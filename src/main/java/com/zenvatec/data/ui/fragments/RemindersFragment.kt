/*
 * Shows reminders in a two-column grid, using one of two sources picked by a login flag read from
 * shared preferences. A Firestore ad document is read first. When logged in, Firestore notes that
 * match the stored Google token go into a FirebaseDataAdapter. Otherwise local reminder metadata
 * is observed from a view model, given a media type and thumbnail uri, and shown through a
 * MetaDataAdapter. For non-subscribers with an ad, both paths put a placeholder at position 0, and
 * the fragment listens on EventBus while its view exists.
 */
package com.zenvatec.data.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FirebaseDataAdapter
import com.zenvatec.data.adapters.MetaDataAdapter
import com.zenvatec.data.databinding.FragmentRemindersBinding
import com.zenvatec.data.databinding.LayoutCustomDeletionBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListener
import com.zenvatec.data.interfaces.ConfirmDeleteListenernew
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.EventBusChangeReminder
import com.zenvatec.data.models.EventBusReminderUpdate
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.ui.activities.AlbumDetailActivity
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passes itself as the click and delete listener to whichever adapter loadAd builds, so its
 * callbacks receive events from both sources.
 */
class RemindersFragment : Fragment(), ItemClickListener, ConfirmDeleteListenernew,
    ConfirmDeleteListener {

    /**
     * Assigned only in loadAd's logged-out branches, and getThumbnail notifies it, so getThumbnail
     * must not run before one of those branches.
     */
    lateinit var metaDataAdapter: MetaDataAdapter
    /**
     * Set in loadAd's logged-out branches before the observer that calls getThumbnail is
     * registered, because getThumbnail reads media rows through it.
     */
    internal lateinit var dataViewModel: DataViewModel
    private lateinit var metaDataViewModel: MetaDataViewModel
    private lateinit var categoriesViewModel: CategoriesViewModel
    lateinit var binding: FragmentRemindersBinding
    private lateinit var uid: String
    private lateinit var gToken: String
    private lateinit var loggedPrefs: SharedPreferences
    private var loggedIn: Boolean = false
    val db = Firebase.firestore
    /**
     * Firestore notes for the logged-in path; it is cleared and refilled on each successful query
     * and handed to a fresh FirebaseDataAdapter.
     */
    var list: MutableList<FNotesObject> = mutableListOf()
    var adObject: Ad? = null
    /**
     * Keeps the running thumbnail coroutine so the next emission can cancel it before refilling
     * metaDataList.
     */
    private var thumbnailJob: Job? = null

    /**
     * Rows of the logged-out grid; positions passed to onItemClicked index into it, counting the
     * ad placeholder at index 0 when present.
     */
    internal var metaDataList: MutableList<MetaDataEntity> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRemindersBinding.inflate(inflater, container, false)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            getString(R.string.reminderFragment),
            bundleOf(getString(R.string.reminderFragment) to getString(R.string.reminderFragment))
        )
        categoriesViewModel = ViewModelProvider(this)[CategoriesViewModel::class.java]

        // Paired with the unregister in onDestroyView, so the subscriber methods only touch
        // binding while the view exists.
        EventBus.getDefault().register(this)
        // Must run after categoriesViewModel is set, because loadAd's callbacks pass it into
        // either adapter.
        init()
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusReminderUpdated(eventBusReminderUpdate: EventBusReminderUpdate) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads the login state, hides the activity's filter icon, sets up the grid and then starts
     * loadAd, which decides the data source.
     */
    private fun init() {
        // Missing keys fall back to an empty string or false.
        loggedPrefs = requireContext().getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        // toString turns a null result into the text "null" rather than keeping null.
        uid = loggedPrefs.getString("uid", "").toString()
        gToken = loggedPrefs.getString("googleToken", "").toString()
        loggedIn = loggedPrefs.getBoolean("loggedIn", false)
        (requireActivity() as MainActivity).binding.filterIv.visibility = View.INVISIBLE
        // Two columns, laid out vertically and not reversed.
        val layoutManager =
            GridLayoutManager(
                requireActivity(),
                2,
                RecyclerView.VERTICAL,
                false
            )
        binding.dataRv.layoutManager = layoutManager
        // Tells RecyclerView that adapter changes do not resize the list view itself.
        binding.dataRv.setHasFixedSize(true)
        loadAd()
    }

    /**
     * Gives each entity the first media kind whose flag is set, checked in the order images,
     * videos, audio, files, then appends it to metaDataList. For example, haveVideos and haveAudio
     * both true gives type VIDEO with the first video's uri, and the audio is ignored.
     */
    internal fun getThumbnail(list: List<MetaDataEntity>) {
        // A newer emission replaces the list: the run still filling it for the last one stops,
        // and the adapter learns of the caller's clear.
        thumbnailJob?.cancel()
        metaDataAdapter.notifyDataSetChanged()
        thumbnailJob = lifecycleScope.launch {
            // Rows are appended without a notify per row; the notify after the loop reports them
            // all at once.
            for (metaDataObj in list) {
                val dataList: MutableList<DataEntity> = mutableListOf()
                if (metaDataObj.haveImages) {
                    val images = dataViewModel.getDataByMediaType(metaDataObj.id, Helper.IMAGE)
                    dataList.addAll(images)
                    metaDataObj.type = Helper.IMAGE
                    // The first row's uri becomes the thumbnail; a flag without a row keeps the
                    // entry's uri.
                    if (dataList.isNotEmpty()) metaDataObj.uri = dataList[0].uri
                } else if (metaDataObj.haveVideos) {
                    val videos = dataViewModel.getDataByMediaType(
                        metaDataObj.id,
                        Helper.VIDEO
                    )
                    dataList.addAll(videos)
                    metaDataObj.type = Helper.VIDEO
                    if (dataList.isNotEmpty()) metaDataObj.uri = dataList[0].uri
                } else if (metaDataObj.haveAudio) {
                    val audio = dataViewModel.getDataByMediaType(metaDataObj.id, Helper.AUDIO)
                    dataList.addAll(audio)
                    metaDataObj.type = Helper.AUDIO
                    if (dataList.isNotEmpty()) metaDataObj.uri = dataList[0].uri
                } else if (metaDataObj.haveFiles) {
                    val files = dataViewModel.getDataByMediaType(metaDataObj.id, Helper.FILE)
                    dataList.addAll(files)
                    metaDataObj.type = Helper.FILE
                    if (dataList.isNotEmpty()) metaDataObj.uri = dataList[0].uri
                } else {
                    // No media flag gives type NONE and leaves the uri as stored.
                    metaDataObj.type = Helper.NONE
                }
                // Goes after any placeholder, so with an ad the input's first entity lands at
                // index 1.
                this@RemindersFragment.metaDataList.add(metaDataObj)
            }
            metaDataAdapter.notifyDataSetChanged()
            showHideMsg()
        }
    }

    /**
     * Sorts in place by id, highest first: ids 3, 7, 5 become 7, 5, 3. The list must be mutable at
     * runtime even though its type is read-only.
     */
    fun sortList(list: List<MetaDataEntity>) {
        Collections.sort(list) { meta1, meta2 ->
            meta2.id.compareTo(meta1.id)
        }
    }

    /**
     * Redraws whichever adapter is attached; the safe call does nothing when none is attached yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusChangeReminder(eventBusChangeReminder: EventBusChangeReminder) {
        binding.dataRv.adapter?.notifyDataSetChanged()
    }

    /**
     * The ad placeholder counts toward the size, so the empty message stays hidden while it is
     * present.
     */
    internal fun showHideMsg() {
        if (metaDataList.size > 0) binding.msgTv.visibility =
            View.INVISIBLE else binding.msgTv.visibility = View.VISIBLE
    }

    /**
     * The meaning of the arguments depends on itemData. A MetaDataEntity opens the detail screen.
     * A null marks a favourite toggle, with position as an Int index. A Boolean marks a delete
     * request, with position carrying the entity itself. Any other type is ignored.
     */
    override fun onItemClicked(position: Any, itemData: Any?) {
        if (itemData is MetaDataEntity) {
            startActivity(
                Intent(
                    requireActivity(),
                    AlbumDetailActivity::class.java
                ).putExtra(
                    "meta_data_detail",
                    itemData
                )
            )

        } else if (itemData == null) {
            // Here position must be an Int; any other type throws ClassCastException.
            val metaDataObj = metaDataList[position as Int]
            metaDataObj.isFav = !metaDataObj.isFav
            // Runs in the view's scope, so the save is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                metaDataViewModel.updateMetaData(metaDataObj)
            }
        } else if (itemData is Boolean) {
            val messageTitle = "Are you sure you want to delete this ?"
            val metaData = position as MetaDataEntity
            confirmDeletion(requireContext(), messageTitle, metaData)
        }
    }

    /**
     * Shows a custom confirmation dialog. Delete removes the entity through the view model and,
     * when it has an alarm, cancels the alarm and posts EventBusReminderUpdate; cancel only closes
     * the dialog.
     */
    fun confirmDeletion(context: Context, messageTitle: String, metaData: MetaDataEntity) {
        val builder = AlertDialog.Builder(context)
        val dialogBinding: LayoutCustomDeletionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_custom_deletion, null, false
        )
        builder.setView(dialogBinding.root)
        val dialog = Dialog(context, R.style.NewDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        dialogBinding.msgTv.text = messageTitle
        dialogBinding.deleteTv.setOnClickListener {
            metaDataViewModel.deleteMetaData(
                metaData
            )
            // A time of 0L means no alarm, so cancelling and the event are skipped. Otherwise
            // title must be non-null or the !! throws.
            if (metaData.notification_time != 0L) {
                Helper.cancelAlarm(
                    requireActivity(),
                    metaData.notification_time,
                    metaData.title!!,
                    metaData.details
                )
                EventBus.getDefault().post(EventBusReminderUpdate())
            }
            dialog.dismiss()
        }
        dialogBinding.cancelTv.setOnClickListener {
            dialog.dismiss()
        }
        // Windows need this flag for the status bar color on the next line to take effect.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.statusBarColor = context.resources.getColor(R.color.black)
        dialog.show()
    }

    override fun onItemDeleteClicked() {

    }

    /**
     * Queries the notes collection for documents whose "gtoken" field equals the stored token, and
     * rebuilds the list and adapter on each success.
     */
    fun loadData() {
        val notesCollection =
            db.collection(
                getString(R.string.fNotesCollections)
            )
        notesCollection.whereEqualTo("gtoken", gToken)
            .get()
            .addOnSuccessListener { fResults ->
                list.clear()
                // Empty first entry reserves the ad slot for non-subscribers while there is an ad
                if (!Helper.subscribed && adObject?.haveAd == true)
                    list.add(
                        0,
                        FNotesObject(
                            null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null
                        )
                    )

                // Keeps documents whose notification_time is null or non-zero, giving each its
                // document id. For example, times null, 0 and 5 keep the first and last.
                for (document in fResults) {
                    val obj = document.toObject(FNotesObject::class.java)

                    if (obj.notification_time == null || obj.notification_time!! != 0L) {
                        obj.id = document.id
                        list.add(obj)
                    }

                    Log.wtf("fResults", obj.title)
                }

                try {
                    // The reserved ad slot counts toward the size, so the empty message stays
                    // hidden while an ad shows, even when no documents match.
                    if (list.size > 0) binding.msgTv.visibility =
                        View.INVISIBLE else binding.msgTv.visibility = View.VISIBLE
                    // A new adapter is set on every successful query; MainActivity.instance must
                    // be set, and an exception in this block leaves the previous adapter in place.
                    binding.dataRv.adapter =
                        FirebaseDataAdapter(
                            MainActivity.instance!!,
                            list,
                            false,
                            categoriesViewModel,
                            Helper.getCategories(),
                            this,
                            true, adObject
                        )


                } catch (e: Exception) {

                }
            }
            .addOnFailureListener { exception ->
                Log.e("fresutls", exception.stackTraceToString())
            }
    }

    /**
     * Logged-in users reload the ad, and through it the Firestore notes, on each resume.
     */
    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
        if (loggedIn)
            loadAd()
    }

    /**
     * Reads the ad document, then picks the data source by loggedIn on both success and failure.
     */
    private fun loadAd() {
        val docRef = db.collection("PNAD").document("Advertisement")
        docRef.get().addOnSuccessListener {
            // toObject gives null when the document does not exist, which later means no
            // placeholder.
            adObject = it.toObject(Ad::class.java)

            if (loggedIn) {
                try {
                    loadData()
                } catch (e: Exception) {

                }
            } else {
                metaDataAdapter =
                    MetaDataAdapter(
                        metaDataList,
                        MainActivity.instance!!,
                        this,
                        this,
                        categoriesViewModel,
                        adObject
                    )

                if (!loggedIn) {
                    binding.dataRv.adapter = (metaDataAdapter)
                }

                // ViewModelProvider on this fragment returns the same instances on later calls, so
                // re-running this branch reuses the view models.
                dataViewModel = ViewModelProvider(this).get(
                    DataViewModel::class.java
                )
                metaDataViewModel = ViewModelProvider(this).get(
                    MetaDataViewModel::class.java
                )
                // Each emission clears metaDataList, adds the placeholder for non-subscribers when
                // an ad is set, then lets getThumbnail append the entities.
                metaDataViewModel.getAllRemindersMetaData().observe(viewLifecycleOwner, { list ->
                    metaDataList.clear()
                    if (!com.zenvatec.data.utils.Helper.subscribed) {
                        if (adObject?.haveAd == true)
                            metaDataList.add(
                                0,
                                MetaDataEntity(
                                    0, "admob", "", 15654, false, 0L, false,
                                    false, false, false, 0L, 0L, false
                                )
                            )
                    }
                    getThumbnail(list)
                })

            }
        }.addOnFailureListener {
            if (loggedIn) {
                loadData()
            } else {
                // Same as the success branch, except the adapter gets no ad; the placeholder check
                // still reads adObject, which keeps any earlier value.
                metaDataAdapter =
                    MetaDataAdapter(
                        metaDataList,
                        MainActivity.instance!!,
                        this,
                        this,
                        categoriesViewModel,
                        null
                    )

                if (!loggedIn) {
                    binding.dataRv.adapter = (metaDataAdapter)
                }

                dataViewModel = ViewModelProvider(this).get(
                    DataViewModel::class.java
                )
                metaDataViewModel = ViewModelProvider(this).get(
                    MetaDataViewModel::class.java
                )
                // Rebuilds metaDataList on every emission in the same way as the success branch.
                metaDataViewModel.getAllRemindersMetaData().observe(viewLifecycleOwner, { list ->
                    metaDataList.clear()
                    if (!com.zenvatec.data.utils.Helper.subscribed) {
                        if (adObject?.haveAd == true)
                            metaDataList.add(
                                0,
                                MetaDataEntity(
                                    0, "admob", "", 15654, false, 0L, false,
                                    false, false, false, 0L, 0L, false
                                )
                            )
                    }
                    getThumbnail(list)
                })

            }
        }
    }

}
