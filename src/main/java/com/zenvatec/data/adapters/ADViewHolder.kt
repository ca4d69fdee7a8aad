/*
 * Holds a PersonalAdsRowBinding so callers reach the row's views through adBinding.
 */
package com.zenvatec.data.adapters

import androidx.recyclerview.widget.RecyclerView
import com.zenvatec.data.databinding.PersonalAdsRowBinding

class ADViewHolder(val adBinding: PersonalAdsRowBinding) :
    RecyclerView.ViewHolder(adBinding.root)
