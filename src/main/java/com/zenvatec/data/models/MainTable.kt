package com.zenvatec.data.models

/**
 * One user's totals, written by MainActivity to "mainTable" under the user's e-mail.
 */
data class MainTable(
    var id: String? = null,
    var gToken: String? = null,
    var notesCount: Int = 0,
    var titleCharacters: Int = 0,
    var detailCharacters: Int = 0,
    var updated_at: Long = 0,
    var fav: Int = 0,
    var reminder: Int = 0,
    var videos: Int = 0,
    var recordings: Int = 0,
    var images: Int = 0,
    var files: Int = 0,
    var storageUsed: Int = 0,
    var remainMB: Int = 0,
    var plan: String? = null,
    var subscribed: Boolean = false
)
