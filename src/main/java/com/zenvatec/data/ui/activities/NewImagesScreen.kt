package com.zenvatec.data.ui.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.zenvatec.data.R
import com.zenvatec.data.adapters.FImageSliderAdapter
import com.zenvatec.data.models.FNotesMetadataObject
import com.zenvatec.data.utils.Helper

/**
 * Swipeable full-screen image gallery, opened with a shared-element transition on the file list.
 * Cloud notes (FDataDetailActivity, ReceivedNotesActivity) send "sliderList" as
 * ArrayList<FNotesMetadataObject>. Local notes (AlbumDetailActivity) send "NEWLIST" as
 * ArrayList<Uri>; each Uri becomes a type-100 FNotesMetadataObject so the same adapter serves.
 * The pager opens at "position".
 */
class NewImagesScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_images_screen)

        val sliderList: ArrayList<FNotesMetadataObject> =
            intent.getParcelableArrayListExtra("sliderList")
                ?: intent.getParcelableArrayListExtra<Uri>("NEWLIST")
                    ?.mapTo(ArrayList()) { FNotesMetadataObject(url = it.toString(), type = Helper.IMAGE) }
                ?: arrayListOf()

        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = FImageSliderAdapter(this, sliderList)
        viewPager.currentItem = intent.getIntExtra("position", 0)
    }
}
