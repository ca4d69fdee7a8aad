/*
 * A three-page onboarding flow held in one layout and switched by visibility. Each of the first
 * two pages' buttons hides its page and shows the next one. The third page's button opens
 * StartActivity and finishes, so Back does not return here.
 */
package com.zenvatec.data.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvatec.data.R
import com.zenvatec.data.databinding.ActivityIntroBinding
import com.zenvatec.data.utils.Helper

class Intro : AppCompatActivity() {
    lateinit var binding : ActivityIntroBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // One string resource serves as the event name, the parameter key and the parameter value.
        FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.introActivity) , bundleOf(getString(R.string.introActivity) to getString(R.string.introActivity)))
        binding.obf.obfBtn.setOnClickListener {
            // GONE removes the page from the layout so that the next page takes its place.
            binding.obfirtlayout.visibility = View.GONE
            binding.obsecondlayout.visibility = View.VISIBLE
        }
        binding.obs.obsBtn.setOnClickListener {
            binding.obsecondlayout.visibility = View.GONE
            binding.obthirdlayout.visibility = View.VISIBLE
        }
        binding.obt.obtBtn.setOnClickListener {
            // finish() takes Intro off the back stack once StartActivity is open.
            startActivity(Intent(this@Intro , StartActivity::class.java))
            finish()
        }


    }

    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
    }

}
