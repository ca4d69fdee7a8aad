/*
 * Shows each BulletsList entry as one inflated bullet_row_item row, with its label in the
 * bulletText view. RecyclerView calls onCreateViewHolder to inflate a row and look up its TextView
 * once, then onBindViewHolder to copy the label for a position; getItemCount limits positions to
 * the list's size.
 */
package com.zenvatec.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.R
import com.zenvatec.data.models.BulletsList

class BulletAdapter(private val context: Context,private val list :List<BulletsList>):RecyclerView.Adapter<BulletAdapter.BVHolder>() {

    inner class BVHolder(view:View):RecyclerView.ViewHolder(view){
        var text: TextView =view.findViewById(R.id.bulletText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BVHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.bullet_row_item, parent,false)
        return BVHolder(view)
    }

    override fun onBindViewHolder(holder: BVHolder, position: Int) {
        val item=list[position]
        holder.text.text = item.label
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
