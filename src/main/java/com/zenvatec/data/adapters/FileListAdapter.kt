/*
 * Binds each DataEntity of a fixed list to a TicketMediaFilesBinding row. Images and videos show a
 * Glide thumbnail, audio shows a microphone icon, and any other type shows a file icon with a name
 * taken from the document or the uri. The action passed in sets the row's mode: with Helper.VIEW
 * the whole row is tappable and the delete icon is hidden, otherwise the delete icon shows. Row
 * taps and delete taps both call ItemClickListener.onItemClicked with the same position and
 * entity, so the arguments alone do not tell the two apart.
 */
package com.zenvatec.data.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.anggrayudi.storage.extension.toDocumentFile
import com.anggrayudi.storage.file.fullName
import com.bumptech.glide.Glide
import com.zenvatec.data.R
import com.zenvatec.data.databinding.TicketMediaFilesBinding
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.DataEntity
import com.zenvatec.data.utils.Helper

/**
 * The list, context and listener serve every bind. The action is compared with Helper.VIEW on each
 * bind and stays fixed after construction.
 */
class FileListAdapter(
    private val mediaFiles: List<DataEntity>,
    private val context: Context,
    private val listener: ItemClickListener,
    private val action : Int
) : RecyclerView.Adapter<FileViewHolder>() {
    override fun getItemCount(): Int {
        return mediaFiles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder
    {
        val binding = TicketMediaFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int)
    {
        try
        {
                val mediaFile = mediaFiles[position]
                Log.wtf("FILE_LIST_ADAPTER", "ENTER")
                // Each branch sets the visibility of all four views, because a recycled holder may
                // still show the layout of another file type. INVISIBLE keeps a hidden view's
                // space, while GONE removes the name from the layout.
                if (mediaFile.type == Helper.IMAGE || mediaFile.type == Helper.VIDEO) {
                    Log.wtf("FILE_LIST_ADAPTER", "IMAGE")
                    Glide.with(context).load(mediaFile.uri).into(holder.itemBinding.fileThumbnail)
                    holder.itemBinding.fileThumbnail.visibility = View.VISIBLE
                    holder.itemBinding.fileView.visibility = View.INVISIBLE
                    holder.itemBinding.bgFileView.visibility = View.INVISIBLE
                    holder.itemBinding.fileName.visibility = View.GONE
                } else if (mediaFile.type==Helper.AUDIO) {
                    Log.wtf("FILE_LIST_ADAPTER", "ADAPTEr")
                    holder.itemBinding.fileView.setImageResource(R.drawable.ic_microphone)
                    holder.itemBinding.fileThumbnail.visibility = View.INVISIBLE
                    holder.itemBinding.fileView.visibility = View.VISIBLE
                    holder.itemBinding.bgFileView.visibility = View.VISIBLE
                    holder.itemBinding.fileName.visibility = View.GONE
                }
                else {
                    holder.itemBinding.fileView.setImageResource(R.drawable.ic_file)
                    holder.itemBinding.fileThumbnail.visibility = View.INVISIBLE
                    holder.itemBinding.fileView.visibility = View.VISIBLE
                    holder.itemBinding.bgFileView.visibility = View.VISIBLE
                    holder.itemBinding.fileName.visibility = View.VISIBLE
                    // The uri string is turned into a DocumentFile. A null result leaves fullName
                    // null, so the name falls through to the uri text below.
                    val documentFile = Uri.parse(mediaFile.uri).toDocumentFile(context)
                    val fullName = documentFile?.let { it.fullName }
                    // The shown name is the document's own name. Where it has none, e.g. a plain
                    // path, it is the text after the last "/": ".../docs/report.pdf" gives
                    // "report.pdf". With no "/", lastIndexOf returns -1 and the whole uri is shown.
                    holder.itemBinding.fileName.text = fullName?.ifEmpty { null } ?: mediaFile.uri.substring(mediaFile.uri.lastIndexOf("/")+1)
                    Log.e("path", mediaFile.uri)

                }
                // In VIEW mode the icon is tinted white and a row tap is wired to the listener. In
                // every other mode only the delete icon is made visible.
                if (action == Helper.VIEW) {
                    holder.itemBinding.fileView.setColorFilter(
                        ContextCompat.getColor(
                            context, R.color.white
                        ), PorterDuff.Mode.SRC_IN
                    )
                    holder.itemBinding.deleteIv.visibility = View.INVISIBLE
                    holder.itemView.setOnClickListener { listener.onItemClicked(position, mediaFile) }

                } else {
                    holder.itemBinding.deleteIv.visibility = View.VISIBLE

                }

                // In both modes the delete tap sends the same position and entity as a row tap,
                // using the position captured when this bind ran.
                holder.itemBinding.deleteIv.setOnClickListener {
                    listener.onItemClicked(
                        position, mediaFile
                    )
                }


        }catch(e:Exception)
        {

            // Any exception while binding is shown as a toast instead of crashing. The row drops
            // the name and listeners a reused holder had, so a tap reports no other item.
            holder.itemBinding.fileName.text = ""
            holder.itemView.setOnClickListener(null)
            holder.itemBinding.deleteIv.setOnClickListener(null)
            Toast.makeText(context,e.message.toString(),Toast.LENGTH_SHORT).show()
        }

    }


}
