/*
 * Shows one media item passed in the launching intent, chosen by the "type" extra: an image loaded
 * with Glide, a video streamed over HTTP through ExoPlayer, or audio played by an Android
 * MediaPlayer. Each branch shows or hides the image view, video view and play/pause buttons; only
 * the audio branch uses the progress bar and the play/pause pair. A MediaPlayer is created in
 * every case so that the click listeners and onDestroy can use it whatever type was shown. The
 * ExoPlayer exists only for video and is released only when non-null. An analytics event is logged
 * each time the screen is created.
 */
package com.zenvatec.data.ui.activities

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvatec.data.R
import com.zenvatec.data.databinding.ActivityFmediaViewerBinding
import com.zenvatec.data.utils.Helper

class FMediaViewer : AppCompatActivity() {
    lateinit var binding: ActivityFmediaViewerBinding
    /**
     * Assigned at the start of onCreate for every type, and again in the audio branch.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Stays null unless the video branch builds it.
     */
    var player: ExoPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFmediaViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.fMediaViewActivity),
            bundleOf(getString(R.string.fMediaViewActivity) to getString(R.string.fMediaViewActivity)))
        // A missing extra yields Helper.NONE. The when below has no else branch, so a value that
        // matches none of its cases loads no media.
        val type = intent.getIntExtra("type", Helper.NONE)
        val url = intent.getStringExtra("url")
        mediaPlayer = MediaPlayer()

        when (type) {
            //image
            Helper.IMAGE -> {
                binding.imageType.visibility = View.VISIBLE
                binding.videoType.visibility = View.GONE
                binding.play.visibility = View.GONE
                binding.pause.visibility = View.GONE
                // Glide loads in the background and fills the image view when the load completes.
                Glide.with(this).load(Uri.parse(url)).into(binding.imageType);
            }
            //video
            Helper.VIDEO -> {
                binding.imageType.visibility = View.GONE
                binding.videoType.visibility = View.VISIBLE
                binding.play.visibility = View.GONE
                binding.pause.visibility = View.GONE
                // The toast appears before the player is built, so it shows while the stream
                // starts buffering.
                Toast.makeText(this, "Loading please wait this might take a while depending on your internet speed", Toast.LENGTH_SHORT).show();
                // Any exception while building or starting the player is caught and dropped,
                // leaving the video view visible with no playback.
                try {
                    player = ExoPlayer.Builder(this).build()
                    val dataSourceFactory: DataSource.Factory =
                        DefaultHttpDataSource.Factory().setUserAgent("OrganizeData")
                    val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
                    // The source must be set before prepare. play marks the player to start as
                    // soon as enough data is buffered.
                    player!!.setMediaSource(mediaSource)
                    player!!.prepare()
                    binding.videoType.player = player
                    player!!.play()
                } catch (ignored: Exception) {
                }
            }
            //audio
            Helper.AUDIO -> {
                binding.imageType.visibility = View.GONE
                binding.videoType.visibility = View.GONE
                binding.pause.visibility = View.GONE
                // The progress bar stays visible until the prepared callback hides it.
                binding.progressBar.visibility = View.VISIBLE
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
                mediaPlayer = MediaPlayer()
                mediaPlayer.setAudioAttributes(audioAttributes)
                mediaPlayer.setDataSource(url)
                // prepareAsync returns at once. The listeners below are registered on the main
                // thread in the same onCreate call, and playback starts only in the prepared
                // callback.
                mediaPlayer.prepareAsync()

                mediaPlayer.setOnPreparedListener {
                    binding.pause.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    mediaPlayer.start()
                }
                // When the audio reaches its end, the screen closes itself.
                mediaPlayer.setOnCompletionListener {
                    this.finish()
                }
            }
        }
        // The play button is visible only after pause has hidden itself, so this resumes from the
        // paused position.
        binding.play.setOnClickListener {
            mediaPlayer.start()
            binding.pause.visibility = View.VISIBLE
            binding.play.visibility = View.GONE
        }
        binding.pause.setOnClickListener {
            // Pausing is allowed only while audio is actually playing; otherwise the user gets a
            // toast and the buttons stay as they are.
            if (mediaPlayer.isPlaying) {
                binding.play.visibility = View.VISIBLE
                binding.pause.visibility = View.GONE
                mediaPlayer.pause()
            } else {
                Toast.makeText(this, "Audio not playing", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both branches release the MediaPlayer; a playing one is stopped first.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.release()
        } else {
            mediaPlayer.release()
        }

        // The null check skips non-video screens, where the ExoPlayer was never built.
        if (player != null) {
            if (player!!.isPlaying) {
                player?.stop()
            }
            player?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen from another one runs it again.
        Helper.enableLightMode()
    }
}
