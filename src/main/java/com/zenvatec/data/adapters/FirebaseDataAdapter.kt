/*
 * Shows a mutable list of Firestore note objects in a RecyclerView, mixing note rows with ad rows.
 * getItemViewType picks the ad layout for entries with no userID, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills note rows with text, date, category, favourite and
 * reminder icons and a media preview. Favourite taps and the delete dialog write to Firestore,
 * then change the shared list or item in their callbacks and notify the adapter. Category titles
 * can come from LiveData observed with the given lifecycle owner, and each note holder keeps a way
 * to drop its last observer before the next bind.
 */
package com.zenvatec.data.adapters

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zenvatec.data.R
import com.zenvatec.data.databinding.LayoutCustomDeletionBinding
import com.zenvatec.data.databinding.PersonalAdsRowBinding
import com.zenvatec.data.databinding.RowFdataItemBinding
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.FNotesObject
import com.zenvatec.data.ui.activities.FDataDetailActivity
import com.zenvatec.data.ui.activities.UpgradeActivity
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The list is shared and changed in place here on favourite removal and delete. When Helper.sync
 * is true, home picks live categories over catList. isFav makes a favourite tap drop the row from
 * the list, and adObject fills every ad row the same way.
 */
class FirebaseDataAdapter(
    private val context: Context,
    private val list: MutableList<FNotesObject>,
    private val home: Boolean,
    private val categoryViewModel: CategoriesViewModel,
    private val catList: List<CategoriesEntity>,
    private val lifecycleOwner: LifecycleOwner,
    private val isFav: Boolean, private val adObject: Ad?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Firestore handle used both for the favourite field update and for deleting notes.
     */
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats every code other than
     * adView as a note row.
     */
    val adView = 0
    val normalView = 1
    inner class FDViewHolder(val binding: RowFdataItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Removes the category observer of the last bind, so only the item now shown fills the row.
        var removeCategoryObserver: () -> Unit = {}
    }
    /**
     * Holds no per-position state, since every ad row shows the same adObject.
     */
    inner class ADViewHolder(val adBinding: PersonalAdsRowBinding) : RecyclerView.ViewHolder(adBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == adView) {
            // Inflated against the parent for layout params but not attached, because RecyclerView
            // adds the view itself.
            val binding = PersonalAdsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ADViewHolder(binding)
        } else {
            val binding = RowFdataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FDViewHolder(binding)
        }
        return holder
    }

    // Entries without a user id are ad placeholders
    override fun getItemViewType(position: Int): Int {
        return if (list[position].userID == null) adView else normalView
    }
    /**
     * Dispatches on holder type; a holder of any other type is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is FDViewHolder) {
            val item = list[position]

            // Alternates the two side views by parity: position 0 shows view2, position 1 shows
            // view1, position 2 shows view2 again. Both are set on every bind because holders are
            // reused.
            if (position % 2 == 0) {
                holder.binding.view2.visibility = View.VISIBLE
                holder.binding.view1.visibility = View.INVISIBLE
            } else {
                holder.binding.view2.visibility = View.INVISIBLE
                holder.binding.view1.visibility = View.VISIBLE
            }

            // The listener captures this bind's item and passes it whole as an extra, so the
            // detail screen gets the object rather than an id.
            holder.binding.fDataContainer.setOnClickListener {
                val intent = Intent(context, FDataDetailActivity::class.java)
                intent.putExtra("items", item)
                context.startActivity(intent)
            }
            holder.binding.titleTv.text = item.title

            // Fallback order is details if non-empty, else the first note of noteList, else empty
            // text. For example, details "" with two notes shows the first note's text, and the
            // empty case clears text left by a reused row.
            if (item.details != null && item.details?.isNotEmpty() == true)
                holder.binding.descTv.text = item.details
            else if (item.noteList?.isNotEmpty() == true)
                holder.binding.descTv.text = item.noteList?.get(0)?.note
            else
                holder.binding.descTv.text = ""

            // updated_at is turned into a string and formatted by Helper for display.
            holder.binding.dateTv.text = Helper.getDateFromMillis(item.updated_at.toString())

            // The button is disabled right after the dialog opens so further taps open no extra
            // dialogs; the delete callbacks, cancel and back each enable it again.
            holder.binding.deleteicon.setOnClickListener {
                deleteUserDialog("Are you sure you \n want to delete this item", item, holder,it)
                it.isEnabled = false
            }
            // Category titles come from live categories on the home list, from the fixed catList
            // elsewhere, and from a per-id lookup when Helper.sync is false. The text starts empty,
            // so a reused row shows no other item's category; when no category matches, it is left
            // unchanged.
            holder.removeCategoryObserver()
            holder.binding.categoryTv.text = ""
            if (Helper.sync) {
                if (home) {
                    // LiveData calls this for the current list as soon as the owner is active and
                    // again on each change. Keeping the removal lambda lets the next bind unhook
                    // it, so an old observer cannot later write an earlier item's category into
                    // this row.
                    val observer = Observer { categories: List<CategoriesEntity> ->
                        val category = categories.firstOrNull { it.id == item.category }
                        if (category != null) {
                            try {
                                holder.binding.categoryTv.text = category.title
                            } catch (e: Exception) {
                            }
                        }
                    }
                    categoryViewModel.categories.observe(lifecycleOwner, observer)
                    holder.removeCategoryObserver = { categoryViewModel.categories.removeObserver(observer) }
                } else {
                    // Scans every category with no break, so if several share the id the last
                    // match sets the title.
                    for (catItem in catList) {
                        if (catItem.id == item.category) {
                            try {
                                holder.binding.categoryTv.text = catItem.title
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } else {
                if (item.category != null) {
                    var category: CategoriesEntity? = null
                    item.category?.let {
                        // Looks up one category per bind; a null result leaves the title empty,
                        // and the observer is unhooked on the next bind like the home case.
                        val categoryData = categoryViewModel.getCategoryById(it)
                        val observer = Observer { data: CategoriesEntity? ->
                            try {
                                category = data
                                if (category != null) {
                                    holder.binding.categoryTv.text = category!!.title
                                }
                            } catch (e: Exception) {
                            }
                        }
                        categoryData.observe(lifecycleOwner, observer)
                        holder.removeCategoryObserver = { categoryData.removeObserver(observer) }
                    }
                }
            }
            // A null fav counts as not favourite.
            if (item.fav == true) {
                holder.binding.favIv.setImageResource(R.drawable.ic_favorite)
            } else {
                holder.binding.favIv.setImageResource(R.drawable.ic_favorite_hollow)
            }
            // A notification_time of 0 means no reminder, so the bell is hidden; any other value
            // shows it.
            if (item.notification_time == 0L) {
                holder.binding.bellicon.visibility = View.GONE
            } else {
                holder.binding.bellicon.visibility = View.VISIBLE
            }

            // A new formatter is built on each bind; its pattern must match what
            // Helper.getDateFromMillis returns for the parse below.
            val dateFormatter = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.getDefault())
            if (item.notification_time == 0L) {
                holder.binding.bellicon.setImageResource(R.drawable.ic_notifications)
            } else {
                val currentTime = Date().time
                // The reminder millis go through Helper's text form and back through this
                // formatter to get a comparable time. If that time has passed and isReminderSeen
                // is false, the red bell shows; a future reminder, or one already seen, keeps the
                // plain bell. isReminderSeen must be non-null whenever a reminder is set.
                val notiTime =
                    dateFormatter.parse(Helper.getDateFromMillis(item.notification_time.toString())).time
                if (currentTime >= notiTime && !item.isReminderSeen!!) {
                    holder.binding.bellicon.setImageResource(R.drawable.notificationred)
                } else {
                    holder.binding.bellicon.setImageResource(R.drawable.ic_notifications)
                }
            }
            // metaData must be non-null. Only the first true flag is used, in the order images,
            // videos, audio, files. Inside a branch each matching entry is loaded into the same
            // view in turn, so the last match is what stays shown.
            if (item.metaData!!.isNotEmpty()) {
                holder.binding.noMediaTv.visibility = View.GONE
                holder.binding.bgFileView.visibility = View.INVISIBLE
                holder.binding.picPlaceHolder.visibility = View.INVISIBLE
                if (item.haveImages == true) {
                    for (i in item.metaData!!) {
                        if (i!!.type == Helper.IMAGE || i.type == Helper.IMAGE_CAPTURE) {
                            holder.binding.pic.visibility = View.VISIBLE
                            Glide.with(context)
                                .load(Uri.parse(i.url))
                                .into(holder.binding.pic)
                            holder.binding.fileView.visibility = View.GONE
                        }
                    }
                }
                else if (item.haveVideos == true) {
                    for (i in item.metaData!!) {
                        if (i!!.type == Helper.VIDEO||i.type == Helper.VIDEO_CAPTURE) {
                            holder.binding.pic.visibility = View.VISIBLE
                            // Glide's frame time is in microseconds, so the video thumbnail is the
                            // frame 1 ms in.
                            val options = RequestOptions().frame(1000L)
                            Glide.with(context)
                                .asBitmap()
                                .load(Uri.parse(i.url))
                                .apply(options)
                                .into(holder.binding.pic)
                            holder.binding.fileView.visibility = View.GONE
                        }
                    }
                }
                else if (item.haveAudio == true) {
                    for (i in item.metaData!!) {
                        if (i!!.type == Helper.AUDIO) {
                            // Audio and file notes show a fixed icon in fileView over pic instead
                            // of a loaded preview.
                            holder.binding.fileView.setImageResource(R.drawable.ic_mic)
                            holder.binding.pic.visibility = View.VISIBLE
                            holder.binding.fileView.visibility = View.VISIBLE
                        }
                    }
                }
                else if (item.haveFiles == true) {
                    for (i in item.metaData!!) {
                        if (i!!.type == Helper.FILE) {
                            holder.binding.fileView.setImageResource(R.drawable.ic_file)
                            holder.binding.pic.visibility = View.VISIBLE
                            holder.binding.fileView.visibility = View.VISIBLE
                        }
                    }
                }
                else
                    holder.binding.pic.setBackgroundColor(
                        ContextCompat.getColor(
                        context, R.color.purple_500)
                    )
            } else {
                // With no media the placeholder and the no-media label show, and the preview views
                // are hidden or collapsed.
                holder.binding.noMediaTv.visibility = View.VISIBLE
                holder.binding.pic.visibility = View.INVISIBLE
                holder.binding.picPlaceHolder.visibility = View.VISIBLE
                holder.binding.bgFileView.visibility = View.INVISIBLE
                holder.binding.fileView.visibility = View.GONE
            }
            // The icon flips at once and the Firestore fav field is then written. On success
            // item.fav is updated and the row is rebound; on failure the old icon returns. The
            // button stays disabled until a callback runs.
            holder.binding.favIv.setOnClickListener {
                it.isEnabled = false
                // In the favourites list the row is removed from the list before the write is
                // sent.
                if (isFav) {
                    list.removeAt(holder.adapterPosition)
                    notifyItemRemoved(holder.adapterPosition)
                }
                if (item.fav==true) {
                    holder.binding.favIv.setImageResource(R.drawable.ic_favorite_hollow)

                    val id = item.id
                    if (id!= null) {
                        // The collection name comes from a string resource, so this write and the
                        // delete use the same collection.
                        db.collection(context.getString(R.string.fNotesCollections)).document(id)
                            .update("fav", false)
                            .addOnSuccessListener {
                                holder.binding.favIv.isEnabled = true
                                item.fav = false
                                notifyItemChanged(holder.adapterPosition)
                            }
                            .addOnFailureListener {
                                holder.binding.favIv.isEnabled = true
                                holder.binding.favIv.setImageResource(R.drawable.ic_favorite)
                                notifyItemChanged(holder.adapterPosition)
                            }
                    }
                }
                else {
                    holder.binding.favIv.setImageResource(R.drawable.ic_favorite)
                    val nId = item.id
                    if (nId!= null) {
                        db.collection(context.getString(R.string.fNotesCollections)).document(nId)
                            .update("fav", true)
                            .addOnSuccessListener {
                                holder.binding.favIv.isEnabled = true
                                item.fav = true
                                notifyItemChanged(holder.adapterPosition)
                            }
                            .addOnFailureListener {
                                holder.binding.favIv.isEnabled = true
                                holder.binding.favIv.setImageResource(R.drawable.ic_favorite_hollow)
                                notifyItemChanged(holder.adapterPosition)
                            }
                    }
                }
            }
        }
        else if(holder is ADViewHolder){
            // Ad rows show adObject's image, title and description; a null adObject gives null
            // text and a null image load.
            Glide.with(context).load(adObject?.imageUrl).into(holder.adBinding.adImage)
            holder.adBinding.adTitle.text = adObject?.title
            holder.adBinding.adDesc.text = adObject?.desc
            holder.adBinding.adImage.setOnClickListener {
                // A non-empty link opens in a viewer through ACTION_VIEW, and an empty link opens
                // UpgradeActivity instead. adObject and its link must be non-null when the image
                // is tapped.
                if (adObject?.link!!.isNotEmpty()){
                    val webIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(adObject.link)
                    )
                    context.startActivity(webIntent)
                } else{
                    context.startActivity(
                        Intent(context,UpgradeActivity::class.java)
                    )
                }
            }
        }
    }

    /**
     * The count includes ad placeholder entries, since they sit in the same list.
     */
    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Shows a custom confirmation dialog for deleting one note, with title as its message. delBtn
     * is the row's delete button, enabled again on every exit path. The dialog is a plain Dialog
     * with the NewDialog style that uses the inflated layout as its content.
     */
    fun deleteUserDialog(title: String, item: FNotesObject, holder: FDViewHolder,delBtn:View) {
        val builder = AlertDialog.Builder(context)
        val binding =
            DataBindingUtil.inflate<LayoutCustomDeletionBinding>(
                LayoutInflater.from(context),
                R.layout.layout_custom_deletion,
                null,
                false
            )
        val layoutView: View = binding.root
        builder.setView(layoutView)
        val alertDialog = Dialog(context, R.style.NewDialog)
        alertDialog.setContentView(layoutView)
        alertDialog.setCancelable(true)

        val deleteTv = binding.deleteTv
        val cancelTv = binding.cancelTv
        val msgTv = binding.msgTv
        msgTv.text = title
        deleteTv.setOnClickListener {
            // The dialog closes before the Firestore call, so nothing on screen waits for the
            // result.
            alertDialog.dismiss()
            val id = item.id
            if (id != null) {
                // Deletes the note document from the resource-named collection. On success it also
                // sets deleted to true on the document with the same id in notesTable, ignoring
                // that update's result.
                db.collection(context.getString(R.string.fNotesCollections))
                    .document(id)
                    .delete()
                    .addOnSuccessListener {

                        db.collection("notesTable").document(id).update("deleted", true)
                            .addOnSuccessListener {

                            }
                            .addOnFailureListener {

                            }
                        // The row leaves the list only after the Firestore delete succeeds. On
                        // failure the dialog is already gone, a toast appears and the button
                        // works again. The item is looked up now, as the holder may show another
                        // item by then or none.
                        val position = list.indexOf(item)
                        // indexOf compares with equals and gives -1 when the item is already gone,
                        // so a missing item changes nothing.
                        if (position >= 0) {
                            list.removeAt(position)
                            notifyItemRemoved(position)
                            notifyItemChanged(position)
                        }
                        delBtn.isEnabled = true
                    }
                    .addOnFailureListener {
                        delBtn.isEnabled = true
                        Toast.makeText(
                            context,
                            "Something went wrong",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
            }
         }
        cancelTv.setOnClickListener {
            alertDialog.dismiss()
            delBtn.isEnabled = true
        }
        // Back or a tap outside closes the dialog without a delete, so the button works again.
        alertDialog.setOnCancelListener { delBtn.isEnabled = true }
        // Lets the dialog window draw the status bar background so the black colour set next takes
        // effect.
        alertDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        alertDialog.window?.statusBarColor = context.resources.getColor(R.color.black)
        alertDialog.show()
    }

}
