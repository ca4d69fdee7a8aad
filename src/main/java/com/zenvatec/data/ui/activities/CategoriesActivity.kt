/*
 * Shows the signed-in user's categories, which are kept as one list field inside a Firestore
 * document in the categories collection, matched by its "gtoken" field, and lets the user add,
 * rename, delete or open them. init loads that document into categoriesList, which the adapter
 * shares, and records its id in docID. addCategory and the bottom sheet's delete action each read
 * the document again, change its list and write the whole object back with set, then mirror the
 * change in categoriesList. The bottom sheet sets selectedCategory, which the edit, delete, view
 * and onItemDeleteClicked paths all read, so an item must be clicked before any of them runs.
 */
package com.zenvatec.data.ui.activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.adapters.SelectCategoryAdapter
import com.zenvatec.data.databinding.ActivityCategoriesBinding
import com.zenvatec.data.databinding.LayoutCustomCategoriesMenuBinding
import com.zenvatec.data.databinding.LayoutCustomDialogBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Categories
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import com.zenvatec.data.viewModels.DataViewModel
import com.zenvatec.data.viewModels.MetaDataViewModel

/**
 * Serves as the adapter's click listener, which receives the row position and entity in
 * onItemClicked, and as the delete-confirmation listener, which clears local database rows through
 * the view models.
 */
