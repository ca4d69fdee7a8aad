package com.zenvatec.data.adapters

import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.databinding.TicketMetaDataBinding

/**
 * Holds the metadata row binding; onBindViewHolder checks for this type.
 */
class MetaDataViewHolder(val itemBinding: TicketMetaDataBinding) :
    RecyclerView.ViewHolder(itemBinding.root)
