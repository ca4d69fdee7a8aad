/*
 * Shows the user's notes as a two-column grid under a horizontal strip of categories, from one of
 * two sources chosen by the stored sign-in flag. Signed in, loadAd fetches the ad document and
 * then loadData pulls the user's notes from Firestore into list; checkSync then loads or uploads
 * the category list, and updateList copies the matching notes into filteredList for
 * FirebaseDataAdapter. Signed out, loadAd installs a MetaDataAdapter over metaDataList and
 * observes view-model LiveData, and checkForFilter fills that list with a media type and thumbnail
 * for each note. Both lists may start with an ad placeholder row, and category taps go through
 * dataRequest, which tracks selectedCategoryPosition.
 */
package com.zenvatec.data.ui.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.CategoriesAdapter
import com.zenvatec.data.adapters.FirebaseDataAdapter
import com.zenvatec.data.adapters.MetaDataAdapter
import com.zenvatec.data.databinding.FragmentHomeBinding
import com.zenvatec.data.databinding.LayoutCustomDeletionBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListener
import com.zenvatec.data.interfaces.ConfirmDeleteListenernew
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CatStatus
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.EventBusChangeReminder
import com.zenvatec.data.models.EventBusReminderUpdate
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.ui.activities.AlbumCreationActivity
import com.zenvatec.data.ui.activities.AlbumDetailActivity
import com.zenvatec.data.ui.activities.CategoriesActivity
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives item clicks and delete confirmations from its adapters and dialogs. It relies on
 * MainActivity as its host and on shared flags in Helper: subscribed, APPLIED_FILTER, sync and the
 * note counts.
 */
