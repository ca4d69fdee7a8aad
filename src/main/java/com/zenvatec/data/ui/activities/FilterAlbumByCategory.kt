/*
 * Shows a two-column grid of album metadata for the category passed in the intent, with a
 * thumbnail taken from each album's first stored media item. onCreate logs an analytics event,
 * starts an asynchronous Firestore ad fetch, then init builds the adapter and observes the
 * category's metadata. Each emission clears the shared metaDataList, may insert an ad row, and
 * getThumbnail refills it in a coroutine before refreshing the grid and the empty message. When
 * the ad document arrives, loadAd swaps in a new adapter built with the same list and the fetched
 * ad.
 */
package com.zenvatec.data.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.MetaDataAdapter
import com.zenvatec.data.databinding.ActivityFilterAlbumByCategoryBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListener
import com.zenvatec.data.interfaces.ConfirmDeleteListenernew
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel
import kotlinx.coroutines.launch

class FilterAlbumByCategory : AppCompatActivity(), ItemClickListener,
    ConfirmDeleteListenernew, ConfirmDeleteListener {
    private var adObject: Ad?=null
    lateinit var binding: ActivityFilterAlbumByCategoryBinding
    lateinit var metaDataAdapter: MetaDataAdapter
    /**
     * Every adapter built here receives this same list instance, and each observer emission clears
     * and refills it, so it is mutated in place rather than reassigned.
     */
    var metaDataList: MutableList<MetaDataEntity> = ArrayList()
    private lateinit var metaDataViewModel: MetaDataViewModel
    lateinit var dataViewModel: DataViewModel
    val db: FirebaseFirestore = Firebase.firestore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_album_by_category)
        // The event name, its only parameter key and that parameter's value all come from the same
        // string resource.
        FirebaseAnalytics.getInstance(this)
            .logEvent(
                getString(R.string.filterAblumByCategoryActivity),
                bundleOf(
                    getString(R.string.filterAblumByCategoryActivity) to
                            getString(R.string.filterAblumByCategoryActivity)
                )
            )
        // The Firestore request only starts here, so adObject is still null when init builds the
        // first adapter and when the first emission checks for an ad row.
        loadAd()
        init()
    }

    private fun init() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        binding.titleTv.text = intent.getStringExtra("category_name")
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the task
        // instead of stacking a new one on top.
        binding.homeIv.setOnClickListener {
            val intent = Intent(this@FilterAlbumByCategory,MainActivity::class.java)
            intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        binding.dataRv.layoutManager=GridLayoutManager(this, 2,GridLayoutManager.VERTICAL, false)
        binding.dataRv.setHasFixedSize(true)
        metaDataAdapter =
            MetaDataAdapter(metaDataList, this, this,this, ViewModelProvider(this)[CategoriesViewModel::class.java],adObject)
        binding.dataRv.adapter = metaDataAdapter
        dataViewModel = ViewModelProvider(this)[DataViewModel::class.java]
        metaDataViewModel = ViewModelProvider(this)[MetaDataViewModel::class.java]
        // If the intent carries no "category_id", category 1 is queried.
        metaDataViewModel.getMetaDataByCategory(intent.getIntExtra("category_id",1))
            .observe(this) {
                // Clearing happens synchronously, but the real entries are appended later by the
                // coroutine in getThumbnail, so an ad row added here always stays at index 0.
                metaDataList.clear()
                // ad placeholder at the top of the list
                if (!Helper.subscribed && adObject?.haveAd==true){
                    metaDataList.add(0, MetaDataEntity(0, "admob","",
                        15654,false,0,false,false,false,false,0,0,false))
                }
                getThumbnail(it)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow acts like the system back button; super is still called and its
        // result returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * For each entity, the first true flag, checked in the order images, videos, audio, files,
     * sets both its type and thumbnail uri; for example haveVideos and haveAudio both true gives
     * VIDEO. With no flags set, the type is NONE and the uri is left unchanged.
     */
    private fun getThumbnail(it: List<MetaDataEntity>) {
        lifecycleScope.launch {
            it.forEach { metaDataEntity->
                val dataList: MutableList<DataEntity> = ArrayList()
                if (metaDataEntity.haveImages) {
                    dataList.addAll(
                        dataViewModel.getDataByMediaType(
                            metaDataEntity.id,
                            Helper.IMAGE
                        )
                    )
                    metaDataEntity.type = Helper.IMAGE
                    metaDataEntity.uri = dataList[0].uri
                } else if (metaDataEntity.haveVideos) {
                    dataList.addAll(
                        dataViewModel.getDataByMediaType(
                            metaDataEntity.id,
                            Helper.VIDEO
                        )
                    )
                    metaDataEntity.type = Helper.VIDEO
                    metaDataEntity.uri = dataList[0].uri
                } else if (metaDataEntity.haveAudio) {
                    dataList.addAll(
                        dataViewModel.getDataByMediaType(
                            metaDataEntity.id,
                            Helper.AUDIO
                        )
                    )
                    metaDataEntity.type = Helper.AUDIO
                    metaDataEntity.uri = dataList[0].uri
                } else if (metaDataEntity.haveFiles) {
                    dataList.addAll(
                        dataViewModel.getDataByMediaType(
                            metaDataEntity.id,
                            Helper.FILE
                        )
                    )
                    metaDataEntity.type = Helper.FILE
                    metaDataEntity.uri = dataList[0].uri
                } else {
                    metaDataEntity.type = Helper.NONE
                }
                metaDataList.add(metaDataEntity)
            }
            // The adapter is notified once, after all lookups finish, so the grid updates in one
            // step.
            metaDataAdapter.notifyDataSetChanged()
            showHideMsg()

        }

    }

    fun showHideMsg() {
        // The ad row counts toward the size, so the empty message stays hidden whenever an ad row
        // is present.
        if (metaDataList.size>0) {
            binding.msgTv.visibility= View.INVISIBLE
        }else{
            binding.msgTv.visibility= View.VISIBLE
        }


    }

    override fun onItemDeleteClicked() {
    }

    /**
     * Non-null objects open the detail screen with the entity as an extra, while a null object
     * means a favourite toggle, with id giving the list position.
     */
    override fun onItemClicked(id: Any, obj: Any?) {
        when(obj){
            is MetaDataEntity -> {
                startActivity(
                    Intent(this@FilterAlbumByCategory, AlbumDetailActivity::class.java)
                        .putExtra("meta_data_detail", obj)
                )
            }
            null -> {
                // The position indexes metaDataList directly, so it must count the ad row at index
                // 0 when one is present.
                val model = metaDataList[(id as Int)]
                // The flag is flipped in memory first, then saved in a coroutine.
                model.isFav = !model.isFav
                lifecycleScope.launch {
                    metaDataViewModel.updateMetaData(model)
                }
            }
        }
    }

    /**
     * On success the adapter is rebuilt so it receives the ad object, but metaDataList gains an ad
     * row only on the next observer emission. On failure adObject stays null and the first adapter
     * remains.
     */
    private fun loadAd() {
        db.collection("PNAD").document("Advertisement")
            .get().addOnSuccessListener {
                adObject=it.toObject(Ad::class.java)
                metaDataAdapter =
                    MetaDataAdapter(metaDataList, this, this,this, ViewModelProvider(this)[CategoriesViewModel::class.java],adObject)
                binding.dataRv.adapter = metaDataAdapter
            }
    }

    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
    }
}
