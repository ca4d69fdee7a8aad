package com.zenvatec.data.adapters

import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.databinding.TicketMetaDataBinding

/**
 * Holds the metadata row binding; onBindViewHolder checks for this type.
 */
class MetaDataViewHolder(val itemBinding: TicketMetaDataBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    // Removes the category observer of the last bind; MetaDataAdapter sets it on each bind.
    var removeCategoryObserver: () -> Unit = {}
}