class HomeFragment() : Fragment(), ItemClickListener, ConfirmDeleteListener, ConfirmDeleteListenernew {
    private lateinit var binding: FragmentHomeBinding
    /**
     * The LiveData that currently feeds metaDataList in signed-out mode, kept so that dataRequest
     * can remove its observers before observing another category.
     */
    var metaDataLiveDataObject: LiveData<List<MetaDataEntity>>? = null
    lateinit var categoriesViewModel: CategoriesViewModel
    lateinit var dataViewModel: DataViewModel
    var metaDataAdapter: MetaDataAdapter? = null
    /**
     * Index into categoriesList of the highlighted category. The default 0 is the "All" entry that
     * checkSync puts at the front, and the id at this index is the one passed to updateList.
     */
    var selectedCategoryPosition: Int = 0
    /**
     * The note that onItemDeleteClicked deletes. It is set by confirmDeletion just before that
     * call, and first comes from the activity intent.
     */
    private var metaDataModel: MetaDataEntity? = null
    /**
     * Backing list of MetaDataAdapter. It is cleared and refilled on every LiveData emission, with
     * the ad placeholder at index 0 when one is shown.
     */
    val metaDataList = mutableListOf<MetaDataEntity>()
    val categoriesList = mutableListOf<CategoriesEntity>()
    lateinit var categoriesAdapter: CategoriesAdapter
    /**
     * Count of categories in the source list, not counting the "All" entry added on the device
     * side.
     */
    var categorySize: Int = 0
    private lateinit var metaDataViewModel: MetaDataViewModel
    /**
     * All signed-in notes returned by loadData, newest first because of the query order.
     */
    private val list: MutableList<FNotesObject> = ArrayList()
    /**
     * The signed-in notes that are shown, rebuilt by updateList from list; index 0 may be the
     * all-null ad placeholder.
     */
    private val filteredList: MutableList<FNotesObject> = ArrayList()
    val db = Firebase.firestore
    /**
     * Key that matches the user's Firestore documents through their "gtoken" field; it is read
     * from preferences in init.
     */
    lateinit var gToken: String
    private var uid = ""
    private lateinit var loggedPrefs: SharedPreferences
    private var loggedIn = false
    var adObject: Ad? = null
    /**
     * The running checkForFilter pass, so that a newer emission can cancel it before it fills
     * metaDataList.
     */
    private var filterJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The analytics event name, its parameter key and its value all come from the same string
        // resource.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(getString(R.string.homeFragment), bundleOf(
            getString(R.string.homeFragment) to
                    getString(R.string.homeFragment)))
        // Created before init because loadAd and loadData pass this view model to the adapters
        // they build.
        categoriesViewModel =
            ViewModelProvider(this).get(CategoriesViewModel::class.java)
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in init, which runs again each time the view is created.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        loggedPrefs =
            requireContext().getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        // Missing keys give "" and false, so without a stored login the fragment runs in
        // signed-out mode.
        uid = loggedPrefs.getString("uid", "").toString()
        gToken = loggedPrefs.getString("googleToken", "").toString()
        loggedIn = loggedPrefs.getBoolean("loggedIn",false)
        // loadData only starts an asynchronous query, so the spinner stops before the results
        // arrive. Signed out, a pull does nothing but stop it.
        binding.refreshLayout.setOnRefreshListener {
            if (loggedIn){
                try {
                    loadData()
                } catch (e: Exception) {}
                binding.refreshLayout.isRefreshing = false
            } else{
                binding.refreshLayout.isRefreshing = false
            }
        }
        // Register
        try {
            // Any exception in this block, such as the MainActivity cast failing, skips the rest
            // of the setup with no message.
            EventBus.getDefault().register(this@HomeFragment)
            Log.wtf("HOME_FRAGMENT_DATA_NULL", "VALUES")
            (requireActivity() as MainActivity).binding.filterIv.visibility = View.VISIBLE
            // Categories scroll in a horizontal strip, and notes use a vertical two-column grid.
            val linearLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            binding.categoriesRv.layoutManager = linearLayoutManager
            binding.categoriesRv.setHasFixedSize(true)
            categoriesAdapter = CategoriesAdapter(categoriesList, requireActivity(), this@HomeFragment)
            binding.categoriesRv.adapter = categoriesAdapter
            metaDataModel = requireActivity().intent.getParcelableExtra("meta_data_detail")
            metaDataViewModel = ViewModelProvider(this).get(MetaDataViewModel::class.java)
            dataViewModel = ViewModelProvider(this).get(DataViewModel::class.java)
            val gridLayoutManager =
                GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
            binding.dataRv.layoutManager = gridLayoutManager
            binding.dataRv.setHasFixedSize(true)
            // Signed out, the ad fetch starts here and then loads local notes. Signed in, onResume
            // starts it instead.
            if (!loggedIn){
                loadAd()
            }
            // Signed-in users open album creation unless Helper.noteCount has reached
            // Helper.noteAllowed, in which case Helper.chooseDialog is shown. Signed-out users go
            // to CategoriesActivity.
            binding.addCategoryIv.setOnClickListener {
                if (loggedIn){
                    if (Helper.noteCount >= Helper.noteAllowed){
                        Helper.chooseDialog(requireActivity())
                    } else{
                        startActivity(Intent(requireActivity(), AlbumCreationActivity::class.java))
                    }
                } else{
                    startActivity(Intent(requireActivity(), CategoriesActivity::class.java))
                }
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun checkSync(){
        db.collection("catStatus").whereEqualTo("gtoken", gToken).get()
            .addOnSuccessListener { documents ->
                if (documents.size() == 0){
                    // The document id is gToken, and the recursive call finds it again through the
                    // "gtoken" field query.
                    db.collection("catStatus").document(gToken).set(CatStatus(null,false,gToken)).addOnSuccessListener {
                        checkSync()
                    }
                } else{
                    for (document in documents) {
                        val catStatus: CatStatus = document.toObject<CatStatus>()
                        // sync is nullable, so a missing value counts as not synced.
                        if (catStatus.sync == true){
                            Helper.sync = true
                            db.collection("Categories").whereEqualTo("gtoken", gToken).get()
                                .addOnSuccessListener { documents ->
                                    for (document in documents) {
                                        val categories: Categories = document.toObject<Categories>()
                                        categorySize = categories.list.size
                                        categoriesList.clear()
                                        // The stored list was uploaded from categoriesList, so it
                                        // already starts with the "All" entry of id 0.
                                        categoriesList.addAll(categories.list)
                                        // selectedCategoryPosition must be a valid index into the
                                        // newly loaded list.
                                        categoriesList[selectedCategoryPosition].isSelected = true
                                        // Refilters the signed-in notes for the selected category;
                                        // id 0 matches every note.
                                        updateList(categoriesList[selectedCategoryPosition].id)
                                        categoriesAdapter.notifyDataSetChanged()
                                        Helper.catlist(categoriesList)
                                        categoriesViewModel.loadCategories(categories.list)
                                    }
                                }
                        } else{
                            // Each emission rebuilds the strip with "All" (id 0) in front.
                            // Example: local [Work id 3, Home id 5] gives [All 0, Work 3, Home 5]
                            // and categorySize 2.
                            categoriesViewModel.getAllCategories.observe(viewLifecycleOwner) {
                                categorySize = it.size
                                categoriesList.clear()
                                categoriesList.add(CategoriesEntity(id = 0,title = "All"))
                                categoriesList.addAll(it)
                                categoriesList[selectedCategoryPosition].isSelected = true
                                updateList(categoriesList[selectedCategoryPosition].id)
                                categoriesAdapter.notifyDataSetChanged()
                                Helper.catlist(categoriesList)
                                // The list is uploaded with "All" included, and sync is set only
                                // after the upload succeeds.
                                db.collection("Categories").add(Categories(id = null,gToken = gToken,list = categoriesList)).addOnSuccessListener {
                                    db.collection("catStatus").document(gToken).update("sync",true).addOnSuccessListener {
                                        Helper.sync = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    // One-time showcase pointing at the add-category button; continues with the activity's demo when dismissed.
    fun showDemo() {
        try {
            val fontPoppins =  ResourcesCompat.getFont(requireActivity(), R.font.poppins_medium)
            val fancyShowCaseView = FancyShowCaseView.Builder(requireActivity())
                .focusOn(binding.addCategoryIv)
                .title("Add new category")
                .typeface(fontPoppins)
                .titleSize(18, TypedValue.COMPLEX_UNIT_SP)
                .showOnce(binding.addCategoryIv.id.toString())
                .dismissListener(object : DismissListener {
                    override fun onDismiss(id: String) {
                        (activity as MainActivity).showDemo()
                    }
                    override fun onSkipped(id: String) {}
                })
                .build()
            fancyShowCaseView.show()
        } catch (e: Exception) {}
    }

    /**
     * Delivered on the main thread. The list's adapter, local or signed-in, is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusChangeReminder(eventBusChangeReminder: EventBusChangeReminder) {
        binding.dataRv.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fetchAllMetaData() {
        // Observes every local note. The view check is there because viewLifecycleOwner throws
        // when there is no view.
        metaDataLiveDataObject = metaDataViewModel.getAllMetaData
        if (view != null) {
            metaDataLiveDataObject?.observe(viewLifecycleOwner) {
                metaDataList.clear()
                if (!Helper.subscribed){
                    if (adObject?.haveAd == true){
                        // Placeholder note titled "admob" that the adapter receives at index 0. It
                        // is added only for unsubscribed users when the ad document has haveAd
                        // set, and before checkForFilter appends the real notes.
                        metaDataList.add(0, MetaDataEntity(0, "admob", "", 15654, false, 0L, false, false, false, false, 0L, 0L, false))
                    }
                }
                checkForFilter(it)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fetchMetaDataByCategory(id: Int) {
        // Same as fetchAllMetaData, but it observes only the notes of the given category id.
        metaDataLiveDataObject = metaDataViewModel.getMetaDataByCategory(id)
        metaDataLiveDataObject?.observe(viewLifecycleOwner) {
            metaDataList.clear()
            if (!Helper.subscribed){
                if (adObject?.haveAd == true){
                    metaDataList.add(0, MetaDataEntity(0, "admob", "", 15654, false, 0L, false, false, false, false, 0L, 0L, false))
                }
            }
            checkForFilter(it)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun checkForFilter(it: List<MetaDataEntity>){
        // A newer emission replaces the list: the run still filling it for the last one stops,
        // and the adapter learns of the caller's clear.
        filterJob?.cancel()
        metaDataAdapter?.notifyDataSetChanged()
        // Runs on the fragment's lifecycleScope, so cancelling filterJob stops the loop between
        // items.
        filterJob = lifecycleScope.launch {
            // Each note object is changed in place: type and uri are set on the entity that the
            // LiveData delivered.
            for (item in it){
                // Items without the filtered media are skipped. Any other filter value lets every
                // item through.
                if ((Helper.APPLIED_FILTER == Helper.IMAGE && !item.haveImages) || (Helper.APPLIED_FILTER == Helper.VIDEO && !item.haveVideos)
                    || (Helper.APPLIED_FILTER == Helper.AUDIO && !item.haveAudio) || (Helper.APPLIED_FILTER == Helper.FILE && !item.haveFiles)
                ) {
                    continue
                }
                // The media type is picked by priority: images, then videos, then audio, then
                // files. The thumbnail uri comes from the first data row of that type. When there
                // are no rows the item is still kept; the image branch logs it.
                val mediaList = ArrayList<DataEntity>()
                if (item.haveImages){
                    mediaList.addAll(dataViewModel.getDataByMediaType(item.id, Helper.IMAGE))
                    item.type = Helper.IMAGE
                    try {
                        item.uri = mediaList[0].uri
                    } catch (e: Exception){
                        Log.wtf("EXCEPTION_VALUE","EXC"+e.message)
                    }
                } else if (item.haveVideos){
                    mediaList.addAll(dataViewModel.getDataByMediaType(item.id, Helper.VIDEO))
                    item.type = Helper.VIDEO
                    if (mediaList.isNotEmpty()) item.uri = mediaList[0].uri
                } else if (item.haveAudio){
                    // Audio and file notes get a type but keep the uri they already had.
                    mediaList.addAll(dataViewModel.getDataByMediaType(item.id, Helper.AUDIO))
                    item.type = Helper.AUDIO
                } else if (item.haveFiles){
                    mediaList.addAll(dataViewModel.getDataByMediaType(item.id, Helper.FILE))
                    item.type = Helper.FILE
                } else{
                    item.type = Helper.NONE
                }
                metaDataList.add(item)
            }
            // The adapter is told once after all notes are added. A shown ad row counts toward the
            // size, so the empty message stays hidden even with no notes.
            metaDataAdapter?.notifyDataSetChanged()
            showHideMsg()
        }
    }

    /**
     * Sorts in place by descending id, so ids [3, 7, 5] become [7, 5, 3]. The list passed in must
     * be mutable at runtime.
     */
    fun sortList(list: List<MetaDataEntity?>) {
        Collections.sort(list) { o1, o2 -> o2!!.id.compareTo(o1!!.id) }
    }

    /**
     * Empty-message toggle for signed-out mode; it uses INVISIBLE, while handleMessage uses GONE.
     */
    internal fun showHideMsg() {
        val count = metaDataList.size
        if (count > 0) binding.msgTv.visibility = View.INVISIBLE else binding.msgTv.visibility =
            View.VISIBLE
    }

    override fun onItemClicked(position: Any, itemData: Any?) {
        // The type of itemData selects the action. A Boolean means delete, with position as the
        // entity. A MetaDataEntity opens its detail. A CategoriesEntity means position is a
        // category position. null means position is a list index whose favourite flag is toggled.
        when (itemData) {
            is Boolean -> {
                confirmDeletion(requireContext(), "Are you sure you want to delete this ?", position as MetaDataEntity)
            }
            is MetaDataEntity -> {
                Log.wtf("ENTER_IN_META_ADAPTER", "ADAPTER")
                startActivity(
                    Intent(requireActivity(), AlbumDetailActivity::class.java).putExtra(
                        "meta_data_detail", itemData
                    )
                )
            }
            is CategoriesEntity -> {
                // For a category click, position is the tapped index in categoriesList.
                dataRequest((position as Int))
            }
            null -> {
                // position is an adapter position in metaDataList, and that position counts the ad
                // row at index 0. Flipping isFav here changes the object the adapter shows, then
                // the change is saved.
                val metaDataEntity = metaDataList[position as Int]
                metaDataEntity.isFav = !metaDataEntity.isFav
                // The save runs on the view's lifecycle scope, so it is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    metaDataViewModel.updateMetaData(metaDataEntity)
                }
            }
        }
    }

    /**
     * Shows a custom confirm dialog for deleting one note. Confirming deletes the note and its
     * attachments, and if a reminder was set it cancels the alarm and posts
     * EventBusReminderUpdate.
     */
    fun confirmDeletion(context: Context, title: String, metaData: MetaDataEntity) {
        val alertDialog = AlertDialog.Builder(context)
        val binding: LayoutCustomDeletionBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_custom_deletion, null, false)
        alertDialog.setView(binding.root)
        // The custom layout is shown in a Dialog with the NewDialog style, which the user can
        // cancel with back.
        val dialog = Dialog(context, R.style.NewDialog)
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)
        binding.msgTv.text = title
        binding.deleteTv.setOnClickListener {
            // Stored first, because onItemDeleteClicked takes no argument and reads the note from
            // metaDataModel.
            metaDataModel = metaData
            onItemDeleteClicked()
            // A notification_time of 0 means the note has no reminder. Otherwise the alarm is
            // cancelled using its time, title and details, which requires a non-null title.
            if (metaData.notification_time != 0L) {
                Helper.cancelAlarm(
                    requireActivity(),
                    metaData.notification_time,
                    metaData.title!!, metaData.details
                )
                EventBus.getDefault().post(EventBusReminderUpdate())
            }
            dialog.dismiss()
        }
        binding.cancelTv.setOnClickListener { dialog.dismiss() }
        val window = dialog.window
        // Lets the dialog paint the status bar, which is then coloured black.
        if (window != null) window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (window != null) window.statusBarColor = context.resources.getColor(R.color.black)
        dialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun dataRequest(position: Int) {
        try {
            // -1 would mean no previous selection, so there is nothing to clear.
            if (selectedCategoryPosition != -1) {
                categoriesList[selectedCategoryPosition].isSelected = false
                categoriesAdapter.notifyItemChanged(selectedCategoryPosition)
            }
            selectedCategoryPosition = position
            categoriesList[position].isSelected = true
            categoriesAdapter.notifyItemChanged(selectedCategoryPosition)
        } catch (e: Exception) {
        }
        try {
            if (!loggedIn) {
                // Removes the old LiveData's observer before a new one is added. Otherwise both
                // would clear and fill metaDataList.
                if (metaDataLiveDataObject != null && metaDataLiveDataObject!!.hasObservers()) {
                    metaDataLiveDataObject!!.removeObservers(viewLifecycleOwner)
                }
            }
        } catch (e: Exception) {
        }
        try {
            // Position 0 is "All". Signed in, both branches call updateList, and the "All" id of 0
            // passes every note. Signed out, all notes are observed instead of one category.
            if (selectedCategoryPosition == 0) {
                if (loggedIn){
                    updateList(categoriesList[selectedCategoryPosition].id)
                } else{
                    fetchAllMetaData()
                }
            } else {
                if (loggedIn){
                    updateList(categoriesList[selectedCategoryPosition].id)
                } else{
                    fetchMetaDataByCategory(categoriesList[selectedCategoryPosition].id)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onItemDeleteClicked() {
        try {
            // metaDataModel is the note whose deletion confirmDeletion confirmed; its attachment
            // rows go with it.
            val metaData = metaDataModel!!
            metaDataViewModel.deleteMetaData(metaData)
            // The note's attachment rows are deleted by the note's id.
            dataViewModel.deleteDataById(metaData.id)
            Toast.makeText(context,getString(R.string.note_deleted),Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(context, "Clicked Interface$e", Toast.LENGTH_SHORT).show()
            Log.wtf("EXCEPTION_GET_VALUES", "EXCE" + e.cause)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(){
        // Fetches the user's notes, newest first by created_at. The collection name comes from a
        // string resource.
        db.collection(requireContext().getString(R.string.fNotesCollections)).whereEqualTo("gtoken", gToken).orderBy("created_at", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener {
                // An empty result empties the list, so no note that is gone stays shown, and shows
                // the empty message.
                if (it.size() != 0){
                    list.clear()
                    // Reset before counting, so the count covers only notes whose noteList is
                    // non-empty in this result.
                    Helper.listNotesCount = 0
                    for (document in it) {
                        val obj = document.toObject<FNotesObject>()
                        // The Firestore document id becomes the note's id.
                        obj.id = document.id
                        list.add(obj)
                        Log.wtf("fResults",obj.title)
                        if (!obj.noteList.isNullOrEmpty()){
                            Helper.listNotesCount += 1
                            Log.wtf("noteTitle",obj.title.toString())
                        }
                    }
                    // Called after list is filled, so the updateList calls inside checkSync have
                    // notes to filter.
                    checkSync()
                    Log.wtf("noOfListNotes",Helper.listNotesCount.toString())
                    try {
                        binding.progressDataRv.visibility = View.GONE
                        // A new adapter is bound to filteredList on every load. It stays empty
                        // until checkSync's callbacks run updateList.
                        binding.dataRv.adapter = FirebaseDataAdapter(
                            MainActivity.instance,
                            filteredList,
                            true,
                            categoriesViewModel,
                            Helper.getCategories(),
                            this@HomeFragment,
                            false,adObject)
                    } catch (e: Exception){
                        Log.e("firebase",e.stackTraceToString())
                    }
                } else{
                    list.clear()
                    // With list empty, this leaves filteredList holding at most the ad
                    // placeholder.
                    updateList(0)
                    binding.progressDataRv.visibility = View.GONE
                    binding.msgTv.visibility = View.VISIBLE
                }
            }.addOnFailureListener {
                Log.e("queryFail",it.stackTraceToString())
            }
    }

    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
        // Signed in, every resume shows the progress bar and reloads through loadAd and then
        // loadData.
        if (loggedIn){
            binding.progressDataRv.visibility = View.VISIBLE
            loadAd()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadAd(){
        // Reads the single ad document into adObject; a missing document leaves it null. Success
        // and failure both go on to load notes, and on failure the local adapter gets no ad.
        db.collection("PNAD").document("Advertisement").get().addOnSuccessListener {
            adObject = it.toObject<Ad>()
            if (loggedIn){
                try {
                    loadData()
                } catch (e: Exception){
                    Log.e("firebase",e.stackTraceToString())
                }
            } else{
                // Signed out, a new adapter is bound to metaDataList before fetchAllMetaData
                // starts refilling it.
                metaDataAdapter =
                    MetaDataAdapter(metaDataList, MainActivity.instance, this@HomeFragment, this@HomeFragment, categoriesViewModel,adObject)
                Log.wtf("HOME_FRAGMENT", "HOME" + metaDataList.size)
                binding.dataRv.adapter = metaDataAdapter
                fetchAllMetaData()
            }
        }.addOnFailureListener {
            if (loggedIn){
                try {
                    loadData()
                } catch (e: Exception) {
                }
            } else{
                metaDataAdapter =
                    MetaDataAdapter(metaDataList, MainActivity.instance, this@HomeFragment, this@HomeFragment, categoriesViewModel,null)
                Log.wtf("HOME_FRAGMENT", "HOME" + metaDataList.size)
                binding.dataRv.adapter = metaDataAdapter
                fetchAllMetaData()
            }
        }
    }

    // Filtering the notes to show based on categories selected
    @SuppressLint("NotifyDataSetChanged")
    internal fun updateList(category: Int){
        // Rebuilt from scratch on every call, so the result depends only on list, category and
        // Helper.APPLIED_FILTER.
        filteredList.clear()
        if (!Helper.subscribed){
            if (adObject?.haveAd == true){
                // All-null placeholder that stands for the ad row at index 0.
                filteredList.add(0, FNotesObject(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null))
            }
        }
        for (fNote in list){
            // Category 0 matches every note.
            if ((fNote.category == category) || category == 0){
                // The media flags are nullable, so null counts as false. Unlike checkForFilter, an
                // unrecognised APPLIED_FILTER value admits no notes here. Example: with an IMAGE
                // filter, a note whose haveImages is null is left out.
                if (Helper.APPLIED_FILTER == Helper.IMAGE && fNote.haveImages == true){
                    filteredList.add(fNote)
                } else if (Helper.APPLIED_FILTER == Helper.VIDEO && fNote.haveVideos == true){
                    filteredList.add(fNote)
                } else if (Helper.APPLIED_FILTER == Helper.AUDIO && fNote.haveAudio == true){
                    filteredList.add(fNote)
                } else if (Helper.APPLIED_FILTER == Helper.FILE && fNote.haveFiles == true){
                    filteredList.add(fNote)
                } else if (Helper.APPLIED_FILTER == Helper.NONE){
                    filteredList.add(fNote)
                }
            }
        }
        handleMessage()
        // Refreshes whichever adapter is bound to the grid.
        binding.dataRv.adapter?.notifyDataSetChanged()
    }

    private fun handleMessage(){
        // The ad placeholder counts toward the size, so it hides the empty message.
        if (filteredList.size > 0) binding.msgTv.visibility = View.GONE else binding.msgTv.visibility =
            View.VISIBLE
    }
    override fun onPause() {
        super.onPause()
    }
}
