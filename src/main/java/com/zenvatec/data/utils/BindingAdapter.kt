/*
 * Two data-binding adapters for layout XML: one picks a text colour from the current theme using a
 * selected flag, and the other loads an entity's preview into an image view through Glide.
 */
package com.zenvatec.data.utils

import android.util.Log
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.zenvatec.data.R
import com.zenvatec.data.models.MetaDataEntity

@BindingAdapter("changeTextColor")
fun changeTextColor(textView: TextView, selected: Boolean) {
    // Selected text takes the theme's bg_color attribute and unselected text takes text_color;
    // both attributes must point at a colour resource, because typedValue.resourceId is what gets
    // passed to getColor.
    if (selected) {
        val typedValue = TypedValue()
        textView.context.theme.resolveAttribute(
            R.attr.bg_color,
            typedValue,
            true
        )
        textView.setTextColor(
            ContextCompat.getColor(textView.context, typedValue.resourceId)
        )
    } else {
        val typedValue = TypedValue()
        textView.context.theme.resolveAttribute(
            R.attr.text_color,
            typedValue,
            true
        )
        textView.setTextColor(
            ContextCompat.getColor(textView.context, typedValue.resourceId)
        )
    }
}

@BindingAdapter("loadImage")
fun loadImage(iv: ShapeableImageView, item: MetaDataEntity) {
    // only image-like types (100, 102) have a preview to load
    if(item.type == Helper.IMAGE || item.type == Helper.VIDEO)
    {
        Log.e("item.uri:",item.uri)
        // Glide binds the request to the view's context and loads item.uri into iv off the main
        // thread; for any other type nothing is loaded.
        Glide.with(iv.context)
            .load(item.uri)
            .into(iv)
    }
}
