/*
 * Holds an optional selected flag and optional note text, both null by default, in an immutable
 * data class.
 */
package com.zenvatec.data.models

data class NoteChecks(
        val selected: Boolean? = null,
        val note: String? = null)
