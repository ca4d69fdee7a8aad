/*
 * Shows a list of MetaDataEntity items as two kinds of rows. An item titled exactly "admob"
 * becomes an ad row filled from the single adObject, and every other item becomes a data-bound
 * row. A data row gets its item, listeners and position through data binding, a category title
 * from a CategoriesViewModel LiveData, a picture for image and video items, and a bell that turns
 * red once an unseen reminder time has passed. confirmDeletion is a separate helper that shows a
 * delete prompt and reports to a ConfirmDeleteListener.
 */
package com.zenvatec.data.adapters

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvatec.data.R
import com.zenvatec.data.databinding.LayoutCustomDeletionBinding
import com.zenvatec.data.databinding.PersonalAdsRowBinding
import com.zenvatec.data.databinding.TicketMetaDataBinding
import com.zenvatec.data.interfaces.ConfirmDeleteListener
import com.zenvatec.data.interfaces.ConfirmDeleteListenernew
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.Ad
import com.zenvatec.data.models.CategoriesEntity
import com.zenvatec.data.models.MetaDataEntity
import com.zenvatec.data.ui.activities.UpgradeActivity
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.CategoriesViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MetaDataAdapter(
    private val items: List<MetaDataEntity>,
    private val context: Context,
    private val listener: ItemClickListener,
    private val listenernew:ConfirmDeleteListenernew,
    private val categoryViewModel: CategoriesViewModel,
    private val adObject: Ad?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes that getItemViewType returns and onCreateViewHolder reads: 1
     * for data rows and 0 for ad rows.
     */
    val normalView = 1



    var noteRemiderDate: String = ""
    val adView = 0


    override fun getItemViewType(position: Int): Int {
        if (items[position].title == "admob") {
            return adView
        } else {
            return normalView
        }
    }


    override fun getItemCount(): Int {

        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == adView) {
            val binding = PersonalAdsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ADViewHolder(binding)
        } else {

            val binding = TicketMetaDataBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            MetaDataViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MetaDataViewHolder) {

            try {
                val item = items[position]
                holder.itemBinding.apply {
                    this.item = items[position]

                    // The category title is filled in when the observed value arrives. A null
                    // category leaves the text empty. The last bind's observer is removed first,
                    // so a reused row keeps one observer, of the item it shows.
                    holder.removeCategoryObserver()
                    val categoryData = categoryViewModel.getCategoryById(item.category)
                    val observer = Observer<CategoriesEntity?> {
                        categoryTv.text = it?.title
                    }
                    categoryData.observeForever(observer)
                    holder.removeCategoryObserver = { categoryData.removeObserver(observer) }
                    // Empty titles and details hide their text views. Visibility is set in both
                    // directions so that a recycled row does not keep the last item's state.
                    if (item.title!!.isEmpty()) {
                        titleTv.visibility = View.GONE
                    } else {
                        titleTv.visibility = View.VISIBLE
                    }
                    if (item.details.isEmpty()) {
                        descTv.visibility = View.GONE
                    } else {
                        descTv.visibility = View.VISIBLE
                    }


                }




                holder.itemBinding.listener = listener
                holder.itemBinding.listenernew= listenernew
                holder.itemBinding.position = position
                // Applies the item, listeners and position set above right away instead of at the
                // next frame, so the row shows this item's values within this bind.
                holder.itemBinding.executePendingBindings()

                if(item.type ==Helper.IMAGE || item.type == Helper.VIDEO)
                {  Log.wtf("MetaDataAdapter","IN")

                    Glide.with(context).load(item.uri)
                        .into(holder.itemBinding.pic)
                }

                else
                    Log.wtf("MetaDataAdapter","ELSE")


               // A notification_time of 0 means no reminder, so the bell is hidden. Any other
               // value shows it.
               if(item.notification_time==0.toLong()){
                   holder.itemBinding.bellicon.visibility=View.GONE
               }else{
                   holder.itemBinding.bellicon.visibility=View.VISIBLE
               }

                var sdf = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.getDefault())
                if(item.notification_time!=0.toLong()){
                    var currentTime= Date().time
                    // The reminder millis are formatted to the pattern and then parsed back, which
                    // drops seconds. For example, 10:15:42 compares as 10:15:00. The red icon
                    // needs both that time reached and isReminderSeen false.
                    var notificationTime=sdf.parse(getDateFromMillis(item.notification_time.toString())).getTime()
                    if(currentTime>=notificationTime && item.isReminderSeen== false){
                        holder.itemBinding.bellicon.setImageResource(R.drawable.notificationred)
                    }else{
                        holder.itemBinding.bellicon.setImageResource(R.drawable.ic_notifications)
                    }

                }
                else{
                    holder.itemBinding.bellicon.setImageResource(R.drawable.ic_notifications)

                }








                // The delete icon reports the item itself, with the flag true, through the item
                // overload of onItemClicked.
                holder.itemBinding.deleteicon.setOnClickListener {


                    listener.onItemClicked(item,true)

                }
            } catch (e: Exception) {
                // Any failure in binding, such as a parse error, shows a toast with the exception
                // message. The row keeps whatever was set before the failure.
                Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        else if (holder is ADViewHolder) {


            Glide.with(context).load(adObject?.imageUrl)
                .into(holder.adBinding.adImage)
            holder.adBinding.adTitle.text = adObject?.title
            holder.adBinding.adDesc.text = adObject?.desc

            holder.adBinding.adImage.setOnClickListener {
                // A non-empty link opens in whatever app handles ACTION_VIEW for that uri. An
                // empty link opens UpgradeActivity instead.
                if (adObject?.link!!.isNotEmpty()) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adObject.link)))
                } else {
                    context.startActivity(Intent(context, UpgradeActivity::class.java))
                }
            }
        }
    }

    /**
     * Parses the text with the pattern and formats it again with the same pattern, so it returns
     * the input in that layout. Text that does not fit the pattern throws ParseException.
     */
    @Throws(ParseException::class)
    fun convertTo12Hours(militaryTime: String): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.getDefault())
        val printFormat = SimpleDateFormat("dd.MM.yyyy - hh:mm a", Locale.getDefault())
        return printFormat.format(sdf.parse(militaryTime))
    }

    /**
     * DateFormat.format accepts a Number as milliseconds since the epoch, so the string is read as
     * a double and formatted in the default time zone. For example, "0" gives 01.01.1970 - 12:00
     * AM in UTC.
     */
    fun getDateFromMillis(millis: String): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy - hh:mm a")
        return sdf.format(millis.toDouble())
    }



    /**
     * Shows a Dialog in the NewDialog style holding the custom deletion layout, with title as its
     * message. Delete calls onItemDeleteClicked and then dismisses. Cancel and the back key only
     * dismiss, so the listener is not called.
     */
    fun confirmDeletion(
       listener: ConfirmDeleteListener,
        context: Context, title: String
    ) {
        val builder = AlertDialog.Builder(context)
        val dialogView: LayoutCustomDeletionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_custom_deletion,
                null,
                false
            )

        builder.setView(dialogView.root)
        val dialog = Dialog(context, R.style.NewDialog)
        dialog.setContentView(dialogView.root)
        dialog.setCancelable(true)
        dialogView.msgTv.text = title

        dialogView.deleteTv.setOnClickListener {
            listener.onItemDeleteClicked()
            dialog.dismiss()
        }

        dialogView.cancelTv.setOnClickListener { dialog.dismiss() }
        // The window flag lets the dialog draw the system bar background, which the status bar
        // colour set next depends on.
        var window=dialog.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        dialog.window?.setStatusBarColor(context.resources.getColor(R.color.black));

        dialog.show()
    }


}
