/*
 * Shows an editable list of NoteModel lines, one EditText row per line, and keeps the list in step
 * with what the user does. Each bind picks the row's marker and typeface from the line's flags,
 * then attaches listeners that write text and checkbox state back into the list at the bound
 * position. Done or Enter inserts a new line below that copies the current line's flags, Delete on
 * an empty line removes it, and a focus change reports the row's formatting to the host activity.
 * The four trigger methods are called from outside; each sets one formatting flag, clears the
 * other three and updates the given holder's views directly.
 */
package com.zenvatec.data.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvatec.data.R
import com.zenvatec.data.models.NoteModel
import com.zenvatec.data.ui.activities.AlbumCreationActivity
import com.zenvatec.data.ui.activities.FEditActvity
import com.zenvatec.data.utils.Helper

/**
 * The note list is changed in place and is the same list that getList returns; recycleView is used
 * only to find the new row after an insert.
 */
class NoteListAdapter(
    private val recycleView: RecyclerView,
    private val editable: Boolean,
    private val context: Context,
    private val note: MutableList<NoteModel>
) : RecyclerView.Adapter<NoteListAdapter.CBViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CBViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.checked_row_item, parent, false)
        return CBViewHolder(view)
    }

    override fun onBindViewHolder(holder: CBViewHolder, position: Int) {
        val currentNote = note[position]
        val adapter = this

        // With editable false the text is disabled and the checkbox can't be clicked, but the
        // listeners below are still attached.
        holder.checked.isClickable = editable
        holder.noteText.isEnabled = editable

        holder.noteText.setTextColor(context.resources.getColor(R.color.black))

        // Only the first true flag applies, in the order checkList, bulletList, boldText, italic.
        // INVISIBLE rather than GONE keeps the hidden marker's space, so checkbox and bullet rows
        // line up. The typeface starts normal, so a reused holder drops a bold or italic style.
        holder.noteText.typeface = Typeface.create("poppins_regular", Typeface.NORMAL)
        if (currentNote.checkList == true) {
            holder.checked.visibility = View.VISIBLE
            holder.bullet.visibility = View.INVISIBLE

        } else if (currentNote.bulletList == true) {
            holder.checked.visibility = View.INVISIBLE
            holder.bullet.visibility = View.VISIBLE
        } else if (currentNote.boldText == true) {
            holder.checked.visibility = View.GONE
            holder.bullet.visibility = View.GONE
            holder.noteText.typeface = Typeface.create("poppins_bold", Typeface.BOLD)
            holder.noteText.setTextColor(context.resources.getColor(R.color.black))
        } else if (currentNote.italic == true) {
            holder.checked.visibility = View.GONE
            holder.bullet.visibility = View.GONE
            holder.noteText.setTypeface(null, Typeface.ITALIC)
        } else {

            holder.checked.visibility = View.GONE
            holder.bullet.visibility = View.GONE
        }

        // The previous bind's watcher is removed and the text set before this bind's watcher is
        // added, so no watcher is fired by the initial text.
        holder.noteText.removeTextChangedListener(holder.watcher)
        holder.noteText.setText(currentNote.note)

        // The watcher captures the bound position, not a live adapter position, which is why
        // inserts and removals below rebind the rows after them.
        holder.watcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {
                // Not needed here
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
                // Not needed here
            }

            override fun afterTextChanged(s: Editable?) {
                note[position].note = s.toString()
            }
        }
        holder.noteText.addTextChangedListener(holder.watcher)
        // The previous bind's listener is dropped first, so setting the state writes to no line.
        holder.checked.setOnCheckedChangeListener(null)
        holder.checked.isChecked = currentNote.checked == true
        // Writes the new checked state into the line at the captured position.
        holder.checked.setOnCheckedChangeListener { compoundButton, isChecked ->
            note[position].checked = isChecked
        }
        multilineIme(holder.noteText, EditorInfo.IME_ACTION_DONE)

        // Returns true to consume Done or Enter; the new line starts with empty text and the
        // current line's checked state and format flags, so a checklist continues as a checklist.
        holder.noteText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // User pressed the "Done" button on the keyboard.
                // Handle adding a new item.
                note.add(
                    position + 1,
                    NoteModel(
                        "",
                        currentNote.checked,
                        currentNote.checkList,
                        currentNote.bulletList,
                        currentNote.boldText,
                        currentNote.italic
                    )
                )
                // Rows from position + 1 on are rebound so their captured positions match the
                // shifted list; pressing Done on row 2 of 5 lines puts the new line at 3 and
                // rebinds rows 3 to 5.
                this.notifyItemInserted(position + 1)
                this.notifyItemRangeChanged(position + 1, note.size)
                holder.noteText.setSelection(holder.noteText.length())
                // Posted so the lookup runs after the insert has been laid out; if no holder
                // exists yet for position + 1, nothing gets focus.
                holder.noteText.post {
                    val holder = recycleView.findViewHolderForAdapterPosition(position + 1)
                    (holder as? CBViewHolder)?.noteText?.let { newNote ->
                        newNote.requestFocus()
                        newNote.setSelection(newNote.text.length) // Set cursor to end of text
                    }
                }
                true
            } else {
                false
            }
        }

        // Acts only on key release, and returns false so the EditText still handles the Delete key
        // itself.
        holder.noteText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
                val currentText = holder.noteText.text

                if (currentText.isEmpty()) {
                    // Focus is cleared before the removal, so the focus listener reports focused =
                    // false while position still names this line.
                    holder.noteText.clearFocus()
                    note.removeAt(position)

                    notifyItemRemoved(position)
                    notifyItemRangeChanged(
                        position,
                        note.size
                    )
                }
            }
            return@setOnKeyListener false
        }

        // The formatting sent to the host is read from the views, not from the model: typeface
        // style and whether the checkbox or bullet is visible. Other context types get no report.
        holder.noteText.setOnFocusChangeListener { view, focused ->
            if (context is FEditActvity) {
                context.bottomOptions(
                    focused,
                    position,
                    holder.noteText.typeface.isItalic,
                    holder.noteText.typeface.isBold,
                    holder.checked.visibility == View.VISIBLE,
                    holder.bullet.visibility == View.VISIBLE
                )
            } else if (context is AlbumCreationActivity) {
                context.bottomOptions(
                    focused,
                    position,
                    holder.noteText.typeface.isItalic,
                    holder.noteText.typeface.isBold,
                    holder.checked.visibility == View.VISIBLE,
                    holder.bullet.visibility == View.VISIBLE
                )
            }
        }

        // Copies every line with non-null text, joined by "\n \n", so lines "a" and "b" become
        // "a\n \nb"; returning true consumes the long press.
        holder.noteText.setOnLongClickListener { it ->

            val text = note.map { it.note }.filterNotNull().joinToString(separator = "\n \n")

            adapter.copyToClipboard(context,text)
            Toast.makeText(context,"copied",Toast.LENGTH_SHORT).show()
            true // Return true to indicate that the event has been handled
        }

    }

    /**
     * If the clipboard service is not available, nothing is copied.
     */
    fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText("", text))
    }

    /**
     * Returns the adapter's own list, so edits made after this call still show in it.
     */
    fun getList(): List<NoteModel> {
        return note
    }

    /**
     * Sets the given IME action, sentence capitalisation and multi-line input, and lets the text
     * wrap with no line limit.
     */
    fun multilineIme(editText: EditText, action: Int) {
        editText.imeOptions = action
        editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        editText.setHorizontallyScrolling(false)
        editText.maxLines = Integer.MAX_VALUE

    }

    override fun getItemCount(): Int {
        return note.size
    }

    inner class CBViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var noteText: EditText = view.findViewById(R.id.noteText)
        val checked: CheckBox = view.findViewById(R.id.checkBoxInput)
        val bullet: TextView = view.findViewById(R.id.bullet)
        // The text watcher of the last bind, removed when the holder is bound again.
        var watcher: TextWatcher? = null
    }

    /**
     * Sets checkList to state and clears the other flags; the typeface goes back to regular, and
     * visibility of the checkbox and bullet is left to Helper.visibilityHandle.
     */
    fun checkBoxTrigger(
        cbViewHolder: CBViewHolder, state: Boolean, pos: Int
    ) {

        Log.d("listValue", note[pos].checkList.toString())
        note[pos].checkList = state
        note[pos].italic = false
        note[pos].boldText = false
        note[pos].bulletList = false
        Log.d("listValue", note[pos].checkList.toString())
        cbViewHolder.noteText.typeface = Typeface.create("poppins_regular", Typeface.NORMAL)
        Helper.visibilityHandle(cbViewHolder.bullet, cbViewHolder.checked, state)
    }

    /**
     * The flag follows state, but the views toggle from the bullet's current visibility.
     */
    fun bulletTrigger(
        cbViewHolder: CBViewHolder, state: Boolean, pos: Int
    ) {

        Log.d("listValue", note[pos].bulletList.toString())
        note[pos].bulletList = state
        note[pos].italic = false
        note[pos].boldText = false
        note[pos].checkList = false
        Log.d("listValue", note[pos].bulletList.toString())

        // A visible bullet hides both markers; otherwise the bullet shows and the checkbox stays
        // INVISIBLE so the row lines up as it does in onBindViewHolder.
        if (cbViewHolder.bullet.visibility == View.VISIBLE) {
            cbViewHolder.checked.visibility = View.GONE
            cbViewHolder.bullet.visibility = View.GONE

        } else {
            cbViewHolder.checked.visibility = View.INVISIBLE
            cbViewHolder.bullet.visibility = View.VISIBLE

        }
    }

    /**
     * The model flag follows state, but the view toggles from the current typeface: a bold row
     * goes back to poppins_bold with NORMAL style, otherwise it becomes bold with both markers
     * hidden.
     */
    fun boldTrigger(
        cbViewHolder: CBViewHolder, state: Boolean, pos: Int
    ) {
        Log.d("listValue", note[pos].boldText.toString())
        note[pos].boldText = state
        note[pos].italic = false
        note[pos].bulletList = false
        note[pos].checkList = false
        Log.d("listValue", note[pos].boldText.toString())
        val value = cbViewHolder.noteText.typeface.isBold

        if (value) {
            if (cbViewHolder.checked.visibility == View.VISIBLE || cbViewHolder.bullet.visibility == View.VISIBLE) {
                cbViewHolder.checked.visibility = View.GONE
                cbViewHolder.bullet.visibility = View.GONE
            }
            cbViewHolder.noteText.typeface = Typeface.create("poppins_bold", Typeface.NORMAL)
        } else {
            cbViewHolder.checked.visibility = View.GONE
            cbViewHolder.bullet.visibility = View.GONE
            cbViewHolder.noteText.typeface = Typeface.create("poppins_bold", Typeface.BOLD)
            cbViewHolder.noteText.setTextColor(context.resources.getColor(R.color.black))
        }
    }

    /**
     * Italic state is read before the model changes; an italic row goes back to NORMAL style,
     * otherwise it becomes italic with both markers hidden.
     */
    fun italicTrigger(
        cbViewHolder: CBViewHolder, state: Boolean, pos: Int
    ) {
        val value = cbViewHolder.noteText.typeface.isItalic
        Log.d("listValue", note[pos].italic.toString())
        note[pos].italic = state
        note[pos].bulletList = false
        note[pos].boldText = false
        note[pos].checkList = false
        Log.d("listValue", note[pos].italic.toString())

        if (value) {
            if (cbViewHolder.checked.visibility == View.VISIBLE || cbViewHolder.bullet.visibility == View.VISIBLE) {
                cbViewHolder.checked.visibility = View.GONE
                cbViewHolder.bullet.visibility = View.GONE
            }
            cbViewHolder.noteText.typeface = Typeface.create("poppins_bold", Typeface.NORMAL)
        } else {
            cbViewHolder.checked.visibility = View.GONE
            cbViewHolder.bullet.visibility = View.GONE
            cbViewHolder.noteText.typeface = Typeface.create("poppins_bold", Typeface.ITALIC)
        }
    }




}
