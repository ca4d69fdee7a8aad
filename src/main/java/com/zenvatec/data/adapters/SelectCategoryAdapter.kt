/*
 * Shows a list of CategoriesEntity rows through data binding. Each bind hands the row's item, the
 * shared click listener and the row's position to the layout's variables, and the layout decides
 * what to display and when to call the listener.
 */
package com.zenvatec.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvatec.data.databinding.TicketSelectCategoryBinding
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.CategoriesEntity

class SelectCategoryAdapter(private val items:List<CategoriesEntity>,private val context: Context,private val listener: ItemClickListener):
    RecyclerView.Adapter<SelectCategoriesViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectCategoriesViewHolder {
        val binding = TicketSelectCategoryBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return SelectCategoriesViewHolder(binding)

    }

    override fun onBindViewHolder(holder: SelectCategoriesViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.item =item
        holder.itemBinding.listener = listener
        holder.itemBinding.position = position

        // Applies the new variables at once rather than on the next frame, so a recycled row does
        // not briefly show the previous item.
        holder.itemBinding.executePendingBindings()

    }


}
