/*
 * Lists a ticket's attached media as rows that show an image, a video frame, or an icon for audio
 * and other files, and lets the user download them. onBindViewHolder picks the visible views by
 * item type and sends taps to the shared listener. The download button goes to DownloadManager, or
 * to an upgrade dialog when Helper.subscribed is false. downloadFile stores the enqueued id, and
 * onComplete, registered while the adapter is attached, compares finished downloads against it to
 * show a toast.
 */
package com.zenvatec.data.adapters

import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenvatec.data.R
import com.zenvatec.data.databinding.TicketMediaFilesBinding
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.ui.activities.UpgradeActivity
import com.zenvatec.data.utils.Helper

class FDataDetailsAdapter(
    private val context : Context,
    private val items : List<FNotesMetadataObject>,
    private val isEdit:Boolean,
private val listener: ItemClickListener,
): RecyclerView.Adapter<FDataDetailsAdapter.FDDViewHolder>()
{
    inner class FDDViewHolder(val binding: TicketMediaFilesBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FDDViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        return FDDViewHolder(TicketMediaFilesBinding.inflate(mInflater,parent,false))
    }

    override fun onBindViewHolder(holder: FDDViewHolder, position: Int) {
        val item = items[position]
        // The delete icon appears only in edit mode, but its click handler is set either way.
        if (isEdit) holder.binding.deleteIv.visibility = View.VISIBLE else holder.binding.deleteIv.visibility = View.GONE
        // The delete icon and the row report the same position and item, so the listener cannot
        // tell which was tapped; position is the value captured at bind time.
        holder.binding.deleteIv.setOnClickListener { listener.onItemClicked(position,item) }
        holder.itemView.setOnClickListener { listener.onItemClicked(position,item) }

        // Images load straight into the thumbnail, and the generic icon, its background and the
        // name are hidden.
        if(item.type == Helper.IMAGE){
            holder.binding.downloadFile.visibility = View.VISIBLE
            holder.binding.fileThumbnail.visibility = View.VISIBLE
            Glide.with(context).load(Uri.parse(item.url)).into(holder.binding.fileThumbnail)
            holder.binding.fileView.visibility = View.GONE
            holder.binding.bgFileView.visibility = View.GONE
            holder.binding.fileName.visibility = View.GONE
        }
            else if(item.type == Helper.VIDEO) {
                holder.binding.downloadFile.visibility = View.VISIBLE
                holder.binding.fileThumbnail.visibility = View.VISIBLE
                // Glide's frame takes microseconds, so 2000000 asks for the frame two seconds into
                // the video as the thumbnail.
                val options = RequestOptions().frame(2000000)
                Glide.with(context).asBitmap().load(Uri.parse(item.url))
                    .apply(options)
                    .into(holder.binding.fileThumbnail)
                holder.binding.fileView.visibility = View.GONE
                holder.binding.bgFileView.visibility = View.GONE
                holder.binding.fileName.visibility = View.GONE
            }
                else if(item.type == Helper.AUDIO){
                holder.binding.downloadFile.visibility = View.VISIBLE
                holder.binding.fileView.visibility = View.VISIBLE
                holder.binding.fileView.setImageResource(R.drawable.ic_microphone)
                holder.binding.fileThumbnail.visibility = View.INVISIBLE
                holder.binding.bgFileView.visibility = View.VISIBLE
                holder.binding.fileName.visibility = View.GONE
            } else if(item.type == Helper.FILE){
                holder.binding.downloadFile.visibility = View.GONE
                holder.binding.fileView.visibility = View.VISIBLE
                holder.binding.fileView.setImageResource(R.drawable.ic_file)
                holder.binding.fileThumbnail.visibility = View.GONE
                holder.binding.bgFileView.visibility = View.VISIBLE
                holder.binding.fileName.visibility = View.VISIBLE
                holder.binding.fileName.text = item.fileName
            }
        holder.binding.downloadFile.setOnClickListener {
            // Only subscribed users download; a null url makes the tap do nothing, and a null
            // fileName becomes the text "null" through the string template.
            if(Helper.subscribed){
                item.url?.let { url ->
                    downloadFile(
                        context,
                        url,
                        "${item.fileName}"
                    )
                }
            } else {
            downloadDialog()
            }
        }

    }

    override fun getItemCount() = items.size
    /**
     * Holds only the most recent enqueued id; a second download replaces it, so only the latest
     * completion shows a toast.
     */
    var downloadId: Long = 0

    val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId == id) {
                Toast.makeText(context, "Download complete!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver; the
        // registration is paired with the unregister in onDetachedFromRecyclerView.
        context.registerReceiver(onComplete, filter , Context.RECEIVER_NOT_EXPORTED)
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        context.unregisterReceiver(onComplete)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Queues url for download into the public Downloads folder under fileName, over Wi-Fi or
     * mobile data, with a notification that stays after completion; the returned id is kept for
     * onComplete.
     */
    fun downloadFile(context: Context, url: String, fileName: String) {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle(fileName)
            setDescription("Downloading file...")
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,fileName)
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadId = downloadManager.enqueue(request)
        Toast.makeText(context, "Download starting...", Toast.LENGTH_SHORT).show()
    }

    private fun downloadDialog(){
        // The dialog is full-screen and cannot be cancelled, so back presses and outside taps do
        // nothing and only the two buttons close it.
        val dialog = Dialog(context,android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.download_dialog)

        val btnUpgrade = dialog.findViewById<Button>(R.id.downloadUpgrade)
        val later = dialog.findViewById<Button>(R.id.later)

        dialog.show()

        btnUpgrade.setOnClickListener {
            dialog.dismiss()
            val upgrade = Intent(context, UpgradeActivity::class.java)
            context.startActivity(upgrade)
        }
        later.setOnClickListener {
            dialog.dismiss()
        }

    }
}
