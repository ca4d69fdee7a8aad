package com.zenvatec.data.ui.activities

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.hbisoft.pickit.PickiTCallbacks
import com.zenvatec.data.interfaces.DatePickerListener
import com.zenvatec.data.interfaces.ItemClickListener
import com.zenvatec.data.utils.AudioRecordView
import com.zenvatec.data.utils.Helper

// This file shows one part of the AlbumCreationActivity class: the formatting toolbar state and
// the helpers that focus the editor's formatting controls and set up its multiline input.
// Members used here but declared elsewhere in the class:
//   val binding: ActivityAlbumCreationBinding
class AlbumCreationActivity() : AppCompatActivity(), DatePickerListener, ItemClickListener,
    PickiTCallbacks, AudioRecordView.RecordingListener {

    private var editSection: Boolean = false
    private var recyclerPos: Int = 0

    // keys for current fragment edit section
    private var italicF: Boolean = false
    private var boldF: Boolean = false
    private var checkBoxF: Boolean = false
    private var bulletF: Boolean = false

    /**
     * The state is stored before the toolbar changes, so other members read the values from the
     * latest call.
     */
    fun bottomOptions(showDoneEdit: Boolean, p: Int, italic: Boolean, bold: Boolean, checkBox: Boolean, bullet: Boolean) {
        recyclerPos = p
        editSection = showDoneEdit
        italicF = italic
        boldF = bold
        checkBoxF = checkBox
        bulletF = bullet
        // The toolbar and done icon always share visibility; GONE also frees their layout space.
        if (showDoneEdit) {
            binding.bottomCont.visibility = View.VISIBLE
            binding.doneIv.visibility = View.VISIBLE
        } else {
            binding.bottomCont.visibility = View.GONE
            binding.doneIv.visibility = View.GONE
        }
        // Only the first true flag is focused, in the order italic, bold, checkBox, bullet; the
        // other three controls go after it. With no flag set, all four are cleared.
        if (italic)
            Helper.generalFocus(this, italic, binding.italic, binding.bullet, binding.bold, binding.checkBox)
        else if (bold)
            Helper.generalFocus(this, bold, binding.bold, binding.bullet, binding.italic, binding.checkBox)
        else if (checkBox)
            Helper.generalFocus(this, checkBox, binding.checkBox, binding.bold, binding.bullet, binding.italic)
        else if (bullet)
            Helper.generalFocus(this, bullet, binding.bullet, binding.checkBox, binding.bold, binding.italic)
        else
            Helper.clearFocus(binding.italic, binding.bullet, binding.bold, binding.checkBox)
    }

    fun EditText.multilineIme(action: Int) {
        this.imeOptions = action
        this.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Without horizontal scrolling long lines wrap, and unlimited maxLines lets the field grow
        // with its text.
        this.setHorizontallyScrolling(false)
        this.maxLines = Int.MAX_VALUE
    }
}
