/*
 * Shows the user's favorite entries in a two-column grid, taking them from one of two sources
 * chosen by the stored loggedIn flag. loadAd first reads an advertisement document from Firestore.
 * When logged in, it then runs loadData, which queries favorite notes for the stored Google token
 * and shows them through a FirebaseDataAdapter. Otherwise it binds a MetaDataAdapter and observes
 * locally stored favorites, and each emission rebuilds metaDataList through getThumbnail. For
 * users who are not subscribed, when the ad document has haveAd set, a placeholder item goes at
 * index 0 of whichever list is shown.
 */
package com.zenvatec.data.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FirebaseDataAdapter
import com.zenvatec.data.adapters.MetaDataAdapter
import com.zenvatec.data.databinding.FragmentFavoritesBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListener
import com.zenvatec.data.interfaces.ConfirmDeleteListenernew
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.DataEntity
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

/**
 * Passed as the click and delete listener to both adapters.
 */
class FavoriteFragment : Fragment(), ItemClickListener, ConfirmDeleteListenernew , ConfirmDeleteListener {

    private lateinit var metaDataViewModel: MetaDataViewModel
    lateinit var binding:FragmentFavoritesBinding
    /**
     * Backs MetaDataAdapter when logged out; it is cleared and refilled on each favorites
     * emission, with any placeholder at index 0, so adapter positions index it directly in
     * onItemClicked.
     */
    var metaDataList = mutableListOf<MetaDataEntity>()
    lateinit var metaDataAdapter:MetaDataAdapter
    lateinit var dataViewModel: DataViewModel
    private lateinit var categoriesViewModel: CategoriesViewModel
    /**
     * Holds the list size of the last document returned by init's categories query, and stays 0
     * until that query succeeds; loadData uses it as the upper bound for a note's category.
     */
    var categorySize = 0
    private lateinit var uid: String
    private lateinit var gToken: String
    private lateinit var loggedPrefs: SharedPreferences
    private var loggedIn = false
    val db = Firebase.firestore
    /**
     * Backs FirebaseDataAdapter when logged in; loadData clears and refills this same instance on
     * every successful query.
     */
    var list = mutableListOf<FNotesObject>()
    /**
     * Null until loadAd's document read succeeds; a later failed read keeps the earlier value.
     */
    var adObject: Ad? = null
    /**
     * Holds the running thumbnail pass so that a newer emission can cancel it.
     */
    private var thumbnailJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        // Obtain the FirebaseAnalytics instance.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent(
            getString(R.string.favoriteFragment),
            bundleOf(getString(R.string.favoriteFragment) to getString(R.string.favoriteFragment))
        )
        // Assigned before init starts loadAd, whose listeners hand it to either adapter.
        categoriesViewModel = ViewModelProvider(this).get(CategoriesViewModel::class.java)
        init()
        return binding.root
    }

    private fun init() {
        loggedPrefs = requireContext().getSharedPreferences(
            getString(R.string.firebaseUserInfo),
            Context.MODE_PRIVATE
        )
        uid = loggedPrefs.getString("uid", "").toString()
        gToken = loggedPrefs.getString("googleToken", "").toString()
        // loggedIn picks the Firestore or local source in loadAd and decides whether onResume
        // reloads.
        loggedIn = loggedPrefs.getBoolean("loggedIn", false)
        val categoriesCollection = db.collection(
            getString(R.string.categories)
        )
        // Runs asynchronously and is not awaited by anything here; with several matching
        // documents, categorySize ends as the last one's list size.
        categoriesCollection.whereEqualTo("gtoken", gToken).get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    val c = document.toObject(Categories::class.java)
                    categorySize = c.list.size
                }
            }

        // Assumes the host is MainActivity; any other host makes this cast throw
        // ClassCastException.
        var mainActivity = requireActivity() as MainActivity
        mainActivity.binding.filterIv.visibility = View.INVISIBLE

        binding.dataRv.layoutManager =
            GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        binding.dataRv.setHasFixedSize(true)

        // Starts the load chain; the data source is chosen only after the ad document read
        // completes.
        loadAd()
    }

    private fun getThumbnail(list: List<MetaDataEntity>) {

        // Entries are appended in the coroutine and the adapter is notified once, after all of
        // them have their type and uri set. A newer emission replaces the list: the run still
        // filling it for the last one stops, and the adapter learns of the caller's clear.
        thumbnailJob?.cancel()
        metaDataAdapter.notifyDataSetChanged()
        // lifecycleScope is the fragment's own scope, so this runs on the main thread and is
        // cancelled when the fragment is destroyed.
        thumbnailJob = lifecycleScope.launch {

            for (i in list) {
                var mediaList = mutableListOf<DataEntity>()
                // Only the first media kind present sets the thumbnail, in the order images,
                // videos, audio, files. An entry with none gets type 0 and no uri; a kind without
                // a stored item leaves the uri as it is.
                if (i.haveImages) {
                    mediaList!!.addAll(dataViewModel.getDataByMediaType(i.id, Helper.IMAGE))
                    i.type = Helper.IMAGE
                    if (mediaList.isNotEmpty()) i.uri = mediaList[0].uri

                } else if (i.haveVideos) {
                    mediaList!!.addAll(dataViewModel.getDataByMediaType(i.id, Helper.VIDEO))
                    i.type = Helper.VIDEO
                    if (mediaList.isNotEmpty()) i.uri = mediaList[0].uri

                } else if (i.haveAudio) {
                    mediaList!!.addAll(dataViewModel.getDataByMediaType(i.id, Helper.AUDIO))
                    i.type = Helper.AUDIO
                    if (mediaList.isNotEmpty()) i.uri = mediaList[0].uri

                } else if (i.haveFiles) {
                    mediaList!!.addAll(dataViewModel.getDataByMediaType(i.id, Helper.FILE))
                    i.type = Helper.FILE
                    if (mediaList.isNotEmpty()) i.uri = mediaList[0].uri

                } else {
                    i.type = Helper.NONE

                }
                // Every entity is appended even when no media was found, so three favorites plus a
                // placeholder give a list of size 4.
                metaDataList.add(i)

            }
            metaDataAdapter.notifyDataSetChanged()
            showHideMsg()

        }

    }

    /**
     * Sorts in place by id, largest first, because the comparator compares the second argument to
     * the first: ids 3, 7, 5 become 7, 5, 3.
     */
    fun sortList(list: List<MetaDataEntity>) {
        Collections.sort(list) { new: MetaDataEntity, old: MetaDataEntity ->
            old.id.compareTo(new.id)
        }

    }

    /**
     * The placeholder counts as an item, so when an ad is shown the empty message stays hidden
     * even with no favorites.
     */
    private fun showHideMsg() {
        if (metaDataList.size > 0) {
            binding.msgTv.visibility = View.INVISIBLE
        }else{
            binding.msgTv.visibility = View.VISIBLE
       }

    }

    /**
     * A MetaDataEntity argument opens its detail screen; a null one toggles the favorite flag of
     * the entry at position.
     */
    override fun onItemClicked(position: Any, itemData: Any?) {
        if (itemData is MetaDataEntity) {
            startActivity(
                Intent(
                    requireActivity(),
                    AlbumDetailActivity::class.java
                ).putExtra("meta_data_detail", itemData)
            )

        }else if(itemData == null)
        {
            // position must be an Int index into metaDataList here, or the cast throws.
            var currentItem = metaDataList[position as Int]
            currentItem.isFav = !currentItem.isFav

            // The in-memory flag is already flipped; the stored update runs on the view's
            // lifecycle scope and stops if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                metaDataViewModel.updateMetaData(currentItem)
            }
        }

    }

    override fun onItemDeleteClicked() {

    }



    /**
     * Fetches favorite notes from Firestore for the logged-in path and rebuilds the grid from
     * them.
     */
    fun loadData()
    {

        var notesCollection = db.collection(getString(R.string.fNotesCollections))
        // Firestore serves equality filters combined with an order on another field only through a
        // matching composite index; without it this query goes to the failure listener.
        var query = notesCollection.whereEqualTo("gtoken", gToken)
            .whereEqualTo("fav",true)
            .orderBy("created_at", Query.Direction.DESCENDING)

        val task = query.get()
        task.addOnSuccessListener { result ->
            list.clear()
            if(!Helper.subscribed)
            {
                if(adObject?.haveAd == true)
                {
                    list.add(0,FNotesObject(null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null))
                }
            }

            for (document in result) {
                val note = document.toObject(FNotesObject::class.java)
                // The note id comes from the Firestore document id.
                note.id = document.id

                // A category above categorySize is reset to 1: with categorySize 5, category 7
                // becomes 1 while 5 stays. A null category throws here.
                if (categorySize < note.category!!)
                    note.category = 1
                list.add(note)
                Log.wtf("fResults", note.title)
            }
            // Any exception from these view updates is swallowed, so the listener ends quietly.
            try {
                if (list.size > 0) {
                    binding.msgTv.visibility = View.INVISIBLE
                }else{
                    binding.msgTv.visibility = View.VISIBLE
                }
                binding.progressDataRv.visibility = View.GONE
                // A new adapter is built on every successful load, over the same list instance.
                binding.dataRv.adapter = FirebaseDataAdapter(
                    MainActivity.instance,
                    list,
                    false,
                    categoriesViewModel, Helper.getCategories(),
                    this, true,adObject
                )
            }catch (e:Exception){}
        }.addOnFailureListener {
            Log.e("queryFail", it.stackTraceToString())
        }
    }

    /**
     * Only logged-in users reload here; the logged-out path keeps its LiveData observer from the
     * first load.
     */
    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
        if(loggedIn)
        {
            binding.progressDataRv.visibility = View.VISIBLE
            loadAd()
        }
    }

    /**
     * Reads the advertisement document, then shows either Firestore favorites (logged in) or
     * locally stored favorites. Both the success and the failure listener follow the same
     * branching.
     */
    private fun loadAd() {
        val statusTask = db.collection("PNAD").document(
            "Advertisement"
        ).get()
        statusTask.addOnSuccessListener { result ->
            adObject = result.toObject(Ad::class.java)

            if(loggedIn)
            {
                try {
                    loadData()
                    }catch (e:Exception){}
            }else{
                // The adapter is bound to metaDataList before any data arrives; the observer below
                // fills the list.
                metaDataAdapter = MetaDataAdapter(
                    metaDataList, MainActivity.instance, this, this,
                    categoriesViewModel,adObject,
                )
                if (!loggedIn)
                    binding.dataRv.adapter = metaDataAdapter
                try {

                    // Both view models are first assigned on this asynchronous path, and
                    // getThumbnail and the favorite toggle in onItemClicked need them.
                    dataViewModel = ViewModelProvider(this).get(DataViewModel::class.java)
                    metaDataViewModel = ViewModelProvider(this).get(MetaDataViewModel::class.java)

                    // The observer is tied to the view's lifecycle; each emission clears the list
                    // before the placeholder and thumbnails are added.
                    metaDataViewModel.getAllFavMetaData().observe(viewLifecycleOwner) { metaDataEntities ->
                        metaDataList.clear()
                        if(!Helper.subscribed)
                        {
                            if(adObject?.haveAd == true)
                            {
                                // Placeholder entry kept at index 0, ahead of the entries
                                // getThumbnail appends.
                                metaDataList.add(0,
                                    MetaDataEntity(
                                        0,
                                        "admob",
                                        "",
                                        15654,
                                        false,
                                        0L,
                                        false,
                                        false,
                                        false,
                                        false,
                                        0L,
                                        0L,
                                        false
                                    ))
                            }
                        }
                        getThumbnail(metaDataEntities)
                    }
                }catch (e:Exception){}
            }
        }
            .addOnFailureListener{
                // Same as the success path, except the adapter receives a null ad; the haveAd
                // check below still reads any value left by an earlier successful read.
                if(loggedIn)
                {
                    loadData()
                }else{
                    metaDataAdapter = MetaDataAdapter(
                        metaDataList, MainActivity.instance, this, this,
                        categoriesViewModel,null,
                    )
                    if (!loggedIn)
                        binding.dataRv.adapter = metaDataAdapter
                    try {

                        dataViewModel = ViewModelProvider(this).get(DataViewModel::class.java)
                        metaDataViewModel = ViewModelProvider(this).get(MetaDataViewModel::class.java)

                        metaDataViewModel.getAllFavMetaData().observe(viewLifecycleOwner) { metaDataEntities ->
                            metaDataList.clear()
                            if(!Helper.subscribed)
                            {
                                if(adObject?.haveAd == true)
                                {
                                    metaDataList.add(0,
                                        MetaDataEntity(
                                            0,
                                            "admob",
                                            "",
                                            15654,
                                            false,
                                            0L,
                                            false,
                                            false,
                                            false,
                                            false,
                                            0L,
                                            0L,
                                            false
                                        ))
                                }
                            }
                            // Passes the emitted favorites to getThumbnail, which appends them
                            // after any placeholder and then notifies the adapter.
                            getThumbnail(metaDataEntities)
                        }
                    }catch (e:Exception){}
                }
            }

    }


}
