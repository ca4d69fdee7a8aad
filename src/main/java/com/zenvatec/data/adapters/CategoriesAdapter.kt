/*
 * Binds CategoriesEntity items to TicketCategoryBinding rows through data binding. Each bind hands
 * the layout three variables: the item, the one ItemClickListener shared by every row, and the
 * row's position.
 */
package com.zenvatec.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.databinding.TicketCategoryBinding
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.models.CategoriesEntity

class CategoriesAdapter(
    private val items: List<CategoriesEntity>,
    private val context: Context,
    private val listener : ItemClickListener
) : RecyclerView.Adapter<CategoriesViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        val binding = TicketCategoryBinding.inflate(LayoutInflater.from(context), parent, false)

        return CategoriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.item = item
        holder.itemBinding.listener = listener
        holder.itemBinding.position = position
        // Applies the variables set above right away instead of on the next frame, so a recycled
        // row does not briefly show the previous item.
        holder.itemBinding.executePendingBindings()
    }
}
