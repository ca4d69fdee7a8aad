package com.zenvatec.data.models

/**
 * A note's statistics in "notesTable", under the id of its notes document: written by the note
 * editors, summed per user by MainActivity.
 */
data class NotesTable(
    var user: String? = null,
    var userId: String? = null,
    var title: String? = null,
    var created_at: Long? = null,
    var titleCharacters: Int? = 0,
    var detailCharacters: Int? = 0,
    var fav: Boolean? = false,
    var reminder: Boolean? = false,
    var hasVideos: Int? = 0,
    var hasImages: Int? = 0,
    var hasRecording: Int? = 0,
    var hasFiles: Int? = 0
)
