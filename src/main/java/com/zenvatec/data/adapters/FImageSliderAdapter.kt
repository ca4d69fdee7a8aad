package com.zenvatec.data.adapters

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.zenvatec.data.models.FNotesMetadataObject

/**
 * Pages the attachments as full-width images, one ImageView per position.
 */
class FImageSliderAdapter(
    private val context: Context,
    private val list: ArrayList<FNotesMetadataObject>
) :
    PagerAdapter() {

    // below is the method to return the
    // size of our array list
    override fun getCount(): Int {
        return list.size
    }

    // below is the method to check
    // if the view is from object class.
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the ImageView itself, so identity comparison finds the page.
        return view === `object` as ImageView
    }

    // below is the method to create the page for the given position
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // inside the variable we are initializing our image view.
        val image = ImageView(context)
        // below we are setting scale type
        image.scaleType = ImageView.ScaleType.CENTER_CROP

        val layoutParams = image.layoutParams
        Log.wtf("Layoitparamss","param$layoutParams")
        if (layoutParams != null ){
            val params = image.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(3,3,3,3)
            image.setLayoutParams(params);
        }
        image.minimumWidth = 0
        // Replaces any earlier params: MATCH_PARENT in width, and the height is 300 pixels.
        image.layoutParams =  ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,300)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.adjustViewBounds = true
        // below code is used for
        // setting image for our image view.
        // inside this method the image url is passed.
        Glide.with(context).load(list[position].url).into(image)
        // below line is used for adding view
        // to the container.
        (container as ViewPager).addView(image, 0)

        // This view is the key object that isViewFromObject and destroyItem receive.
        return image
    }

    // below line is use to destroy the item from our container.
    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as ImageView)
    }
}
