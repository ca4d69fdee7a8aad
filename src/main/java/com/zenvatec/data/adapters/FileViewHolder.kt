/*
 * Holds a TicketMediaFilesBinding so FileListAdapter reaches a row's views directly.
 */
package com.zenvatec.data.adapters

import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.databinding.TicketMediaFilesBinding

class FileViewHolder(val itemBinding: TicketMediaFilesBinding) :
    RecyclerView.ViewHolder(itemBinding.root)
