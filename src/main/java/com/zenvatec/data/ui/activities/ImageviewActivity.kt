/*
 * Shows one image full screen, passed as a string in the "image_uri" intent extra and loaded with
 * Glide. Tapping the image or its parent layout toggles a toolbar overlay. The toolbar's current
 * visibility is the only state: it picks the slide-up or slide-down animation and is then flipped.
 */
package com.zenvatec.data.ui.activities

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvatec.data.R
import com.zenvatec.data.databinding.ActivityImageviewBinding
import com.zenvatec.data.utils.Helper

class ImageviewActivity : AppCompatActivity() {

    lateinit var binding : ActivityImageviewBinding
    /**
     * Set only when the extra is present. loadImage reads it, so calling loadImage without it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var imgUri :String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imageview)
        FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.imageViewActivity) , bundleOf(getString(R.string.imageViewActivity) to getString(R.string.imageViewActivity)))
        if(intent!=null) {
                if (intent.getStringExtra("image_uri") != null ){
                    imgUri = intent.getStringExtra("image_uri")!!
                    loadImage()

                }
        }

        binding.backLayout.setOnClickListener {
            onBackPressed()
        }


        binding.rlParentLayout.setOnClickListener{
            // INVISIBLE keeps the toolbar's space in the layout, and the next tap reads this
            // visibility to pick the opposite animation.
            if(binding.rlToolbar.visibility==View.VISIBLE){
                SlideUP(binding.rlToolbar,this@ImageviewActivity)
                binding.rlToolbar.visibility = View.INVISIBLE
            }else{
                SlideDown(binding.rlToolbar,this@ImageviewActivity)
                binding.rlToolbar.visibility = View.VISIBLE
            }


        }

        // A clickable ImageView takes its own taps, which then never reach the parent listener, so
        // the same toggle is repeated here.
        binding.ivDisplay.setOnClickListener{
            if(binding.rlToolbar.visibility==View.VISIBLE){
                SlideUP(binding.rlToolbar,this@ImageviewActivity)
                binding.rlToolbar.visibility = View.INVISIBLE
            }else{
                SlideDown(binding.rlToolbar,this@ImageviewActivity)
                binding.rlToolbar.visibility = View.VISIBLE
            }
        }

    }

     /**
      * Glide loads asynchronously and ties the request to this activity's lifecycle.
      */
     fun loadImage() {
            Log.wtf("LOAD_IMAGES_DATA", "IMAGE_DATA" + imgUri)
            Glide.with(this).load(imgUri).into(binding.ivDisplay)

    }


    /**
     * The animation only plays. The caller sets the final visibility, and view must be non-null.
     */
    fun SlideDown(view: View?, context: Context?) {
        val slideDown = AnimationUtils.loadAnimation(context, R.anim.slid_down)
        view!!.startAnimation(slideDown)
    }


    fun SlideUP(view: View?, context: Context?) {
        val slideUp = AnimationUtils.loadAnimation(context, R.anim.slid_up_img)
        view!!.startAnimation(slideUp)
    }

    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
    }
}
