/*
 * Holds a single nullable flag, which stays null until set.
 */
package com.zenvatec.data.models

data class checkUpdate(
    var allowed: Boolean? = null
)
