/*
 * Holds a TicketSelectCategoryBinding so SelectCategoryAdapter can set each category row's binding
 * variables.
 */
package com.zenvatec.data.adapters

import androidx.recyclerview.widget.RecyclerView

import com.zenvatec.data.databinding.TicketSelectCategoryBinding

class SelectCategoriesViewHolder(val itemBinding: TicketSelectCategoryBinding):RecyclerView.ViewHolder(itemBinding.root) {
}
