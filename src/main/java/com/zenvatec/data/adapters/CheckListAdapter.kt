/*
 * Provides NotecheckRowBinding rows for a list of NoteChecks. onCreateViewHolder inflates a
 * binding from the parent's context and wraps it in a CLViewHolder, and getItemCount reports the
 * list's size, so RecyclerView requests that many rows.
 */
package com.zenvatec.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.databinding.NotecheckRowBinding
import com.zenvatec.data.models.NoteChecks

class CheckListAdapter(
    private val context: Context,
    private val checkList: List<NoteChecks>
) : RecyclerView.Adapter<CheckListAdapter.CLViewHolder>() {

    inner class CLViewHolder(val binding: NotecheckRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NotecheckRowBinding.inflate(inflater, parent, false)
        return CLViewHolder(binding)
    }

    override fun getItemCount() = checkList.size

    override fun onBindViewHolder(holder: CLViewHolder, position: Int) {
    }

}
