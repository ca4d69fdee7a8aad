/*
 * A fragment that lists the signed-in user's notes from Firestore in a two-column grid and narrows
 * the list as the user types or taps the search button. On creation it reads the Google token from
 * shared preferences, counts the user's categories, and wires up the text watcher and the button.
 * Both search paths query notes matching gtoken, rebuild the shared list, and install a new
 * FirebaseDataAdapter. An empty search box, and every resume, call loadAd, which reads the ad
 * document and then calls loadData to show all notes newest first. loadData puts a placeholder at
 * index 0 when the ad applies to an unsubscribed user.
 */
package com.zenvatec.data.ui.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FirebaseDataAdapter
import com.zenvatec.data.databinding.FragmentFSearchBinding
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.ui.activities.MainActivity
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import java.util.Locale

/**
 * Tag for the per-note Log.wtf lines and the Log.w query failures.
 */
private const val TAG = "fResults"

class FSearchFragment : Fragment() {
    /**
     * Inflated in onCreateView; onResume and every query callback read it, so it must be set
     * before they run.
     */
    lateinit var binding: FragmentFSearchBinding
    lateinit var categoriesViewModel: CategoriesViewModel
    private lateinit var loggedPrefs: SharedPreferences
    val db = Firebase.firestore
    /**
     * Filters every notes and categories query; it is an empty string when the preference is
     * missing.
     */
    private lateinit var gToken: String
    /**
     * Holds the list size of the last categories document read. It stays 0 until that asynchronous
     * read succeeds. Until then, a note with category 3 gives 0 < 3 and is shown as category 1.
     */
    var categorySize = 0
    /**
     * Shared by all three loaders, each of which clears it before refilling; the adapter receives
     * this same list instance.
     */
    var list: MutableList<FNotesObject> = ArrayList()
    /**
     * Null until loadAd reads the ad document; loadData adds the placeholder only when haveAd is
     * true.
     */
    var adObject: Ad? = null
    private var uid: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFSearchBinding.inflate(layoutInflater, container, false)
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            getString(R.string.fSearchFragment),
            bundleOf(
                getString(R.string.fSearchFragment) to getString(R.string.fSearchFragment)))

        loggedPrefs = requireContext().getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        uid = "${loggedPrefs.getString("uid", "")}"
        gToken = "${loggedPrefs.getString("googleToken", "")}"
        categoriesViewModel = ViewModelProvider(this)[CategoriesViewModel::class.java]
        // Each matching document overwrites categorySize, so with several documents the last one
        // read wins.
        db.collection(getString(R.string.categories)).whereEqualTo(
            "gtoken", gToken).get().addOnSuccessListener { documents ->
            for (document in documents) {
                val categories = document.toObject(Categories::class.java)
                categorySize = categories.list.size
            }
        }
        binding.fSearchRecyclerView.layoutManager =
            GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        binding.fSearchRecyclerView.setHasFixedSize(true)
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            // Every text change queries all of the user's notes ordered by title and filters them
            // on the device rather than in Firestore.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (binding.searchEt.text.isNotEmpty()) {
                    val searchText = charSequence.toString()
                    // match the query against titles and details
                    db.collection(getString(R.string.fNotesCollections)).whereEqualTo("gtoken", gToken).orderBy("title").get().addOnSuccessListener {
                        list.clear()
                        for (document in it) {
                            val note = document.toObject(FNotesObject::class.java)
                            note.id = document.id
                            // Every note must carry category, title and details; the !! turns a
                            // missing one into an exception inside the listener.
                            if (categorySize < note.category!!) note.category = 1
                            // This is a case-insensitive substring test on the title, then on the
                            // details. The else-if adds a note that matches both only once. For
                            // example, "buy" matches the title "Shopping: Buy milk".
                            if (note.title!!.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))) {
                                list.add(note)
                            } else if (note.details!!.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))) {
                                list.add(note)
                            }
                            Log.wtf(TAG, note.title)
                        }
                        // Any exception from building the adapter is swallowed, leaving the
                        // previous adapter in place.
                        try {
                            binding.fSearchRecyclerView.adapter = FirebaseDataAdapter(
                                MainActivity.instance,
                                list,
                                false,
                                categoriesViewModel,
                                Helper.getCategories(),
                                this@FSearchFragment,
                                isFav = false,
                                adObject
                            )
                        } catch (e: Exception) {
                        }
                    }
                        .addOnFailureListener { exception ->
                            Log.w(TAG, "Error getting documents: ", exception)
                        }
                } else {
                    // An empty box shows the progress bar and reloads the full list through
                    // loadAd.
                    binding.progressDataRv.visibility = View.VISIBLE
                    loadAd()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // search button
        binding.fSearch.setOnClickListener {
            if (binding.searchEt.text.isNotEmpty()) {
                val searchText = binding.searchEt.text.toString()
                db.collection(getString(R.string.fNotesCollections)).whereEqualTo(
                    "gtoken", gToken)
                    .orderBy("title")
                    .startAt(searchText.uppercase(Locale.ROOT))
                    .endAt(searchText.lowercase(Locale.ROOT) + "\uf8ff")
                    .get().addOnSuccessListener {
                        list.clear()
                        for (document in it) {
                            val note = document.toObject(FNotesObject::class.java)
                            note.id = document.id
                            if (categorySize < note.category!!) note.category = 1
                            // The range runs from the upper to the lower case form, so it also
                            // holds titles between them: only titles that begin with the word,
                            // in any case, are kept.
                            if (note.title!!.lowercase(Locale.ROOT).startsWith(searchText.lowercase(Locale.ROOT))) list.add(note)
                            Log.wtf(TAG, note.title)
                        }
                        // Inside this lambda, this is still the fragment, the same value the
                        // watcher passes as this@FSearchFragment.
                        binding.fSearchRecyclerView.adapter = FirebaseDataAdapter(
                            MainActivity.instance,
                            list,
                            false,
                            categoriesViewModel,
                            Helper.getCategories(),
                            this,
                            isFav = false,
                            adObject
                        )
                    }
                    .addOnFailureListener { exception ->
                        Log.w(TAG, "Error getting documents: ", exception)
                    }
            } else {
                binding.progressDataRv.visibility = View.VISIBLE
                loadAd()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clearing the box fires the watcher's empty branch, which starts its own loadAd in
        // addition to the one below.
        if (binding.searchEt.text.isNotEmpty()) binding.searchEt.text.clear()
        Helper.enableLightMode()
        // The progress bar stays visible until loadData's success callback hides it; a failed
        // notes query leaves it showing.
        binding.progressDataRv.visibility = View.VISIBLE
        loadAd()
    }

    /**
     * Loads every note for the token, newest created_at first, with no text filter and no failure
     * listener.
     */
    fun loadData() {
        db.collection(getString(R.string.fNotesCollections))
            .whereEqualTo("gtoken", gToken)
            .orderBy("created_at", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener {
                list.clear()
                // placeholder item for the ad slot
                if(!Helper.subscribed) if (adObject?.haveAd == true) list.add(
                    0, FNotesObject(
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null
                    )
                )
                for (document in it) {
                    val note = document.toObject(FNotesObject::class.java)
                    note.id = document.id
                    // The same category clamp as the search paths, so notes look alike in both
                    // views.
                    if (categorySize < note.category!!) note.category = 1
                    list.add(note)
                    Log.wtf(TAG, note.title)
                }
                try {
                    // The progress bar is hidden before the adapter is set, so it is gone even if
                    // adapter creation throws.
                    binding.progressDataRv.visibility = View.GONE
                    binding.fSearchRecyclerView.adapter = FirebaseDataAdapter(
                        MainActivity.instance,
                        list,
                        false,
                        categoriesViewModel,
                        Helper.getCategories(),
                        this,
                        isFav = false,
                        adObject
                    )
                } catch (e: Exception) {
                }
            }
    }

    /**
     * The ad document is read before the notes are loaded, so adObject is current when loadData
     * decides on the placeholder. If that read fails, the notes load with the ad as it was.
     */
    private fun loadAd() {
        db.collection("PNAD").document("Advertisement").get().addOnSuccessListener {
            // toObject yields null when the document does not exist, which clears adObject and
            // suppresses the placeholder.
            adObject = it.toObject(Ad::class.java)
            try {
                // This catches exceptions thrown while starting the notes query, such as getString
                // when the fragment is no longer attached.
                loadData()
            } catch (e: Exception) {}
        }.addOnFailureListener {
            try {
                // On failure, adObject keeps its previous value, which is null on the first load.
                loadData()
            } catch (e: Exception) {}
        }
    }
}
