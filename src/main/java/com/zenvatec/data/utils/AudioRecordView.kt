/*
 * Touches on the mic image drive two flags, recording and locked, and start, lock, finish and
 * showIdle switch the panels and tell the listener. initView must run first, because binding is
 * lateinit and every handler uses it. The listener field is read at each event, so a listener set
 * after initView still gets every later callback.
 */
package com.zenvatec.data.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zenvatec.data.databinding.RecordViewBinding

/**
 * Hold-to-record control built in the container it is given: pressing the mic starts, releasing
 * completes, sliding left cancels, sliding up locks the recording, which the stop or send button
 * then completes.
 */
class AudioRecordView {

    interface RecordingListener {
        fun onRecordingStarted()
        fun onRecordingLocked()
        fun onRecordingCompleted()
        fun onRecordingCanceled()
    }

    /**
     * Null until set, and every callback goes through ?., so events with no listener are dropped.
     */
    private var recordingListener: RecordingListener? = null
    private lateinit var binding: RecordViewBinding
    /**
     * Raw screen coordinates of the press, the origin for measuring how far the finger slides.
     */
    private var startX = 0f
    private var startY = 0f
    private var recording = false
    private var locked = false

    fun setRecordingListener(recordingListener: RecordingListener) {
        this.recordingListener = recordingListener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView(container: ViewGroup) {
        // attachToParent is true, so the inflated view is added to container here.
        binding = RecordViewBinding.inflate(LayoutInflater.from(container.context), container, true)
        showIdle()
        binding.imageViewAudio.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawX
                    startY = event.rawY
                    start()
                }
                MotionEvent.ACTION_MOVE -> if (recording && !locked) {
                    // Thresholds are twice the icon's size: with a 48 px wide icon, sliding more
                    // than 96 px left cancels. The left check runs first, so a diagonal slide past
                    // both thresholds cancels rather than locks.
                    if (startX - event.rawX > view.width * 2) finish(false)
                    else if (startY - event.rawY > view.height * 2) lock()
                }
                // Once locked, lifting the finger does nothing, and only stop or send ends the
                // recording.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (recording && !locked) finish(true)
            }
            // Returning true claims the gesture, so its MOVE and UP events keep coming here.
            true
        }
        binding.imageViewStop.setOnClickListener { if (recording) finish(true) }
        binding.imageViewSend.setOnClickListener { if (recording) finish(true) }
    }

    private fun start() {
        recording = true
        locked = false
        binding.recording.visibility = View.VISIBLE
        binding.layoutSlideCancel.visibility = View.VISIBLE
        binding.layoutLock.visibility = View.VISIBLE
        recordingListener?.onRecordingStarted()
    }

    private fun lock() {
        locked = true
        binding.layoutSlideCancel.visibility = View.GONE
        binding.layoutLock.visibility = View.GONE
        binding.imageViewStop.visibility = View.VISIBLE
        binding.imageViewSend.visibility = View.VISIBLE
        recordingListener?.onRecordingLocked()
    }

    private fun finish(completed: Boolean) {
        // locked is not cleared here. start resets it on the next press.
        recording = false
        showIdle()
        if (completed) recordingListener?.onRecordingCompleted() else recordingListener?.onRecordingCanceled()
    }

    private fun showIdle() {
        binding.recording.visibility = View.GONE
        binding.layoutSlideCancel.visibility = View.GONE
        binding.layoutLock.visibility = View.GONE
        binding.imageViewStop.visibility = View.GONE
        binding.imageViewSend.visibility = View.GONE
        binding.layoutDustin.visibility = View.GONE
    }
}
