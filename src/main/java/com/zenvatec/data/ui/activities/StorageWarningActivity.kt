/*
 * Offers two ways out. Back returns to GateWayActivity. Continue stores loggedIn = false in the
 * preferences named by R.string.firebaseUserInfo and then routes on the number of stored metadata
 * entries.
 */
package com.zenvatec.data.ui.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.zenvatec.data.R
import com.zenvatec.data.databinding.ActivityStorageWarningBinding
import com.zenvatec.data.utils.Helper
import com.zenvatec.data.viewModels.MetaDataViewModel

class StorageWarningActivity : AppCompatActivity() {

    private lateinit var metaDataViewModel: MetaDataViewModel
    lateinit var binding: ActivityStorageWarningBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStorageWarningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        metaDataViewModel = ViewModelProvider(this).get(MetaDataViewModel::class.java)

        binding.warningBack.setOnClickListener {
            startActivity(Intent(this, GateWayActivity::class.java)).also {
                finish()
            }
        }
        binding.warningContinue.setOnClickListener {
            val editor = getSharedPreferences(getString(R.string.firebaseUserInfo), MODE_PRIVATE).edit()
            editor.putBoolean("loggedIn", false)
            editor.apply()

            // The observer is tied to this activity's lifecycle. Each emission updates
            // Helper.noteCount and chooses the destination: three or more entries open
            // MainActivity, and zero to two open AlbumCreationActivity.
            metaDataViewModel.getAllMetaData.observe(this) {
                Helper.noteCount = it.size
                if (it.size > 2) {
                    startActivity(Intent(this, MainActivity::class.java)).also {
                        finish()
                    }
                } else {
                    startActivity(Intent(this, AlbumCreationActivity::class.java)).also {
                        finish()
                    }
                }
            }
        }
    }

}
