/*
 * Keeps the TicketCategoryBinding so CategoriesAdapter can set its variables on each bind.
 */
package com.zenvatec.data.adapters

import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.databinding.TicketCategoryBinding

class CategoriesViewHolder(val itemBinding: TicketCategoryBinding) :
    RecyclerView.ViewHolder(itemBinding.root)
