/*
 * Builds the rows of a navigation list from a list of NavigationItemModel, each row showing the
 * item's title and icon. The row at currentPos gets a highlight background, the last row is green
 * with a white title and icon tint, and the row at index 5 shows reminderCounter as a badge when
 * it is above zero. The context is captured when a holder is created and used by every bind, and
 * RecyclerView always creates a holder before binding one.
 */
package com.zenvatec.data.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvatec.data.R
import com.zenvatec.data.models.NavigationItemModel

class NavigationRVAdapter(
    private var items: ArrayList<NavigationItemModel>,
    private var currentPos: Int,
    private var reminderCounter: Int
) :
    RecyclerView.Adapter<NavigationRVAdapter.NavigationItemViewHolder>() {

    /**
     * Set in onCreateViewHolder from the parent; onBindViewHolder reads it for every colour
     * lookup.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NavigationItemViewHolder {
        context = parent.context

        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_nav_drawer, parent, false)
        return NavigationItemViewHolder(view)
    }



    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int) {
        // Rows other than currentPos are set back to transparent, which clears a highlight left on
        // a recycled holder.
        if (position == currentPos) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight))
        } else {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
        }

        // Runs after the highlight choice, so the last row is always green, even when it is also
        // currentPos; with 8 items, position 7 is green.
        if (position == items.size - 1) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
            val title = holder.itemView.findViewById<TextView>(R.id.navigation_title)
            title.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )

            val icon = holder.itemView.findViewById<ImageView>(R.id.navigation_icon)
            icon.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.white
                ), PorterDuff.Mode.MULTIPLY
            )
        }
        // The badge uses the fixed index 5, and a counter of zero or less hides it; a counter of 3
        // shows "3" on the sixth row.
        if (position == 5 && reminderCounter > 0) {
            holder.itemView.findViewById<TextView>(R.id.textViewReminderCount).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.textViewReminderCount).text =
                reminderCounter.toString()
        } else {
            holder.itemView.findViewById<TextView>(R.id.textViewReminderCount).visibility =
                View.GONE
        }
        // Title and icon are set on every bind from the item at this position, so a recycled row
        // always shows its new item.
        holder.itemView.findViewById<TextView>(R.id.navigation_title).text = items[position].title
        holder.itemView.findViewById<ImageView>(R.id.navigation_icon)
            .setImageResource(items[position].icon)
    }


    class NavigationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
