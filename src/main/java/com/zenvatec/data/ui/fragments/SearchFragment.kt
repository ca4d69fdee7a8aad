/*
 * Shows the saved entries as a two-column grid and narrows them by title or details as the user
 * types into the search field. onCreateView sets up the view models and calls init, which wires
 * the grid and text watcher and starts loadAd. loadAd reads an ad document from Firestore, then
 * builds the adapter and starts observing all metadata, whether the read succeeds or fails. Each
 * database emission clears both lists, and getThumbnail refills metaDataList in a coroutine before
 * filterListBySearch rebuilds the shown list. Item clicks and deletions can only arrive once those
 * Firestore callbacks have built the adapter and assigned metaDataViewModel.
 */
package com.zenvatec.data.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.MetaDataAdapter
import com.zenvatec.data.databinding.FragmentSearchBinding
import com.zenvatec.data.databinding.LayoutCustomDeletionBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListenernew
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.EventBusReminderUpdate
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.ui.activities.AlbumDetailActivity
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class SearchFragment : Fragment(), ItemClickListener, ConfirmDeleteListenernew {
    lateinit var binding: FragmentSearchBinding

    /**
     * Every entry from the latest database emission, after getThumbnail has set its type and uri;
     * it is the source that search filtering reads from.
     */
    internal val metaDataList: MutableList<MetaDataEntity> = ArrayList()
    /**
     * The list the grid shows: an optional ad placeholder at index 0, then the matching entries.
     * This same instance is passed to the adapter, so it is changed in place and never reassigned.
     */
    internal val sortedMetaDataList: MutableList<MetaDataEntity> = ArrayList()

    internal lateinit var dataViewModel: DataViewModel
    private lateinit var categoriesViewModel: CategoriesViewModel
    private lateinit var metaDataViewModel: MetaDataViewModel
    /**
     * Null until a Firestore callback runs, so every notify call before then does nothing.
     */
    var metaDataAdapter: MetaDataAdapter? = null
    /**
     * Stays null when the Firestore read fails or returns no document, so the haveAd == true
     * checks fail and no placeholder is added.
     */
    var adObject: Ad? = null
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * The fill run for the latest emission, kept so the next emission can cancel it.
     */
    private var thumbnailJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        // Logs one analytics event whose name, parameter key and value are all the same string
        // resource.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(getString(R.string.searchFragment),
            bundleOf(getString(R.string.searchFragment) to getString(R.string.searchFragment)))
        // Both view models are scoped to this fragment and set before init, because the loadAd
        // callbacks pass categoriesViewModel to the adapter and getThumbnail reads dataViewModel.
        categoriesViewModel = ViewModelProvider(this)[CategoriesViewModel::class.java]
        dataViewModel = ViewModelProvider(this)[DataViewModel::class.java]
        init()
        return binding.root
    }

    private fun init() {
        // Assumes the host is MainActivity; any other host makes this cast throw. The filter icon
        // is hidden because this screen filters by text instead.
        val activity = (requireActivity() as MainActivity)
        activity.binding.filterIv.visibility = View.INVISIBLE

        // Two columns, scrolling vertically.
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2, LinearLayoutManager.VERTICAL, false)
        binding.dataRv.layoutManager = gridLayoutManager
        binding.dataRv.setHasFixedSize(true)
        loadAd()
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke rebuilds the shown list from metaDataList.
                filterListBySearch(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // Picks the first media item of each entry (images, videos, audio, files) as its thumbnail
    internal fun getThumbnail(list: List<MetaDataEntity>) {
        // A newer emission replaces the lists: the run still filling them for the last one stops,
        // and the adapter learns of the caller's clear.
        thumbnailJob?.cancel()
        metaDataAdapter?.notifyDataSetChanged()
        thumbnailJob = lifecycleScope.launch {
            list.forEach {
                val mediaList = arrayListOf<DataEntity>()
                // The first flag that is set decides the thumbnail, in the order images, videos,
                // audio, files. An entry with none, or
                // whose flag has no stored item, keeps its uri; with none it gets type 0.
                if (it.haveImages) {
                    mediaList.addAll(dataViewModel.getDataByMediaType(it.id, Helper.IMAGE))
                    it.type = Helper.IMAGE
                    if (mediaList.isNotEmpty()) it.uri = mediaList[0].uri

                } else if (it.haveVideos) {
                    mediaList.addAll(dataViewModel.getDataByMediaType(it.id, Helper.VIDEO))
                    it.type = Helper.VIDEO
                    if (mediaList.isNotEmpty()) it.uri = mediaList[0].uri

                } else if (it.haveAudio) {
                    mediaList.addAll(dataViewModel.getDataByMediaType(it.id, Helper.AUDIO))
                    it.type = Helper.AUDIO
                    if (mediaList.isNotEmpty()) it.uri = mediaList[0].uri

                } else if (it.haveFiles) {
                    mediaList.addAll(dataViewModel.getDataByMediaType(it.id, Helper.FILE))
                    it.type = Helper.FILE
                    if (mediaList.isNotEmpty()) it.uri = mediaList[0].uri
                } else
                    it.type = Helper.NONE
                // Every entry is appended whichever branch ran, so metaDataList ends with one item
                // per emitted entry, in emission order.
                metaDataList.add(it)
            }
            // The shown list keeps to the search text that is typed.
            filterListBySearch(binding.searchEt.text.toString())
            metaDataAdapter?.notifyDataSetChanged()
            // Reads metaDataList, not the filtered list, so the message depends on whether any
            // entries exist at all, not on whether the search matched any.
            showHideMsg()
        }
    }

    /**
     * Sorts in place by id, highest first; ids 3, 7, 5 become 7, 5, 3.
     */
    fun sortList(list: MutableList<MetaDataEntity>) {
        list.sortWith(Comparator { o1, o2 -> o2.id.compareTo(o1.id) })
    }

    internal fun showHideMsg() {
        if (metaDataList.size > 0)
            // isInvisible keeps the hidden message's layout space.
            binding.msgTv.isInvisible = true
        else
            binding.msgTv.isVisible = true
    }


    private fun filterListBySearch(searchQuery: String) {
        // The filtered list is rebuilt from scratch on each keystroke and each database emission,
        // with the ad placeholder re-added first so it stays at index 0 above the matches.
        sortedMetaDataList.clear()
        // The placeholder is added only for users who are not subscribed, and only when the ad
        // document says haveAd.
        if (!Helper.subscribed) {
            // Placeholder entry at the top where the adapter shows an ad
            if (adObject?.haveAd==true)
                sortedMetaDataList.add(
                    0,
                    MetaDataEntity(0, "admob", "", 15654, false, 0, false, false, false, false, 0, 0, false)
                )
        }
        // An empty query shows every entry. A non-empty query keeps entries whose title or details
        // contain it as a substring. With no entries loaded, only the placeholder remains and this
        // call sends no notify; getThumbnail notifies later.
        if (searchQuery.isNotEmpty()) {
            if (metaDataList.size > 0) {
                for (metaData in metaDataList) {
                    // Both sides are lowercased with the default locale, so "Trip" matches a title
                    // "Summer trip".
                    if (metaData.title.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault())) || metaData.details.lowercase(
                            Locale.getDefault()
                        ).contains(searchQuery.lowercase(Locale.getDefault()))
                    ) {
                        sortedMetaDataList.add(metaData)
                    }
                }
                metaDataAdapter?.notifyDataSetChanged()
            }
        } else {
            sortedMetaDataList.addAll(metaDataList)
            metaDataAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * itemData chooses the action. A MetaDataEntity opens the detail screen. A null toggles the
     * favourite flag, with position as an Int. A Boolean asks for deletion, with position as the
     * entity.
     */
    override fun onItemClicked(position: Any, itemData: Any?) {
        if (itemData is MetaDataEntity) {
            startActivity(Intent(requireActivity(), AlbumDetailActivity::class.java)
                .putExtra("meta_data_detail", itemData))
        } else if (itemData == null) {
            // Position indexes sortedMetaDataList, the list the adapter shows, placeholder at
            // index 0 included, so adapter positions line up.
            val model = sortedMetaDataList[position as Int]
            model.isFav = !model.isFav
            // The flipped flag is written through the view model in the view's lifecycle scope, so
            // the write is dropped if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                metaDataViewModel.updateMetaData(model)
            }
        } else if (itemData is Boolean) {
            // Passes the fixed confirmation text and the entity to the custom dialog.
            confirmDeletion(requireContext(),"Are you sure you want to delete this ?",position as MetaDataEntity)
        }
    }
    /**
     * Required by ConfirmDeleteListenernew; it does nothing here.
     */
    override fun onItemDeleteClicked() {

    }

    /**
     * Shows the custom deletion layout in a Dialog styled NewDialog and cancelable by back or an
     * outside tap. Delete removes the entity through metaDataViewModel; cancel only closes the
     * dialog.
     */
    fun confirmDeletion(context: Context, title: String,metaData:MetaDataEntity)
    {
        val builder = AlertDialog.Builder(context)
        val layoutBinding = DataBindingUtil.inflate<LayoutCustomDeletionBinding>(
            LayoutInflater.from(context),
            R.layout.layout_custom_deletion, null, false
        )
        builder.setView(layoutBinding.root)
        val dialog = Dialog(context, R.style.NewDialog)
        dialog.setContentView(layoutBinding.root)
        dialog.setCancelable(true)
        layoutBinding.msgTv.text = title
        layoutBinding.deleteTv.setOnClickListener {
            metaDataViewModel.deleteMetaData(metaData)
                // A notification_time of 0 means no reminder. Any other value cancels that alarm
                // by its time, title and details, and posts an event so subscribers can refresh
                // their reminders.
                if (metaData.notification_time != 0L) {
                    Helper.cancelAlarm(requireActivity(), metaData.notification_time, metaData.title, metaData.details)
                    EventBus.getDefault().post(EventBusReminderUpdate())
                }
            dialog.dismiss()
        }
        layoutBinding.cancelTv.setOnClickListener { dialog.dismiss() }
        // Android applies statusBarColor only when the window draws the system bar backgrounds, so
        // the flag is added first.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.statusBarColor = context.resources.getColor(R.color.black)
        dialog.show()
    }

    private fun loadAd() {
        // A single read of one Firestore document that holds the ad settings.
        val docRef = db.collection("PNAD").document("Advertisement")
        docRef.get()
            .addOnSuccessListener { document ->
                adObject = document.toObject<Ad>()
                // The fragment is passed twice, once as the item click listener and once as the
                // delete listener.
                metaDataAdapter = MetaDataAdapter(sortedMetaDataList, MainActivity.instance,this,this,categoriesViewModel,adObject)
                binding.dataRv.adapter = metaDataAdapter
                // Any exception while creating the view model or observing is ignored and the list
                // stays empty; for example, viewLifecycleOwner throws if the view is already gone
                // when the callback arrives.
                try {
                    metaDataViewModel = ViewModelProvider(this)[MetaDataViewModel::class.java]
                    metaDataViewModel.getAllMetaData.observe(viewLifecycleOwner) {
                        // Both lists are cleared on every emission because getThumbnail refills
                        // them. Without this, each database change would duplicate every entry.
                        metaDataList.clear()
                        sortedMetaDataList.clear()
                        if (!Helper.subscribed) {
                            if (adObject?.haveAd == true)
                                sortedMetaDataList.add(
                                    0,
                                    MetaDataEntity(0, "admob", "", 15654, false, 0, false, false, false, false, 0, 0, false)
                                )
                        }
                        // getThumbnail fills the lists in a coroutine, so they are still empty
                        // right after this call. The adapter is notified of the clear at once and
                        // of the entries when the coroutine finishes.
                        getThumbnail(it)
                    }
                } catch (_: Exception) {
                }
            }.addOnFailureListener { exception ->
                metaDataAdapter = MetaDataAdapter(sortedMetaDataList, MainActivity.instance,this,this,categoriesViewModel,null)
                // Same setup as on success, but the adapter gets no ad. adObject is not set on
                // this path, so no placeholder is added unless an earlier read already set it.
                binding.dataRv.adapter = metaDataAdapter
                try {
                    metaDataViewModel = ViewModelProvider(this)[MetaDataViewModel::class.java]
                    metaDataViewModel.getAllMetaData.observe(viewLifecycleOwner) {
                        metaDataList.clear()
                        sortedMetaDataList.clear()
                        if (!Helper.subscribed) {
                            if (adObject?.haveAd == true)
                                sortedMetaDataList.add(
                                    0,
                                    MetaDataEntity(0, "admob", "", 15654, false, 0, false, false, false, false, 0, 0, false)
                                )
                        }
                        getThumbnail(it)
                    }
                } catch (_: Exception) {
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the light mode setting is restored each time the screen
        // returns.
        Helper.enableLightMode()
    }
}
