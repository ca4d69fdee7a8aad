/*
 * Plays one audio item whose location comes from the "image_uri" intent extra, and shows its
 * embedded cover art unless the "is_voice_note" extra is set. The MediaPlayer is prepared
 * synchronously at setup. While it plays, a Handler-posted runnable refreshes the seekbar and
 * elapsed time once a second. Play/pause, the five-second jumps and touch seeks all move the
 * player and write the same 0..100 percentage back to the seekbar. On completion the player is
 * reset and prepared again from the same extra so it can be replayed, while onPause and back
 * navigation only pause it.
 */
package com.zenvatec.data.ui.activities

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvatec.data.R
import com.zenvatec.data.utils.Helper

import java.io.IOException

class MusicActivity : AppCompatActivity() {

    /**
     * Shared by updateSeekbar and updater to drive the one-second refresh loop, and the loop is
     * stopped by removing updater from it.
     */
    var handler = Handler()
    lateinit var btnPlay: ImageView
    lateinit var currentTime: TextView
    lateinit var totalTime: TextView
    lateinit var playerSeekbar: SeekBar
    lateinit var mediaPlayer: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music)

        FirebaseAnalytics.getInstance(this).apply {
            logEvent(getString(R.string.musicActivity), Bundle().apply {
                putString(getString(R.string.musicActivity), getString(R.string.musicActivity))
            })
        }

        setupUI()
    }

    private fun setupUI() {
        currentTime = findViewById(R.id.tv_current_time)
        totalTime = findViewById(R.id.tv_duration)
        playerSeekbar = findViewById(R.id.progress_bar)
        btnPlay = findViewById(R.id.iv_play_pause)
        mediaPlayer = MediaPlayer()

        // Only music files get cover art. If the file has no embedded picture, data!! throws and
        // the empty catch leaves the layout's default image.
        if (!intent.getBooleanExtra("is_voice_note", false)) {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(intent.getStringExtra("image_uri"))
            try {
                val data = mmr.embeddedPicture
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data!!.size)
                val coverIV = findViewById<ImageView>(R.id.track_iv)
                coverIV.setImageBitmap(bitmap)
            } catch (e: Exception) {
            }
        }
        preparePlayerSetup()
        // Seekbar progress is a percentage of the duration (0..100) throughout. A seek by touch
        // multiplies it by duration / 100.
        playerSeekbar.max = 100

        findViewById<CardView>(R.id.back).setOnClickListener {
            onBackPressed()
        }

        // The pause branch removes pending updater ticks before pausing. The play branch calls
        // updateSeekbar after start so that isPlaying is already true and the loop begins.
        btnPlay.setOnClickListener {
            if (mediaPlayer.isPlaying) {
                handler.removeCallbacks(updater)
                mediaPlayer.pause()
                btnPlay.setBackgroundResource(R.drawable.ic_play)
            } else {
                mediaPlayer.start()
                updateSeekbar()
                btnPlay.setBackgroundResource(R.drawable.ic_pause)
            }
        }

        findViewById<ImageView>(R.id.iv_next).setOnClickListener {
            // The jump is measured from currentPosition. For example, at 80000 ms this seeks to
            // 85000 ms.
            mediaPlayer.seekTo(mediaPlayer.currentPosition + 5000)
            // Progress is taken from the player's reported position after the seek. For example,
            // 85000 ms of a 170000 ms track gives 0.5 * 100 = 50.
            playerSeekbar.progress = ((mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration) * 100).toInt()
            currentTime.text = milliSecondsToTimer(mediaPlayer.currentPosition.toLong())
        }

        findViewById<ImageView>(R.id.iv_prev).setOnClickListener {
            mediaPlayer.seekTo(mediaPlayer.currentPosition - 5000)
            playerSeekbar.progress = ((mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration) * 100).toInt()
            currentTime.text = milliSecondsToTimer(mediaPlayer.currentPosition.toLong())
        }

        playerSeekbar.setOnTouchListener { view, _ ->
            val seekBar = view as SeekBar
            // For example, a 200000 ms track with progress 25 seeks to (200000 / 100) * 25 = 50000
            // ms. Returning false leaves the touch to the SeekBar's own handling, so its thumb
            // still moves.
            mediaPlayer.seekTo((mediaPlayer.duration / 100) * seekBar.progress)
            currentTime.text = milliSecondsToTimer(mediaPlayer.currentPosition.toLong())
            false
        }

        // The buffering value is a percentage, so it fits the same 0..100 range as the primary
        // progress.
        mediaPlayer.setOnBufferingUpdateListener { _, i -> playerSeekbar.secondaryProgress = i }

        // reset() returns the player to its idle state, which setDataSource needs before
        // preparePlayerSetup can load the source again.
        mediaPlayer.setOnCompletionListener {
            playerSeekbar.progress = 0
            btnPlay.setBackgroundResource(R.drawable.ic_play)
            currentTime.text = "00:00"
            totalTime.text = "00:00"
            mediaPlayer.reset()
            preparePlayerSetup()
        }
    }

    /**
     * Both branches read the same "image_uri" extra, and !! throws if that extra is absent.
     */
    private fun preparePlayerSetup() {
        if (intent.getBooleanExtra("is_voice_note", false)) {
            val selectedURIString = intent.getStringExtra("image_uri")!!
            prepareMediaPlayer(selectedURIString)
        } else {
            val selectedURIString = intent.getStringExtra("image_uri")!!
            prepareMediaPlayer(selectedURIString)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        stopMediaPlayer()
    }

    /**
     * prepare() blocks until the source is ready, so duration is already valid for the total-time
     * label. Only IOException is caught and shown as a toast.
     */
    fun prepareMediaPlayer(audioURI: String) {
        try {
            mediaPlayer.setDataSource(audioURI)
            mediaPlayer.prepare()
            totalTime.text = milliSecondsToTimer(mediaPlayer.duration.toLong())
            mediaPlayer.setOnPreparedListener {
                mediaPlayer.start()
                updateSeekbar()
                btnPlay.setBackgroundResource(R.drawable.ic_pause)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Error:$e", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called by updater, so the loop reposts itself every 1000 ms while the player is playing. It
     * stops on its own once playback pauses or ends.
     */
    fun updateSeekbar() {
        if (mediaPlayer.isPlaying) {
            playerSeekbar.progress = ((mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration) * 100).toInt()
            handler.postDelayed(this.updater, 1000)
        }
    }

    /**
     * Each tick first schedules the next one through updateSeekbar, then writes the elapsed time.
     */
    private val updater = Runnable {
        updateSeekbar()
        val curDuration = mediaPlayer.currentPosition.toLong()
        currentTime.text = milliSecondsToTimer(curDuration)
    }

    /**
     * Hours appear only when nonzero and minutes are not padded. For example, 3725000 ms gives
     * hours 1, minutes 125000 / 60000 = 2 and seconds 5000 / 1000 = 5, so "1:2:05", while 65000 ms
     * gives "1:05".
     */
    fun milliSecondsToTimer(milliSecond: Long) : String  {
        var timerString = ""
        var secString = ""
        val hours = (milliSecond / (1000 * 60 * 60)).toInt()
        val minutes = ((milliSecond % (1000 * 60 * 60)).toInt() / (1000 * 60))
        val seconds = (((milliSecond % (1000 * 60 * 60)).toInt() % (1000 * 60)) / 1000)

        if (hours > 0) {
            timerString = "$hours:"
        }

        if (seconds < 10) {
            secString = "0$seconds"
        } else {
            secString = "" + seconds
        }

        timerString = "$timerString$minutes:$secString"

        return timerString
    }


    override fun onPause() {
        super.onPause()
        stopMediaPlayer()
    }

    /**
     * This only pauses; the player is released in onDestroy. It runs on both onPause and back
     * navigation.
     */
    fun stopMediaPlayer() {
        if (mediaPlayer.isPlaying) {
            handler.removeCallbacks(updater)
            mediaPlayer.pause()
            btnPlay.setBackgroundResource(R.drawable.ic_play)
        }
    }

    override fun onResume() {
        super.onResume()
        Helper.enableLightMode()
    }

    /**
     * Pending ticks are removed before release so that none of them queries the released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(updater)
        mediaPlayer.release()
    }

}
