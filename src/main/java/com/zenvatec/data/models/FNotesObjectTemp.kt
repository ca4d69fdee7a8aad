/*
 * Holds a URI with its type, optional extension and an rc integer.
 */
package com.zenvatec.data.models

data class FNotesObjectTemp(
    var uri:String,
    var type:Int,
    var extension:String?,
    var rc:Int
)