class CategoriesActivity : AppCompatActivity(), ItemClickListener, ConfirmDeleteListener {
    lateinit var binding: ActivityCategoriesBinding
    private lateinit var dataViewModel: DataViewModel
    private lateinit var metaDataViewModel: MetaDataViewModel
    private lateinit var categoriesViewModel: CategoriesViewModel
    lateinit var categoriesAdapter: SelectCategoryAdapter
    /**
     * Set on every item click and read later by the dialog and bottom-sheet actions; because it is
     * lateinit, reading it before any click throws.
     */
    lateinit var selectedCategory: CategoriesEntity
    private lateinit var pref: SharedPreferences
    private lateinit var loggedPrefs: SharedPreferences
    /**
     * A missing stored token gives an empty string, which is then used as the query value and
     * saved on any new document.
     */
    private lateinit var gToken: String
    /**
     * The adapter holds this same list instance, so every change here must be followed by a notify
     * call for the rows to refresh.
     */
    val categoriesList: MutableList<CategoriesEntity> = mutableListOf()
    val db = Firebase.firestore
    /**
     * Stays empty until a matching document is found or one is created; while it is empty, saving
     * a new category creates a document with a generated id.
     */
    var docID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_categories
        )

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The event name, the bundle key and its value all come from the same string resource.
        val bundle = bundleOf(getString(R.string.categoriesActivity) to getString(R.string.categoriesActivity))
        firebaseAnalytics.logEvent(getString(R.string.categoriesActivity), bundle)
        init()
    }


    private fun init() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        val layoutManager = LinearLayoutManager(this)
        loggedPrefs = getSharedPreferences(getString(R.string.firebaseUserInfo), Context.MODE_PRIVATE)
        gToken = loggedPrefs.getString("googleToken", "").toString()
        binding.categoriesRv.layoutManager = layoutManager
        binding.categoriesRv.setHasFixedSize(true)
        categoriesAdapter = SelectCategoryAdapter(categoriesList, this, this)
        binding.categoriesRv.adapter = categoriesAdapter
        //DB instantiate
        dataViewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        metaDataViewModel = ViewModelProvider(this).get(MetaDataViewModel::class.java)
        categoriesViewModel = ViewModelProvider(this).get(CategoriesViewModel::class.java)
        val docRef = db.collection(getString(R.string.categories))
        docRef.whereEqualTo("gtoken", gToken).get()
            .addOnSuccessListener { documents ->
                for (snapshot in documents) {
                    docID = snapshot.id
                    val catTypes = snapshot.toObject<Categories>()
                    categoriesList.clear()
                    categoriesList.addAll(catTypes.list)
                    categoriesAdapter.notifyDataSetChanged()
                }

            }




        // An empty name keeps the dialog's default title, and the position 0 is not read on the
        // add path.
        binding.newCategoryIv.setOnClickListener { addCategory("", 0, true) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.getItemId()
        // The toolbar's up arrow behaves like the back button, and the item is still passed on to
        // the superclass.
        if (itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the add or rename dialog. For a rename, pos must be the row of selectedCategory in
     * categoriesList, because the local row is updated by that index while the Firestore entry is
     * matched by id.
     */
    private fun addCategory(name: String, pos: Int, isNew: Boolean) {
        val dialogBuilder = AlertDialog.Builder(
            this
        )
        val dialogBinding = DataBindingUtil.inflate<LayoutCustomDialogBinding>(
            LayoutInflater.from(this),
            R.layout.layout_custom_dialog,
            null,
            false
        )
        dialogBuilder.setView(dialogBinding.root)
        val dialog = Dialog(this, R.style.NewDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)

        // Only a rename passes a non-empty name, so only a rename changes the dialog title.
        if (name.isNotEmpty()) {
            dialogBinding.titleTv.text = getString(R.string.update_category)

        }
        dialogBinding.desEt.setText(name)

        dialogBinding.doneIv.setOnClickListener {
            // The text is trimmed, so whitespace-only input counts as empty and shows a toast
            // while the dialog stays open.
            val catTitle: String = dialogBinding.desEt.text.toString().trim()
            if (catTitle.isEmpty()) {
                Toast.makeText(this, getString(R.string.add_category_title), Toast.LENGTH_SHORT)
                    .show()
            } else {
                val docRef = db.collection(getString(R.string.categories))
                // The document is queried again on each save so that docID picks up a document
                // created since the screen loaded; if several documents match, the last one wins.
                docRef.whereEqualTo("gtoken", gToken).get()
                    .addOnSuccessListener { documents ->
                        for (snapshot in documents) {
                            docID=snapshot.id
                        }

                        // A user without a stored document gets a new one under a generated id.
                        val reference = db.collection(getString(R.string.categories)).let { if (docID.isEmpty()) it.document() else it.document(docID) }
                        if (isNew) {
                            // The whole document is read, changed and written back in one set
                            // call, and the local list and dialog are only touched once the
                            // document is found to exist or is new, so otherwise the dialog stays open.
                            reference.get().addOnSuccessListener { ds->
                                if(ds.exists() || docID.isEmpty()) {
                                    val categoryTemp = if (ds.exists()) ds.toObject<Categories>() else Categories(gToken = gToken)
                                    // The new entry gets its id from Helper.randomSix(), and later
                                    // edits and deletes match entries against that id.
                                    val category = CategoriesEntity(Helper.randomSix(), catTitle)
                                    categoryTemp?.list?.add(category)
                                    reference.set(categoryTemp!!)
                                    // Keeping the reference id means a document created here is
                                    // reused by later edits and deletes without another query.
                                    docID = reference.id
                                    // The local row is appended as soon as the write is issued,
                                    // without waiting for set to finish.
                                    categoriesList.add(category)
                                    categoriesAdapter.notifyItemInserted(categoriesList.size - 1)
                                    dialog.dismiss()
                                }
                            }


                        } else {
                            reference.get().addOnSuccessListener { ds->
                                if(ds.exists()){
                                    val categoryTemp = ds.toObject<Categories>()
                                    // The entry is found by id, not by pos. If no id matches, the
                                    // title change is skipped, but the unchanged document is still
                                    // written back.
                                    val category = categoryTemp?.list?.firstOrNull {
                                        it.id == selectedCategory.id
                                    }
                                    category?.title = catTitle
                                    reference.set(categoryTemp!!)
                                    // The local row is updated by position, so the title shown
                                    // changes at index pos even when the stored entry was found by
                                    // id.
                                    categoriesList[pos].title = catTitle
                                    categoriesAdapter.notifyItemChanged(pos)
                                    categoriesAdapter.notifyDataSetChanged()
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
            }
        }
        dialogBinding.closeIv.setOnClickListener {
            dialog.dismiss()
        }
        // Lets the dialog window draw the status bar background, so the black color set next takes
        // effect.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog.window?.statusBarColor = resources.getColor(R.color.black)
        dialog.show()
    }

    override fun onItemClicked(obj: Any, obj2: Any?) {
        selectedCategory = obj2 as CategoriesEntity
        val bottomSheetBinding = DataBindingUtil.inflate<LayoutCustomCategoriesMenuBinding>(
            LayoutInflater.from(this),
            R.layout.layout_custom_categories_menu,
            null,
            false
        )
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(bottomSheetBinding.root)

        dialog.show()

        bottomSheetBinding.cancelLl.setOnClickListener {
            dialog.dismiss()
        }
        bottomSheetBinding.deleteLl.setOnClickListener {
            // Uses the docID from the last load or save, so the delete goes to the same document
            // the list was read from.
            val docRef = db.collection(getString(R.string.categories)).document(docID)
            docRef.get().addOnSuccessListener { document ->
                if(document.exists()){
                    val categoriesTemp = document.toObject<Categories>()
                    // removeIf drops every stored entry with the selected id, while the local list
                    // loses only the row at the clicked position.
                    categoriesTemp?.list?.removeIf {
                        it.id == selectedCategory.id
                    }
                     docRef.set(categoriesTemp!!)
                    categoriesList.removeAt(obj as Int)
                    categoriesAdapter.notifyDataSetChanged()

                }
            }
            // The sheet closes at once, before the read and write above complete.
            dialog.dismiss()
        }
        bottomSheetBinding.editLl.setOnClickListener {
            // Rename opens only when the category has a title; with a null title no dialog opens,
            // but the sheet still closes.
            selectedCategory.title?.let { title ->
                addCategory(title, obj as Int, false)
            }
            dialog.dismiss()
        }
        bottomSheetBinding.addNew.setOnClickListener {
            // Starting an album requires remaining space above zero and a note count below the
            // allowance; otherwise Helper.chooseDialog is shown and the sheet stays open.
            if (Helper.remainMB > 0 && Helper.noteCount < Helper.noteAllowed) {
                val intent = Intent(this, AlbumCreationActivity::class.java)
                startActivity(intent)
                dialog.dismiss()
            } else Helper.chooseDialog(this)
        }

        bottomSheetBinding.viewLl.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, FilterAlbumByCategory::class.java)
            // Passes the category's id and title to the next screen.
            intent.putExtra("category_id", selectedCategory.id)
            intent.putExtra("category_name", selectedCategory.title)
            startActivity(intent)
        }
    }

    override fun onItemDeleteClicked() {
        // Relies on selectedCategory having been set by an earlier item click.
        val metaList = metaDataViewModel.getMetaDataByCategory(selectedCategory.id)
        // This block runs on the first emission of metaList only, deleting each data row linked to
        // a metadata entry before removing that metadata and the category.
        metaList.observe(this) {
            // Removing the observer first means a later emission, such as one caused by the
            // deletes below, does not repeat this work.
            metaList.removeObservers(this)
            it.forEach { metaEntity ->
                dataViewModel.deleteDataById(metaEntity.id)

            }
            // The metadata and the category are removed only after the data rows linked by each
            // metadata id have been deleted.
            metaDataViewModel.deleteMetaDataByCatId(selectedCategory.id)
            categoriesViewModel.deleteCategory(selectedCategory)
            Toast.makeText(this, getString(R.string.category_deleted), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns true while noteCount is below noteAllowed. Past that, the stored plan decides: basic
     * variants allow counts below 100, gold variants below 500, diamond variants any count, and an
     * unknown or empty plan none. For example, noteCount 150 with noteAllowed 50 returns true for
     * "gold" and false for "basic".
     */
    private fun canCreateNote(): Boolean {
        val upgradePlan = pref.getString("upgrade_plan", "")
        val noteAdded = Helper.noteCount
        val noteAllowed = Helper.noteAllowed
        if (noteAdded < noteAllowed) return true
        else if (!upgradePlan.isNullOrEmpty()) {
            return when (upgradePlan) {
                "basic", "discountedbasic", "basic20" -> {
                    if (Helper.noteCount < 100) return true; else false
                }

                "gold", "discountedgold", "gold20" -> {
                    if (Helper.noteCount < 500) return true; else false
                }

                "diamond", "diamond20", "diamond_75", "diamond_50", "discounteddiamond" -> true

                else -> false

            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it applies again when returning from the screens opened here.
        Helper.enableLightMode()
    }
}
